/*
 * Builds the discover tab of the home screen, which has two editions chosen by the stored
 * "editionType" value: edition 1 shows the lists pane (llCr) with its column pager, and edition 2
 * shows the other pane (llShaoer) with its own pager. Creating the view loads a header background
 * first, and its callback sets the shared title and indicator colour strings before it requests
 * that edition's column list, so the tab strips are drawn in those colours. When a column request
 * fails, edition 1 falls back to a home-page feed, and edition 2 falls back to a locally cached
 * column list. When a token exists, user info is fetched to update the stored VIP flag and to
 * decide whether a gift-bag dialog should appear. EventBus string messages from other screens
 * trigger reloads or close that dialog.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.GiveClassAdapter;
import com.bellatro.hd.adapter.NewFindAdapter;
import com.bellatro.hd.bean.AhprrListBean;
import com.bellatro.hd.bean.DLBBean;
import com.bellatro.hd.bean.DLBDetailBean;
import com.bellatro.hd.bean.GetColumnListBean;
import com.bellatro.hd.bean.GiftBagBean;
import com.bellatro.hd.bean.NewHomeBean;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.ReceiveBean;
import com.bellatro.hd.bean.TitleBg;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewSearchActivity;
import com.bellatro.hd.ui.activity.RegisterActivityOne;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MaxHeightRecyclerView;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.GrayRelativeLayout;
import com.bellatro.hd.widget.LinePagerIndicator;
import com.bellatro.hd.widget.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewFindFragTwoment extends BaseFragment {
    /**
     * Bundle key that newInstance uses to store its argument.
     */
    private static final String ARGS = "ARGS";
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.re_crlist)
    ShimmerRecyclerView reCrlist;
    @BindView(R.id.tex_change)
    TextView texChange;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicators;
    @BindView(R.id.viewPagers)
    ViewPager viewPagers;
    @BindView(R.id.tex_crchange)
    TextView texCrchange;
    @BindView(R.id.ll_shaoer)
    LinearLayout llShaoer;
    @BindView(R.id.ll_cr)
    LinearLayout llCr;
    @BindView(R.id.net_error)
    LinearLayout netError;
    @BindView(R.id.load_again)
    ImageView loadAgain;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_searchs)
    LinearLayout llSearchs;
    @BindView(R.id.root)
    GrayRelativeLayout root;
    @BindView(R.id.crBg)
    ImageView crBg;
    @BindView(R.id.index_search_image)
    ImageView indexSearchImage;
    @BindView(R.id.crll)
    LinearLayout lll;
    @BindView(R.id.srll)
    LinearLayout srlll;
    @BindView(R.id.srBg)
    ImageView srBg;
    @BindView(R.id.ll_guideview)
    LinearLayout llGuideview;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls the bound view fields, so asynchronous callbacks check a view for null before they
     * touch it.
     */
    Unbinder unbinder;
    /**
     * Set to a new vertical LinearLayoutManager each time the feed list gets an adapter, in
     * initData or initLocalData.
     */
    private RecyclerView.LayoutManager mRecyclerLayoutManager;
    /**
     * Feed adapter created at the end of onCreateView and reused for both fresh and cached feed
     * data; initPersonInfo checks it for null before it notifies it.
     */
    private NewFindAdapter newFindAdapter;
    private PromptDialog promptDialog;

    /**
     * Cached VIP state: true after the server reports isVip "0", and also after any failed or
     * non-200 user-info call; false after "1". initPersonInfo compares it with the next response
     * to decide whether to refresh.
     */
    private boolean isVip1;
    /**
     * Raw isVip string from the most recent successful user-info response.
     */
    private String isVip;
    /**
     * Host activity, captured in onCreateView and used as the Context for preferences, requests,
     * dialogs and intents.
     */
    private Activity activity;
    /**
     * Tab titles for the edition-2 pager; setShaoEr fills it together with Ids, so index i of each
     * list describes the same column.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Column ids that match titles by index; BasePagerAdapter reads both lists live when it
     * creates a page.
     */
    private ArrayList<Integer> Ids = new ArrayList<>();
    /**
     * Tab titles for the edition-1 pager (viewPagers), kept index-aligned with Ids1 by initColumn.
     */
    private ArrayList<String> titles1 = new ArrayList<>();
    private ArrayList<Integer> Ids1 = new ArrayList<>();

    /**
     * Most recently shown gift dialog, reused by initGiveClassDialog, isLink and isLinkTwo; the
     * "closedlb" event dismisses whatever this field holds.
     */
    private AlertDialog dialog;
    /**
     * Course count from the gift-info response; initGiveClassDialog compares it with the gift list
     * size to shift the dialog's bottom bar.
     */
    private int courseNum;
    /**
     * Normal and selected colour for the tab titles; getBgData rewrites it before the column list
     * loads, and each tab view reads it at the moment it is built.
     */
    private String colorString = "#ffffff";
    /**
     * Colour of the tab underline indicator; getBgData sets it together with colorString.
     */
    private String indictorString = "#ffffff";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bar is made transparent before inflation, so the header rows below are pushed down
        // by the status bar height.
        ViewUtils.transparencyBar(getActivity());
        View view = inflater.inflate(R.layout.item_new_findtwo, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        EventBus.getDefault().register(this);

        // The casts assume both header rows sit inside a FrameLayout; any exception is only
        // printed, and the margins then stay as the layout defines them.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lll.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(activity);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) srlll.getLayoutParams();
            layoutParams1.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception r) {
            r.printStackTrace();
        }


        promptDialog = new PromptDialog(activity);

        // editionType 1 maps to background type 3 and the lists pane, and 2 maps to background
        // type 4 and the other pane; for any other value, including a missing preference, neither
        // pane is switched and nothing loads here.
        int editionType = SpUtils.getInt(activity, "editionType");
        if (1 == editionType) {

            getBgData(3);
            llCr.setVisibility(View.VISIBLE);
            llShaoer.setVisibility(View.GONE);
        } else if (2 == editionType) {

            getBgData(4);
            llCr.setVisibility(View.GONE);
            llShaoer.setVisibility(View.VISIBLE);
        }
        // The registration screen opens in bind mode only when "sf" is set and "sfLogined" is not;
        // the same check appears in checkDialog, in the close button and in saveState.
        boolean sfLogined = SpUtils.getBoolean(activity, "sfLogined");
        boolean sf = SpUtils.getBoolean(activity, "sf");
        if (!sfLogined && sf) {
            Intent intent = new Intent(activity, RegisterActivityOne.class);
            intent.putExtra("bind", true);
            startActivity(intent);
        }
        // Without a token, the gift check runs directly with isReceiveGiftBag 0, which allows the
        // type-1 gift dialog. With a token, initPersonInfo calls checkDialog later with the
        // server's own flag.
        String token = SpUtils.getString(activity, "token");
        if (token == null || "".equals(token)) {
            checkDialog(0);
        } else {
            initPersonInfo();
        }

        // The adapter is created after the requests have started; their callbacks run
        // asynchronously, and initData uses this adapter once the feed arrives.
        newFindAdapter = new NewFindAdapter(getActivity(), getActivity());
        return view;
    }

    /**
     * Requests the header background image for a background type (3 or 4). Every outcome sets
     * colorString and indictorString first and then loads the columns of the matching edition, so
     * the tab strip is always built with the colours chosen here.
     */
    private void getBgData(int type) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", type);
        ObserverOnNextListener<TitleBg> onNextListener = new ObserverOnNextListener<TitleBg>() {
            @Override
            public void onNext(TitleBg baseAdapter) {
                int status = baseAdapter.getStatus();
                if (200 == status) {
                    String url = baseAdapter.getContent().getUrl();
                    // An empty URL is handled like a failed request: the backgrounds are hidden
                    // and the fallback colours are used, so light text never sits on an empty
                    // header.
                    if (TextUtils.isEmpty(url)) {
                        colorString = "#333333";
                        indictorString = "#C30D23";
                        crBg.setVisibility(View.INVISIBLE);
                        srBg.setVisibility(View.INVISIBLE);
                        texChange.setTextColor(Color.parseColor("#C30D23"));
                        texCrchange.setTextColor(Color.parseColor("#C30D23"));
                    } else {
                        crBg.setVisibility(View.VISIBLE);
                        srBg.setVisibility(View.VISIBLE);
                        colorString = "#ffffff";
                        indictorString = "#ffffff";
                        texChange.setTextColor(Color.parseColor("#ffffff"));
                        texCrchange.setTextColor(Color.parseColor("#ffffff"));

                        if (type == 3) {
                            GlideUtil.loadImg(activity, crBg, url);
                        } else {
                            GlideUtil.loadImg(activity, srBg, url);
                        }
                    }

                } else {
                    colorString = "#333333";
                    indictorString = "#C30D23";
                    crBg.setVisibility(View.INVISIBLE);
                    srBg.setVisibility(View.INVISIBLE);
                    texChange.setTextColor(Color.parseColor("#C30D23"));
                    texCrchange.setTextColor(Color.parseColor("#C30D23"));
                }
                // This runs after the colour branches on purpose; initColumn and initColumnSr
                // build tab views that read colorString when they are created.
                if (type == 3) {
                    initColumn(1);
                } else {
                    initColumnSr(2);
                }
            }


            // A network failure still loads the columns, using the same fallback colours as an
            // empty URL.
            @Override
            public void onError(Throwable e) {
                colorString = "#333333";
                indictorString = "#C30D23";
                crBg.setVisibility(View.INVISIBLE);
                srBg.setVisibility(View.INVISIBLE);
                texChange.setTextColor(Color.parseColor("#C30D23"));
                texCrchange.setTextColor(Color.parseColor("#C30D23"));
                if (type == 3) {
                    initColumn(1);
                } else {
                    initColumnSr(2);
                }
            }
        };
        MyObserver myObserver = new MyObserver(activity, onNextListener);
        ApiIndexMethods.getByType(myObserver, dotMap);
    }

    /**
     * 第一次登录领取课程的弹框
     */
    private void checkDialog(int isReceiveGiftBag) {
        // The request type is the stored edition, not the isReceiveGiftBag argument, so the server
        // decides which gift bag applies to the current edition.
        int type = SpUtils.getInt(activity, "editionType");
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", type);
        ObserverOnNextListener<BaseAdapter<DLBBean<GiftBagBean<ArrayList<DLBDetailBean>>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<DLBBean<GiftBagBean<ArrayList<DLBDetailBean>>>>>() {
            @Override
            public void onNext(BaseAdapter<DLBBean<GiftBagBean<ArrayList<DLBDetailBean>>>> baseAdapter) {
                // Only status 200 with content code 1 and a non-null giftBag leads to a dialog.
                // bagType 1 is a course gift list, 2 is a link banner, and 3 is a banner that
                // opens a course; any other bagType shows nothing.
                int status = baseAdapter.status;
                if (200 == status) {
                    DLBBean<GiftBagBean<ArrayList<DLBDetailBean>>> content = baseAdapter.content;
                    if (content != null) {
                        int code = content.code;
                        // Stored before the code check, so courseNum is updated even when no gift
                        // is offered.
                        courseNum = content.courseNum;
                        if (1 == code) {
                            GiftBagBean<ArrayList<DLBDetailBean>> giftBag = content.giftBag;
                            if (giftBag != null) {
                                GiftBagBean<ArrayList<DLBDetailBean>> giftBag3 = giftBag;
                                int bagType = giftBag3.bagType;
                                if (1 == bagType) {
                                    int giftDate = giftBag3.giftDate;
                                    int id = giftBag3.id;
                                    String picture = giftBag3.picture;
                                    ArrayList<DLBDetailBean> gcrList = giftBag3.gcrList;
                                    //如果最高级别dialog没有写 则显示当前得dialog
                                    if (MainActivityReal.noShowa != 1) {
                                        // A user who already received the bag (non-zero flag from
                                        // user info) gets no course-gift dialog.
                                        if (isReceiveGiftBag == 0) {
                                            initGiveClassDialog(gcrList, giftDate, id, picture, courseNum);
                                        }
                                    }
                                } else if (2 == bagType) {
                                    String linkUrl = giftBag3.linkUrl;
                                    String picture = giftBag3.picture;
                                    int id = giftBag3.id;
                                    // A link banner with a null linkUrl is skipped completely.
                                    if (linkUrl != null) {
                                        isLink(linkUrl, picture, id);
                                    }
                                } else if (3 == bagType) {
                                    String picture = giftBag3.picture;
                                    int id = giftBag3.id;
                                    String giftCourse = giftBag3.giftCourse;
                                    isLinkTwo(picture, id, giftCourse);
                                }
                            }

                        } else {
                            // When no gift is offered, the follow-up runs only when the stored
                            // token is exactly the empty string. A first-choice flag routes to
                            // saveState, which also clears that flag; otherwise only the
                            // registration check runs.
                            String token = SpUtils.getString(activity, "token");
                            if ("".equals(token)) {
                                boolean choseFirst = SpUtils.getBoolean(activity, "isChoseFirst");
                                if (choseFirst) {
                                    saveState();
                                } else {
                                    boolean sfLogined = SpUtils.getBoolean(activity, "sfLogined");
                                    boolean sf = SpUtils.getBoolean(activity, "sf");
                                    if (!sfLogined && sf) {
                                        Intent intent = new Intent(activity, RegisterActivityOne.class);
                                        intent.putExtra("bind", true);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Non-200 responses and request errors take the same first-choice and
                    // registration path as the no-gift branch, but without checking the token.
                    boolean choseFirst = SpUtils.getBoolean(activity, "isChoseFirst");
                    if (choseFirst) {
                        saveState();
                    } else {
                        boolean sfLogined = SpUtils.getBoolean(activity, "sfLogined");
                        boolean sf = SpUtils.getBoolean(activity, "sf");
                        if (!sfLogined && sf) {
                            Intent intent = new Intent(activity, RegisterActivityOne.class);
                            intent.putExtra("bind", true);
                            startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                boolean choseFirst = SpUtils.getBoolean(activity, "isChoseFirst");
                if (choseFirst) {
                    saveState();
                } else {
                    boolean sfLogined = SpUtils.getBoolean(activity, "sfLogined");
                    boolean sf = SpUtils.getBoolean(activity, "sf");
                    if (!sfLogined && sf) {
                        Intent intent = new Intent(activity, RegisterActivityOne.class);
                        intent.putExtra("bind", true);
                        startActivity(intent);
                    }
                }
            }
        };
        MyObserver observer = new MyObserver(activity, onNextListener);
        ApiIndexMethods.getInfo(observer, dotMap);
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void setUpView(View view) {
        // Pull-to-refresh only refreshes, and load-more is disabled; a refresh always reloads the
        // edition-1 column list, whichever edition is currently shown.
        XgxUtils.setDrakBack(getActivity());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initColumn(1);

            }
        });

    }

    /**
     * 课程大礼弹窗
     */
    private void initGiveClassDialog(ArrayList<DLBDetailBean> list, int giftDate, int id, String picture, int courseNum) {
        View view = LayoutInflater.from(activity).inflate(R.layout.givie_class_dialog, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.rec_class);
        TextView tvData = view.findViewById(R.id.tex_lq_time);
        ImageView imgLq = view.findViewById(R.id.img_lq);
        ImageView imgBack = view.findViewById(R.id.img_back);
        ImageView imgClose = view.findViewById(R.id.img_close);
        RelativeLayout rl = view.findViewById(R.id.llbottom);
        RelativeLayout rlBack = view.findViewById(R.id.rl_back);
        tvData.setText("领取后" + giftDate + "日内有效");
        // The background load is skipped once the activity is destroyed, but rlBack is still
        // scheduled to become visible one second later.
        if (picture != null) {
            if (!activity.isDestroyed()) {
                GlideApp.with(activity)
                        .load(picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imgBack);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rlBack.setVisibility(View.VISIBLE);
                }
            }, 1000);

        }
        if (list != null && list.size() > 0) {

            // When the list is 1 or 2 items shorter than courseNum, the bottom bar gets a top
            // margin that grows with the gap. Example: courseNum 5 with 3 items gives i = 2, x = 2
            // * 138 = 276, and the list margin is set to 10. A gap of 0, 3 or more, or a negative
            // gap from a longer list, keeps the layout margins.
            if (courseNum - list.size() < 3 && (courseNum - list.size()) != 0) {
                int i = courseNum - list.size();
                int x = i * 138;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, x, 0, 0);
                rl.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(0, 10, 0, 0);
                recyclerView.setLayoutParams(layoutParams2);
            }
            // The override gives each row full width and wrap-content height instead of the
            // manager's default child params.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                GiveClassAdapter giveClassAdapter = new GiveClassAdapter(activity, list);
                recyclerView.setAdapter(giveClassAdapter);
            }
        }
        // builder.show() creates and shows the dialog; the result is saved in the field so the
        // "closedlb" event can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(false);
        dialog = builder.show();
        try {
            Window window = dialog.getWindow();
            // The window is fixed at 455dp wide and wraps its height; a null window only prints
            // the exception here.
            window.setLayout(DisplayUtils.dp2px(activity, 455), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception r) {
            r.printStackTrace();
        }
        // The content view is set on the window after show, which replaces the builder's default
        // layout with the inflated gift view.
        dialog.getWindow().setContentView(view);
        // Marks that the gift dialog is on screen and the success dialog has not been acknowledged
        // yet; initISeeDialog sets isShowSuccess back to true.
        SpUtils.saveBoolean(activity, "isShowSuccess", false);
        SpUtils.saveBoolean(activity, "showdlb", true);
        imgLq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(activity, "token");
                if (token == null || "".equals(token)) {
                    if (id != 0) {
                        XgxUtils.initAlertDialog2(activity, id);
                    }

                } else {
                    gotoRecive(id, 1);
                    dialog.dismiss();
                }
            }
        });
        // Closing clears "showdlb" and then continues the same first-choice and registration flow
        // that checkDialog uses when no gift is shown.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SpUtils.saveBoolean(activity, "showdlb", false);
                boolean choseFirst = SpUtils.getBoolean(activity, "isChoseFirst");
                if (choseFirst) {
                    saveState();
                } else {
                    boolean sfLogined = SpUtils.getBoolean(activity, "sfLogined");
                    boolean sf = SpUtils.getBoolean(activity, "sf");
                    if (!sfLogined && sf) {
                        Intent intent = new Intent(activity, RegisterActivityOne.class);
                        intent.putExtra("bind", true);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Shows a link-banner gift (bagType 2). The dialog is built only inside the one-second delayed
     * task, and only when picture is non-null, so a null picture shows nothing. Tapping the banner
     * records the gift with type 2 and opens ActiveActivity with the URL, but leaves the dialog
     * open.
     */
    private void isLink(String linkUrl, String picture, int id) {
        View view = LayoutInflater.from(activity).inflate(R.layout.goto_link_dialog, null);
        ImageView imgClose = view.findViewById(R.id.img_close);
        ImageView imgLink = view.findViewById(R.id.img_link);
        RelativeLayout rlBack = view.findViewById(R.id.link_back);
        if (picture != null) {
            GlideApp.with(activity)
                    .load(picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(imgLink);
            // The delay gives the image time to load before the dialog appears; the dialog is
            // stored in the shared field when it is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
                    builder.create();
                    builder.setCancelable(false);
                    dialog = builder.show();
                    try {
                        Window window = dialog.getWindow();
                        window.setLayout(DisplayUtils.dp2px(activity, 455), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                    dialog.getWindow().setContentView(view);

                    rlBack.setVisibility(View.VISIBLE);
                }
            }, 1000);

        }


        // Dismisses through the shared field, which the delayed task has set by the time this
        // button can be tapped.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imgLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 makes gotoRecive ignore the response body, so no success dialog follows.
                gotoRecive(id, 2);
                Intent intent = new Intent(activity, ActiveActivity.class);
                intent.putExtra("url", linkUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a course-banner gift (bagType 3), with the same delayed dialog rules as isLink;
     * tapping closes the dialog and opens the course detail screen at start point 0.
     */
    private void isLinkTwo(String picture, int id, String courseId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.goto_link_dialog, null);
        ImageView imgClose = view.findViewById(R.id.img_close);
        ImageView imgLink = view.findViewById(R.id.img_link);
        RelativeLayout rlBack = view.findViewById(R.id.link_back);
        if (picture != null) {
            GlideApp.with(activity)
                    .load(picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(imgLink);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
                    builder.create();
                    builder.setCancelable(false);
                    dialog = builder.show();
                    try {
                        Window window = dialog.getWindow();
                        window.setLayout(DisplayUtils.dp2px(activity, 455), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                    dialog.getWindow().setContentView(view);
                    rlBack.setVisibility(View.VISIBLE);
                }
            }, 1000);

        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imgLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
                // courseId must be a decimal integer string; any other value, including null,
                // makes Integer.valueOf throw when the banner is tapped.
                intent.putExtra("lessonId", Integer.valueOf(courseId));
                intent.putExtra("startPoint", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Tells the server that gift id was received. Only type 1 (from the course-gift dialog) uses
     * the reply to show the success dialog with the trial end date and course name; errors are
     * ignored.
     */
    private void gotoRecive(int id, int type) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("giftId", id);
        ObserverOnNextListener<BaseAdapter<ReceiveBean>> onNextListener = new ObserverOnNextListener<BaseAdapter<ReceiveBean>>() {
            @Override
            public void onNext(BaseAdapter<ReceiveBean> baseAdapter) {
                int status = baseAdapter.status;
                if (200 == status) {
                    if (1 == type) {
                        ReceiveBean content = baseAdapter.content;
                        String tryEndAt = content.tryEndAt;
                        String courseName = content.courseName;
                        initISeeDialog(tryEndAt, courseName);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        MyObserver observer = new MyObserver(activity, onNextListener);
        ApiLoginMethods.receive(observer, dotMap);
    }

    /**
     * Shows the non-cancellable claim-success dialog. It is held in a local variable, not in the
     * shared field, so the "closedlb" event cannot close it; tapping the button records
     * isShowSuccess true.
     */
    private void initISeeDialog(String tryEndAt, String courseName) {
        View view = LayoutInflater.from(activity).inflate(R.layout.lq_success_dialog, null);
        TextView tv_title = view.findViewById(R.id.tex_title);
        TextView time = view.findViewById(R.id.time);
        ImageView imgIsee = view.findViewById(R.id.img_isee);
        if (courseName != null && tv_title != null) {
            tv_title.setText(courseName);
        }
        // tryEndAt is inserted as received; a null value shows the word null in the text.
        time.setText("请于" + tryEndAt + "日前完成学习");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        try {
            Window window = dialog.getWindow();
            window.setLayout(DisplayUtils.dp2px(activity, 455), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception r) {
            r.printStackTrace();
        }
        dialog.getWindow().setContentView(view);
        imgIsee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.saveBoolean(activity, "isShowSuccess", true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads the edition-2 column list (type 2). Any response hides the error view. A 200 reply
     * with at least one column rebuilds the pager and writes the list to the "indexSe" cache. On a
     * request error the cached list is used, or the error view is shown when no cache exists.
     */
    private void initColumnSr(int fenLei) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", fenLei);

        ObserverOnNextListener<BaseAdapter<ArrayList<GetColumnListBean>>> onNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<GetColumnListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<GetColumnListBean>> baseAdapter) {
                int status = baseAdapter.status;
                if (netError != null) {
                    netError.setVisibility(View.GONE);
                }
                // A 200 reply with an empty list, or any non-200 reply, leaves the current pager
                // unchanged and does not touch the cache.
                if (200 == status) {
                    ArrayList<GetColumnListBean> content = baseAdapter.content;
                    if (content != null && content.size() >= 1) {
                        setShaoEr(content);
                        SpUtils.putArrayList(activity, "indexSe", content);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ArrayList<GetColumnListBean> cr = SpUtils.getArrayList(activity, "indexSe");
                if (cr != null) {
                    setShaoEr(cr);
                } else {
                    netError.setVisibility(View.VISIBLE);
                }
            }
        };
        MyObserver myObserver = new MyObserver(activity, onNextListener);
        ApiIndexMethods.getColumnList(myObserver, dotMap);
    }

    /**
     * Replaces the shared titles and Ids with the given columns and then attaches a new adapter; a
     * new adapter is needed because BasePagerAdapter reads these lists directly, so the pager
     * count must change together with them.
     */
    private void setShaoEr(ArrayList<GetColumnListBean> content) {
        titles.clear();
        Ids.clear();
        for (int i = 0; i < content.size(); i++) {
            titles.add(content.get(i).name);
            Ids.add(content.get(i).id);


        }
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        initMagicIndicator3(titles);
    }


    /**
     * Pager for edition 2. Each page is created from Ids and titles at the same position, so both
     * lists must keep the same length.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter {

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return XgxUtils.createForExpand(Ids.get(position), titles.get(position));
        }

    }

    /**
     * Builds the scrollable tab strip for the edition-2 pager and binds it to viewPager so tab
     * taps and page swipes stay in sync. Normal and selected title colours are the same, so only
     * the underline marks the selected tab.
     */
    private void initMagicIndicator3(ArrayList<String> titles1) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // A pivot of 0.25 scrolls the strip so the selected tab sits a quarter of the way across;
        // adjust mode off lets tabs keep their own widths and scroll instead of sharing the width.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == titles1 ? 0 : titles1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles1.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor(colorString));
                simplePagerTitleView.setSelectedColor(Color.parseColor(colorString));
                simplePagerTitleView.setTextSize(18.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(3.0f);
                indicator.setLineHeight(4.0f);
                // The colour is read when the navigator requests the indicator, so the indicator
                // follows the latest getBgData result.
                indicator.setColors(Color.parseColor(indictorString));
                return indicator;
            }
        });
        magicIndicators.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicators, viewPager);
    }

    /**
     * Creates the fragment with the key stored under ARGS in its arguments bundle.
     */
    public static NewFindFragTwoment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(ARGS, key);
        NewFindFragTwoment fragment = new NewFindFragTwoment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Loads the edition-1 column list (type fenLei, always 1 here) while the feed list shows its
     * shimmer placeholder. A 200 reply rebuilds titles1 and Ids1, the pager and its tab strip,
     * then ends the refresh and the shimmer. A non-200 reply or an error falls back to initData,
     * which shows the home-page feed in reCrlist.
     */
    private void initColumn(int fenLei) {
        if (reCrlist != null) {
            reCrlist.showShimmerAdapter();
        }
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", fenLei);

        ObserverOnNextListener<BaseAdapter<ArrayList<GetColumnListBean>>> onNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<GetColumnListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<GetColumnListBean>> baseAdapter) {
                int status = baseAdapter.status;
                if (200 == status) {
                    ArrayList<GetColumnListBean> content = baseAdapter.content;
                    titles1.clear();
                    Ids1.clear();
                    // A null content list clears the tabs, so a 200 reply without columns leaves
                    // an empty pager.
                    for (int i = 0; content != null && i < content.size(); i++) {
                        titles1.add(content.get(i).name);
                        Ids1.add(content.get(i).id);
                    }
                    BasePagerAdapters adapter = new BasePagerAdapters(getChildFragmentManager());
                    viewPagers.setAdapter(adapter);
                    initMagicIndicator2(titles1);
                    refreshLayout.finishRefresh();
                    reCrlist.hideShimmerAdapter();
                } else {
                    initData(fenLei);
                }
            }

            @Override
            public void onError(Throwable e) {
                initData(fenLei);
            }
        };
        MyObserver myObserver = new MyObserver(activity, onNextListener);
        ApiIndexMethods.getColumnList(myObserver, dotMap);
    }

    /**
     * Same strip as initMagicIndicator3 but for the edition-1 pager, with 20sp titles instead of
     * 18sp.
     */
    private void initMagicIndicator2(ArrayList<String> titles1) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == titles1 ? 0 : titles1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles1.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor(colorString));
                simplePagerTitleView.setSelectedColor(Color.parseColor(colorString));
                simplePagerTitleView.setTextSize(20.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagers.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(3.0f);
                indicator.setLineHeight(4.0f);
                indicator.setColors(Color.parseColor(indictorString));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPagers);
    }

    /**
     * Pager for edition 1; each page is created from Ids1 and titles1 at the same index.
     */
    class BasePagerAdapters extends FragmentStatePagerAdapter {

        @Override
        public int getCount() {
            return titles1.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles1.get(position);
        }

        public BasePagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return XgxUtils.createForExpands(Ids1.get(position), titles1.get(position), getActivity());
        }
    }

    /**
     * Fetches the current user's info. On 200 it stores the VIP flag and runs the gift check with
     * the server's received flag. Any other status, and errors while the network is up, mark the
     * user as non-VIP and reload the current edition's columns.
     */
    private void initPersonInfo() {

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<UserInfoBean> onNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean baseAdapter) {
                int status = baseAdapter.getStatus();
                String message = baseAdapter.getMessage();
                if (200 == status) {
                    UserInfoBean.ContentBean content = baseAdapter.getContent();
                    // s is the isVip code that matches the cached state before this response:
                    // isVip1 true gives "0", false gives "1". Example: the cached state is non-VIP
                    // (s = "0") and the server now returns "1", so the two differ and the feed is
                    // refreshed.
                    String s = "";
                    if (isVip1) {
                        s = "0";
                    } else {
                        s = "1";
                    }
                    isVip = content.getIsVip();
                    int isReceiveGiftBag = content.getIsReceiveGiftBag();
                    checkDialog(isReceiveGiftBag);
                    // An isVip value other than "0" or "1" leaves isVip1 and the "noVip"
                    // preference unchanged, but it still differs from s, which causes a refresh.
                    if ("0".equals(isVip) && isVip != null) {
                        SpUtils.saveBoolean(activity, "noVip", true);
                        isVip1 = true;
                    } else if ("1".equals(isVip) && isVip != null) {
                        SpUtils.saveBoolean(activity, "noVip", false);
                        isVip1 = false;
                    }
                    boolean equals = s.equals(isVip);
                    if (!equals) {
                        // Without the feed adapter the columns are reloaded through splashVip;
                        // with it, only the existing rows are redrawn.
                        if (newFindAdapter == null) {
                            splashVip();
                        } else {
                            newFindAdapter.notifyDataSetChanged();
                        }
                    }

                } else if (401 == status) {
                    SpUtils.saveBoolean(activity, "noVip", true);
                    splashVip();
                    isVip1 = true;
                } else {
                    SpUtils.saveBoolean(activity, "noVip", true);
                    splashVip();
                    isVip1 = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // With no connection the flag is still set to non-VIP, but no reload is attempted.
                SpUtils.saveBoolean(activity, "noVip", true);
                if (NetSrevice.isNetworkConnected(activity)) {
                    splashVip();
                }
                isVip1 = true;
            }
        };
        MyObserver myObserver = new MyObserver(activity, onNextListener);
        ApiModfiedMethods.getUserInfoById(myObserver, dotMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events stop before unbind nulls the views
        // they would update.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Loads the home-page feed for column id fenLei with type 1 into reCrlist, caching a
     * successful list per user. On error it shows the cached list for the same key, or the error
     * view when none exists. Status 500, 401 or 555 ends the refresh and shows the server message;
     * other statuses leave the shimmer running.
     */
    private void initData(int id) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("homeColumnId", id);
        dotMap.put("type", 1);

        ObserverOnNextListener<BaseAdapter<NewHomeBean>> onNextListener = new ObserverOnNextListener<BaseAdapter<NewHomeBean>>() {
            @Override
            public void onNext(BaseAdapter<NewHomeBean> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                // netError is null once the view is unbound, so a late reply returns before
                // touching any view.
                if (netError == null) {
                    return;
                }
                netError.setVisibility(View.GONE);
                reCrlist.setVisibility(View.VISIBLE);
                if (200 == status) {
                    promptDialog.dismiss();
                    NewHomeBean content = baseAdapter.content;
                    ArrayList<AhprrListBean<ArrayList<NewModelBean>>> appHomePageInfoList = content.getAppHomePageInfoList();
                    //缓存数据
                    int userid = SpUtils.getInt(activity, "userid");
                    // The cache key depends on the stored user id; -1 and 0 count as having no
                    // user. Example: userid 42 uses key "42crUserid", and userid 0 uses "indexCr".
                    if (-1 != userid && 0 != userid) {
                        SpUtils.putArrayList(activity, userid + "crUserid", appHomePageInfoList);
                    } else {
                        SpUtils.putArrayList(activity, "indexCr", appHomePageInfoList);
                    }

                    mRecyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    // Only isHave 1 counts as owned; every other value is passed as false.
                    newFindAdapter.setHave(1 == (content.getIsHave()) ? true : false);
                    newFindAdapter.setData(appHomePageInfoList);
                    reCrlist.setLayoutManager(mRecyclerLayoutManager);
                    reCrlist.setAdapter(newFindAdapter);
                    refreshLayout.finishRefresh();
                    reCrlist.hideShimmerAdapter();
                } else if (500 == status) {
                    refreshLayout.finishRefresh();
                    reCrlist.hideShimmerAdapter();
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status || 555 == status) {
                    refreshLayout.finishRefresh();
                    reCrlist.hideShimmerAdapter();
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (netError == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                promptDialog.dismiss();
                reCrlist.hideShimmerAdapter();
                ArrayList<AhprrListBean<ArrayList<NewModelBean>>> cr = null;
                int userid = SpUtils.getInt(activity, "userid");
                if (-1 != userid && 0 != userid) {
                    cr = SpUtils.getArrayList(activity, userid + "crUserid");
                    if (cr == null) {
                        reCrlist.setVisibility(View.GONE);
                        netError.setVisibility(View.VISIBLE);
                    } else {
                        initLocalData(cr);
                    }
                } else {
                    cr = SpUtils.getArrayList(activity, "indexCr");
                    if (cr != null) {
                        initLocalData(cr);
                    } else {
                        reCrlist.setVisibility(View.GONE);
                        netError.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        MyObserver myObserver = new MyObserver(activity, onNextListener);
        ApiIndexMethods.getPageInfoTwo(myObserver, dotMap);
    }

    /**
     * Shows cached feed rows; it leaves the adapter's owned flag as it was, since the cache does
     * not store it.
     */
    private void initLocalData(ArrayList<AhprrListBean<ArrayList<NewModelBean>>> cr) {
        mRecyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        newFindAdapter.setData(cr);
        reCrlist.setLayoutManager(mRecyclerLayoutManager);
        reCrlist.setAdapter(newFindAdapter);
    }

    /**
     * The two search rows open the search screen. The retry image reloads the current edition. The
     * two switch texts store the other edition and reload its background, colours and columns.
     */
    @OnClick({R.id.ll_search, R.id.ll_searchs, R.id.load_again, R.id.tex_change, R.id.tex_crchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.ll_searchs:
                startActivity(new Intent(activity, NewSearchActivity.class));
                break;
            case R.id.load_again:

                splashVip();
                break;
            case R.id.tex_change:
                netError.setVisibility(View.GONE);
                // autoRefresh triggers onRefresh, which also loads the edition-1 columns;
                // getBgData(3) below loads them again after setting the colours.
                refreshLayout.autoRefresh();
                llCr.setVisibility(View.VISIBLE);
                llShaoer.setVisibility(View.GONE);
                SpUtils.saveInt(activity, "editionType", 1);

                getBgData(3);
                break;
            case R.id.tex_crchange:
                netError.setVisibility(View.GONE);
                llCr.setVisibility(View.GONE);
                llShaoer.setVisibility(View.VISIBLE);
                SpUtils.saveInt(activity, "editionType", 2);

                getBgData(4);
                break;
        }
    }

    /**
     * Reacts to string events: "exit" and "loginSucess" reload the current edition's columns
     * directly, without refreshing the background; "choseFind" restyles the screen and reloads;
     * "buyFind" and "chosePt" only restyle; "closedlb" closes the gift dialog held in the shared
     * field.
     */
    @Subscribe
    public void getEventBus(String msg) {
        if ("exit".equals(msg) || "loginSucess".equals(msg)) {
            int editionType = SpUtils.getInt(activity, "editionType");
            if (1 == editionType) {
                initColumn(1);
                llCr.setVisibility(View.VISIBLE);
                llShaoer.setVisibility(View.GONE);
            } else if (2 == editionType) {
                initColumnSr(2);
                llCr.setVisibility(View.GONE);
                llShaoer.setVisibility(View.VISIBLE);
            }
        } else if ("choseFind".equals(msg)) {
            XgxUtils.setDrakBack(getActivity());
            splashVip();
        } else if ("buyFind".equals(msg)) {
            XgxUtils.setDrakBack(getActivity());
        } else if ("chosePt".equals(msg)) {
            XgxUtils.setDrakBack(getActivity());
        } else if ("closedlb".equals(msg)) {
            if (null != dialog) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Reloads the columns of the stored edition and shows its pane, without requesting the
     * background again; any other editionType value does nothing.
     */
    private void splashVip() {
        int editionType = SpUtils.getInt(activity, "editionType");
        if (1 == editionType) {
            initColumn(1);
            llCr.setVisibility(View.VISIBLE);
            llShaoer.setVisibility(View.GONE);
        } else if (2 == editionType) {
            initColumnSr(2);
            llShaoer.setVisibility(View.VISIBLE);
            llCr.setVisibility(View.GONE);
            llShaoer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the registration check and then clears "isChoseFirst" in every case, so the
     * first-choice branch in checkDialog and in the close button runs at most once until something
     * sets the flag again.
     */
    private void saveState() {
        boolean sfLogined = SpUtils.getBoolean(activity, "sfLogined");
        boolean sf = SpUtils.getBoolean(activity, "sf");
        if (!sfLogined && sf) {
            Intent intent = new Intent(activity, RegisterActivityOne.class);
            intent.putExtra("bind", true);
            startActivity(intent);
        }
        SpUtils.saveBoolean(activity, "isChoseFirst", false);
    }
}

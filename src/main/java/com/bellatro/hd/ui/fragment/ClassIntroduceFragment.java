/*
 * Shows a course's introduction tab: price, period counts, learner count, teacher card or list,
 * short-video strip, advertisement banner and an HTML introduction in a WebView. onCreateView
 * reads the course bean from the arguments and the lesson id and lists from SpUtils. setUpData
 * then fills the views, and setUpView loads the HTML from a cached bean after a one-second delay.
 * Clicks lead to three flows, all gated on a stored token and phone binding: redeeming an
 * invitation code, gifting a period to friends, and sharing for commission through Umeng.
 * Short-video taps fetch a play address and post it over EventBus for another component to play.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ClassDetailAdapter;
import com.bellatro.hd.adapter.HorizontalRecyclerItemMargin;
import com.bellatro.hd.adapter.RecyclerViewAdapter;
import com.bellatro.hd.adapter.ShortVideoAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.CommentListBean;
import com.bellatro.hd.bean.InvitationCodeBean;
import com.bellatro.hd.bean.PlayUrlBean;
import com.bellatro.hd.bean.VideoDetailBean;
import com.bellatro.hd.bean.sharePeriodToFriendsBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ShareActivity;
import com.bellatro.hd.utils.CountDownTextView;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.LoadMoreRecyclerView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.TextViewUtilsWithAnimation;
import com.bellatro.hd.utils.UMengShareUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.tab.ITabFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Both interface callbacks that take no data, onLoadMore and onMenuItemClick, are left empty, and
 * getFragment returns null, so the class relies on the BaseFragment lifecycle hooks setUpView and
 * setUpData for its work.
 */
public class ClassIntroduceFragment extends BaseFragment implements ITabFragment, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.tex_sysj)
    TextView texSysj;
    @BindView(R.id.tip_name)
    TextView tipName;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tip_close)
    ImageView tipClose;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.index_grades)
    MyGridView gridView;
    @BindView(R.id.scrollViewh)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.ll_short_video)
    LinearLayout linearLayoutShortVideo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_zhedie)
    RelativeLayout llZhedie;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tex_autor)
    TextView texAutor;
    @BindView(R.id.tex_autor_introduction)
    TextView texAutorIntroduction;
    @BindView(R.id.tex_zc)
    TextView texZc;
    @BindView(R.id.img_person)
    ImageView imgPerson;
    @BindView(R.id.img_yhyk)
    TextView imgYhyk;
    @BindView(R.id.img_yongjin)
    TextView imgYongjin;
    @BindView(R.id.viewShort)
    View viewShort;
    @BindView(R.id.img_yaoqm)
    TextView imgYaoqm;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.tex_lessonprice)
    TextView texLessonprice;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_zan_nums)
    TextView texZanNums;
    @BindView(R.id.tex_learn_person)
    TextView texLearnPerson;
    @BindView(R.id.content)
    TextView texIntroduction;
    Unbinder unbinder;
    private int num;
    /**
     * Shared debounce timestamp: the introduction toggle (1000 ms window) and every share-platform
     * button (2000 ms window) read and overwrite it, so a recent tap on one also blocks the other.
     */
    private long oldTime;
    private int page = 1;
    private List<CommentListBean.ContentBean.ListBean> commList = new ArrayList<>();
    private boolean isLastPage = true;
    private List<String> strDatas;
    /**
     * Replaced in onCreateView by the list stored under "lectureTeacherList"; setUpData shows the
     * single-teacher card when it holds exactly one entry and the RecyclerView otherwise,
     * including when it is empty.
     */
    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> lectureTeacherList = new ArrayList<>();
    private List<ClassDetailBean.ContentBean.courseShortVideoListBean> courseShortVideoList = new ArrayList<>();
    /**
     * Set in setUpData from the course bean and multiplied by the commission proportion in
     * showShareDialog.
     */
    private double sellingPrice;
    private String surfacePlot;
    /**
     * Percentage kept as text, for example "15"; showShareDialog parses it with Float.parseFloat
     * and divides by 100.
     */
    private String commissionProportion;
    private UMShareListener shareListener;
    /**
     * introduce holds the HTML body loaded into the WebView; intro holds the plain course
     * description used as the share description in both share methods.
     */
    private String introduce, intro;
    /**
     * Filled only when sharePeriodToFriends answers 200; gotoYhykShare reads it, and that method
     * can only be reached from the dialog opened by that same 200 reply.
     */
    private sharePeriodToFriendsBean.ContentBean yhykContent;
    /**
     * Both come from the stored "lessonId"; id is used in the commission share link and lessonId
     * in every request, event and gift link.
     */
    private int id, lessonId;
    private Activity activity;
    /**
     * Course bean taken from the "data" argument; setUpData, setTextPrice, gotoYhykShare and
     * initYqData read it without a null check, so the fragment must be created with arguments.
     */
    private ClassDetailBean.ContentBean content;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Set in setUpData only when the course has an advertisement; the rl_tip click copies it to
     * the clipboard.
     */
    private String wechatNum;
    /**
     * Per instance, so the expanded or collapsed state of the teacher introduction belongs to this
     * fragment only.
     */
    private int mState = SHRINK_UP_STATE;
    //收缩状态
    public static final int SHRINK_UP_STATE = 1;
    //展开状态
    public static final int SPREAD_STATE = 2;
    /**
     * Line count of the teacher introduction in the collapsed state; expanding uses
     * Integer.MAX_VALUE instead.
     */
    public static final int MAX_LINE = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_class_introduce, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        mState = SHRINK_UP_STATE;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bundle only gates this block; the lesson id and both lists are read from
            // SpUtils, and only the course bean comes from the arguments.
            lessonId = SpUtils.getInt(getActivity(), "lessonId");
            id = lessonId;
            lectureTeacherList = SpUtils.getList(getActivity(), "lectureTeacherList");
            courseShortVideoList = SpUtils.getList(getActivity(), "courseShortVideoList");
            // A missing "data" key leaves content null even though the bundle exists.
            ClassDetailBean.ContentBean info = (ClassDetailBean.ContentBean) bundle.getSerializable("data");
            content = info;
        }
        //实例化activity
        activity = getActivity();
        // One listener is built here and reused as the callback for every ShareAction in
        // gotoYhykShare and gotoYjShare.
        shareListener = UMengShareUtils.UMengShare(activity);
        num = 20;
        return contentView;
    }


    @Override
    public void setUpView(View view) {
        // A Handler created without a Looper posts to the current thread's looper, here the main
        // thread, so setData runs on the UI thread one second later. The runnable is not cancelled
        // on destroy, which is why setData checks webView for null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cache key joins the lesson id and a suffix, for example lesson 42 gives
                // "42xqyBean"; a missing entry returns null and leaves the WebView empty.
                Object bean = SpUtils.getBean(activity, lessonId + "xqyBean");
                if (bean != null) {
                    ClassDetailBean.ContentBean data = (ClassDetailBean.ContentBean) bean;
                    setData(data);

                }

            }
        }, 1000);
    }


    @Override
    public void setUpData() {

        // Exactly one teacher gets the inline card with avatar, title and introduction; any other
        // count, including zero, hides the card and uses a vertical list with ClassDetailAdapter.
        if (lectureTeacherList.size() == 1) {
            rlImg.setVisibility(View.VISIBLE);
            String name = lectureTeacherList.get(0).getName();
            // The trailing newline is part of the text that the collapse and expand animation
            // measures.
            String intro = lectureTeacherList.get(0).getIntro() +"\n";
            String myImage = lectureTeacherList.get(0).getAvatar();
            String professionalTitle = lectureTeacherList.get(0).getProfessionalTitle();
            texZc.setText(professionalTitle);
            texAutorIntroduction.setText(intro);
            texAutor.setText(name);
            // CircleCrop makes Glide draw the avatar as a circle.
            Glide.with(getContext()).load(myImage).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgPerson);
        } else {
            rlImg.setVisibility(View.GONE);
            // A zero dp converts to zero px, so the item decoration adds no left margin.
            int dp = PxToDpUtils.dip2px(activity, 0);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            ClassDetailAdapter classDetailAdapter = new ClassDetailAdapter(activity, lectureTeacherList);
            recyclerView.setLayoutManager(mLayoutManager);
            // 添加左边距
            HorizontalRecyclerItemMargin horizontalRecyclerItemMargin = new HorizontalRecyclerItemMargin(dp, 0, 0, 0);
            recyclerView.addItemDecoration(horizontalRecyclerItemMargin);
            recyclerView.setAdapter(classDetailAdapter);
        }
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        // The short-video divider and strip are made visible only for a non-empty list; for null
        // or empty they keep the visibility set in the layout.
        if (courseShortVideoList != null && courseShortVideoList.size() > 0) {
            viewShort.setVisibility(View.VISIBLE);
            linearLayoutShortVideo.setVisibility(View.VISIBLE);
            setVideoAdapter(courseShortVideoList);
        }

        // A TextView only runs a marquee while it is selected, so this starts the scrolling
        // advertisement text.
        tipName.setSelected(true);
        //动画开启
        int planPeriodNum = content.getPlanPeriodNum();
        int actualPeriodNum = content.getActualPeriodNum();
        sellingPrice = content.getSellingPrice();
        String doublePrice = XgxUtils.getDoubleString(sellingPrice);
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags, such as anti-aliasing,
        // and draws a line through the original price.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        texLessonprice.setText(doublePrice + "币");
        originalPrice.setText(XgxUtils.getDoubleString(content.getOriginalPrice()) + "币");
        // Time-limit types 0, 1 and 2 hide both prices even though they were just filled;
        // setTextPrice applies the same rule when the price changes later.
        if (content.getTimeLimitType() == 2 || content.getTimeLimitType() == 1 || content.getTimeLimitType() == 0) {
            texLessonprice.setVisibility(View.GONE);
            originalPrice.setVisibility(View.GONE);
        }
        texTitle.setText(content.getTitle());
        int courseBrowsCount = content.getCourseBrowsCount();
        surfacePlot = content.getSurfacePlot();
        String numToWans = XgxUtils.numToWans(courseBrowsCount);
        // The updated count shown is capped at the planned count: plan 10 and actual 12 displays
        // "共10节/已更新10节", while plan 10 and actual 7 displays "共10节/已更新7节".
        if (actualPeriodNum > planPeriodNum) {
            texZanNums.setText("共" + planPeriodNum + "节" + "/" + "已更新" + planPeriodNum + "节");
        } else {
            texZanNums.setText("共" + planPeriodNum + "节" + "/" + "已更新" + actualPeriodNum + "节");
        }
        texLearnPerson.setText(numToWans + "人学习");
        String channelBuyAvaliDay = content.getChannelBuyAvaliDay();
        String channelAvaliDay = content.getChannelAvaliDay();
        // Null, the empty string and "0" all mean there is no end date, and the row is hidden.
        if (channelBuyAvaliDay != null && !"".equals(channelBuyAvaliDay) && !"0".equals(channelBuyAvaliDay)) {
            texSysj.setText("有效学习时间至：" + channelBuyAvaliDay);
            texSysj.setVisibility(View.VISIBLE);
        } else {
            texSysj.setVisibility(View.GONE);
        }


        int isSetCommission = content.getIsSetCommission();
        // The server flags use 1 for on; any other value hides the invitation-code and commission
        // buttons.
        if (1 == content.getIsSetInvitationCode()) {
            imgYaoqm.setVisibility(View.VISIBLE);
        } else {
            imgYaoqm.setVisibility(View.GONE);
        }
        if (1 == isSetCommission) {
            imgYongjin.setVisibility(View.VISIBLE);
        } else {
            imgYongjin.setVisibility(View.GONE);
        }
        // The advertisement text and contact number are read only when the flag is 1; otherwise
        // wechatNum keeps its earlier value.
        if (content.getIsExistAdvertisement() == 1) {
            rlTip.setVisibility(View.VISIBLE);
            tipName.setText(content.getCourseAdvertisementDetail().getContent());
            wechatNum = content.getCourseAdvertisementDetail().getWechatNumber();
        } else {
            rlTip.setVisibility(View.GONE);
        }
        commissionProportion = content.getCommissionProportion();
        intro = content.getIntro();
        //如果有章节ID，需要获取分享信息
        int periodId = SpUtils.getInt(activity, "periodId");
        if (periodId != 0) {
            initYqData(periodId);
        }
    }

    /**
     * Lays the short videos out as a single horizontal row inside horizontalScrollView and wires
     * taps to fetch each video's play address.
     */
    private void setVideoAdapter(final List<ClassDetailBean.ContentBean.courseShortVideoListBean> courseShortVideoList) {
        //列表对象
        ShortVideoAdapter gridViewAdapter = new ShortVideoAdapter(getActivity(), courseShortVideoList);
        //gridView是一个exandGridView,主要解决了和scrollerView  listView嵌套 数据加载不全
        gridView.setAdapter(gridViewAdapter);//GridView装入数据
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int subjectNum = gridViewAdapter.getCount();// 总条目数

        // With a divisor of 1 the remainder is always 0, so column always equals the item count; 4
        // videos give 4 columns and all videos sit in one row.
        int column = 1;// 总列数
        // 计算合适的显示列数
        if (subjectNum % column == 0) {
            column = subjectNum / column;
        } else {
            column = (subjectNum / column) + 1;
        }

        // Fixed item width; with the 20 px gap below, 3 videos give a grid width of 3 ×
        // singleWidth + 40 px.
        int singleWidth = DisplayUtils.dp2px(getActivity(), 116);// 单个条目宽度
        DisplayUtils.dp2px(getActivity(), 15);

        // 计算宽度，条目间水平间距为20px
        int allWidth = singleWidth * column + 20
                * (column - 1);
        // Giving the grid its full row width, together with a fixed column width and NO_STRETCH,
        // stops the columns from shrinking to the screen width, so the enclosing horizontal scroll
        // view has content to scroll.
        ViewGroup.LayoutParams layoutPm = new LinearLayout.LayoutParams(
                allWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(layoutPm);
        gridView.setColumnWidth(singleWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(column);// 列数
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from this same list, so the clicked position indexes it
                // directly.
                ClassDetailBean.ContentBean.courseShortVideoListBean listBean = courseShortVideoList.get(position);
                int shortVideoId = listBean.getVideoId();
                // Posted before the request so that any current playback is told to stop before a
                // new address arrives.
                EventBus.getDefault().post("closePlayState");
                getUrl(shortVideoId);
            }
        });

    }

    /**
     * Requests the play address of one short video at definition type 1 for this lesson, with the
     * VIP flag from XgxUtils sent as isCurrentPhone.
     */
    private void getUrl(int shortVideoId) {
        int vip = XgxUtils.isVip(activity);
        Map<String, Object> dotMap = MapUtils.getDotMap(getContext());
        dotMap.put("definitionType", 1);
        dotMap.put("courseId", lessonId);
        dotMap.put("shortVideoId", shortVideoId);
        dotMap.put("isCurrentPhone", vip);
        ObserverOnNextListener videoDetailListener = new ObserverOnNextListener<BaseAdapter<PlayUrlBean>>() {
            private long currentTime;


            @Override
            public void onNext(BaseAdapter<PlayUrlBean> adapter) {
                // Only status 200 posts an event; any other status and onError do nothing, so a
                // failed tap shows no message.
                int status = adapter.status;
                if (200 == (status)) {
                    PlayUrlBean playUrlBean = adapter.content;
                    String resAddress = playUrlBean.resAddress;
                    // The event is a single string with "%%" separators, for example lesson 42
                    // gives "42%%<address>%%<lastStudyPoint>"; receivers have to parse that order.
                    EventBus.getDefault().post(lessonId + "%%" + resAddress + "%%" + playUrlBean.lastStudyPoint);
                    // Resets the stored "periodId1" flag once a short video has been chosen to
                    // play.
                    SpUtils.saveBoolean(activity, "periodId1", false);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getResPlayUrlForShortVideo(new MyObserver<BaseAdapter<PlayUrlBean>>(getActivity(), videoDetailListener), dotMap);


    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onMenuItemClick() {

    }

    /**
     * Unbinding nulls the bound view fields, which the delayed runnable, setData and the network
     * callbacks rely on to notice that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Builds the HTML for the course introduction and loads it into the WebView; an empty
     * introduce, an unbound webView or an empty result from ShowUtils.getNewContent leaves the
     * WebView untouched.
     */
    private void setData(ClassDetailBean.ContentBean content) {
        introduce = content.getIntroduce();
        if (!TextUtils.isEmpty(introduce)) {
            // HTML without the "xgx-editor" marker gets a viewport meta tag and an img max-width
            // rule prepended, so it renders at device width with images scaled to fit.
            if (!introduce.contains("xgx-editor")) {
                introduce = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0,user-scalable=no, minimal-ui\">" +
                        "<style type=\"text/css\"> img {max-width:100%;}</style>" + introduce;

            }
            if (!"".equals(introduce) && webView != null) {
                // Strips this exact attribute pair from links before the content is passed on;
                // other link attributes are left as they are.
                introduce = introduce.replace("rel=\"noopener noreferrer\" target=\"_blank\"", "");
                String html = ShowUtils.getNewContent(introduce);
                if(TextUtils.isEmpty(html)){
                    return;
                }
                // Settings are applied before loadDataWithBaseURL so the first render already uses
                // them.
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setAllowFileAccess(false);
                settings.setLoadsImagesAutomatically(true);
                settings.setDefaultTextEncodingName("utf-8");
                settings.setDomStorageEnabled(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                //开启应用程序缓存
                settings.setAppCacheEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setSupportMultipleWindows(true);
                // A null base URL makes the WebView treat the data as coming from "about:blank",
                // so relative links in the HTML have no base to resolve against.
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                webView.setWebChromeClient(new WebChromeClient());
                // Any link the page tries to open is handed to an external app with ACTION_VIEW
                // and CATEGORY_BROWSABLE; returning true keeps the WebView itself on the
                // introduction.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));//Url 就是你要打开的网址
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector leaves the intent to resolve only
                        // through its action, category and data.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent); //启动浏览器
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                    }
                });
            }
        }


    }


    @Override
    public BaseFragment getFragment() {
        return null;
    }

    /**
     * 控件的点击事件
     */
    @OnClick({R.id.ll_zhedie, R.id.img_yhyk, R.id.img_yongjin, R.id.rl_tip, R.id.tip_close, R.id.content, R.id.img_yaoqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.content:
            case R.id.ll_zhedie: {
                // A second tap within 1000 ms of the last recorded tap is ignored, which keeps the
                // animation from restarting mid-run.
                long currentTime = System.currentTimeMillis();
                long diffTime = currentTime - oldTime;
                if (diffTime <= 1000) {
                    return;
                }
                oldTime = currentTime;
                //加入动画
                if (mState == SPREAD_STATE) {
                    TextViewUtilsWithAnimation.setMaxLinesWithAnimation(texAutorIntroduction, MAX_LINE);
                    texAutorIntroduction.requestLayout();
                    image.setImageResource(R.drawable.down);
                    mState = SHRINK_UP_STATE;
                    rlView.setVisibility(View.VISIBLE);
                } else if (mState == SHRINK_UP_STATE) {
                    rlView.setVisibility(View.GONE);
                    TextViewUtilsWithAnimation.setMaxLinesWithAnimation(texAutorIntroduction, Integer.MAX_VALUE);
                    texAutorIntroduction.requestLayout();
                    image.setImageResource(R.drawable.up);
                    mState = SPREAD_STATE;
                }
            }
            break;
            //邀请码的点击事件
            case R.id.img_yaoqm: {
                // Null or empty token means not logged in and shows a toast. When
                // XgxUtils.goToBInd returns true the user is sent to phone binding instead of the
                // code dialog.
                String token = SpUtils.getString(activity, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        initYqmAlertDialog();
                    }
                } else {
                    ShowUtils.showShort(activity, "邀请码兑换课程，需要先登录哦！", false);
                }

            }
            break;
            //邀请好友的点击事件
            case R.id.img_yhyk: {
                // Same login and binding gate as the invitation-code button, leading to the
                // period-gift request.
                String token = SpUtils.getString(activity, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        //邀请好友的操作
                        setShareDialog();
                    }
                } else {
                    ShowUtils.showShort(activity, "邀请好友看，需要先登录哦！", false);
                }


            }
            break;
            //佣金的点击事件
            case R.id.img_yongjin: {
                // Same gate, leading straight to the share dialog in commission mode (flag 0) with
                // no server request first.
                String token = SpUtils.getString(activity, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        //佣金的点击事件
                        showShareDialog(0);
                    }
                } else {
                    ShowUtils.showShort(activity, "分享赚佣金，需要先登录哦！", false);
                }

            }
            break;
            // Copies the advertised contact number to the clipboard, then shows a non-cancelable
            // dialog offering to open the chat app or close.
            case R.id.rl_tip: {
                //直接复制微信号，并且打开相应的微信
                ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cbm.setText("" + wechatNum);
                View webView = LayoutInflater.from(activity).inflate(R.layout.dialog_wechat, null);
                ImageView closeImg = (ImageView) webView.findViewById(R.id.img_close);
                TextView openWechat = (TextView) webView.findViewById(R.id.open_wechat);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
                builder.create();
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.show();
                // The inflated layout replaces the dialog window's content, so the close and open
                // buttons found above are the ones on screen.
                alertDialog.getWindow().setContentView(webView);
                openWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        //打开微信的操作

                        try {
                            // Launches the chat app's launcher activity in a new task; if it is
                            // not installed, startActivity throws and the catch shows the install
                            // toast instead.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (Exception e) {
                            ShowUtils.showShort(activity, "检查到您手机没有安装微信，请安装后使用该功能", false);
                        }

                    }
                });
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


            }
            break;

            case R.id.tip_close:
                // Hides the banner only in this view; nothing is saved, so it shows again the next
                // time setUpData runs with an advertisement.
                rlTip.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }

    /**
     * Asks the server whether the stored period can be gifted. On 200 it opens the share dialog in
     * gift mode (flag 1); otherwise it shows the "shares used up" dialog.
     */
    private void setShareDialog() {
        Map<String, Object> header = MapUtils.getDotMap(activity);
        header.put("periodId", SpUtils.getInt(activity, "periodId"));
        header.put("courseId", lessonId);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<sharePeriodToFriendsBean>() {
            @Override
            public void onNext(sharePeriodToFriendsBean sharePeriodBean) {
                int status = sharePeriodBean.getStatus();
                if (200 == (status)) {
                    // The dialog opens before yhykContent is assigned, but both steps run in this
                    // callback before any dialog click can reach gotoYhykShare.
                    showShareDialog(1);
                    yhykContent = sharePeriodBean.getContent();
                } else {
                    initKSAlertDialog("", "");
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.sharePeriodToFriends(new MyObserver<sharePeriodToFriendsBean>(activity, observerOnNextListener), header);
    }

    /***
     * 课时分享结果的弹窗
     */
    private void initKSAlertDialog(String downCount, String remainderCount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.share_keshi_dialog, null);
        TextView keshiyk = (TextView) view.findViewById(R.id.tex_bind);
        TextView texClasses = (TextView) view.findViewById(R.id.tex_classes);
        TextView texClassesBiao = (TextView) view.findViewById(R.id.tex_share_friend);
        if ("".equals(downCount) && "".equals(remainderCount)) {
            texClassesBiao.setText("分享失败");
            texClasses.setText("对不起\n你的本课程分享次数已用完\n分享其它课程给好友吧");
        } else {
            texClasses.setText("您已分享" + downCount + "节，还可分享" + remainderCount + "节");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setContentView(view);
        keshiyk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * 佣金分享
     */
    private void showShareDialog(final int flag) {

        View view = LayoutInflater.from(activity).inflate(R.layout.yongjin_share, null);
        TextView shareNum = (TextView) view.findViewById(R.id.share_mony);
        TextView share_title_tv = view.findViewById(R.id.tex_zhyk);
        RelativeLayout ll_zshb = (RelativeLayout) view.findViewById(R.id.view_share_zshb);
        //计算佣金，四舍五入保留两位小数
        float yongjin = (Float.parseFloat(commissionProportion) / 100);
        double yongjin1 = yongjin * sellingPrice;
        float yongjin2 = Math.round((yongjin1 * 100)) / (float) 100;      //四舍五入取两位小数点
        if (1 == flag) {
            ll_zshb.setVisibility(View.GONE);
            shareNum.setText("把该课时分享给好友，好友可以免费观看");
            share_title_tv.setText("赠好友看");
        } else {
            ll_zshb.setVisibility(View.VISIBLE);
            share_title_tv.setText("分享赚佣金");
            shareNum.setText("佣金以用户实际支付金额为准本课程最高可赚¥" + yongjin2 + "元");

        }
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // Each share-platform button is ignored within 2000 ms of the last recorded tap, then
        // routes by flag to the gift or commission share with that button's SHARE_MEDIA constant.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixin: {
                        long currentTime = System.currentTimeMillis();
                        long diffTime = currentTime - oldTime;
                        if (diffTime <= 2000) {
                            return;
                        }
                        oldTime = currentTime;
                        if (1 == flag) {
                            gotoYhykShare(SHARE_MEDIA.WEIXIN);
                        } else {
                            gotoYjShare(SHARE_MEDIA.WEIXIN);

                        }
                    }
                    break;
                    case R.id.view_share_weixinfriend: {
                        long currentTime = System.currentTimeMillis();
                        long diffTime = currentTime - oldTime;
                        if (diffTime <= 2000) {
                            return;
                        }
                        oldTime = currentTime;
                        if (1 == flag) {
                            gotoYhykShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            gotoYjShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }
                    break;
                    case R.id.view_share_qq: {
                        long currentTime = System.currentTimeMillis();
                        long diffTime = currentTime - oldTime;
                        if (diffTime <= 2000) {
                            return;
                        }
                        oldTime = currentTime;
                        if (1 == flag) {
                            gotoYhykShare(SHARE_MEDIA.QQ);
                        } else {
                            gotoYjShare(SHARE_MEDIA.QQ);

                        }
                    }
                    break;
                    case R.id.share_qqzone: {
                        long currentTime = System.currentTimeMillis();
                        long diffTime = currentTime - oldTime;
                        if (diffTime <= 2000) {
                            return;
                        }
                        oldTime = currentTime;
                        if (1 == flag) {
                            gotoYhykShare(SHARE_MEDIA.SINA);
                        } else {
                            gotoYjShare(SHARE_MEDIA.SINA);
                        }
                    }
                    break;
                    // Opens ShareActivity with the cover image, share type 1 and the lesson id,
                    // and closes this dialog; only reachable in commission mode because the button
                    // is hidden for flag 1.
                    case R.id.view_share_zshb: {
                        //跳转到分享界面
                        Intent intent = new Intent(activity, ShareActivity.class);
                        intent.putExtra("surfacePlot", surfacePlot);
                        intent.putExtra("shareType", 1);
                        intent.putExtra("id", lessonId);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                    break;
                    // Shows the help dialog that matches the mode: the gift explanation for flag
                    // 1, the commission explanation otherwise.
                    case R.id.img_wenti:
                        //弹出分享说明的弹窗
                        if (1 == flag) {
                            XgxUtils.inityhykAlertDialog(activity);
                        } else {
                            XgxUtils.inityjAlertDialog(activity);

                        }
                        break;
                }
            }
        };
        ViewGroup weixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup weixinfriend = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qq = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup qqzone = (ViewGroup) view.findViewById(R.id.share_qqzone);
        ViewGroup zshb = (ViewGroup) view.findViewById(R.id.view_share_zshb);
        ImageView imgWenti = (ImageView) view.findViewById(R.id.img_wenti);
        TextView quxiao = (TextView) view.findViewById(R.id.share_cancel_btn);
        //设置监听
        weixin.setOnClickListener(onClickListener);
        weixinfriend.setOnClickListener(onClickListener);
        qq.setOnClickListener(onClickListener);
        qqzone.setOnClickListener(onClickListener);
        zshb.setOnClickListener(onClickListener);
        imgWenti.setOnClickListener(onClickListener);
        quxiao.setOnClickListener(onClickListener);
        //设置dialog在底部弹出
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 课时赠好友看的分享
     */
    private void gotoYhykShare(SHARE_MEDIA shareMedia) {
        // yhykContent must have been set by a 200 reply to setShareDialog; a gift share reached
        // any other way would dereference null here.
        int shareNum1 = yhykContent.getShareNum();
        int surplusNum = yhykContent.getSurplusNum();
        int periodId = SpUtils.getInt(activity, "periodId");
        int myid = SpUtils.getInt(activity, "userid");
        String username = SpUtils.getString(activity, "nameTeacher");
        String videoTitleName = SpUtils.getString(activity, "videoTitle");
        // Query parameters appended to the cover URL ask the image host for a 200 by 200 padded,
        // auto-oriented, quality-90 thumbnail.
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");

        // The gift link carries the lesson id, the stored periodId, the course type and the
        // sharing user's id, so the recipient can open that period.
        UMWeb umWeb = new UMWeb("https://course.example/invitation/inviteFriendDoorwayPage.html?wxshare=true&type=friendShare&" +
                "courseId=" + lessonId + "&periodId=" + periodId + "&courseType=" + content.getCourseType() + "&friendId=" + myid);
        umWeb.setTitle(username + ":" + videoTitleName);
        umWeb.setThumb(thumb);
        umWeb.setDescription(intro);
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(umWeb).setCallback(shareListener).share();

    }

    /**
     * Dialog for redeeming an invitation code against this lesson. An empty code after trimming
     * only toasts; a 200 reply toasts success and closes the dialog, while any other status shows
     * the server's message and keeps the dialog open.
     */
    private void initYqmAlertDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bindphone_yaoqm_dialog, null);
        EditText edxbindYmq = (EditText) view.findViewById(R.id.edxbind_yaoqm);
        TextView bindTex = (TextView) view.findViewById(R.id.tex_bind);
        CountDownTextView sendAgain = (CountDownTextView) view.findViewById(R.id.tex_send_again);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setContentView(view);
        // AlertDialog windows are created with FLAG_ALT_FOCUSABLE_IM set; clearing it lets the
        // soft keyboard appear for the code field.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        bindTex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inviteCode = edxbindYmq.getText().toString().trim();
                if ("".equals(inviteCode)) {
                    ShowUtils.showShort(activity, "邀请码不能为空", false);
                } else {
                    Map<String, Object> header = MapUtils.getDotMap(activity);
                    header.put("tokenType", "1");
                    header.put("invitationCode", inviteCode);
                    header.put("courseId", lessonId);
                    ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<InvitationCodeBean>() {
                        @Override
                        public void onNext(InvitationCodeBean invitationCodeBean) {
                            int status = invitationCodeBean.getStatus();
                            String message = invitationCodeBean.getMessage();
                            if (200 == status) {
                                ShowUtils.showShort(activity, "使用成功", true);
                                alertDialog.dismiss();
                            } else {
                                ShowUtils.showShort(activity, message, false);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    };
                    ApiLoginMethods.useInvitationCode(new MyObserver<InvitationCodeBean>(activity, observerOnNextListener), header);
                }

            }
        });
    }

    //佣金分享
    private void gotoYjShare(SHARE_MEDIA shareMedia) {
        String username = SpUtils.getString(activity, "nameTeacher");
        int myid = SpUtils.getInt(activity, "userid");
        String videoTitleName = SpUtils.getString(activity, "videoTitle");
        //图片+分享网址+名字
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb umWeb = new UMWeb("https://course.example?wxshare=true&type=course&courseId=" + id + "&shareUserId=" + myid);
        umWeb.setTitle(username + ":" + videoTitleName);
        umWeb.setThumb(thumb);
        umWeb.setDescription(intro);
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(umWeb).setCallback(shareListener).share();
    }

    /**
     * 设置课程价格，限时类型为0、1、2时价格和原价隐藏
     */
    public void setTextPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            if (texLessonprice != null){
                texLessonprice.setText(price);
                if (content.getTimeLimitType() == 2 || content.getTimeLimitType() == 1 || content.getTimeLimitType() == 0) {
                    texLessonprice.setVisibility(View.GONE);
                    originalPrice.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Unlike setTextPrice, this sets visibility directly and can show the prices even for
     * time-limit types 0, 1 and 2.
     */
    public void setTextPriceVisibility(boolean isvis) {
        if (texLessonprice != null) {
            if (isvis) {
                texLessonprice.setVisibility(View.VISIBLE);
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                texLessonprice.setVisibility(View.GONE);
                originalPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 赠送好友的出现与隐藏
     */
    public void setZengVisibility(boolean isvis) {
        if (imgYhyk != null) {
            if (isvis) {
                imgYhyk.setVisibility(View.VISIBLE);
            } else {
                imgYhyk.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 根据课时获取是否可以邀请好友看
     */

    private void initYqData(int periodId) {
        Map<String, Object> header = MapUtils.getDotMap(activity);
        header.put("periodId", periodId);
        if (2 == content.getCourseType()) {
            header.put("courseType", 2);
        } else {
            header.put("courseType", 1);
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<VideoDetailBean>() {

            private String message;

            @Override
            public void onNext(VideoDetailBean videoDetailBean) {
                int status = videoDetailBean.getStatus();
                message = videoDetailBean.getMessage();
                // This local content is the reply's content and hides the course field of the same
                // name inside the callback.
                VideoDetailBean.ContentBean content = videoDetailBean.getContent();
                if (200 == status) {
                    if (imgYhyk == null) {
                        // The view was destroyed (unbound) before the reply came.
                        return;
                    }
                    if (1 == (content.getIsInvitationSee())) {
                        imgYhyk.setVisibility(View.VISIBLE);
                    } else {
                        imgYhyk.setVisibility(View.GONE);
                    }
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the text of the error that ended the request.
                ShowUtils.showShort(activity, e.getMessage(), false);
            }
        };
        ApiIndexMethods.getVideoDetail(new MyObserver<VideoDetailBean>(activity, observerOnNextListener), header);
    }
}

/*
 * Builds the personal center screen. Each time the fragment resumes it checks connectivity,
 * requests the user's profile and fills the header, balance, medal, member cards and three icon
 * grids, or falls back to a logged-out view. The profile response drives the rest: it rebuilds the
 * grid lists through isShowVip, which also fetches the unread message count, and then calls
 * initThemeData, whose response decides whether one extra entry is added to the main grid before
 * the grid is rebound. Grid clicks and the ButterKnife click handler share one gate: network, then
 * saved token, then a phone binding check, before the target activity starts. Customer service
 * chat initializes the Moor SDK once, keeps the result in CustomApplication.isKFSDK and then lists
 * peers, while EventBus strings trigger refreshes for as long as the view exists.
 */
package com.bellatro.hd.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.Utils;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BeautyAdapter;
import com.bellatro.hd.adapter.BeautyThreeAdapter;
import com.bellatro.hd.adapter.BeautyTwoAdapter;
import com.bellatro.hd.adapter.QianDaoAdapter;
import com.bellatro.hd.adapter.common.VipListAdapter;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.BeautyThree;
import com.bellatro.hd.bean.BeautyTwo;
import com.bellatro.hd.bean.NoReadBean;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.integralSignItemBean;
import com.bellatro.hd.bean.model.ThemeModel;
import com.bellatro.hd.bean.model.VipBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.AboutUshActivity;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.BuyedLIstActivity;
import com.bellatro.hd.ui.activity.ChatActivity;
import com.bellatro.hd.ui.activity.CouponActivity;
import com.bellatro.hd.ui.activity.IntegralInfoActivity;
import com.bellatro.hd.ui.activity.LearnCardTwoActivity;
import com.bellatro.hd.ui.activity.MedalListActivity;
import com.bellatro.hd.ui.activity.MessageActivity;
import com.bellatro.hd.ui.activity.MyAccountActivity;
import com.bellatro.hd.ui.activity.MyCollectActivity;
import com.bellatro.hd.ui.activity.MyYaoqmActivity;
import com.bellatro.hd.ui.activity.NewEditProfileActivity;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.ui.activity.SettingActivity;
import com.bellatro.hd.ui.activity.ShareAppActivity;
import com.bellatro.hd.ui.activity.ShouYIActivity;
import com.bellatro.hd.ui.activity.SignCalendarActivity;
import com.bellatro.hd.ui.activity.SuggestionFeedBackActivity;
import com.bellatro.hd.ui.activity.VipClassActivity;
import com.bellatro.hd.ui.activity.VipCrarActivity;
import com.bellatro.hd.ui.activity.my.StudyRecordActivity;
import com.bellatro.hd.ui.activity.my.WatchHistoryActivity;
import com.bellatro.hd.ui.activity.study.UserCenterActivity;
import com.bellatro.hd.ui.activity.testActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.LoadingFragmentDialog;
import com.bellatro.hd.utils.chatrow.PeerDialog;
import com.bellatro.hd.widget.HorizontalListView;
import com.bellatro.hd.widget.permission.PermissionActivity;
import com.yancy.gallerypick.config.GalleryConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class NewMineFragment extends BaseFragment {
    @BindView(R.id.title_msg)
    ImageView titleMsg;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.re_message)
    RelativeLayout reMessage;
    @BindView(R.id.ll_botttom_xin)
    LinearLayout llBotttomXin;
    @BindView(R.id.tex_login_or_no)
    TextView texLoginOrNo;
    @BindView(R.id.tex_level)
    TextView texLevel;
    @BindView(R.id.tex_zhanghu)
    TextView texZhanghu;
    @BindView(R.id.tex_zhanghushu)
    TextView texZhanghushu;
    @BindView(R.id.tex_jifen)
    TextView texJifen;
    @BindView(R.id.tex_jifenshu)
    TextView texJifenshu;
    @BindView(R.id.ll_personzl)
    LinearLayout llPersonzl;
    @BindView(R.id.img_person)
    ImageView imgPerson;
    @BindView(R.id.img_xunz)
    ImageView imgXunz;
    @BindView(R.id.rl_xunz)
    RelativeLayout rlXunz;
    /**
     * Main icon grid. Its adapter is set only by settype, which runs from the initThemeData
     * response, so the grid stays empty until that request succeeds.
     */
    @BindView(R.id.user_grid)
    MyGridView userRechargeGrid;
    @BindView(R.id.ll_mycoun)
    LinearLayout llMycoun;
    @BindView(R.id.ll_novip)
    LinearLayout llNovip;
    @BindView(R.id.ll_ktvip)
    LinearLayout llKtvip;
    @BindView(R.id.rl_ktvip)
    RelativeLayout rlKtvip;
    @BindView(R.id.ll_jf)
    LinearLayout llJf;
    @BindView(R.id.rl_jf)
    RelativeLayout rlJf;
    /**
     * Help grid with three fixed entries (feedback, common questions, online service), rebound on
     * every isShowVip call.
     */
    @BindView(R.id.user_gridtwo)
    MyGridView userGridtwo;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.img_xin)
    ImageView imgXin;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.lledidit)
    LinearLayout lledidit;
    @BindView(R.id.rl_yqhy)
    RelativeLayout rlYqhy;
    @BindView(R.id.tex_yqhymoney)
    TextView texYqhymoney;
    @BindView(R.id.tex_jf_dx)
    TextView texJfDx;
    Unbinder unbinder;
    @BindView(R.id.tex_red_nums_bottom)
    TextView texRedNumsBottom;
    @BindView(R.id.tex_goto_qd)
    TextView texGotoQd;
    /**
     * Sign-in grid filled by setQdDate; tapping any cell goes through goToQianDao.
     */
    @BindView(R.id.rc_qd)
    MyGridView gridView;


    @BindView(R.id.img_vipno)
    ImageView imgVipno;
    @BindView(R.id.llshu)
    LinearLayout llshu;
    @BindView(R.id.lljf)
    LinearLayout lljf;
    /**
     * Member zone grid. It holds at most one entry and is shown only when isShowVip gets type 0
     * and isVip "1".
     */
    @BindView(R.id.user_gridthree)
    MyGridView userGridthree;
    @BindView(R.id.ll_hyzq)
    LinearLayout llhyzq;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.llnologin)
    LinearLayout llnologin;
    /**
     * Horizontal strip of membership cards, rebuilt by setListData on each profile load, lost
     * session or offline resume.
     */
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    /**
     * Scrolled back to the top on resume and on the "choseMine" and "shuaxin" events.
     */
    @BindView(R.id.scroll)
    ScrollView scrollView;
    /**
     * Host activity captured in onCreateView. Every request, toast and intent in this class uses
     * it, so it must be set before onResume runs.
     */
    private Activity mContext;
    /**
     * Gender and nickname are cached from the last profile response so that sendImgUrl can resend
     * them unchanged alongside a new avatar path.
     */
    private int gender;
    private String nickname;
    private GalleryConfig galleryConfig;
    /**
     * Sign flag from the profile, forwarded to SignCalendarActivity. It stays 0 until a profile
     * response arrives.
     */
    private int signFlag;
    /**
     * Backing list for the main grid: eight fixed entries from isShowVip, plus possibly one
     * appended by initThemeData. The index of each entry is the click position handled in the main
     * grid listener.
     */
    private List<Beauty> data = new ArrayList<>();
    /**
     * Backing lists for the help grid and the member zone grid; both are cleared and refilled on
     * every isShowVip call.
     */
    private List<BeautyTwo> datatwo = new ArrayList<>();
    private List<BeautyThree> datathree = new ArrayList<>();
    private List<String> path = new ArrayList<>();
    /**
     * Loading dialog shown while customer service starts. It is dismissed in init, oninitSuccess
     * or onInitFailed.
     */
    private LoadingFragmentDialog loadingDialog;
    private int integralThree;
    private int integralSeven;
    /**
     * User type from the profile. Only 2 or 3 open the member class screen directly; other values
     * go through gotoBind.
     */
    private int userType;
    private String areaName;
    private String schooleName;
    private String gradeName;
    private String education;
    /**
     * Custom label for the member course entry. When it is null or empty, the string resource
     * R.string.hykc is used instead.
     */
    private String memberCourseAsName;
    /**
     * Last profile content, passed as the "data" extra to StudyRecordActivity. It is null before
     * the first successful response and becomes null when a 200 response carries no content.
     */
    private UserInfoBean.ContentBean userinfo;

    @Override
    public void setUpView(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewUtils.transparencyBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_newmine, container, false);
        mContext = getActivity();
        // This registration is matched by the unregister in onDestroyView. getEventBus touches
        // bound views, so events must arrive only while the view is alive.
        EventBus.getDefault().register(this);
        // After this bind, every @BindView field refers to a view in the inflated layout; the
        // returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        // One dialog instance is reused for every customer service launch.
        loadingDialog = new LoadingFragmentDialog();
        return view;
    }

    @Override
    public void setUpData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the scroll so the header is visible each time the screen returns.
        scrollView.smoothScrollTo(0, 0);
        // When offline, the profile request is skipped and the member strip shows default cards
        // with empty deadlines; the rest of the view keeps whatever it showed before.
        if (NetSrevice.isNetworkConnected(mContext)) {
            initPersonInfo();
        } else {
            // These are the same default cards as after a lost session: no unicom card and no
            // deadlines.
            setListData("", "", 0, 0);
        }
        XgxUtils.setDrakBack(mContext);
        // Page timing for StatService. onPause ends the page with the same label, and the two
        // calls are matched by that label.
        StatService.onPageStart(getActivity(), "我的页面");
    }

    /**
     * Builds the membership cards in display order: the unicom free-traffic card only when
     * unicomFree is 1, then the monthly card, then the platform member card, whose deadline is
     * always empty and status 0. For example, setListData("", "", 0, 0) yields two cards, while a
     * profile with unicomFree 1 yields three, with the unicom card first. A new adapter is created
     * on every call.
     */
    private void setListData(String unicomDeadline, String monthDeadline, int monthMember, int unicomFree) {
        List<VipBean> list = new ArrayList<>();
        VipBean vipBean1 = new VipBean("示例网平台会员", "", 1, 0);
        VipBean vipBean2 = new VipBean("会员包月卡", monthDeadline, 2, monthMember);
        VipBean vipBean3 = new VipBean("联通免流用户", unicomDeadline, 3, unicomFree);
        if (unicomFree == 1) {
            list.add(vipBean3);
        }
        list.add(vipBean2);
        list.add(vipBean1);

        VipListAdapter adapter = new VipListAdapter(mContext);
        adapter.setList(list);
        horizontalListView.setAdapter(adapter);
    }

    /**
     * Counts the days flagged isSignDay and passes that count to QianDaoAdapter along with the
     * year and month. For example, a list where three items have isSignDay true gives count 3, and
     * an empty list gives 0.
     */
    private void setQdDate(int year, int month, ArrayList<integralSignItemBean> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSignDay) {
                count++;
            }
        }
        QianDaoAdapter adapter = new QianDaoAdapter(getActivity(), year, month, list, count);
        gridView.setAdapter(adapter);
        // Every cell opens the same sign calendar, whatever its position.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToQianDao();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timing started in onResume.
        StatService.onPageEnd(getActivity(), "我的页面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so that no event reaches a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the unread message count and swaps the message icon: a non-zero count shows
     * min_title_msg, zero shows mine_msg. A non-200 status leaves the icon unchanged and toasts
     * the server message; a failed request resets the icon to mine_msg.
     */
    private void getUnreadMessageNum() {
        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
        ObserverOnNextListener<NoReadBean> listener = new ObserverOnNextListener<NoReadBean>() {
            @Override
            public void onNext(NoReadBean noReadBean) {
                int status = noReadBean.status;
                String message = noReadBean.message;
                if (200 == status) {
                    if (noReadBean.content != 0) {
                        titleMsg.setImageDrawable(getResources().getDrawable(R.mipmap.min_title_msg));
                    } else {
                        titleMsg.setImageDrawable(getResources().getDrawable(R.mipmap.mine_msg));
                    }
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                titleMsg.setImageDrawable(getResources().getDrawable(R.mipmap.mine_msg));
            }

        };
        // MyObserver wraps the listener so that the response or failure reaches onNext or onError
        // above.
        ApiIndexMethods.getNoRead(new MyObserver(mContext, listener), dotMap);
    }

    /**
     * Binds the main grid to the current data list. The parameter a is passed through to
     * BeautyAdapter unchanged, and initThemeData always passes 0.
     */
    private void settype(final int a) {
        BeautyAdapter adapter = new BeautyAdapter(data, mContext, a);
        if (userRechargeGrid != null && data != null) {
            userRechargeGrid.setAdapter(adapter);
        }
    }

    /**
     * Loads the profile and renders either the logged-in or the logged-out header. On a 200
     * response with content, it caches profile fields, saves isUnicomFreeMember and the noVip flag
     * in SpUtils, rebuilds the grids through isShowVip and then calls initThemeData. A non-200
     * status is treated as a lost session, while a network failure resets the header only when no
     * token is saved.
     */
    private void initPersonInfo() {
        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
        ObserverOnNextListener<UserInfoBean> listener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                int status = userInfoBean.getStatus();
                String message = userInfoBean.getMessage();
                if (200 == status) {
                    final UserInfoBean.ContentBean content = userInfoBean.getContent();
                    // Assigned before the null check, so a 200 response without content clears
                    // userinfo and leaves the views untouched.
                    userinfo = content;
                    if (content != null) {
                        setListData(content.getUnicomMemberDeadline(), content.getMonthMemberDeadline(), content.getIsMonthMember(), content.isUnicomFreeMember());
                        double coinBalance = content.getCoinBalance();
                        // Rounds the balance to two decimals: 3.14159 becomes 314.159, Math.round
                        // gives 314, and dividing by 100.0 yields 3.14.
                        coinBalance = Math.round(coinBalance * 100) / 100.0;
                        double contentYuE = coinBalance;
                        String avatar = content.getAvatar();
                        gender = content.getGender();
                        nickname = content.getNickname();
                        String medalName = content.getMedalName();
                        int medalNum = content.getAvailableNum();
                        String medalIconUrl = content.getMedalIconUrl();
                        signFlag = content.getSignFlag();
                        int medalOperationFlag = content.getMedalOperationFlag();
                        String isVip = content.getIsVip();
                        int isSpecialUser = content.getIsSpecialUser();
                        userType = content.getUserType();
                        areaName = content.getAreaName();
                        schooleName = content.getSchooleName();
                        gradeName = content.getGradeName();
                        education = content.getEducation();
                        memberCourseAsName = content.getMemberCourseAsName();
                        int isUnicomFreeMember = content.isUnicomFreeMember();
                        // Persisted so the free-traffic state can be read from SpUtils without
                        // another request.
                        SpUtils.saveInt(mContext, "isUnicomFreeMember", isUnicomFreeMember);
                        // isShowVip runs first so that data holds the eight fixed entries before
                        // the theme response scans it and possibly appends to it.
                        isShowVip(isSpecialUser, isVip);
                        initThemeData();
                        // The medal row appears only when the flag is 1 and a medal name exists;
                        // any other flag value hides it.
                        if (1 == medalOperationFlag && medalName != null) {
                            rlXunz.setVisibility(View.VISIBLE);
                        } else {
                            rlXunz.setVisibility(View.GONE);
                        }
                        // Only the exact strings "0" and "1" change the VIP badge and the saved
                        // noVip flag; null or any other value leaves both as they were.
                        if ("0".equals(isVip) && isVip != null) {
                            imgVip.setVisibility(View.GONE);
                            SpUtils.saveBoolean(mContext, "noVip", true);
                        } else if ("1".equals(isVip) && isVip != null) {
                            imgVip.setVisibility(View.VISIBLE);
                            SpUtils.saveBoolean(mContext, "noVip", false);
                        }
                        // Switches to the logged-in header: the profile block is shown and the
                        // login prompt hidden, followed below by the account and points rows.
                        llPersonzl.setVisibility(View.VISIBLE);
                        llnologin.setVisibility(View.GONE);
                        RequestOptions options = new RequestOptions();
                        // The medal icon shows a gray placeholder while loading and middle_xue if
                        // the load fails.
                        options.centerCrop()
                                .placeholder(R.color.gray)
                                .error(R.mipmap.middle_xue).fitCenter();
                        Glide.with(mContext)
                                .load(medalIconUrl)
                                .apply(options)
                                .into(imgXunz);

                        // The avatar is cropped to a circle; this load uses getContext(), while
                        // the medal load uses mContext.
                        Glide.with(getContext()).load(avatar)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(imgPerson);
                        llMycoun.setVisibility(View.VISIBLE);
                        texLoginOrNo.setText(nickname);
                        // Appending "" turns the double into text, so 3.14 shows as "3.14" and 5.0
                        // shows as "5.0".
                        texZhanghushu.setText(contentYuE + "");
                        texLevel.setText(medalName);
                        // The available medal count is shown as text in texJifenshu.
                        texJifenshu.setText(medalNum + "");
                        rlJf.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-200 status ends the session locally. The saved token and the static
                    // token and user id in SampleWelcomeActivity are cleared, noVip is set, and
                    // the logged-out header with "-" placeholders is shown. isShowVip(1, "0")
                    // hides the member zone, since that zone needs type 0.
                    setListData("", "", 0, 0);
                    isShowVip(1, "0");
                    SpUtils.saveString(mContext, "token", "");
                    SampleWelcomeActivity.token = "";
                    SampleWelcomeActivity.userid = 0;
                    SpUtils.saveBoolean(mContext, "noVip", true);
                    llnologin.setVisibility(View.VISIBLE);
                    llPersonzl.setVisibility(View.GONE);
                    texZhanghushu.setText("-");
                    texJifenshu.setText("-");
                    rlXunz.setVisibility(View.GONE);
                    texLoginOrNo.setText("尚未登录");
                    Glide.with(getContext()).load(R.mipmap.no_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(imgPerson);
                    // The theme is still refreshed, so the main grid and its optional free-traffic
                    // entry appear even when logged out.
                    initThemeData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request failure keeps any saved session. The grids are rebuilt as for a
                // non-member, and the header is reset only if no token is stored, so an offline
                // logged-in user keeps the last shown profile.
                isShowVip(1, "0");
                initThemeData();
                String token = SpUtils.getString(mContext, "token");
                if ("".equals(token) || token == null) {
                    llnologin.setVisibility(View.VISIBLE);
                    llPersonzl.setVisibility(View.GONE);
                    texZhanghushu.setText("-");
                    texJifenshu.setText("-");
                    rlXunz.setVisibility(View.GONE);
                    texLoginOrNo.setText("尚未登录");
                    setListData("", "", 0, 0);
                    Glide.with(getContext()).load(R.mipmap.no_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(imgPerson);

                }
            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver(mContext, listener), dotMap);
    }

    /**
     * 传递参数值
     */
    public static NewMineFragment newInstance(String args) {
        // Stores args under the "ARGS" key in the fragment arguments.
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);

        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Rebuilds the three grid lists from scratch and attaches their click listeners. The main list
     * always gets the same eight entries in a fixed order and the help list three; the member zone
     * gets one entry only when type is 0 and isVip is "1", and is hidden otherwise. The main grid
     * itself is rebound not here but in settype, once initThemeData responds.
     * setOnItemClickListener replaces any earlier listener, so repeated calls do not stack
     * handlers.
     */
    private void isShowVip(final int type, String isVip) {
        // Clearing first keeps repeated profile loads from duplicating entries.
        if (data.size() > 0) {
            data.clear();
        }
        if (datatwo.size() > 0) {
            datatwo.clear();
        }
        if (datathree.size() > 0) {
            datathree.clear();
        }
        // Insertion order fixes the click positions: 0 LearnCardTwoActivity, 1 MyCollectActivity,
        // 2 MyYaoqmActivity, 3 CouponActivity, 4 BuyedLIstActivity, 5 ShouYIActivity, 6
        // WatchHistoryActivity, 7 StudyRecordActivity.
        Beauty listBean1 = new Beauty(getString(R.string.learn_card), R.mipmap.xxk);
        data.add(listBean1);
        Beauty listBean2 = new Beauty(getString(R.string.my_collect), R.mipmap.collect);
        data.add(listBean2);
        Beauty listBean3 = new Beauty(getString(R.string.yqm), R.mipmap.my_yqm);
        data.add(listBean3);
        Beauty beauty = new Beauty(getString(R.string.yhq), R.mipmap.my_yhq);
        data.add(beauty);
        Beauty listBean4 = new Beauty(getString(R.string.buylessones), R.mipmap.icon_gkjl);
        data.add(listBean4);
        Beauty listBean5 = new Beauty(getString(R.string.minesy), R.mipmap.myshouyi);
        data.add(listBean5);
        Beauty listBean7 = new Beauty("观看记录", R.mipmap.watch_history);
        data.add(listBean7);

        Beauty listBean6 = new Beauty("学习成就", R.mipmap.xxcj);
        data.add(listBean6);
        // Refreshes the message icon whenever the grids are rebuilt, which happens on every
        // profile response and on every failure.
        getUnreadMessageNum();
        BeautyTwo listBean11 = new BeautyTwo(getString(R.string.mine_fadeback), R.mipmap.yjfade);
        datatwo.add(listBean11);
        BeautyTwo listBean22 = new BeautyTwo(getString(R.string.normal_question), R.mipmap.normalmessage);
        datatwo.add(listBean22);
        BeautyTwo listBean33 = new BeautyTwo(getString(R.string.zxkf), R.mipmap.zxkf);
        datatwo.add(listBean33);
        // After a lost session or a failed request, the callers pass type 1, so the member zone is
        // hidden in those cases.
        if (type == 0 && "1".equals(isVip)) {
            llhyzq.setVisibility(View.VISIBLE);
            if (memberCourseAsName != null && !"".equals(memberCourseAsName)) {
                BeautyThree listBean22333 = new BeautyThree(memberCourseAsName, R.mipmap.hykc);
                datathree.add(listBean22333);
            } else {
                BeautyThree listBean22333 = new BeautyThree(getString(R.string.hykc), R.mipmap.hykc);
                datathree.add(listBean22333);
            }
            if (userGridthree != null && datathree != null) {
                BeautyThreeAdapter threeAdapter = new BeautyThreeAdapter(datathree, mContext);
                userGridthree.setAdapter(threeAdapter);
            }
        } else {
            llhyzq.setVisibility(View.GONE);
        }
        BeautyTwoAdapter adapter = new BeautyTwoAdapter(datatwo, mContext);
        if (userGridtwo != null && datatwo != null) {
            userGridtwo.setAdapter(adapter);
        }
        // Only position 0 is handled, because the member zone holds a single entry. Users with
        // userType 2 or 3 open the class list directly; others go through gotoBind, whose result
        // is handled in onActivityResult.
        userGridthree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                boolean isNet = NetSrevice.isNetworkConnected(mContext);
                int position = i;
                switch (position) {
                    case 0:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    if (userType == 2 || userType == 3) {
                                        startActivity(new Intent(mContext, VipClassActivity.class));
                                    } else {
                                        gotoBind();
                                    }
                                }
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                }
            }
        });
        // Help grid positions follow datatwo. Position 0 (feedback) requires a token, 1 opens the
        // common questions page in AboutUshActivity with only a network check, and 2 starts the
        // customer service flow through init.
        userGridtwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                boolean isNet = NetSrevice.isNetworkConnected(mContext);
                int position = i;
                switch (position) {
                    case 0:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                Intent in = new Intent(mContext, SuggestionFeedBackActivity.class);
                                startActivity(in);
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 1:
                        if (isNet) {
                            Intent intent = new Intent(mContext, AboutUshActivity.class);
                            intent.putExtra("url", "https://app.example/question.html");
                            intent.putExtra("type", "常见问题");
                            startActivity(intent);
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 2:
                        if (isNet) {
                            init();
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                }
            }
        });

        // Main grid dispatch. Each case checks the network first, then the saved token, where a
        // missing token shows the login dialog through initAlertDialog. In the cases that call
        // XgxUtils.goToBInd, a true result sends the user to phone binding instead of the target
        // screen.
        userRechargeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                boolean isNet = NetSrevice.isNetworkConnected(mContext);
                int position = i;
                switch (position) {
                    case 0:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, LearnCardTwoActivity.class);
                                    // type 0 is passed to LearnCardTwoActivity; BuyedLIstActivity
                                    // below receives the same extra.
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 1:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                Intent mIntent = new Intent(mContext, MyCollectActivity.class);
                                startActivity(mIntent);
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 2:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, MyYaoqmActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 3:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    Intent in2 = new Intent(mContext, CouponActivity.class);
                                    startActivity(in2);
                                }
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 4:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, BuyedLIstActivity.class);
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 5:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, ShouYIActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 6:
                        if (isNet) {
                            String token = SpUtils.getString(mContext, "token");
                            if (!"".equals(token) && token != null) {
                                Intent in6 = new Intent(mContext, WatchHistoryActivity.class);
                                startActivity(in6);
                            } else {
                                XgxUtils.initAlertDialog(mContext, true);
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    case 7: {
                        if (isNet) {
                            // TextUtils.isEmpty treats null and "" alike, matching the two-part
                            // token test used by the other cases.
                            if (TextUtils.isEmpty(SpUtils.getString(mContext, "token"))) {
                                XgxUtils.initAlertDialog(mContext, true);
                            } else {
                                // Passes the cached profile, which is null if no profile has
                                // loaded yet.
                                startActivity(new Intent(mContext, StudyRecordActivity.class)
                                        .putExtra("data", userinfo));
                            }
                        } else {
                            ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                        }
                        break;
                    }
                    // Index 8 is where initThemeData appends its entry, after the eight fixed
                    // ones. This case starts ActiveActivity without network or token checks.
                    case 8:
                        Intent in6 = new Intent(mContext, ActiveActivity.class);
                        in6.putExtra("url", "https://live.v.wo.cn/platform/ytpxz/civilization/new/order.html");
                        startActivity(in6);
                        break;
                }
            }
        });
    }

    private void gotoBind() {
        // Request code 1 ties this launch to onActivityResult.
        startActivityForResult(new Intent(getActivity(), testActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from the request code 1 launch continues to the member class screen;
        // any other result does nothing.
        if (1 == requestCode && 3 == resultCode) {
            startActivity(new Intent(mContext, VipClassActivity.class));
        }
    }


    /**
     * Central click handler that ButterKnife binds to the listed view ids. Most cases follow the
     * same gate as the grids: network check, then saved token, then optionally the phone binding
     * check. The avatar skips the network check, the medal row skips both checks, and img_vipno
     * checks only the network.
     */
    @OnClick({R.id.img_setting, R.id.img_vipno, R.id.ll_mycoun, R.id.ll_ktvip, R.id.title_stting, R.id.lledidit, R.id.img_person, R.id.title_msg, R.id.rl_jf, R.id.re_message, R.id.rl_xunz, R.id.rl_yqhy, R.id.signTv, R.id.tex_goto_qd, R.id.signTv1, R.id.earn, R.id.earn1})
    public void onViewClicked(View view) {
        // Connectivity is read once per click and reused by every case.
        boolean isNet = NetSrevice.isNetworkConnected(mContext);
        switch (view.getId()) {
            case R.id.img_person:
                String token = SpUtils.getString(mContext, "token");
                if (!"".equals(token) && token != null) {
                    Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                    // Both userId and pageUserId carry the saved user id as a string, so
                    // UserCenterActivity gets the same id for the viewer and the page, along with
                    // from=true.
                    intent.putExtra("userId", String.valueOf(SpUtils.getInt(getActivity(), "userid")));
                    intent.putExtra("pageUserId", String.valueOf(SpUtils.getInt(getActivity(), "userid")));
                    intent.putExtra("from", true);
                    startActivity(intent);
                } else {
                    XgxUtils.initAlertDialog(mContext, true);
                }
                break;
            // Three ids share the sign calendar action, which is guarded here by a network check.
            case R.id.tex_goto_qd:
            case R.id.signTv:
            case R.id.signTv1:
                if (isNet) {
                    goToQianDao();
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.rl_xunz:
                Intent intent6 = new Intent(mContext, MedalListActivity.class);
                startActivity(intent6);
                break;
            case R.id.lledidit:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        Intent intent1 = new Intent(mContext, NewEditProfileActivity.class);
                        startActivity(intent1);
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.img_setting:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        Intent intent2 = new Intent(mContext, SettingActivity.class);
                        startActivity(intent2);
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.img_vipno:
                if (isNet) {
                    Intent intent2 = new Intent(mContext, VipCrarActivity.class);
                    startActivity(intent2);
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            // title_stting leads to the same settings screen as img_setting, with the same checks.
            case R.id.title_stting:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        Intent intent2 = new Intent(mContext, SettingActivity.class);
                        startActivity(intent2);
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.title_msg:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        Intent intent3 = new Intent(mContext, MessageActivity.class);
                        startActivity(intent3);
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            // re_message opens the same message screen as title_msg, with the same checks.
            case R.id.re_message:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        Intent intent3 = new Intent(mContext, MessageActivity.class);
                        startActivity(intent3);
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;

            case R.id.ll_mycoun:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        } else {
                            Intent intent2 = new Intent(mContext, MyAccountActivity.class);
                            startActivity(intent2);
                        }
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.ll_ktvip:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        } else {
                            Intent intent2 = new Intent(mContext, VipCrarActivity.class);
                            startActivity(intent2);
                        }
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.rl_jf:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        Intent intent2 = new Intent(mContext, IntegralInfoActivity.class);
                        startActivity(intent2);
                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }
                break;
            case R.id.rl_yqhy:
            case R.id.earn:
            case R.id.earn1:
                if (isNet) {
                    String tk = SpUtils.getString(mContext, "token");
                    if (!"".equals(tk) && tk != null) {
                        // The share screen opens inside superPermission, the callback handed to
                        // checkPermission together with the WRITE_EXTERNAL_STORAGE permission and
                        // the R.string.shareread text; the phone binding check also runs inside
                        // that callback.
                        checkPermission(new PermissionActivity.CheckPermListener() {
                            @Override
                            public void superPermission() {
                                if (XgxUtils.goToBInd(mContext)) {
                                    XgxUtils.bindPhone(mContext);
                                } else {
                                    Intent in = new Intent(mContext, ShareAppActivity.class);
                                    startActivity(in);
                                }
                            }
                        }, R.string.shareread, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    } else {
                        XgxUtils.initAlertDialog(mContext, true);
                    }
                } else {
                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                }

                break;
        }

    }

    /**
     * Sends a profile update with the given avatar path plus the nickname and gender cached by the
     * last profile load; before any profile response, that means a null nickname and gender 0. A
     * 401 status opens the login dialog and other non-200 statuses toast the message, while a 200
     * status and request failures are silent.
     */
    private void sendImgUrl(String path) {
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        dotMap.put("nickname", nickname);
        dotMap.put("avatar", path);
        dotMap.put("gender", gender);
        ObserverOnNextListener<SendZlBean> listener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean o) {
                int status = o.getStatus();
                String message = o.getMessage();
                if (200 != status) {
                    if (401 == status) {
                        XgxUtils.initAlertDialog(getActivity());
                    } else {
                        ShowUtils.showShort(getActivity(), message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver(getActivity(), listener), dotMap);

    }

    private RequestBody convertToRequestBody(String param) {
        // Wraps a string as an OkHttp request body with the text/plain media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

    /**
     * 启动客服sdk
     */
    private void init() {
        // Returns early with a toast when offline, before the loading dialog is shown.
        if (!Utils.isNetWorkConnected(getActivity())) {
            ShowUtils.showShort(getActivity(), "当前没有网络连接", false);
            return;
        }
        // The dialog is shown before branching. In the initialized branch it is dismissed at once;
        // otherwise startKFService dismisses it from its init callbacks.
        loadingDialog.show(getActivity().getFragmentManager(), "");
        // isKFSDK is a static flag in CustomApplication, so after one successful initialization
        // later taps go straight to getPeers.
        if (CustomApplication.isKFSDK) {
            loadingDialog.dismiss();
            getPeers();
        } else {
            startKFService();
        }

    }

    /**
     * Chooses the chat target from the peer list. More than one peer opens PeerDialog, with the
     * list serialized under "Peers" and type "init"; exactly one opens chat with that peer's id;
     * an empty list opens chat with an empty peer id. onFailed is empty, so a failure shows
     * nothing.
     */
    private void getPeers() {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> list) {
                if (list.size() > 1) {
                    PeerDialog newFragment = new PeerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Peers", (Serializable) list);
                    bundle.putString("type", "init");
                    newFragment.setArguments(bundle);
                    newFragment.show(getActivity().getFragmentManager(), "");
                } else if (list.size() == 1) {
                    startChatActivity(list.get(0).getId());
                } else {
                    startChatActivity("");
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Initializes the SDK on a new background thread. The listener is registered before init is
     * called, so neither outcome callback can be missed. Success sets the shared flag, closes the
     * dialog and continues to getPeers; failure clears the flag, closes the dialog and shows a
     * toast.
     */
    private void startKFService() {
        new Thread() {
            @Override
            public void run() {
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        CustomApplication.isKFSDK = true;
                        loadingDialog.dismiss();
                        getPeers();
                        //sdk初始化成功
                        Log.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        // Clearing the flag means the next tap on online service retries the
                        // initialization.
                        CustomApplication.isKFSDK = false;
                        loadingDialog.dismiss();
                        ShowUtils.showShort(getActivity(), "客服初始化失败", false);
                        //sdk初始化失败, 请填写正确的accessid
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }
                });
                com.moor.imkf.IMChatManager.getInstance().init(CustomApplication.getInstance(), "action", "YOUR_ACCESS_ID", "userName", "userId");
            }
        }.start();
    }

    /**
     * Opens ChatActivity with the chosen peer id under "PeerId"; the id is an empty string when no
     * peer was returned.
     */
    private void startChatActivity(String peerId) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("PeerId", peerId);
        startActivity(intent);
    }

    /**
     * Sign calendar gate: a missing token shows the login dialog, a pending phone binding routes
     * to binding, and otherwise the calendar opens with the cached signFlag. It does not check the
     * network itself; onViewClicked checks before calling it, and the sign grid click does not.
     */
    private void goToQianDao() {
        String tk = SpUtils.getString(mContext, "token");
        if (!"".equals(tk) && tk != null) {
            if (XgxUtils.goToBInd(mContext)) {
                XgxUtils.bindPhone(mContext);
            } else {
                Intent in8 = new Intent(mContext, SignCalendarActivity.class);
                in8.putExtra("signFlag", signFlag);
                startActivity(in8);
            }
        } else {
            XgxUtils.initAlertDialog(mContext, true);
        }
    }

    /**
     * 根据接口返回的opt决定是否显示免流量服务入口
     */
    private void initThemeData() {
        // On a 200 status, opt 0 makes sure one free-traffic entry is in data, and any other opt
        // removes it; both paths rebind the main grid through settype(0). Other statuses and
        // failures leave the grid as it was.
        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
        ObserverOnNextListener<ThemeModel> listener = new ObserverOnNextListener<ThemeModel>() {
            @Override
            public void onNext(ThemeModel themeModel) {
                if (themeModel.getStatus() == 200) {
                    if (themeModel.getContent().getOpt() == 0) {
                        boolean isIn = false;
                        // The scan looks for an entry named 免流量服务. Finding one skips the append,
                        // which keeps repeated calls, such as the choseMine event, from adding a
                        // second copy.
                        for (Beauty beauty : data) {
                            if (beauty.getName().equals("免流量服务")) {
                                isIn = true;
                            }
                        }
                        if (!isIn) {
                            data.add(new Beauty(getString(R.string.minemll), R.mipmap.mllfw));
                        }
                        settype(0);
                    } else {
                        boolean isIn = false;
                        for (Beauty beauty : data) {
                            if (beauty.getName().equals("免流量服务")) {
                                isIn = true;
                            }
                        }
                        if (isIn) {
                            // List.remove(Object) drops the first element that Beauty's equals
                            // matches against this new instance; the grid is rebound either way.
                            data.remove(new Beauty(getString(R.string.minemll), R.mipmap.mllfw));
                        }
                        settype(0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.getUnionMll(new MyObserver(getActivity(), listener), dotMap);
    }


    /**
     * EventBus string commands. "choseMine" refreshes the free-traffic entry and scrolls to the
     * top; "shuaxin" reloads the profile and the unread count and scrolls; "showDialog" calls
     * XgxUtils.showYhqDialog only when a token is saved; other strings are ignored. No ThreadMode
     * is given, so the handler runs on the posting thread, and these view updates need events
     * posted from the main thread. Any exception from the scroll calls is only printed.
     */
    @Subscribe
    public void getEventBus(String a) {
        if ("choseMine".equals(a)) {
            initThemeData();
            try {
                scrollView.smoothScrollTo(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("shuaxin".equals(a)) {
            initPersonInfo();
            getUnreadMessageNum();
            try {
                scrollView.smoothScrollTo(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("showDialog".equals(a)) {
            if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "token")))
                XgxUtils.showYhqDialog(getActivity());
        }
    }
}

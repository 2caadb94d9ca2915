/*
 * Shows the user's sign-in calendar, lets the user sign in for today or spend a make-up card, and
 * offers a bottom share sheet. setUpContentView binds views, registers with EventBus and starts
 * two requests at once, initPersonInfo and getShow; each sends its reply to an
 * ObserverOnNextListener whose onNext updates views when status is 200 and otherwise shows the
 * server message. getShow stores isOnline, and the value 2 turns on the campaign panels and also
 * picks the sign endpoint in gotoQdao. The sign map is shared: getSignRecord refills it for each
 * month the calendar switches to, gotoQdao adds today's entry, and both push it to calendarView.
 * onDestroy unregisters from EventBus.
 */
package com.bellatro.hd.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.QianDaoAdapter;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.ResurgenceSignBean;
import com.bellatro.hd.bean.SignInBean;
import com.bellatro.hd.bean.SignRecordBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.getShowBean;
import com.bellatro.hd.bean.integralSignItemBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.fragment.BottomFhkFragment;
import com.bellatro.hd.ui.view.signcalendar.ZWCalendarView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.PermissionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignCalendarActivity extends BaseActivity {

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_today)
    TextView texToday;
    @BindView(R.id.calendarView)
    ZWCalendarView calendarView;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.rl_qd_yq)
    RelativeLayout rlQdYq;
    @BindView(R.id.rl_qd_list)
    RelativeLayout rlQdList;
    @BindView(R.id.rc_qd)
    MyGridView gridView;
    /**
     * Maps each signed day's date string to true. Keys from getSignRecord are the signDate values
     * exactly as the server sends them; gotoQdao adds a key in yyyy-MM-dd form. The whole map is
     * passed to calendarView.setSignRecords.
     */
    private HashMap<String, Boolean> sign;
    /**
     * Read from the launching Intent, with -1 when the extra is missing. initPersonInfo sets the
     * button state from its own local signFlag taken from the server, not from this field.
     */
    private int signFlag;
    @BindView(R.id.tex_qiandao)
    TextView texQiandao;
    @BindView(R.id.tex_bq_num)
    TextView texBqNum;
    @BindView(R.id.tex_gz_detail)
    TextView texGzDetail;
    @BindView(R.id.tex_qdzq)
    TextView texQdzq;
    @BindView(R.id.tex_tsy)
    TextView texTsy;
    @BindView(R.id.tex_yqgz)
    TextView texYqgz;
    private PromptDialog promptDialog;
    @BindView(R.id.tex_share)
    TextView texShare;
    /**
     * Campaign mode from getShow, where 2 means the online activity. It stays 0 until getShow
     * succeeds, so a sign-in tapped before that goes to signIn rather than sign.
     */
    private int isOnline;
    /**
     * Reward settings from the rule object, passed on to QianDaoAdapter; both stay 0 if no rule
     * object ever arrives.
     */
    private int integralThree;
    private int integralSeven;
    /**
     * Column width for the share grid, recomputed each time shareDialogs builds the sheet.
     */
    private int colWith;
    /**
     * Time of the last accepted share-item tap. A single timestamp serves every channel, so a
     * quick tap on one channel also blocks the next tap on another.
     */
    private long oldTime;
    /**
     * Passed as the callback of every ShareAction built in gotoShare.
     */
    private UMShareListener shareListener;
    /**
     * Set by initPersonInfo and used in the share title; if a share happens first, string
     * concatenation puts the text "null" into the title.
     */
    private String nickname;
    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        // Registration is paired with the isRegistered check and unregister in onDestroy, so the
        // subscriber does not outlive the activity.
        EventBus.getDefault().register(this);
        sign = new HashMap<>();

        signFlag = getIntent().getIntExtra("signFlag", -1);
        promptDialog = new PromptDialog(this);
        // Both requests run at the same time and their replies can come back in either order; only
        // getShow sets the isOnline field.
        initPersonInfo();

        getShow();
    }

    /**
     * Loads the sign-in campaign: the cycle dates, the prompt, the rules and reward values, and
     * the list of days for the grid, but only while isOnline is 2.
     */
    private void getShow() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<BaseAdapter<getShowBean<ArrayList<integralSignItemBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<getShowBean<ArrayList<integralSignItemBean>>>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseAdapter<getShowBean<ArrayList<integralSignItemBean>>> mPostBean) {
                int status = mPostBean.status;
                String message = mPostBean.message;

                if (200 == status) {
                    getShowBean<ArrayList<integralSignItemBean>> content = mPostBean.content;
                    if (null != content) {
                        isOnline = content.isOnline;
                        boolean isSign = content.isSign;
                        //激活语
                        String promptsContent = content.promptsContent;
                        //签到周期开始日期
                        String startTime = content.startTime;
                        //签到周期结束日期
                        String endTime = content.endTime;
                        // The cycle label is written only when both ends are present, so a partial
                        // reply keeps the label from the layout.
                        if (null != startTime && null != endTime) {
                            texQdzq.setText("签到周期：" + startTime + "-" + endTime);
                        }

                        // Outside mode 2 these panels are never made visible here and keep their
                        // layout visibility; the reward grid is filled only in this branch.
                        if (2 == isOnline) {
                            rlBq.setVisibility(View.VISIBLE);
                            rlQdList.setVisibility(View.VISIBLE);

                            texTsy.setVisibility(View.VISIBLE);
                            texYqgz.setVisibility(View.VISIBLE);
                            if (null != promptsContent) {
                                texTsy.setText(promptsContent);
                            }
                            //获取规则设置对象
                            getShowBean.integralActivityManagementBean integralActivityManagement = content.getIntegralActivityManagement();
                            if (null != integralActivityManagement) {
                                String rule = integralActivityManagement.getRule();
                                if (null != rule) {
                                    texGzDetail.setText(rule);
                                }
                                // With no rule object, the earlier integralThree and integralSeven
                                // values stay in place and go to setQdDate unchanged.
                                integralThree = integralActivityManagement.getIntegralThree();
                                integralSeven = integralActivityManagement.getIntegralSeven();
                            }

                            ArrayList<integralSignItemBean> resultList = content.resultList;
                            if (null != resultList) {
                                if (resultList.size() > 0) {
                                    // Only the first list entry's isSignDay decides whether rlQdYq
                                    // shows; an empty list leaves its visibility as it was.
                                    boolean signDay = resultList.get(0).isSignDay;
                                    resultList.get(0).getIntegralSignItem();
                                    if (signDay) {
                                        rlQdYq.setVisibility(View.VISIBLE);
                                    } else {
                                        rlQdYq.setVisibility(View.GONE);
                                    }
                                }
                                // Runs for an empty list too, which gives an adapter with no items
                                // and a count of 0.
                                setQdDate(integralThree, integralSeven, resultList);
                            }
                        }
                    }
                } else {
                    ShowUtils.showShort(SignCalendarActivity.this, message, false);
                }
            }
        };

        ApiIndexMethods.getShow(new MyObserver<>(SignCalendarActivity.this, observerOnNextListener), dotMap);

    }

    /**
     * Fetches the user profile to fill the make-up card count, keep nickname for sharing and set
     * the sign button to signed or unsigned.
     */
    private void initPersonInfo() {

        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<UserInfoBean> observerOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserInfoBean mPostBean) {
                int status = mPostBean.getStatus();
                String message = mPostBean.getMessage();
                if (200 == status) {
                    UserInfoBean.ContentBean content = mPostBean.getContent();
                    // A local that hides the isOnline field; the card count is shown only when the
                    // profile itself reports 2.
                    int isOnline = content.getIsOnline();
                    //补签卡数量
                    int integralResurgenceCardNum = content.getIntegralResurgenceCardNum();
                    //昵称
                    nickname = content.getNickname();
                    if (2 == isOnline) {
                        texBqNum.setText("x"+integralResurgenceCardNum);
                    }
                    // Also a local that hides the field; 1 switches the button to the signed text
                    // and background, and any other value restores the sign-in look.
                    int signFlag = content.getSignFlag();
                    if (1 == signFlag) {
                        texQiandao.setText("已签到");
                        texQiandao.setBackground(getResources().getDrawable(R.drawable.shape_haveqiandao));
                    } else {
                        texQiandao.setText("今日签到");
                        texQiandao.setBackground(getResources().getDrawable(R.drawable.shape_qd_back));
                    }

                } else {
                    ShowUtils.showShort(SignCalendarActivity.this, message, false);
                }
            }
        };

        ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(SignCalendarActivity.this, observerOnNextListener), dotMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for StatService; the page name must match the onPageEnd call in onPause for
        // the two to pair.
        StatService.onPageStart(SignCalendarActivity.this,"签到记录页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(SignCalendarActivity.this,"签到记录页面");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        texTopTitle.setText("签到记录");
        // The calendar reports month changes through change and day taps through select. Only
        // change fetches records, and both write the header label.
        calendarView.setSelectListener(new ZWCalendarView.SelectListener() {
            @Override
            public void change(int y, int m) {
                // Months below 10 get a leading zero in the label: month 3 shows "03 月", month 11
                // shows "11". The request key on the next lines is not padded, so month 3 is sent
                // as the year followed by " - 3".
                String futer = y + " 年 " + (m > 9 ? m : ("0" + m)) + " 月";
                texToday.setText(futer);
                String yearMonth = String.format("%s - %s", y, m);
                getSignRecord(yearMonth);
            }

            @Override
            public void select(int y, int m, int d) {
                String format = String.format("%s 年 %s 月 %s 日", y, m, d);
                // Pads day and month the same way as change, for example day 7 becomes "07";
                // picking a day does not reload records.
                String futer = y + " 年 " + (m > 9 ? m : ("0" + m)) + " 月 " + (d > 9 ? d : ("0" + d)) + " 日";
                texToday.setText(futer);
            }
        });
    }

    /**
     * Counts the days flagged isSignDay and gives that count to QianDaoAdapter along with the
     * reward values and the list. For example, flags true, false, true give qdNum 2.
     */
    private void setQdDate(final int threeInte, final int monthInte, ArrayList<integralSignItemBean> resultList) {
        int qdNum = 0;
        for (int i = 0; i < resultList.size(); i++) {
            boolean signDay = resultList.get(i).isSignDay;
            if (signDay) {
                qdNum++;
            }
        }
        QianDaoAdapter qianDaoAdapter = new QianDaoAdapter(SignCalendarActivity.this, threeInte, monthInte, resultList,qdNum);
        gridView.setAdapter(qianDaoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    /**
     * 获取签到记录
     */
    private void getSignRecord(String signMonth) {

        // signMonth holds the "y - m" key built in change, added to the common request map.
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("signMonth", signMonth);

        ObserverOnNextListener<SignRecordBean> observerOnNextListener = new ObserverOnNextListener<SignRecordBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignRecordBean mPostBean) {
                int status = mPostBean.getStatus();
                String message = mPostBean.getMessage();
                if (200 == status) {
                    List<SignRecordBean.ContentBean> content = mPostBean.getContent();
                    // Clearing first drops the previous month's entries and the locally added
                    // today entry, unless the server lists today. When the returned list is empty,
                    // the calendar is not called in this branch and keeps what it last drew.
                    sign.clear();
                    if (content.size() > 0) {
                        for (int i = 0; i < content.size(); i++) {
                            String signDate = content.get(i).getSignDate();
                            // Duplicate signDate values just overwrite the same key, so each day
                            // is marked once.
                            sign.put(signDate, true);
                            //把存有时间的集合传过去，绘制到日历上面去
                            calendarView.setSignRecords(sign);
                        }
                    }

                }
            }
        };

        ApiIndexMethods.getSignRecord(new MyObserver<SignRecordBean>(SignCalendarActivity.this, observerOnNextListener), dotMap);
    }


    /**
     * Clicks are sent out by view id. The ids without a case in the switch fall through with no
     * effect.
     */
    @OnClick({R.id.user_course_back_layout,R.id.tex_qiandao,R.id.rl_bq,R.id.tex_share,R.id.tex_gz_detail,R.id.tex_yqgz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_qiandao:
                //签到接口
                String token = SpUtils.getString(this, "token");
                // An empty or missing token shows the dialog from XgxUtils instead of calling any
                // sign endpoint.
                if ("".equals(token) || null == token) {
                    XgxUtils.initAlertDialog(this);
                } else {
                    //未绑定手机号先去绑定，否则签到
                    boolean goToBInd = XgxUtils.goToBInd(this);
                    if (goToBInd) {
                        XgxUtils.bindPhone(this);
                    } else {
                        gotoQdao();
                    }
                }
                break;
            case R.id.rl_bq:
                goToBq();
                break;

            case R.id.tex_share:
                shareDialogs();
                break;
        }
    }

    /**
     * 补签
     */
    private void goToBq() {
        //补签接口
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        // Spends a make-up card. On success it shows the points earned, then reloads the profile,
        // the campaign data and the calendar listener.
        ObserverOnNextListener<BaseAdapter<ResurgenceSignBean>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<ResurgenceSignBean>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseAdapter<ResurgenceSignBean> mPostBean) {
                int status = mPostBean.status;
                String message = mPostBean.message;
                if (200 == status) {
                    ResurgenceSignBean content = mPostBean.content;
                    // content is read without a null check, so a 200 reply must carry a body.
                    int signNum = content.signNum;
                    ShowUtils.showShort(SignCalendarActivity.this, "获得" + signNum + "积分",true);
                    initPersonInfo();
                    getShow();
                    // setUpView resets the title and registers the calendar listener again; it
                    // does not fetch records by itself.
                    setUpView();
                } else {
                    ShowUtils.showShort(SignCalendarActivity.this, message, false);
                }
            }
        };
        ApiModfiedMethods.ResurgenceSign(new MyObserver<BaseAdapter<ResurgenceSignBean>>(SignCalendarActivity.this, observerOnNextListener), dotMap);
    }

    /**
     * 去签到
     */
    private void gotoQdao() {
        // Signs in for today. The listener looks up isOnline again when the reply arrives, to
        // choose which points field to read and whether to refresh.
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<SignInBean> observerOnNextListener = new ObserverOnNextListener<SignInBean>() {
            private int count;
            private int integralNum;

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignInBean mPostBean) {
                int status = mPostBean.getStatus();
                String message = mPostBean.getMessage();
                if (200 == status) {
                    SignInBean.ContentBean content = mPostBean.getContent();
                    //区分是重构前的签到还是线上活动的签到2代表线上活动的
                    if (2 == isOnline) {
                        // Online-activity replies give the points in signNum, and the older
                        // endpoint gives them in integralNum.
                        integralNum = content.getSignNum();
                    }else{
                        integralNum = content.getIntegralNum();
                    }
                    //把页面的字改一下
                    texQiandao.setBackground(getResources().getDrawable(R.drawable.shape_haveqiandao));
                    ShowUtils.showShort(SignCalendarActivity.this, "获得"+integralNum+"积分", true);
                    texQiandao.setText("已签到");
                    //获取当前时间
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(System.currentTimeMillis());
                    String dateText = dateFormat.format(date);
                    sign.put(dateText, true);

                    calendarView.setSignRecords(sign);

                    // Only the online activity can show the first-sign dialog and reload the
                    // profile and campaign data; the older flow just updates the button and
                    // calendar.
                    if (2 == isOnline) {
                        boolean firstSign = content.isFirstSign();
                        if (firstSign) {
                            initAlertDialog();
                        }

                        initPersonInfo();
                        getShow();
                    }
                } else {
                    ShowUtils.showShort(SignCalendarActivity.this, message, false);
                }
            }
        };
        // The endpoint is chosen from isOnline at tap time: 2 calls sign, and any other value,
        // including the starting 0, calls signIn.
        if (2 == isOnline) {
            ApiIndexMethods.sign(new MyObserver<SignInBean>(SignCalendarActivity.this, observerOnNextListener), dotMap);
        } else {
            ApiIndexMethods.signIn(new MyObserver<SignInBean>(SignCalendarActivity.this, observerOnNextListener), dotMap);
        }
    }


    /**
     * Builds a bottom share dialog with a horizontal single-row grid of channels. Each tap is
     * routed by the item's display name, throttled through oldTime, logged to StatService and then
     * handed to gotoShare or the clipboard.
     */
    private void shareDialogs() {
        final View dialog1 = LayoutInflater.from(this).inflate(R.layout.lessones_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(dialog1);
        dialog.show();
        //准备监听器
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Handles the fixed channel views in the inflated layout, separate from the
                    // grid items handled further down.
                    case R.id.share_cancel_btn://取消
                        dialog.dismiss();
                        break;
                    case R.id.share_qqzone://qq空间
                        break;
                    case R.id.view_share_fzlj1://复制链接
                        Map<String, String> valuee = new HashMap<>();
                        valuee.put("分享渠道", "复制链接");
                        StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, valuee);
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。;
                        cm.setPrimaryClip(ClipData.newPlainText(null, "https://share.example?wxshare=true&type=course&courseId="));
                        promptDialog.showSuccess("复制链接成功");
                        break;

                }
            }
        };

        final ViewGroup weixin = (ViewGroup) dialog1.findViewById(R.id.view_share_weixin);//微信
        final ViewGroup weixinfriend = (ViewGroup) dialog1.findViewById(R.id.view_share_weixinfriend);//微信朋友圈
        final ViewGroup qq = (ViewGroup) dialog1.findViewById(R.id.view_share_qq);//qq
        final ViewGroup qqzone = (ViewGroup) dialog1.findViewById(R.id.share_qqzone);//qq空间
        final ViewGroup sns = (ViewGroup) dialog1.findViewById(R.id.view_share_zshb);//生成海报
        final ViewGroup morefriend = (ViewGroup) dialog1.findViewById(R.id.view_share_fzlj);
        final ViewGroup morefriend1 = (ViewGroup) dialog1.findViewById(R.id.view_share_fzlj1);//复制链接
        final TextView cancel = (TextView) dialog1.findViewById(R.id.share_cancel_btn);
        final HorizontalScrollView horizontalScrollView = dialog1.findViewById(R.id.scrollView);
        final MyGridView gridView1 = dialog1.findViewById(R.id.index_grades);

        //设置HorizontalScrollView 的隐藏水平的滚动条
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        // Four grid items. Item clicks compare each name with fixed literals, so a branch runs
        // only when the string resource text equals its literal.
        final List<Beauty> data1 = new ArrayList();
        data1.add(new Beauty(getString(R.string.schb), R.mipmap.white_hb));
        data1.add(new Beauty(getString(R.string.weichat), R.mipmap.white_wechat));
        data1.add(new Beauty(getString(R.string.frieng_quan), R.mipmap.white_circle));
        data1.add(new Beauty(getString(R.string.lianjie), R.mipmap.white_link));


        ShareAdapter shareAdapter = new ShareAdapter(data1, this);
        gridView1.setAdapter(shareAdapter);


        //横向列表设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int metricsWidth = dm.widthPixels;
        float metricsHeight = (float) dm.heightPixels / metricsWidth;
        int listsize = data1.size();
        // Quarter of the screen width minus 36. On a 1080 by 2160 screen the ratio is 2.0, under
        // 2.05, so the column is 270−36−14 = 220 and the grid is 880 wide. On a 1080 by 2340
        // screen the ratio is about 2.17, so the column is 224 and the grid is 896.
        colWith = dm.widthPixels / 4 - 36;
        if (metricsHeight >= 2.05) {
            gridView1.setLayoutParams(new LinearLayout.LayoutParams((colWith - 10) * listsize, LinearLayout.LayoutParams.WRAP_CONTENT));
            gridView1.setColumnWidth(colWith - 10);
        } else {
            gridView1.setLayoutParams(new LinearLayout.LayoutParams((colWith - 14) * listsize, LinearLayout.LayoutParams.WRAP_CONTENT));
            gridView1.setColumnWidth(colWith - 14);
        }
        // NO_STRETCH with as many columns as items keeps every channel on one row, which the
        // HorizontalScrollView scrolls.
        gridView1.setStretchMode(GridView.NO_STRETCH);
        gridView1.setNumColumns(listsize);
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = data1.get(position).getName();
                if ("生成海报".equals(name)) {
                    final long timePPTSHOW = System.currentTimeMillis();
                    // The poster item ignores taps within 1000 ms of the last accepted tap, and
                    // the other channels use 2000 ms. oldTime moves only when a tap is accepted:
                    // with an accepted tap at t, a channel tap at t+1500 is dropped and oldTime
                    // stays t.
                    if (timePPTSHOW - oldTime <= 1000) {
                        return;
                    }
                    Map<String, String> value = new HashMap<>();
                    value.put("分享渠道", "去生成模板");
                    StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, value);
                    oldTime = timePPTSHOW;
                    // Asks for WRITE_EXTERNAL_STORAGE through the base activity; the callback
                    // opens QiaoDaoShareActivity and closes the share dialog.
                    checkPermission(new PermissionActivity.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            Intent intent = new Intent(SignCalendarActivity.this, QiaoDaoShareActivity.class);
                            startActivity(intent);
                            dialog.dismiss();

                        }

                    }, R.string.read, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if ("微信".equals(name)) {
                    final long timePPTSHOW = System.currentTimeMillis();
                    if (timePPTSHOW - oldTime <= 2000) {
                        return;
                    }
                    Map<String, String> value1 = new HashMap<>();
                    value1.put("分享渠道", "微信");
                    StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, value1);
                    oldTime = timePPTSHOW;
                    gotoShare(SHARE_MEDIA.WEIXIN);
                } else if ("朋友圈".equals(name)) {
                    final long timePPTSHOW = System.currentTimeMillis();
                    if (timePPTSHOW - oldTime <= 2000) {
                        return;
                    }
                    Map<String, String> value2 = new HashMap<>();
                    value2.put("分享渠道", "微信朋友圈");
                    StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, value2);
                    oldTime = timePPTSHOW;
                    gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if ("微博".equals(name)) {
                    final long timePPTSHOW = System.currentTimeMillis();
                    if (timePPTSHOW - oldTime <= 2000) {
                        return;
                    }
                    Map<String, String> value3 = new HashMap<>();
                    value3.put("分享渠道", "微博");
                    StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, value3);
                    oldTime = timePPTSHOW;
                    gotoShare(SHARE_MEDIA.SINA);
                } else if ("QQ".equals(name)) {
                    final long timePPTSHOW = System.currentTimeMillis();
                    if (timePPTSHOW - oldTime <= 2000) {
                        return;
                    }
                    Map<String, String> value4 = new HashMap<>();
                    value4.put("分享渠道", "QQ");
                    StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, value4);
                    oldTime = timePPTSHOW;
                    gotoShare(SHARE_MEDIA.QQ);
                } else if ("复制链接".equals(name)) {
                    Map<String, String> value1 = new HashMap<>();
                    value1.put("分享渠道", "复制链接");
                    StatService.onEvent(SignCalendarActivity.this, "share", "分享课程", 1, value1);
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。;
                    cm.setPrimaryClip(ClipData.newPlainText(null, "https://share.example?wxshare=true&type=course&courseId=" + id));
                    promptDialog.showSuccess("复制链接成功");
                }
            }
        });
        // These three views are hidden, but the click listener is still attached to them below.
        sns.setVisibility(View.GONE);
        morefriend1.setVisibility(View.GONE);
        morefriend.setVisibility(View.GONE);
        weixin.setOnClickListener(clickListener);
        weixinfriend.setOnClickListener(clickListener);
        qq.setOnClickListener(clickListener);
        qqzone.setOnClickListener(clickListener);
        sns.setOnClickListener(clickListener);
        morefriend.setOnClickListener(clickListener);
        morefriend1.setOnClickListener(clickListener);

        cancel.setOnClickListener(clickListener);
        // Removes decor padding and sets the window to full width at the bottom, so the sheet sits
        // flush with the bottom edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    //分享
    private void gotoShare(SHARE_MEDIA share_media) {
        // The stored user id becomes the shareId in the link, so the shared page is tied to the
        // current user.
        final int shareVideoID = SpUtils.getInt(this, "userid");
        String shareUrl = "https://share.example/?wxshare=true&type=siginShare&shareId=" + shareVideoID;
        UMImage image = new UMImage(this, R.drawable.qdbac);
        //压缩图像
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // QUALITY is the style in effect because it is assigned last; PNG keeps the thumbnail's
        // transparency.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

        UMWeb web = new UMWeb(shareUrl);
        String shareTitle = nickname + " 邀请您一起赢积分兑换课程";
        String shareContent = "我正在参加签到赢积分活动，还差一天就可以赢得大奖，现在需要你的帮助";
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述

        // Sends a web card with the title, description and thumbnail to the chosen SHARE_MEDIA
        // platform, and reports back through shareListener.
        new ShareAction(SignCalendarActivity.this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 首次签到后弹出底部对话框
     */
    private void initAlertDialog() {
        // Shown only from gotoQdao after an online-activity sign-in that the server marks as the
        // first one; the tag names the fragment in the manager.
        FragmentManager manager = getSupportFragmentManager();
        BottomFhkFragment bottomDialog = new BottomFhkFragment();
        bottomDialog.show(manager, "fragment_bottom_dialog");
    }

    //接收 EventBus 消息
    @Subscribe
    public void getEventBus(String msg) {

        // Null or empty messages are ignored, and any text other than "remove" has no effect.
        if (msg == null || "".equals(msg)) {
            return;
        }
        if ("remove".equals(msg)) {

            showQuickControl(false);
        }
    }
}

/*
 * Signs a user in by phone number and SMS code, or through a third-party account via the Umeng
 * social SDK, then stores the session and notifies other screens over EventBus. Launch extras read
 * in setUpContentView (login, giftId, isGiveCourse, myType, fromMine, channelId) decide which
 * views show, which fields go into each request and where the screen goes after success.
 * Requesting a code goes through sendAgain with a 60 second countdown, and typing a code that
 * passes IsPhone.isCode next to a valid phone submits gotoLogin with no button press. Third-party
 * clicks set the static codeType and start shareLoginUmeng, whose onComplete fills static profile
 * fields that initSfData then reads to build its request. Both success paths write the token and
 * user id to SpUtils and to SampleWelcomeActivity's static fields, and pass the id to
 * setTagAndAlias.
 */
package com.bellatro.hd.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.ReceiveBean;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.SetPasswordBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ApiNewLogin.ApiNewLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.CountDownTextView;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewPromptTwoActivity extends BaseActivity {
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.edx_psssword)
    EditText edxPsssword;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;

    /**
     * Gift to claim after login; -1 when the launch intent has no giftId extra, which hides the
     * password and third-party options and skips gotoRecive.
     */
    private int giftId;
    /**
     * Launch mode flag: -1 means absent; 2 and 3 post finishActive after login, and any other
     * value sends isGiveCourse=1 to the server.
     */
    private int isGiveCourse = -1;
    private int myType = 0;
    private int isShowOther;
    private boolean checkRet;
    private boolean fromMine;
    private String showOrNo;
    private TextView otherLogin;
    private TextView switchTV;
    /**
     * Static reference set in setUpContentView so the static setTagAndAlias and the login
     * callbacks can reach a Context; it must be assigned before either runs.
     */
    private static Activity activity;
    private TextView num;
    private static String gender;
    private static String iconurl;
    private static String name;
    private static String qqID;
    private static String sinaId;
    private static String weiChatId;
    /**
     * Chosen third-party platform: 0 WeChat, 1 QQ, 2 Weibo, -1 none; set by the click handler
     * before authorization and read later in initSfData.
     */
    private static int codeType;
    private String channelId;
    private String activityName;
    /**
     * Copied from the launch extra "login"; when it is 1, a successful third-party login just
     * finishes instead of opening MainActivityReal.
     */
    private static int login;
    private Dialog mShareDialog;
    private ProgressDialog mProgressDialog;
    private PromptDialog promptDialog;
    private View viewLine;
    @BindView(R.id.edx_phone_num)
    EditText edxPhoneNum;
    @BindView(R.id.tex_send_again)
    CountDownTextView SendAgain;
    @BindView(R.id.tex_passwoed_login)
    TextView texPasswoedLogin;
    @BindView(R.id.tex_other_login)
    TextView texOtherLogin;
    @BindView(R.id.tex_userule)
    TextView texUserule;
    @BindView(R.id.tex_ysrule)
    TextView texYsrule;
    @BindView(R.id.ll_yzm)
    LinearLayout llYzm;
    @BindView(R.id.ll_boo)
    LinearLayout llBoo;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_yjdl);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getEventBus can close this screen
        // while it exists.
        EventBus.getDefault().register(this);
        activity = this;

        Intent intent = getIntent();
        login = intent.getIntExtra("login", -1);
        giftId = intent.getIntExtra("giftId", -1);
        isGiveCourse = intent.getIntExtra("isGiveCourse", -1);
        myType = intent.getIntExtra("myType", 0);
        fromMine = intent.getBooleanExtra("fromMine", false);

        channelId = intent.getStringExtra("channelId");
        activityName = intent.getStringExtra("activityName");
        // Stored even when it is -1, so a later reader of "giftId" sees that this login has no
        // gift.
        SpUtils.saveInt(activity, "giftId", giftId);
        showOrNo = intent.getStringExtra("showOrNo");
        promptDialog = new PromptDialog(this);

        // Password login and the bottom block show only when there is no gift and no isGiveCourse
        // extra; e.g. giftId -1 with isGiveCourse 2 hides both, as does any giftId other than -1.
        if (giftId == -1) {
            llBoo.setVisibility(View.VISIBLE);
            texPasswoedLogin.setVisibility(View.VISIBLE);
            if (isGiveCourse != -1) {
                llBoo.setVisibility(View.GONE);
                texPasswoedLogin.setVisibility(View.GONE);
            }
        } else {
            llBoo.setVisibility(View.GONE);
            texPasswoedLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        // The cast assumes the parent is a FrameLayout; if it is not, the exception is caught and
        // the top margin stays unchanged.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
            // Pushes the header below the status bar, which setDrakBack leaves the content drawn
            // under.
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        texTopTitle.setText("");
        // Must run before the user taps the code button, since it installs the countdown text,
        // colours and click handler.
        initCutDown();
        initPassword();
        // Reset so no platform is selected until a third-party button sets codeType again.
        codeType = -1;
    }

    //密码框监听
    private void initPassword() {
        // The password field holds the SMS code here; its watcher is what triggers login, there is
        // no separate submit step.
        edxPsssword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs after every edit and stops silently unless the phone is non-empty and valid and
            // the code is non-empty and accepted by IsPhone.isCode; once both pass, each further
            // edit that still passes sends another login request.
            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = edxPhoneNum.getText().toString().trim();
                String pad = edxPsssword.getText().toString().trim();
                boolean phone = IsPhone.isPhone(phoneNum);
                if ("".equals(phoneNum)) {
                    return;
                }
                if (!phone) {
                    return;
                }
                if ("".equals(pad)) {
                    return;
                }
                if (!IsPhone.isCode(pad)) {
                    return;
                }
                try {
                    // The loading prompt stays up until onNext or onError replaces or dismisses
                    // it.
                    promptDialog.showLoading("登录中...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gotoLogin(pad, phoneNum);

            }
        });
    }

    private void gotoLogin(String pad, String phoneNum) {
        // Starts from the common parameter map from MapUtils and adds the SMS login fields to it.
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        if (phoneNum != null && !"".equals(phoneNum)) {
            dotMap.put("cellphone", phoneNum);
        }
        dotMap.put("tokenType", "1");
        dotMap.put("code", pad);
        dotMap.put("registerSource", 2);
        // Any value other than -1, 2 or 3 is sent as 1; e.g. isGiveCourse 0 or 1 adds
        // isGiveCourse=1, while 2 adds nothing.
        if (isGiveCourse != -1&&isGiveCourse!=2&&isGiveCourse!=3) {
            dotMap.put("isGiveCourse", 1);
        }
        // channelId and activityName travel together and only when channelId is non-empty.
        if (!TextUtils.isEmpty(channelId)) {
            dotMap.put("channelId", channelId);
            dotMap.put("activityName", activityName);
        }
        // myType is sent only when it differs from its default 0.
        if (myType != 0) {
            dotMap.put("myType", myType);
        }
        ObserverOnNextListener<SetPasswordBean> loginListener = new ObserverOnNextListener<SetPasswordBean>() {
            private String message;

            @Override
            public void onNext(SetPasswordBean setPasswordBean) {
                int status = setPasswordBean.getStatus();
                message = setPasswordBean.getMessage();
                SetPasswordBean.ContentBean content = setPasswordBean.getContent();
                // Only status 200 counts as success; any other status shows the server message in
                // the error prompt.
                if (200 == status) {
                    int id = content.getId();
                    String accessToken = content.getAccessToken();
                    String cellphone = content.getCellphone();
                    String avatar = content.getAvatar();
                    String nickname = content.getNickname();
                    content.getIntegralNum();
                    String isVip = content.getIsVip();
                    String welcomeSpeech = content.getWelcomeSpeech();
                    String welcomeSpeechForMemberMake = content.getWelcomeSpeechForMemberMake();
                    SpUtils.saveInt(NewPromptTwoActivity.this, "userid", id);
                    SpUtils.saveString(NewPromptTwoActivity.this, "token", accessToken);
                    // Updating these static fields lets code that reads them see the new session
                    // without reloading preferences.
                    SampleWelcomeActivity.token = accessToken;
                    SampleWelcomeActivity.userid = id;
                    SpUtils.saveString(NewPromptTwoActivity.this, "nickname", nickname);
                    SpUtils.saveString(NewPromptTwoActivity.this, "cellphone", cellphone);
                    SpUtils.saveString(NewPromptTwoActivity.this, "avatar", avatar);
                    SpUtils.saveBoolean(NewPromptTwoActivity.this, "sfLogined", true);
                    SpUtils.saveBoolean(NewPromptTwoActivity.this, "sf", false);
                    // A null or empty speech is stored as "" so an earlier account's text is
                    // cleared.
                    if (welcomeSpeech != null && !"".equals(welcomeSpeech)) {
                        SpUtils.saveString(NewPromptTwoActivity.this, "welcomeSpeech", welcomeSpeech);
                    } else {
                        SpUtils.saveString(NewPromptTwoActivity.this, "welcomeSpeech", "");
                    }
                    if (welcomeSpeechForMemberMake != null && !"".equals(welcomeSpeechForMemberMake)) {
                        SpUtils.saveString(NewPromptTwoActivity.this, "welcomeSpeechForMemberMake", welcomeSpeechForMemberMake);
                    } else {
                        SpUtils.saveString(NewPromptTwoActivity.this, "welcomeSpeechForMemberMake", "");
                    }

                    // Only "0" and "1" change noVip; any other value keeps what was saved before.
                    if ("0".equals(isVip)) {
                        SpUtils.saveBoolean(NewPromptTwoActivity.this, "noVip", true);
                    } else if ("1".equals(isVip)) {
                        SpUtils.saveBoolean(NewPromptTwoActivity.this, "noVip", false);
                    }
                    setTagAndAlias(id);
                    try {
                        promptDialog.showSuccess("登录成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posted before the isRegister branch, so listeners hear about the login in
                    // every success case.
                    EventBus.getDefault().post("loginSucess");
                    int isRegister = content.getIsRegister();
                    // isRegister 0 defers the gift decision to initPersonInfo, which finishes the
                    // screen itself; 1 handles the gift or finishes here; any other value leaves
                    // the screen open.
                    if (isRegister == 0) {

                        // isGiveCourse 2 posts toShareYhq then finishActive; 3 posts only
                        // finishActive.
                        if (isGiveCourse == 2) {
                            EventBus.getDefault().post("toShareYhq");
                            EventBus.getDefault().post("finishActive");
                        }
                        if (isGiveCourse == 3) {
                            EventBus.getDefault().post("finishActive");
                        }
                        initPersonInfo(id);
                    } else if (1 == isRegister) {
                        // reducedPrice is saved only when present, so an empty value does not
                        // overwrite a stored one.
                        if (!TextUtils.isEmpty(content.getReducedPrice())) {
                            SpUtils.saveString(NewPromptTwoActivity.this, "reducedPrice", content.getReducedPrice());
                        }
                        // toFree is posted sticky so a subscriber that registers later still
                        // receives it.
                        if (isGiveCourse != -1&&isGiveCourse!=2&&isGiveCourse!=3) {
                            EventBus.getDefault().post("aaa");
                            EventBus.getDefault().postSticky("toFree");
                        }
                        if(isGiveCourse==3||isGiveCourse==2){
                            EventBus.getDefault().post("finishActive");
                        }
                        SpUtils.saveBoolean(NewPromptTwoActivity.this, "interesting", false);
                        SpUtils.saveBoolean(NewPromptTwoActivity.this, "isShowInterrsting", true);
                        // With a gift, gotoRecive decides when to finish; without one the screen
                        // closes now.
                        if (giftId != -1) {
                            gotoRecive(id);
                        } else {
                            finish();
                        }
                    }
                    // Sticky so the screen that subscribes after this one closes still gets
                    // showDialog; it is sent for both isRegister values.
                    if (fromMine) {
                        EventBus.getDefault().postSticky("showDialog");
                    }
                } else {
                    try {
                        promptDialog.showError(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Dismissed before the toast so the loading prompt does not stay over the network
                // error message.
                try {
                    promptDialog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                ShowUtils.showShort(NewPromptTwoActivity.this, "似乎已断开与互联网的连接", false);
            }
        };
        ApiNewLoginMethods.SMSLogin(new MyObserver<SetPasswordBean>(this, loginListener), dotMap);
    }

    /**
     * Uses the static activity as Context, so it works only after setUpContentView has assigned
     * it; an id of 0 sets no alias, and 1 is the JPush sequence number.
     */
    private static void setTagAndAlias(int id) {

        if (id != 0) {
            try {
                JPushInterface.setAlias(activity, 1, String.valueOf(id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tex_other_login, R.id.tex_passwoed_login, R.id.tex_qq_login, R.id.tex_send_again, R.id.tex_userule, R.id.tex_weibo_login, R.id.tex_weichat_login, R.id.tex_ysrule, R.id.user_course_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tex_other_login:
                showDialog();
                break;
            // Hands the current isGiveCourse and myType to the password screen along with login=1.
            case R.id.tex_passwoed_login:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("login", 1);
                intent.putExtra("isGiveCourse", isGiveCourse);
                intent.putExtra("myType", myType);
                startActivity(intent);
                break;
            case R.id.tex_qq_login:
                // codeType must be set before authorization, because initSfData reads it when the
                // callback completes.
                codeType = 1;
                // The permission request is asynchronous; authorization starts right away without
                // waiting for the user's answer.
                getPermissions();
                shareLoginUmeng(this, SHARE_MEDIA.QQ);
                break;
            // Validates the phone the same way the countdown listener in initCutDown does, then
            // sends the code and starts the 60 second countdown.
            case R.id.tex_send_again:
                String phoneNum = edxPhoneNum.getText().toString().trim();
                boolean phone = IsPhone.isPhone(phoneNum);
                if ("".equals(phoneNum)) {
                    ShowUtils.showShort(NewPromptTwoActivity.this, "手机号不能为空", false);
                    return;
                }
                if (!phone) {
                    try {
                        promptDialog.showError("手机格式错误，请重新输入！", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                sendAgain(phoneNum);
                SendAgain.startCountDown(60);
                break;
            case R.id.tex_userule:
                // Opens the user agreement page in AboutUshActivity, passing the page address and
                // the title text as extras.
                Intent in = new Intent(this, AboutUshActivity.class);
                in.putExtra("url", "https://agreements.example/invitation/registerAgreement.html");
                in.putExtra("type", "使用协议");
                startActivity(in);
                break;
            case R.id.tex_weibo_login:
                codeType = 2;
                getPermissions();
                shareLoginUmeng(this, SHARE_MEDIA.SINA);
                break;
            case R.id.tex_weichat_login:
                codeType = 0;
                getPermissions();
                shareLoginUmeng(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tex_ysrule:
                // Same as the user agreement case but opens the privacy agreement page.
                Intent intent1 = new Intent(this, AboutUshActivity.class);
                intent1.putExtra("url", "https://agreements.example/invitation/privacyAgreement.html");
                intent1.putExtra("type", "隐私协议");
                startActivity(intent1);
                break;
            case R.id.user_course_back_layout:
                finish();
                break;
        }
    }

    /**
     * Sets up the code button: plain text before and after counting, seconds with an "s" suffix
     * while counting, and a background swap at start and finish.
     */
    private void initCutDown() {
        SendAgain.setNormalText("获取验证码")
                .setCountDownText("", "s")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        // The counting state uses a different background so the button looks
                        // inactive; onFinish restores the normal one.
                        SendAgain.setBackground(getResources().getDrawable(R.drawable.c2_shape12));
                        SendAgain.setTextColor(getResources().getColor(R.color.white));
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        SendAgain.setBackground(getResources().getDrawable(R.drawable.shape_goout_login));
                        SendAgain.setTextColor(getResources().getColor(R.color.white));
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    // The "sent" toast appears as soon as the request is made, before the server
                    // answers; a failed send shows its own message afterward from sendAgain.
                    @Override
                    public void onClick(View view) {
                        String phoneNum = edxPhoneNum.getText().toString().trim();
                        boolean phone = IsPhone.isPhone(phoneNum);
                        if ("".equals(phoneNum)) {
                            ShowUtils.showShort(NewPromptTwoActivity.this, "手机号不能为空", false);
                            return;
                        }
                        if (!phone) {
                            try {
                                promptDialog.showError("手机格式错误，请重新输入！", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        sendAgain(phoneNum);
                        SendAgain.startCountDown(60);
                        ShowUtils.showShort(NewPromptTwoActivity.this, "短信已发送", true);
                    }
                });
    }

    /**
     * Requests a login SMS code with smsType 1; a successful reply shows nothing, since the caller
     * already started the countdown.
     */
    private void sendAgain(String phoneNum) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("cellphone", phoneNum);
        dotMap.put("tokenType", "1");
        dotMap.put("smsType", 1);
        ObserverOnNextListener<SendYzmBean> sendCodeListener = new ObserverOnNextListener<SendYzmBean>() {
            private String message;

            @Override
            public void onNext(SendYzmBean sendYzmBean) {
                int status = sendYzmBean.getStatus();
                message = sendYzmBean.getMessage();
                // Any status other than 200 shows the server message; 500 and other codes are
                // handled alike.
                if (200 != status) {
                    if (500 == status) {
                        ShowUtils.showShort(NewPromptTwoActivity.this, message, false);
                    } else {
                        ShowUtils.showShort(NewPromptTwoActivity.this, message, false);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures show the disconnection toast; the countdown already started
                // keeps running.
                ShowUtils.showShort(NewPromptTwoActivity.this, "似乎已断开与互联网的连接", false);
            }
        };
        ApiLoginMethods.getCodeForLoginBySMS(new MyObserver<SendYzmBean>(this, sendCodeListener), dotMap);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in setUpContentView so the bus holds no reference after this
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the dialog on first use and reuses the same instance afterward.
     */
    private void showDialog() {
        if (mShareDialog == null)
            initShareDialog();

        mShareDialog.show();
    }

    private void initShareDialog() {
        // Bottom-anchored full-width sheet that closes on back press or on a touch outside it.
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        mShareDialog.setCancelable(true);
        final Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View root = View.inflate(this, R.layout.lay_sharetwo, null);

        root.findViewById(R.id.tex_weichat_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        root.findViewById(R.id.tex_qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        root.findViewById(R.id.tex_weibo_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // setLayout comes after setContentView, so the window spans the screen width and wraps its
        // height.
        window.setContentView(root);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Runtime permissions exist only from API 23, so older devices skip the request; 123 is the
     * request code.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }

    /**
     * The activity parameter shadows the static field; the callbacks' promptDialog calls still use
     * this screen's instance.
     */
    public void shareLoginUmeng(Activity activity, SHARE_MEDIA type) {
        UMShareAPI.get(activity).getPlatformInfo(activity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                try {
                    // Loading prompt shown while the platform authorizes; onComplete leads to
                    // initSfData, which replaces it with a success prompt or dismisses it.
                    promptDialog.showLoading("正在授权");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // All id keys are read whatever the platform; keys the platform does not return
                // come back as null.
                qqID = data.get("openid");
                sinaId = data.get("id");
                weiChatId = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                name = data.get("screen_name");
                gender = data.get("gender");
                iconurl = data.get("profile_image_url");
                // Must run after the static fields above are filled, because initSfData reads them
                // instead of taking parameters.
                initSfData();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                try {
                    promptDialog.showError("授权失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ShowUtils.showShort(activity, "授权取消", false);
                try {
                    promptDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI is what lets the platform's reply reach the
        // UMAuthListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initSfData() {
        SpUtils.getInt(activity, "userid");
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // codeType picks thirdPartyType 1, 2 or 3 for codeType 0, 1 or 2, along with the id sent
        // as openId and saved under "openid"; with -1 none of these keys are added.
        if (codeType == 0) {
            dotMap.put("thirdPartyType", 1);
            dotMap.put("openId", qqID);
            dotMap.put("unionId", weiChatId);
            SpUtils.saveString(activity, "openid", weiChatId);
        } else if (1 == codeType) {
            dotMap.put("thirdPartyType", 2);
            dotMap.put("openId", qqID);
            SpUtils.saveString(activity, "openid", qqID);
        } else if (2 == codeType) {
            dotMap.put("thirdPartyType", 3);
            dotMap.put("openId", sinaId);
            SpUtils.saveString(activity, "openid", sinaId);
        }
        // Maps the platform gender text to codes: "男" gives "1", "女" gives "0", and anything else,
        // including null, gives "2".
        if ("男".equals(gender)) {
            dotMap.put("gender", "1");
        } else if ("女".equals(gender)) {
            dotMap.put("gender", "0");
        } else {
            dotMap.put("gender", "2");
        }
        dotMap.put("nickname", name);
        dotMap.put("avatar", iconurl);
        dotMap.put("tokenType", "1");
        dotMap.put("registerSource", 2);
        if (!TextUtils.isEmpty(channelId)) {
            dotMap.put("channelId", channelId);
            dotMap.put("activityName", activityName);
        }
        ObserverOnNextListener<SetPasswordBean> sfLoginListener = new ObserverOnNextListener<SetPasswordBean>() {
            private String message;

            @Override
            public void onNext(SetPasswordBean setPasswordBean) {
                int status = setPasswordBean.getStatus();
                message = setPasswordBean.getMessage();
                if (200 == status) {
                    SetPasswordBean.ContentBean content = setPasswordBean.getContent();
                    int id = content.getId();
                    String accessToken = content.getAccessToken();
                    String nickname = content.getNickname();
                    content.getAvatar();
                    content.getCoinBalance();
                    content.getGender();
                    content.getBirthDate();
                    content.getIndustry();
                    content.getEducation();
                    content.getOccupation();
                    content.getInviteNum();
                    String cellphone = content.getCellphone();
                    String isVip = content.getIsVip();
                    String welcomeSpeech = content.getWelcomeSpeech();
                    String welcomeSpeechForMemberMake = content.getWelcomeSpeechForMemberMake();
                    SpUtils.saveString(activity, "cellphone", cellphone);
                    // The same id is stored under both sfUserId and userid.
                    SpUtils.saveInt(activity, "sfUserId", id);

                    SpUtils.saveInt(activity, "userid", id);
                    SpUtils.saveString(activity, "token", accessToken);
                    SampleWelcomeActivity.token = accessToken;
                    SampleWelcomeActivity.userid = id;
                    SpUtils.saveString(activity, "nickname", nickname);

                    if (welcomeSpeech != null && !"".equals(welcomeSpeech)) {
                        SpUtils.saveString(activity, "welcomeSpeech", welcomeSpeech);
                    } else {
                        SpUtils.saveString(activity, "welcomeSpeech", "");
                    }
                    if (welcomeSpeechForMemberMake != null && !"".equals(welcomeSpeechForMemberMake)) {
                        SpUtils.saveString(activity, "welcomeSpeechForMemberMake", welcomeSpeechForMemberMake);
                    } else {
                        SpUtils.saveString(activity, "welcomeSpeechForMemberMake", "");
                    }
                    if ("0".equals(isVip)) {
                        SpUtils.saveBoolean(activity, "noVip", true);
                    } else if ("1".equals(isVip)) {
                        SpUtils.saveBoolean(activity, "noVip", false);
                    }
                    setTagAndAlias(id);
                    // A linked phone marks the account as fully logged in; with a null or empty
                    // cellphone the flags flip so other screens can treat it as a bare third-party
                    // account.
                    if (!"".equals(cellphone) && cellphone != null) {
                        SpUtils.saveBoolean(activity, "sfLogined", true);
                        SpUtils.saveBoolean(activity, "sf", false);
                    } else {
                        SpUtils.saveBoolean(activity, "sfLogined", false);
                        SpUtils.saveBoolean(activity, "sf", true);
                    }
                    EventBus.getDefault().post("loginSucess");
                    try {
                        promptDialog.showSuccess("授权成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With login 1 this screen just closes; otherwise MainActivityReal opens with
                    // sfLogin=true and this screen stays in the back stack.
                    if (1 == login) {
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, MainActivityReal.class);
                        intent.putExtra("sfLogin", true);
                        activity.startActivity(intent);
                    }
                    if (fromMine) {
                        EventBus.getDefault().postSticky("showDialog");
                    }
                } else {
                    // Only status 500 shows the server message; other failures just dismiss the
                    // prompt.
                    if (500 == status) {
                        promptDialog.dismiss();
                        ShowUtils.showShort(activity, message, false);
                    } else {
                        promptDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, "似乎已断开与互联网的连接", false);
            }
        };
        ApiNewLoginMethods.gotoLoginSfMap(new MyObserver<SetPasswordBean>(activity, sfLoginListener), dotMap);
    }

    /**
     * Closes this screen on "closetwo", "close" or "alisuccess"; calling equals on the literals
     * means a null event is simply ignored.
     */
    @Subscribe
    public void getEventBus(String str) {
        if(!"".equals(str)&&str!=null&&"closetwo".equals(str)){
            finish();
        }else if(!"".equals(str)&&str!=null&&"close".equals(str)){
            finish();
        }else if("alisuccess".equals(str)){
            finish();
        }
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Claims the gift for the new user; every outcome finishes this screen, and success also opens
     * MainActivityReal with the trial end time and course name.
     */
    private void gotoRecive(int userId) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("userId", userId);
        dotMap.put("giftId", giftId);
        ObserverOnNextListener<BaseAdapter<ReceiveBean>> receiveListener = new ObserverOnNextListener<BaseAdapter<ReceiveBean>>() {
            @Override

            public void onNext(BaseAdapter<ReceiveBean> receiveBeanBaseAdapter) {
                int status = receiveBeanBaseAdapter.status;
                String message = receiveBeanBaseAdapter.message;
                if (200 == status) {
                    ReceiveBean content = receiveBeanBaseAdapter.content;
                    String tryEndAt = content.tryEndAt;
                    String courseName = content.courseName;
                    Intent intent = new Intent(activity, MainActivityReal.class);
                    intent.putExtra("tryEndAt", tryEndAt);
                    intent.putExtra("courseName", courseName);
                    // Cleared so the gift prompt is not shown again once the gift has been
                    // claimed.
                    SpUtils.saveBoolean(activity, "isShowGive", false);
                    startActivity(intent);
                    finish();
                } else {
                    // Finishes before the toast; the toast uses the static activity as its
                    // Context.
                    finish();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }
        };
        ApiLoginMethods.receive(new MyObserver<BaseAdapter<ReceiveBean>>(this, receiveListener), dotMap);
    }


    /**
     * The request map comes from MapUtils alone; the id parameter is used only for gotoRecive if
     * the gift is still unclaimed.
     */
    private void initPersonInfo(int id) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<UserInfoBean> userInfoListener = new ObserverOnNextListener<UserInfoBean>() {

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                int status = userInfoBean.getStatus();
                String message = userInfoBean.getMessage();
                if (200 == status) {
                    // getIsReceiveGiftBag 0 means the gift can still be claimed: with a giftId it
                    // goes to gotoRecive, otherwise the screen closes.
                    if (userInfoBean.getContent().getIsReceiveGiftBag() == 0) {
                        if (giftId != -1) {
                            gotoRecive(id);
                        } else {
                            finish();
                        }
                    } else {
                        // With a giftId, the user is told the gift was already claimed, listeners
                        // get closedlb and showdlb is cleared so it is not offered again.
                        if (giftId != -1) {
                            ShowUtils.showLong(activity, "您已领取过大礼包", false);
                            EventBus.getDefault().post("closedlb");
                            SpUtils.saveBoolean(activity, "showdlb", false);
                        }
                        finish();
                    }
                } else {
                    // A non-200 reply shows the message but leaves the screen open, unlike
                    // onError, which also finishes it.
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(activity, "似乎已断开与互联网的连接", false);
                finish();
            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(this, userInfoListener), dotMap);
    }
}

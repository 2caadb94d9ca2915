/*
 * Drives the login screen: phone-and-password login, plus third-party login through WeChat, QQ and
 * Weibo. setUpContentView reads the caller's intent extras and fills the static activity and
 * dialog references. setUpView enables the login button only while both fields hold text, and
 * setUpData sends throttled login clicks to initdata. Third-party clicks set codeType;
 * shareLoginUmeng then stores the returned profile in static fields and calls initSfData, which
 * picks the id by codeType. Both success paths save the account to SpUtils and to
 * SampleWelcomeActivity's static fields, post "loginSucess" on EventBus and bind the user id as
 * the push alias.
 */
package com.bellatro.hd.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SetPasswordBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiNewLogin.ApiNewLoginMethods;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MD5;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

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
    @BindView(R.id.edx_phone_num)
    EditText edxPhoneNum;
    @BindView(R.id.edx_password)
    EditText edxPassword;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.tex_login)
    TextView texLogin;
    @BindView(R.id.tex_quick_login)
    TextView texQuickLogin;
    @BindView(R.id.tex_weichat_login)
    TextView texWeichatLogin;
    @BindView(R.id.tex_qq_login)
    TextView texQqLogin;
    @BindView(R.id.tex_weibo_login)
    TextView texWeiboLogin;
    @BindView(R.id.img_see_no)
    ImageView imgSeeNo;
    @BindView(R.id.img_see_can)
    ImageView imgSeeCan;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    private static final String TAG = "LoginActivity";

    private Unbinder bind;
    /**
     * Static so the static third-party helpers can reach the screen. It holds whichever
     * LoginActivity last ran setUpContentView, and those helpers use it as the context for toasts,
     * preferences and starting the next activity.
     */
    private static Activity activity;

    /**
     * Which platform the pending authorization is for: 0 WeChat, 1 QQ, 2 Weibo, as set in
     * onViewClicked. It is reset to -1 on each setUpContentView, and with -1 initSfData adds no
     * thirdPartyType or openId.
     */
    private static int codeType;

    private String mUid;

    //第三方登录相关
    private static String weiChatId;
    /**
     * Filled by shareLoginUmeng from the authorization result map and read by initSfData. Each
     * authorization overwrites all of them, including the ids of the platforms not used, which
     * take whatever the map holds for those keys.
     */
    private static String sinaId;
    private static String qqID;
    private static String name;
    private static String gender;
    private static String iconurl;
    //判断正常登录 还是登录完成继续下一步 1
    private int login;
    /**
     * Read from the intent (default -1) and, with myType (default 0), only forwarded to
     * RegisterActivityOne.
     */
    private int isGiveCourse = -1;
    private int myType = 0;

    /**
     * Static for the same reason as activity: the static authorization callbacks and initSfData
     * show loading, success and error states on it.
     */
    private static PromptDialog promptDialog;
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_login);

        // Binding must come before any use of the @BindView fields, and activity must be set
        // before the PromptDialog below is built from it.
        bind = ButterKnife.bind(this);
        activity = LoginActivity.this;

        // Pairs with the unregister in onDestroy; without it the "close" event handled in
        // getEventBus would never arrive.
        EventBus.getDefault().register(this);
        promptDialog = new PromptDialog(activity);

        Intent intent = getIntent();
        login = intent.getIntExtra("login", -1);
        isGiveCourse = intent.getIntExtra("isGiveCourse",-1);
        myType = intent.getIntExtra("myType", 0);
        codeType = -1;
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        //为页面控件设置状态栏高度
        FrameLayout.LayoutParams linearParams;
        // The cast throws if relativeLayout's parameters are not FrameLayout ones; the exception
        // is caught and printed, leaving the top margin unchanged.
        try {
            linearParams =(FrameLayout.LayoutParams) relativeLayout.getLayoutParams(); //取控件relativeLayout当前的布局参数
            linearParams.topMargin =XgxUtils.getStatusBarHeight(activity);// 上边距设为状态栏高度
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both watchers run the same check on both fields, so typing in either one updates the
        // button. For example, phone "13800000000" with an empty password keeps it disabled with
        // the shape_nocan_login background. Values are trimmed, so a field of only spaces counts
        // as empty.
        edxPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phoneNum = edxPhoneNum.getText().toString().trim();
                String password = edxPassword.getText().toString().trim();
                if ("".equals(phoneNum) || phoneNum == null || "".equals(password) || password == null) {
                    texLogin.setEnabled(false);
                    texLogin.setBackground(getResources().getDrawable(R.drawable.shape_nocan_login));
                } else {
                    texLogin.setEnabled(true);
                    texLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_background));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edxPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String password = edxPassword.getText().toString().trim();
                String phoneNum = edxPhoneNum.getText().toString().trim();
                if ("".equals(password) || password == null || "".equals(phoneNum) || phoneNum == null) {
                    texLogin.setEnabled(false);
                    texLogin.setBackground(getResources().getDrawable(R.drawable.shape_nocan_login));
                } else {
                    texLogin.setEnabled(true);
                    texLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_background));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计
        StatService.onPageStart(LoginActivity.this, "登录页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(LoginActivity.this, "登录页面");
    }

    @Override
    protected void setUpData() {
        // throttleFirst keeps the first click of each one-second window and drops the rest, so a
        // quick double tap sends one login request.
        RxView.clicks(texLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        String phoneNum = edxPhoneNum.getText().toString().trim();
                        String password = edxPassword.getText().toString().trim();
                        boolean phone = IsPhone.isPhone(phoneNum);
                        // Each check shows its own toast and none returns early, so one click can
                        // produce several messages. The request is sent only when the combined
                        // condition below holds.
                        if ("".equals(phoneNum) || phoneNum == null) {
                            ShowUtils.showShort(activity, "手机号不能为空", false);
                        }
                        if ("".equals(password) || password == null) {
                            ShowUtils.showShort(activity, "密码不能为空", false);
                        }
                        if (!phone) {
                            ShowUtils.showShort(activity, "手机号码格式错误", false);
                        }
                        if (!"".equals(phoneNum) && !"".equals(password) && phone) {
                            // Guarded so that a failure while showing the dialog does not stop
                            // initdata from sending the request.
                            try {
                                promptDialog.showLoading("正在登录");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            initdata();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.forget_password, R.id.tex_quick_login, R.id.user_course_back_layout, R.id.edx_phone_num, R.id.edx_password, R.id.tex_weibo_login, R.id.tex_qq_login,R.id.tex_weichat_login,R.id.img_see_can, R.id.img_see_no})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Forgot-password and quick-register both open RegisterActivityOne; here the "type"
            // extra "find" is what tells them apart.
            case R.id.forget_password://忘记密码
                intent = new Intent(activity, RegisterActivityOne.class);
                intent.putExtra("type", "find");
                startActivity(intent);
                break;
            case R.id.tex_quick_login://快速注册
                intent = new Intent(activity, RegisterActivityOne.class);
                // Writes sfLogined true and sf false before registration, the same pair a phone
                // login stores.
                SpUtils.saveBoolean(activity, "sfLogined", true);
                SpUtils.saveBoolean(activity, "sf", false);
                // Forwarded only when it is 1, so for any other value RegisterActivityOne sees its
                // own default.
                if (1 == login) {
                    intent.putExtra("login", 1);
                }
                intent.putExtra("isGiveCourse", isGiveCourse);
                intent.putExtra("myType", myType);
                startActivity(intent);
                break;
            case R.id.user_course_back_layout://退出
                finish();
                break;
            case R.id.edx_phone_num://手机号
                edxPhoneNum.setCursorVisible(true);
                break;
            case R.id.edx_password://密码
                edxPassword.setCursorVisible(true);
                break;
            // Each third-party button records its platform in codeType before authorizing, because
            // initSfData later picks the id and thirdPartyType by it. The permission request and
            // the authorization start one after the other without waiting for the user's answer.
            case R.id.tex_weibo_login://微博登录
                codeType = 2;
                getPermissions();
                shareLoginUmeng(this, SHARE_MEDIA.SINA);
                break;
            case R.id.tex_qq_login:
                codeType = 1;
                getPermissions();
                shareLoginUmeng(this, SHARE_MEDIA.QQ);
                break;
            case R.id.tex_weichat_login:
                codeType = 0;
                getPermissions();
                shareLoginUmeng(this, SHARE_MEDIA.WEIXIN);
                break;
            // The two eye icons toggle each other, so one is visible at a time, and the input type
            // switches between the value 129 and plain TYPE_CLASS_TEXT.
            case R.id.img_see_can:
                imgSeeNo.setVisibility(View.VISIBLE);
                imgSeeCan.setVisibility(View.GONE);
                edxPassword.setInputType(129);
                break;
            case R.id.img_see_no:
                imgSeeNo.setVisibility(View.GONE);
                imgSeeCan.setVisibility(View.VISIBLE);
                edxPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * 6.0及以上申请运行时权限
     */
    private void getPermissions() {
        // Runtime permission requests exist only from API 23 on; on older versions nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    /**
     * 第三方登录
     */
    public static void shareLoginUmeng(final Activity activity, final SHARE_MEDIA platform) {
        // getPlatformInfo runs the platform authorization and returns the user profile to this
        // listener. The onActivityResult override below hands the platform's result to UMShareAPI
        // so these callbacks can fire.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                promptDialog.showLoading("正在授权");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                // All three id keys are read whatever the platform, but initSfData uses only the
                // one matching codeType: openid for QQ, id for Weibo, unionid for WeChat.
                qqID = map.get("openid");
                sinaId = map.get("id");
                weiChatId = map.get("unionid");
                String accessToken = map.get("access_token");
                name = map.get("screen_name");
                gender = map.get("gender");
                iconurl = map.get("profile_image_url");
                initSfData();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                // On error the dialog switches to an error state and stays up; on cancel it is
                // dismissed and a toast is shown instead.
                promptDialog.showError("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                ShowUtils.showShort(activity, "授权取消", false);
                promptDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI, which needs it to finish the authorization
        // started in shareLoginUmeng.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 第三方登录请求并存储数据
     */
    private static void initSfData() {
        SpUtils.getInt(activity, "userid");
        // Starts from the common parameter map built by MapUtils.getDotMap, then adds the platform
        // and profile fields.
        Map<String, Object> params = MapUtils.getDotMap(activity);

        // codeType maps to the server's thirdPartyType by adding one: WeChat 0 gives 1, QQ 1 gives
        // 2, Weibo 2 gives 3. WeChat sends the union id as both openId and unionId, and the chosen
        // id is also saved under "openid".
        if (codeType == 0) {
            params.put("thirdPartyType", 1);
            params.put("openId", weiChatId);
            params.put("unionId", weiChatId);
            SpUtils.saveString(activity, "openid", weiChatId);
        } else if (1 == (codeType)) {
            params.put("thirdPartyType", 2);
            params.put("openId", qqID);
            SpUtils.saveString(activity, "openid", qqID);
        } else if (2 == (codeType)) {
            params.put("thirdPartyType", 3);
            params.put("openId", sinaId);
            SpUtils.saveString(activity, "openid", sinaId);
        }
        // Profile gender text becomes a code: "男" gives "1", "女" gives "0", and anything else,
        // null included, gives "2".
        if ("男".equals(gender)) {
            params.put("gender", "1");
        } else if ("女".equals(gender)) {
            params.put("gender", "0");
        } else {
            params.put("gender", "2");
        }
        params.put("nickname", name);
        params.put("avatar", iconurl);
        params.put("tokenType", "1");
        params.put("registerSource", 2);

        ObserverOnNextListener<SetPasswordBean> loginSfOnNextListener = new ObserverOnNextListener<SetPasswordBean>() {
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
                    content.getGender();
                    content.getBirthDate();
                    content.getIndustry();
                    content.getEducation();
                    content.getOccupation();
                    content.getInviteNum();
                    content.getCoinBalance();
                    String cellphone = content.getCellphone();
                    String isVip = content.getIsVip();
                    String welcomeSpeech = content.getWelcomeSpeech();
                    String welcomeSpeechForMemberMake = content.getWelcomeSpeechForMemberMake();

                    SpUtils.saveString(activity, "cellphone", cellphone);
                    // The id is saved under both "sfUserId" and "userid". Token and id are also
                    // copied to SampleWelcomeActivity's static fields so other screens can read
                    // them without preferences.
                    SpUtils.saveInt(activity, "sfUserId", id);
                    SpUtils.saveInt(activity, "userid", id);

                    SpUtils.saveString(activity, "token", accessToken);
                    SampleWelcomeActivity.token = accessToken;
                    SampleWelcomeActivity.userid = id;
                    SpUtils.saveString(activity, "nickname", nickname);

                    if (welcomeSpeech != null && !"".equals(welcomeSpeech)) {
                        SpUtils.saveString(activity,"welcomeSpeech",welcomeSpeech);
                    }
                    if (welcomeSpeechForMemberMake != null && !"".equals(welcomeSpeechForMemberMake)) {
                        SpUtils.saveString(activity,"welcomeSpeechForMemberMake",welcomeSpeechForMemberMake);
                    }
                    // "0" sets noVip true and "1" sets it false; any other value leaves the stored
                    // flag as it was.
                    if ("0".equals(isVip)) {
                        SpUtils.saveBoolean(activity, "noVip", true);
                    } else if ("1".equals(isVip)) {
                        SpUtils.saveBoolean(activity, "noVip", false);
                    }

                    //配置标签和别名
                    setTagAndAlias(id);
                    // An account without a bound cellphone is marked sf true and sfLogined false.
                    // One with a phone gets the same pair a phone login writes.
                    if ("".equals(cellphone) || cellphone == null) {//未绑定手机号
                        SpUtils.saveBoolean(activity, "sfLogined", false);
                        SpUtils.saveBoolean(activity, "sf", true);
                    } else {//已绑定手机号
                        SpUtils.saveBoolean(activity, "sfLogined", true);
                        SpUtils.saveBoolean(activity, "sf", false);
                    }
                    EventBus.getDefault().post("loginSucess");
                    promptDialog.showSuccess("授权成功");

                    // Unlike phone login, this path always opens MainActivityReal, with sfLogin
                    // set to true, and does not finish this screen.
                    Intent intent = new Intent(activity, MainActivityReal.class);
                    intent.putExtra("sfLogin",true);
                    activity.startActivity(intent);
                } else if (500 == status) {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                } else {
                    promptDialog.dismiss();
                }
                // After the branches, the server message is shown as a toast for every status.
                ShowUtils.showShort(activity, message, false);
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors dismiss the dialog and toast the message field, which
                // only onNext fills.
                promptDialog.dismiss();
                ShowUtils.showShort(activity, message, false);
            }
        };
        // MyObserver wraps the listener with the activity, and ApiNewLoginMethods sends the
        // request with the params built above.
        MyObserver lo = new MyObserver(activity, loginSfOnNextListener);
        ApiNewLoginMethods.gotoLoginSfMap(lo, params);
    }

    /**
     * 手机号登录
     */
    private void initdata() {
        String phoneNum = edxPhoneNum.getText().toString().trim();
        String password = edxPassword.getText().toString().trim();
        //MD5加密
        String newpassword = MD5.EncoderByMD5(password);
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("cellphone", phoneNum);
        params.put("tokenType", "1");
        params.put("password", newpassword);
        params.put("registerSource", 2);
        ObserverOnNextListener<SetPasswordBean> loginOnNextListener = new ObserverOnNextListener<SetPasswordBean>() {
            private String message;

            @Override
            public void onNext(SetPasswordBean setPasswordBean) {
                int status = setPasswordBean.getStatus();
                message = setPasswordBean.getMessage();
                // content is read before the status check but used only in the 200 branch.
                SetPasswordBean.ContentBean content = setPasswordBean.getContent();
                if (200 == status) {
                    int id = content.getId();
                    String accessToken = content.getAccessToken();
                    String nickname = content.getNickname();
                    String cellphone = content.getCellphone();
                    String avatar = content.getAvatar();
                    content.getGender();
                    content.getBirthDate();
                    content.getIndustry();
                    content.getEducation();
                    content.getOccupation();
                    content.getInviteNum();
                    content.getCoinBalance();
                    String isVip = content.getIsVip();
                    String welcomeSpeech = content.getWelcomeSpeech();
                    String welcomeSpeechForMemberMake = content.getWelcomeSpeechForMemberMake();

                    SpUtils.saveInt(activity, "userid", id);
                    SpUtils.saveString(activity, "token", accessToken);
                    SampleWelcomeActivity.token = accessToken;
                    SampleWelcomeActivity.userid = id;
                    SpUtils.saveString(activity, "cellphone", cellphone);
                    SpUtils.saveString(activity, "avatar", avatar);
                    // Phone login always writes sfLogined true and sf false, the pair that
                    // third-party login uses for an account with a bound cellphone.
                    SpUtils.saveBoolean(activity, "sfLogined", true);
                    SpUtils.saveBoolean(activity, "sf", false);
                    SpUtils.saveString(activity, "nickname", nickname);
                    if (welcomeSpeech!= null && !"".equals(welcomeSpeech)) {
                        SpUtils.saveString(activity,"welcomeSpeech",welcomeSpeech);
                    }
                    if (welcomeSpeechForMemberMake != null && !"".equals(welcomeSpeechForMemberMake)) {
                        SpUtils.saveString(activity,"welcomeSpeechForMemberMake",welcomeSpeechForMemberMake);
                    }
                    if ("0".equals(isVip)) {
                        SpUtils.saveBoolean(activity, "noVip", true);
                    } else if ("1".equals(isVip)) {
                        SpUtils.saveBoolean(activity, "noVip", false);
                    }
                    EventBus.getDefault().post("loginSucess");
                    setTagAndAlias(id);
                    promptDialog.showSuccess(message);
                    // With login 1 the screen posts "closetwo" and finishes so the caller
                    // continues; otherwise MainActivityReal opens and this screen stays in the
                    // back stack.
                    if (1 == login) {
                        EventBus.getDefault().post("closetwo");
                        finish();
                    } else {
                        startActivity(new Intent(activity, MainActivityReal.class));
                    }
                } else if (500 == status) {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, message, false);
            }
        };
        MyObserver mo = new MyObserver(activity, loginOnNextListener);
        ApiNewLoginMethods.phoneLogin(mo, params);
    }

    /**
     * 配置别名
     */
    private static void setTagAndAlias(int userid) {
        // An id of 0 is skipped, so no alias is set for a response without an id. Sequence number
        // 1 is passed along, and any exception from the push call is caught and printed.
        if (userid != 0) {
            try {
                JPushInterface.setAlias(activity, 1, String.valueOf(userid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in setUpContentView.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(String message) {
        // Only the exact string "close" finishes the screen; other strings on the bus, such as the
        // "loginSucess" this class posts itself, are ignored.
        if (!"".equals(message) && message != null) {
            if ("close".equals(message)) {
                this.finish();
            }
        }
    }
}

/*
 * Verifies the SMS code typed for the phone number passed in the intent, then either logs the user
 * in or opens SetPasswordActivity. A confirm click goes to onViewClicked, which checks the code's
 * format and calls initData. initData asks the server whether the number is registered, and the
 * answer decides how checkYzm is called. On a successful check, checkYzm either calls checkLogin,
 * which stores the returned id and token and opens MainActivityReal, or starts SetPasswordActivity
 * with the phone number, the code and the pass-through extras. setUpContentView binds the views,
 * reads the extras and creates promptDialog, which setUpView, setUpData and the request callbacks
 * rely on.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.tuo.customview.VerificationCodeView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.SetPasswordBean;
import com.bellatro.hd.bean.YzYzmBean;
import com.bellatro.hd.bean.getCellPhoneStateBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.CountDownTextView;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen where the user enters the SMS code sent to phoneNum. Depending on whether the number is
 * registered and on "type", it verifies the code and then either logs in or opens
 * SetPasswordActivity.
 */
public class InputYzmActivity extends BaseActivity {
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_num)
    TextView texNum;
    @BindView(R.id.tex_send_again)
    CountDownTextView SendAgain;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_put_yzm)
    TextView texPutYzm;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeView verificationCodeInput;
    private Unbinder Bind;
    private Activity activity;
    private String phoneNum;
    /**
     * The "login" extra, -1 when absent; only the value 1 is tested, in checkYzm, where it is
     * forwarded to SetPasswordActivity and wins over type "find".
     */
    private int login;
    /**
     * Only chooses which StatService event initData logs for an unregistered number; it does not
     * change which requests are sent.
     */
    private boolean bind;
    /**
     * Read from the "userid" preference and sent as "openId" in checkLogin.
     */
    private int openId;
    /**
     * The value "find" marks password recovery: sendAgain then asks for smsType 2 instead of 1,
     * and checkYzm forwards it unless login is 1.
     */
    private String type;
    private PromptDialog promptDialog;
    /**
     * isGiveCourse and myType are not used here except to be copied into the SetPasswordActivity
     * intent.
     */
    private int isGiveCourse = -1;//默认值为-1
    private int myType = 0;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_input_yzm);
        Bind = ButterKnife.bind(this);
        activity = this;
        // Needed so getEventBus receives the "close" string; onDestroy undoes it.
        EventBus.getDefault().register(this);
        //接收跳转过来的值
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phonenum");
        type = intent.getStringExtra("type");
        login = intent.getIntExtra("login", -1);//1表示登录
        isGiveCourse = intent.getIntExtra("isGiveCourse", -1);
        myType = intent.getIntExtra("myType", 0);
        bind = intent.getBooleanExtra("bind", false);//true表示绑定手机号,false表示注册
        //获取openid
        openId = SpUtils.getInt(activity, "userid");

        promptDialog = new PromptDialog(activity);
    }

    @Override
    protected void setUpView() {
        // String concatenation turns a missing "phonenum" extra into the text "null" after the
        // send_to prefix.
        texNum.setText(activity.getString(R.string.send_to) + phoneNum);
        //打开软键盘
        Timer timer = new Timer();     //设置定时器
        // The task runs once on the Timer's own thread 500 ms later. toggleSoftInput flips the
        // keyboard state, so it hides a keyboard that is already showing.
        timer.schedule(new TimerTask() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //开启软键盘
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    protected void setUpData() {
        // The countdown starts as soon as the screen loads, and the click listener below starts it
        // again after each resend.
        SendAgain.startCountDown(60);
        SendAgain.setNormalText("重新发送")
                .setCountDownText("", "s")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This toast appears before the request result is known. sendAgain shows
                        // its own toast for success and for failure.
                        ShowUtils.showShort(activity, "短信已发送", true);
                        sendAgain();
                        // Restarting here means each resend begins a new 60-second count.
                        SendAgain.startCountDown(60);
                    }
                });
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_put_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                //返回
                finish();
                break;
            case R.id.tex_put_yzm:
                //登录注册
                String yzm = verificationCodeInput.getInputContent();
                // "".equals(null) is false, so a null input passes the first test and is rejected
                // by the null check without a NullPointerException.
                if (!"".equals(yzm) && yzm != null) {
                    boolean code = IsPhone.isCode(yzm);
                    if (code) {
                        // The spinner stays up through initData and checkYzm, and every failure
                        // path there dismisses it.
                        promptDialog.showLoading(activity.getString(R.string.loading));
                        // initData first asks whether the number is registered. The code itself is
                        // checked in checkYzm.
                        initData();
                    } else {
                        ShowUtils.showShort(activity, "验证码格式错误", false);
                    }
                } else {
                    //提示验证码不能为空
                    ShowUtils.showShort(activity, "验证码不能为空", false);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "输入验证码页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "输入验证码页面");
    }

    //校验验证码; thenLogin logs the registered number in, otherwise the password screen opens
    private void checkYzm(final String yzm, final boolean thenLogin) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cellphone", phoneNum);
        dotMap.put("tokenType", "1");
        dotMap.put("code", yzm);
        ObserverOnNextListener<YzYzmBean> yzmObserverOnNextListener = new ObserverOnNextListener<YzYzmBean>() {
            // Each call builds a new listener, so this field only holds the message of its own
            // reply.
            private String message;

            @Override
            public void onNext(YzYzmBean yzYzmBean) {

                int status = yzYzmBean.getStatus();
                message = yzYzmBean.getMessage();
                if (200 == status) {
                    // The spinner is dismissed before checkLogin runs, so no spinner shows during
                    // the login request.
                    promptDialog.dismiss();
                    if (thenLogin) {
                        checkLogin();
                        return;
                    }
                    //验证通过,跳转到设置密码页面,跳转之前带着手机号..什么的.走到下一个界面.
                    Intent intent = new Intent(activity, SetPasswordActivity.class);
                    // For example, login 1 with type "find" forwards only login=1. When login is
                    // not 1 and type is not "find", neither extra is set.
                    if (1 == (login)) {
                        intent.putExtra("login", 1);
                    } else if ("find".equals(type)) {
                        intent.putExtra("type", "find");
                    }
                    intent.putExtra("cellphone", phoneNum);
                    intent.putExtra("yzm", yzm);
                    intent.putExtra("isGiveCourse", isGiveCourse);
                    intent.putExtra("myType", myType);
                    startActivity(intent);
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, "网络异常，请稍后重试", false);
            }
        };
        ApiLoginMethods.sendYzmMap(new MyObserver<YzYzmBean>(activity, yzmObserverOnNextListener), dotMap);
    }

    /**
     * 获取是否已经注册
     */
    private void initData() {

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cellphone", phoneNum);
        ObserverOnNextListener<getCellPhoneStateBean> cellPhoneStateObserverOnNextListener = new ObserverOnNextListener<getCellPhoneStateBean>() {

            private String message;

            @Override
            public void onNext(getCellPhoneStateBean getCellPhoneStateBean) {
                int status = getCellPhoneStateBean.getStatus();
                message = getCellPhoneStateBean.getMessage();
                if (200 == (status)) {
                    int state = getCellPhoneStateBean.getContent().getState();
                    if (1 == (state)) {
                        //用户已经注册
                        if ("find".equals(type)) {
                            //表示从找回密码过来的.
                            final String yzm = verificationCodeInput.getInputContent();
                            checkYzm(yzm, false);
                        } else {
                            final String yzm = verificationCodeInput.getInputContent();
                            checkYzm(yzm, true);
                        }
                    } else {
                        //正常注册
                        String yzm = verificationCodeInput.getInputContent();
                        if (bind) {
                            StatService.onEvent(InputYzmActivity.this, "bind_yzm_num", "输入验证码(绑定手机号）", 1);
                        } else {
                            StatService.onEvent(InputYzmActivity.this, "write_yzm_num", "输入验证码(注册）", 1);
                        }
                        checkYzm(yzm, false);
                    }
                } else {
                    // A non-200 status ends the flow here, and no code check is sent.
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);

                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, "网络异常，请稍后重试", false);
            }
        };
        ApiLoginMethods.getCellPhoneState(new MyObserver<>(activity, cellPhoneStateObserverOnNextListener), dotMap);

    }

    //登陆
    private void checkLogin() {

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cellphone", phoneNum);
        dotMap.put("tokenType", "1");
        dotMap.put("openId", openId);
        ObserverOnNextListener<SetPasswordBean> setPasswordBeanObserverOnNextListener = new ObserverOnNextListener<SetPasswordBean>() {

            private String message;

            @Override
            public void onNext(SetPasswordBean setPasswordBean) {
                int status = setPasswordBean.getStatus();
                message = setPasswordBean.getMessage();
                // content is only dereferenced inside the 200 branch, so a failed reply never
                // touches it.
                SetPasswordBean.ContentBean content = setPasswordBean.getContent();
                if (200 == (status)) {
                    int id = content.getId();
                    String accessToken = content.getAccessToken();
                    String cellphone = content.getCellphone();
                    //将userid,token,cellphone保存.同时修改登陆状态
                    SpUtils.saveInt(activity, "userid", id);
                    SpUtils.saveString(activity, "token", accessToken);
                    // These static fields let other screens read the session without going back to
                    // preferences.
                    SampleWelcomeActivity.token = accessToken;
                    SampleWelcomeActivity.userid = id;
                    SpUtils.saveString(activity, "cellphone", cellphone);
                    // showSuccess replaces the loading view that was dismissed in checkYzm. This
                    // activity is not finished here; a "close" event or back navigation removes
                    // it.
                    promptDialog.showSuccess(message);
                    SpUtils.saveBoolean(activity, "sfLogined", true);
                    SpUtils.saveBoolean(activity, "sf", false);
                    //跳转到首页
                    startActivity(new Intent(activity, MainActivityReal.class));

                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, "网络异常，请稍后重试", false);
            }
        };
        ApiLoginMethods.checkRegister(new MyObserver<SetPasswordBean>(activity, setPasswordBeanObserverOnNextListener), dotMap);
    }

    //发送验证码
    private void sendAgain() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cellphone", phoneNum);
        dotMap.put("tokenType", "1");
        if ("find".equals(type)) {
            dotMap.put("smsType", 2);
        } else {
            dotMap.put("smsType", 1);
        }
        ObserverOnNextListener<SendYzmBean> sendYzmBeanObserverOnNextListener = new ObserverOnNextListener<SendYzmBean>() {
            private String message;

            @Override
            public void onNext(SendYzmBean sendYzmBean) {
                int status = sendYzmBean.getStatus();
                message = sendYzmBean.getMessage();
                if (200 == (status)) {
                    ShowUtils.showShort(activity, "以发送到您手机，请注意查收", true);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(activity, "网络异常，请稍后重试", false);
            }
        };
        ApiLoginMethods.getYzmMap(new MyObserver<SendYzmBean>(activity, sendYzmBeanObserverOnNextListener), dotMap);
    }

    @Subscribe
    public void getEventBus(String data) {
        if (!"".equals(data) && data != null) {
            if ("close".equals(data)) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the system back key sends the whole task to the
            // background instead of finishing. The header back button finishes the screen through
            // onViewClicked.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

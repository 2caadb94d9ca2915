/*
 * Lets the user choose a password after SMS verification and sends it with one of three server
 * calls, picked from stored login state and the type extra. setUpContentView binds the views and
 * reads the phone, code, type, login, isGiveCourse and myType extras; it must run before
 * setUpData, which subscribes to the texGive view bound there. A throttled click on texGive checks
 * that the two fields match and pass isPassword. It then calls checkLogin for a first third-party
 * registration, xgPsaaWord for a reset ("find"), or initData for a normal registration. Each call
 * sends MD5 results of both trimmed fields; on status 200 it saves login flags in SpUtils and
 * opens another screen, while other statuses and errors dismiss the loading dialog and show a
 * message.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SetPasswordBean;
import com.bellatro.hd.bean.YzYzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ApiNewLogin.ApiNewLoginMethods;
import com.bellatro.hd.utils.MD5;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * 描述：设置密码界面
 * 注册、第三方登录首次注册时设置密码
 * 忘记密码，可以通过短信验证码重置密码
 */

public class SetPasswordActivity extends BaseActivity {
    /**
     * The bound view fields are package-private so SetPasswordActivity_ViewBinding, in the same
     * package, can assign them; they stay null until ButterKnife.bind runs in setUpContentView.
     */
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.edx_input_password)
    EditText edxInputPassword;
    @BindView(R.id.edx_queren_password)
    EditText edxQuerenPassword;
    @BindView(R.id.tex_give)
    TextView texGive;
    /**
     * All three come from the starting Intent; yzm is sent to the server as "code", and a type of
     * "find" selects the reset flow.
     */
    private String cellphone, yzm, type;
    /**
     * Read from SpUtils at click time, not from the Intent, so it reflects whatever an earlier
     * login or registration stored.
     */
    private boolean sfLogined;
    private Activity activity;
    private PromptDialog promptDialog;
    /**
     * A value of 1 makes a successful registration post "close" and finish this screen instead of
     * opening MainActivityReal.
     */
    private int login;
    private int isGiveCourse = -1;//（-1不获取  1获取新手券  2获取好友分享优惠 ，3邀请好友返回优惠码情况）
    /**
     * Sent to the server only when non-zero; zero is also the default when the extra is absent.
     */
    private int myType = 0;
    private Unbinder bind;
    private int openId;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_set_password);
        bind = ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        cellphone = intent.getStringExtra("cellphone");
        yzm = intent.getStringExtra("yzm");
        type = intent.getStringExtra("type");
        // getIntExtra returns -1 when the Intent has no "login" extra.
        login = intent.getIntExtra("login", -1);//1是详情的登录
        //(-1不获取  1获取新手券  2获取好友分享优惠 ，3邀请好友返回优惠码情况
        isGiveCourse = intent.getIntExtra("isGiveCourse", -1);
        myType = intent.getIntExtra("myType", 0);
        openId = SpUtils.getInt(activity, "sfUserId");//第三方id
        promptDialog = new PromptDialog(activity);
    }

    //    设置点击事件的监听
    @Override
    protected void setUpData() {
        // Only texGive is wired here; the back layout's click comes through the binding class and
        // onViewClicked.
        RxView.clicks(texGive)
                .throttleFirst(1, TimeUnit.SECONDS)                        //一秒钟之内只取一个点击事件，防抖操作防止双击
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Both values are trimmed, so surrounding spaces never count toward the
                        // length or character rules; for example, " abc1234 " is checked as
                        // "abc1234", which has 7 characters.
                        String input_password = edxInputPassword.getText().toString().trim();
                        String queren_password = edxQuerenPassword.getText().toString().trim();
                        if ("".equals(input_password) || queren_password == null || "".equals(queren_password) || queren_password == null) {
                            ShowUtils.showShort(activity, "密码不能为空", false);
                        }
                        // Comparison is case-sensitive and happens before any format check, so
                        // "Abc1234" against "abc1234" stops here with the mismatch toast and focus
                        // back on the first field.
                        if (!input_password.equals(queren_password)) {
                            ShowUtils.showShort(activity, "两次密码输入不一致", false);
                            edxInputPassword.requestFocus();
                            return;
                        }
//                    判断密码是否符合要求
                        boolean password1 = isPassword(input_password);
                        boolean password2 = isPassword(queren_password);
                        if (password1 && password2) {
                            // Shown before branching; each request's callbacks later replace it
                            // with a success state or dismiss it.
                            promptDialog.showLoading(activity.getString(R.string.loading));
                            sfLogined = SpUtils.getBoolean(activity, "sfLogined");
                            // Example routing: sfLogined false with any type other than "find"
                            // goes to checkLogin; type "find" goes to the reset whatever sfLogined
                            // holds; sfLogined true with another type goes to initData.
                            if (!sfLogined && !"find".equals(type)) {
//                      第三方登录首次注册
                                checkLogin();
                            } else if ("find".equals(type)) {
//                            重新修改密码
                                xgPsaaWord();
                            } else {
//                    _____统计注册事件:用户输入密码
                                StatService.onEvent(SetPasswordActivity.this, "write_password", "用户输入密码", 1);
                                initData();
                            }
                        } else {
                            promptDialog.showError("密码格式不正确");
                            edxInputPassword.requestFocus();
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

    @Override
    protected void setUpView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so StatService can match the
        // start and end of each visit.
        StatService.onPageStart(this, "设置密码页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "设置密码页面");
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked(View view) {
        // In the reset flow, back opens LoginActivity without finishing this screen; otherwise it
        // just finishes. onKeyDown gives the hardware back key the same behavior.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                if ("find".equals(type)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 重置密码
     */
    private void xgPsaaWord() {
        // Sends the phone, both password hashes and the SMS code to revisePassword. On status 200
        // it sets sfLogined true and sf false and opens LoginActivity; it saves no user id or
        // token.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        String input_password = edxInputPassword.getText().toString().trim();
        String queren_password = edxQuerenPassword.getText().toString().trim();
        String input_passwordMD5 = MD5.EncoderByMD5(input_password);
        String queren_passwordMD5 = MD5.EncoderByMD5(queren_password);

        // Starts from MapUtils.getDotMap's map; put replaces any entry already stored under the
        // same key.
        dotMap.put("cellphone", cellphone);
        dotMap.put("tokenType", "1");
        dotMap.put("password", input_passwordMD5);
        dotMap.put("againPassword", queren_passwordMD5);
        dotMap.put("code", yzm);
        ObserverOnNextListener<YzYzmBean> observerOnNextListener = new ObserverOnNextListener<YzYzmBean>() {
            private String message;

            @Override
            public void onNext(YzYzmBean homeBean) {
                int status = homeBean.getStatus();
                message = homeBean.getMessage();
                // Only status 200 counts as success; any other status shows the server's message.
                if (200 == status) {
                    promptDialog.showSuccess(message);
                    ShowUtils.showShort(activity, "设置密码成功", true);

                    SpUtils.saveBoolean(activity, "sfLogined", true);
                    SpUtils.saveBoolean(activity, "sf", false);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, e.getMessage(), false);
            }
        };
        MyObserver<YzYzmBean> myYzYzmBeanObserver = new MyObserver<>(activity, observerOnNextListener);
        ApiLoginMethods.revisePassword(myYzYzmBeanObserver, dotMap);
    }

    /**
     * 第三方登陆，首次登陆，注册并保存用户信息
     */
    private void checkLogin() {
        // The id saved under "sfUserId" goes out as openId; unlike the other two requests, this
        // one carries no SMS code.
        int sfUserId = SpUtils.getInt(activity, "sfUserId");
        SpUtils.getString(activity, "openid");
        String input_password = edxInputPassword.getText().toString().trim();
        String queren_password = edxQuerenPassword.getText().toString().trim();
        String input_passwordMD5 = MD5.EncoderByMD5(input_password);
        String queren_passwordMD5 = MD5.EncoderByMD5(queren_password);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cellphone", cellphone);
        dotMap.put("tokenType", "1");
        dotMap.put("openId", sfUserId);//第三方id
        dotMap.put("password", input_passwordMD5);
        dotMap.put("againPassword", queren_passwordMD5);
        ObserverOnNextListener<SetPasswordBean> observerOnNextListener = new ObserverOnNextListener<SetPasswordBean>() {
            private String message;
            @Override
            public void onNext(SetPasswordBean homeBean) {
                int status = homeBean.getStatus();
                message = homeBean.getMessage();
                // Read before the status check but used only on the 200 path, where the id, token
                // and phone come from it.
                SetPasswordBean.ContentBean content = homeBean.getContent();
                if (200 == status) {
//                _____统计注册事件:第三方登录用户注册
                    StatService.onEvent(SetPasswordActivity.this, "sfLogin", "第三方登录用户注册", 1);

                    EventBus.getDefault().post("loginSucess");
                    int userid = content.getId();
                    String accessToken = content.getAccessToken();
                    String cellphone = content.getCellphone();
                    SpUtils.saveInt(activity, "userid", userid);//id
                    SpUtils.saveString(activity, "token", accessToken);//accessToken
                    // The static token and userid on SampleWelcomeActivity are updated together
                    // with the SpUtils copies, so code reading either source sees the new login.
                    SampleWelcomeActivity.token = accessToken;
                    SampleWelcomeActivity.userid = userid;
                    SpUtils.saveString(activity, "cellphone", cellphone);
                    promptDialog.showSuccess(message);
                    ShowUtils.showShort(activity, "设置密码成功", true);
                    SpUtils.saveBoolean(activity, "sfLogined", true);
                    SpUtils.saveBoolean(activity, "sf", false);
                    Intent intent = new Intent(activity, MainActivityReal.class);
                    startActivity(intent);
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, e.getMessage(), false);
            }
        };
        MyObserver<SetPasswordBean> myYzYzmBeanObserver = new MyObserver<>(activity, observerOnNextListener);
        ApiLoginMethods.checkRegister(myYzYzmBeanObserver, dotMap);
    }



    /**
     * 设置密码成功后，保存用户信息，并且跳转到主界面
     */
    private void initData() {
        // Normal registration: sends the phone, both hashes, the SMS code and a fixed
        // registerSource of 2 to setPassword.
        String input_password = edxInputPassword.getText().toString().trim();
        String queren_password = edxQuerenPassword.getText().toString().trim();
        String input_passwordMD5 = MD5.EncoderByMD5(input_password);
        String queren_passwordMD5 = MD5.EncoderByMD5(queren_password);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("cellphone", cellphone);
        dotMap.put("tokenType", "1");
        dotMap.put("password", input_passwordMD5);
        dotMap.put("againPassword", queren_passwordMD5);
        dotMap.put("registerSource", 2);
        dotMap.put("code", yzm);
        // Sends isGiveCourse=1 for any extra value except -1, 2 and 3; for example, 1 or 0 sends
        // 1, while 2 leaves the key out.
        if (isGiveCourse != -1 && isGiveCourse != 2 && isGiveCourse != 3) {
            dotMap.put("isGiveCourse", 1);//是否获取优惠
        }
        if (myType != 0) {
            dotMap.put("myType", myType);
        }
        sfLogined = SpUtils.getBoolean(activity, "sfLogined");
        ObserverOnNextListener<SetPasswordBean> observerOnNextListener = new ObserverOnNextListener<SetPasswordBean>() {
            private String message;

            @Override
            public void onNext(SetPasswordBean homeBean) {
                int status = homeBean.getStatus();
                message = homeBean.getMessage();
                // The early return means everything below runs only for status 200.
                if (200 != status) {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                    return;
                }
                SetPasswordBean.ContentBean content = homeBean.getContent();
                int userid = content.getId();
                String accessToken = content.getAccessToken();
                String cellphone = content.getCellphone();
                String nickname = content.getNickname();
                content.getAvatar();
                content.getGender();
                content.getBirthDate();
                content.getIndustry();
                content.getEducation();
                content.getOccupation();
                content.getInviteNum();
                content.getCoinBalance();
                String welcomeSpeech = content.getWelcomeSpeech();
                String welcomeSpeechForMemberMake = content.getWelcomeSpeechForMemberMake();
                // Each welcome text is saved only when non-empty, so a blank value does not
                // overwrite one stored earlier.
                if (welcomeSpeech != null && !"".equals(welcomeSpeech)) {
                    SpUtils.saveString(activity, "welcomeSpeech", welcomeSpeech);
                }
                if (welcomeSpeechForMemberMake != null && !"".equals(welcomeSpeechForMemberMake)) {
                    SpUtils.saveString(activity, "welcomeSpeechForMemberMake", welcomeSpeechForMemberMake);
                }
                SpUtils.saveInt(activity, "userid", userid);//id
                SpUtils.saveString(activity, "token", accessToken);//accessToken
                SampleWelcomeActivity.token = accessToken;
                SampleWelcomeActivity.userid = userid;
                SpUtils.saveString(activity, "cellphone", cellphone);
                SpUtils.saveString(activity, "nickname", nickname);
                // Once sfLogined is true, a later submit from this screen with a type other than
                // "find" takes the initData branch, not checkLogin.
                SpUtils.saveBoolean(activity, "sfLogined", true);
                SpUtils.saveBoolean(activity, "sf", false);
                if (200 == status) {
//                _____统计注册事件:用户注册
                    StatService.onEvent(SetPasswordActivity.this, "login", "用户注册", 1);
                    EventBus.getDefault().post("loginSucess");
                    SpUtils.saveBoolean(activity, "interesting", false);//  兴趣
                    SpUtils.saveBoolean(activity, "isShowInterrsting", true);//显示兴趣界面标记
                    //(-1不获取  1获取新手券 2  获取好友分享优惠   3   邀请好友返回优惠码情况)
                    if (isGiveCourse != -1 && isGiveCourse != 2 && isGiveCourse != 3) {
                        EventBus.getDefault().post("aaa");
                        EventBus.getDefault().postSticky("toFree");
                    }
                    // reducedPrice is saved only when the server returns non-empty text.
                    if (!TextUtils.isEmpty(content.getReducedPrice())) {
                        SpUtils.saveString(activity, "reducedPrice", content.getReducedPrice());
                    }
                    promptDialog.showSuccess(message);
                    ShowUtils.showShort(activity, "设置密码成功", true);
                    // When opened from a details login (login == 1), posting "close" lets other
                    // subscribed screens finish as well, and this one finishes instead of opening
                    // the main screen.
                    if (1 == login) {
                        EventBus.getDefault().post("close");
                        finish();
                    } else {
                        Intent intent = new Intent(activity, MainActivityReal.class);
                        startActivity(intent);
                    }

                } else if (500 == status) {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, e.getMessage(), false);
            }
        };

        MyObserver<SetPasswordBean> myYzYzmBeanObserver = new MyObserver<>(activity, observerOnNextListener);
        ApiNewLoginMethods.setPassword(myYzYzmBeanObserver, dotMap);
    }

    //            判断密码是否符合要求
    public boolean isPassword(String password) {
        /**
         * 密码长度7-20位
         * 可大小写、数字、特殊字符
         * 大写、小写、数字、特殊字符中至少两种组合
         */
//        判断手机密码是否为空
        if ("null".equals(password) || "".equals(password)) {
            // Expects a non-null string, since length() is called next. Empty text or the literal
            // "null" is rejected with no toast, leaving the caller's error dialog as the only
            // message.
            return false;
        }
//        密码长度7-20位
        if (!(password.length() >= 7 && password.length() <= 20)) {
            // Both bounds are inclusive: 6 characters fails here, 7 and 20 pass, and 21 fails.
            ShowUtils.showShort(activity, "密码长度错误(7~20个字符)", false);
            return false;
        }
        // String.matches must cover the whole string, so any character outside letters, digits and
        // @!#$%^&*.~ fails; for example, "abc-1234" or a password with a space inside.
        boolean matches1 = password.matches("^[@A-Za-z0-9!#$%^&*.~]{7,20}");
        if (!matches1) {
            ShowUtils.showShort(activity, "密码格式错误，输入了不支持的特殊符号", false);
            return false;
        } else {
//        可大小写、数字、特殊字符
            int count = 0;
            // Counts how many of four classes (upper case, lower case, digit, symbol) appear; each
            // test is true when at least one character of that class occurs anywhere.
            if (password.matches(".*[A-Z]{1,20}.*")) {
                count++;
            }
            if (password.matches(".*[a-z]{1,20}.*")) {
                count++;
            }
            if (password.matches(".*[0-9]{1,20}.*")) {
                count++;
            }
            if (password.matches(".*[@!#$%^&*.~]{1,20}.*")) {
                count++;
            }
//        密码强度不符合规则，请使用多种组合
            if (count < 2) {
                // Example: "abcdefg" counts 1 and is rejected; "abcdef1" counts 2 and "ABCDEFG!"
                // counts 2, so both are accepted.
                ShowUtils.showShort(activity, "密码强度不符合规则，请使用多种组合", false);
                return false;
            }
        }
        return true;
    }


    //===============================eventbus==============================
    @Subscribe
    public void getEventBus(String msg) {
        // Receives every String posted while this subscriber is registered; only "close" acts, and
        // others such as "loginSucess" are ignored.
        if (!"".equals(msg) && msg != null) {
            if ("close".equals(msg)) {
                finish();
            }
        }
    }


    /**
     * 物理键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ("find".equals(type)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                // Returning true consumes the back key, so the default back handling does not also
                // run after this branch; other keys fall through to super.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Catches the IllegalStateException that a second unbind throws, and the failure when bind
        // is still null, so onDestroy can finish.
        try {
            bind.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

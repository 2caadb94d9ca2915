/*
 * Implements the first registration step: the user enters a phone number, the screen requests an
 * SMS verification code, and on success it opens InputYzmActivity carrying the flow flags.
 * setUpContentView reads the intent extras (type, bind, login, isGiveCourse, myType). These extras
 * later choose the title, the smsType sent and the extras forwarded. setUpView uses those fields,
 * so it must run after them; it sets the title and a watcher that enables the get-code button only
 * at 11 characters. A click on that button validates the number and calls initCode, which builds
 * the request map and hands a listener to ApiLoginMethods. While alive, the activity is registered
 * on EventBus and finishes when it receives the string "close".
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册第一步---输入手机号
 */
public class RegisterActivityOne extends BaseActivity {

    /**
     * Filled by RegisterActivityOne_ViewBinding; both the text watcher and the get-code click read
     * its text.
     */
    @BindView(R.id.edx_phone_num)
    EditText edxPhoneNum;
    @BindView(R.id.tex_get_yzm)
    TextView texGetYzm;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.tex_title)
    TextView texTitle;
    private Unbinder bind;
    /**
     * Trimmed number captured on the get-code click; initCode sends it and onNext forwards it as
     * "phonenum".
     */
    private String phoneNum;
    @BindView(R.id.tex_userule)
    TextView texUserule;
    @BindView(R.id.tex_ysrule)
    TextView texYsrule;
    private PromptDialog promptDialog;
    private String type;//页面类型，find为找回密码
    private boolean bind1;//绑定手机号时的标识
    /**
     * Read from the "login" extra, -1 when absent; only the value 1 is passed on to
     * InputYzmActivity.
     */
    private int login;
    @BindView(R.id.relative)
    LinearLayout relative;
    private int isGiveCourse = -1;//是否领取课程的标识，默认为-1
    /**
     * Defaults to 0 when the extra is absent and is always forwarded unchanged as "myType".
     */
    private int myType = 0;
    private Activity activity;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_register);
        bind = ButterKnife.bind(this);
        activity = this;
        XgxUtils.setDrakBack(this);
        // Moves the content below the status bar by using its height as top margin. The cast
        // assumes the parent of relative is a FrameLayout; any exception is printed and ignored so
        // the screen still opens.
        try {
            FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) relative.getLayoutParams();
            int statusBarHeight = XgxUtils.getStatusBarHeight(this);
            par.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with unregister in onDestroy; without it getEventBus would never receive "close".
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        bind1 = intent.getBooleanExtra("bind", false);
        login = intent.getIntExtra("login", -1);
        isGiveCourse = intent.getIntExtra("isGiveCourse", -1);
        myType = intent.getIntExtra("myType", 0);
        promptDialog = new PromptDialog(activity);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        // "find" wins over bind; when neither applies, the title keeps its layout text.
        if ("find".equals(type)) {
            texTitle.setText(activity.getResources().getString(R.string.find_password));
        } else {
            if (bind1) {
                texTitle.setText("绑定手机号");
            }
        }
        edxPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables the button: the 10th digit keeps it gray and
                // disabled, the 11th enables it, a 12th disables it again. The real format check
                // runs on click through IsPhone.
                if (edxPhoneNum.getText().toString().length() == 11) {
                    texGetYzm.setBackground(getResources().getDrawable(R.drawable.shape_goout_login22));
                    texGetYzm.setEnabled(true);
                } else {
                    texGetYzm.setBackground(getResources().getDrawable(R.drawable.shape_gray_login22));
                    texGetYzm.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same page name as onPageEnd in onPause, so Baidu stats can pair start and end.
        StatService.onPageStart(this, "注册页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "注册页面");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tex_get_yzm, R.id.user_course_back_layout,R.id.tex_userule, R.id.tex_ysrule})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //获取验证码
            case R.id.tex_get_yzm:
                phoneNum = edxPhoneNum.getText().toString().trim();
                // A blank or whitespace-only entry trims to "" and gets the "cannot be empty"
                // message; a non-empty but malformed number gets the format message instead.
                if (!"".equals(phoneNum) && phoneNum != null) {
                    if (IsPhone.isPhone(phoneNum)) {
                        initCode();
                        StatService.onEvent(this, "write_phone_num", "输入手机号(注册）",1);
                    } else {
                        promptDialog.dismiss();
                        ShowUtils.showShort(activity, "手机号格式输入错误", false);
                    }
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, "手机号不能为空", false);
                }
                break;
            case R.id.user_course_back_layout://返回
                finish();
                break;
            case R.id.tex_userule://使用协议
                intent=new Intent(this, AboutUshActivity.class);
                intent.putExtra("url","https://app.example/invitation/registerAgreement.html");
                intent.putExtra("type","使用协议");
                startActivity(intent);
                break;
            case R.id.tex_ysrule://隐私协议
                intent=new Intent(this, AboutUshActivity.class);
                intent.putExtra("url","https://app.example/invitation/privacyAgreement.html");
                intent.putExtra("type","隐私协议");
                startActivity(intent);
                break;
        }
    }

    /**********************获取验证码******************************/
    private void initCode() {
        // Builds the request from MapUtils.getDotMap plus phone and tokenType "1". smsType follows
        // the mode: "find" sends 2, bind sends 4 (and logs a bind stat event), anything else sends
        // 1.
        Map<String, Object> mapDot = MapUtils.getDotMap(activity);
        mapDot.put("cellphone", phoneNum);
        mapDot.put("tokenType", "1");
        if ("find".equals(type)) {//找回密码
            mapDot.put("smsType", 2);
        } else {
            if (bind1) {//绑定手机号时的接口
                StatService.onEvent(this, "bind_write_phone", "绑定手机号(输入了手机号)",1);
                mapDot.put("smsType", 4);
            } else {//注册
                mapDot.put("smsType", 1);
            }
        }
        // Status 200 shows success and opens the next step; any other status dismisses the dialog
        // and shows the server's message.
        ObserverOnNextListener listener = new ObserverOnNextListener<SendYzmBean>() {
            // Set by onNext; onError shows a fixed text when it is unset.
            private String message;

            @Override
            public void onNext(SendYzmBean t) {
                int status = t.getStatus();
                message = t.getMessage();
                if (200 == status) {
                    promptDialog.showSuccess("获取成功");
                    Intent intent = new Intent(activity, InputYzmActivity.class);
                    // login, type and bind are added only when set; phone number, isGiveCourse and
                    // myType are always sent.
                    if (1 == login) {
                        intent.putExtra("login", 1);
                    }
                    intent.putExtra("phonenum", phoneNum);
                    intent.putExtra("isGiveCourse", isGiveCourse);
                    intent.putExtra("myType", myType);
                    if ("find".equals(type)) {//找回密码
                        intent.putExtra("type", "find");
                    }
                    if (bind1) {//绑定手机号
                        intent.putExtra("bind", bind1);
                    }
                    startActivity(intent);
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
                // message is non-null only if onNext already ran on this listener; otherwise the
                // fixed failure text is shown.
                ShowUtils.showShort(activity, message != null ? message : "获取验证码失败", false);
            }
        };
        MyObserver<SendYzmBean> myObserver = new MyObserver<SendYzmBean>(activity, listener);
        ApiLoginMethods.getYzmMap(myObserver, mapDot);
    }


    /************************关闭页面*******************************/
    @Subscribe
    public void getEventBus(String string) {
        // Only the exact string "close" finishes the screen; other strings posted to the bus are
        // ignored.
        if (!"".equals(string) && "close".equals(string)) {
            finish();
        }
    }
}

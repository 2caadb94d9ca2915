/*
 * Lets a signed-in user change their password using a code sent to the phone number stored in
 * preferences. setUpContentView binds the views and reads the stored cellphone, setUpView shows it
 * masked, and setUpData arms the send-code button. Tapping that button calls initData to request a
 * code and starts a 60-second countdown. Tapping the right title checks the password and code
 * locally, then checkYzm sends the number, the encoded password and the code, and finishes the
 * activity on status 200; both requests report back through PromptDialog and short toasts.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.text.InputType;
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
import com.bellatro.hd.bean.YzYzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.CountDownTextView;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MD5;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leefeng.promptlibrary.PromptDialog;

public class ReviseActivity extends BaseActivity {
    private Activity activity;
    /**
     * Stored phone number, read once in setUpContentView and reused by setUpView and both
     * requests; it is null or empty when nothing was stored.
     */
    private String cellphone;
    /**
     * Trimmed form inputs captured on each tap of the right title just before validation; checkYzm
     * receives them as parameters rather than reading these fields.
     */
    private String passWord;
    private String yzm;
    private PromptDialog promptDialog;
    /**
     * Unbinder returned by ButterKnife.bind; its unbind() clears the bound view fields and their
     * click listeners.
     */
    private Unbinder bind;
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
    @BindView(R.id.img_see_no)
    ImageView imgSeeNo;
    @BindView(R.id.img_see_can)
    ImageView imgSeeCan;
    @BindView(R.id.tex_send_yzm)
    CountDownTextView texSendYzm;
    @BindView(R.id.tex_num)
    TextView texNum;
    @BindView(R.id.edx_password)
    EditText edxPassword;
    @BindView(R.id.edx_yzm)
    EditText edxYzm;
    @BindView(R.id.rl_see)
    RelativeLayout rlSee;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_revise);
        // Binding must come before anything touches the @BindView fields, including root just
        // below.
        bind = ButterKnife.bind(this);
        activity = this;
        promptDialog = new PromptDialog(activity);
        cellphone = SpUtils.getString(activity, "cellphone");
        // The cast assumes root sits in a FrameLayout; a top margin equal to the status bar height
        // keeps content below the bar, and any exception is printed and leaves the margin as laid
        // out.
        try {
            ((FrameLayout.LayoutParams) root.getLayoutParams()).topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        // Exactly one status bar call runs: MIUI is tried first, then Flyme, otherwise the stock
        // Android call.
        boolean isFlyme = ViewUtils.isFlymeV4OrAbove();
        if (ViewUtils.isMiUIV6OrAbove()) {
            //修改状态栏颜色一句代码搞定
            ViewUtils.MIUISetStatusBarLightMode(this, true);
        } else if (isFlyme) {
            ViewUtils.setFlymeLightStatusBar(this, false);
        } else {
            ViewUtils.setAndroidNativeLightStatusBar(this, true);
        }
        texTopTitle.setText(R.string.xiugai_password);
        texRightTitle.setText(R.string.finish);

        // Null or empty numbers skip masking and leave texNum as laid out.
        if (!"".equals(cellphone) && cellphone != null) {
            // Keeps the first three characters and everything from index 7, e.g. 13812345678
            // becomes 138****5678.
            String phoneNumber = cellphone.substring(0, 3) + "****" + cellphone.substring(7, cellphone.length());
            texNum.setText(phoneNumber);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page label as onPause so the page start and end reported to StatService
        // pair up.
        StatService.onPageStart(this, "修改密码页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "修改密码页面");
    }

    @Override
    protected void setUpData() {
        // Sets the code button to count in seconds with an "s" suffix; the empty start and finish
        // listeners add no behavior.
        texSendYzm.setNormalText("获取验证码").setCountDownText("", "s").setCloseKeepCountDown(false)
                .setCountDownClickable(false).setShowFormatTime(false).setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                    }
                }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts right after the request is sent, not when it succeeds, so
                // it runs for 60 seconds whatever the send result.
                promptDialog.showLoading("获取中...");
                initData();
                texSendYzm.startCountDown(60L);
            }
        });
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.img_see_no, R.id.img_see_can, R.id.rl_see})
    public void onViewClicked(View view) {
        // Every bound clickable view routes here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title://完成
                // Checks run in order: empty password, isPassword, empty code, IsPhone.isCode;
                // only when all pass is the loading dialog shown and checkYzm called, so a failed
                // check sends nothing.
                passWord = edxPassword.getText().toString().trim();
                yzm = edxYzm.getText().toString().trim();
                if ("".equals(passWord) || passWord == null) {
                    ShowUtils.showShort(activity, "密码不能为空", false);
                } else if (!isPassword(passWord)) {
                    // isPassword has usually already toasted the rule that failed; this error
                    // dialog appears on top of that toast.
                    promptDialog.showError("密码格式错误");
                } else {
                    if ("".equals(yzm) || yzm == null) {
                        ShowUtils.showShort(activity, "验证码不能为空", false);
                    } else if (!IsPhone.isCode(yzm)) {
                        ShowUtils.showShort(activity, "验证码错误", false);
                    } else {
                        promptDialog.showLoading("验证中...");
                        checkYzm(passWord, yzm);
                    }
                }

                break;
            // The two eye icons swap visibility so only one shows at a time; img_see_can masks the
            // text again.
            case R.id.img_see_can:
                imgSeeNo.setVisibility(View.VISIBLE);
                imgSeeCan.setVisibility(View.GONE);
                // The password variation combined with TYPE_CLASS_TEXT hides the characters;
                // TYPE_CLASS_TEXT alone shows them.
                edxPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.img_see_no:
                imgSeeNo.setVisibility(View.GONE);
                imgSeeCan.setVisibility(View.VISIBLE);
                edxPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * Requests a verification code for the stored number; the base map from MapUtils.getDotMap
     * gets cellphone, tokenType "1" and smsType 3.
     */
    private void initData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("cellphone", cellphone);
        map.put("tokenType", "1");
        map.put("smsType", 3);
        ObserverOnNextListener listener = new ObserverOnNextListener<SendYzmBean>() {
            private String message;

            @Override
            public void onNext(SendYzmBean bean) {
                int status = bean.getStatus();
                message = bean.getMessage();
                // Only 200 counts as success; 500 and every other status dismiss the loading
                // dialog and toast the server message.
                if (200 == status) {
                    promptDialog.showSuccess("发送验证码成功");
                } else if (500 == status) {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);

                }
            }

            @Override
            public void onError(Throwable e) {//  获取校验码失败
                promptDialog.dismiss();
                // Falls back to a fixed text when the throwable has no message.
                ShowUtils.showShort(activity, e.getMessage() != null ? e.getMessage() : "获取验证码失败", false);
            }
        };
        ApiLoginMethods.getYzmMap(new MyObserver<SendYzmBean>(activity, listener), map);
    }

    /**
     * The password goes into the map only as the output of MD5.EncoderByMD5, while the code is
     * sent as entered.
     */
    private void checkYzm(final String passWord, final String yzm) {
        //MD5加密
        String md5PassWord = MD5.EncoderByMD5(passWord);
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("cellphone", cellphone);//手机号
        map.put("password", md5PassWord);//密码
        map.put("tokenType", "1");
        map.put("code", yzm);
        ObserverOnNextListener listener = new ObserverOnNextListener<YzYzmBean>() {
            private String message;

            @Override
            public void onNext(YzYzmBean bean) {
                int status = bean.getStatus();
                message = bean.getMessage();
                // On 200 the success prompt is shown and the activity finishes at once; any other
                // status keeps the screen open with the server message.
                if (200 == status) {
                    promptDialog.showSuccess("修改成功");
                    finish();
                } else {
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity, e.getMessage() != null ? e.getMessage() : "修改密码失败", false);
            }
        };
        ApiLoginMethods.updatePassword(new MyObserver<YzYzmBean>(activity, listener), map);
    }

    /**
     * 正则校验密码的合理合法性
     * 密码需包含至少两类字符（大写字母、小写字母、数字、特殊字符）
     */
    public boolean isPassword(String password) {
        // The literal string "null" and empty text fail without a toast, leaving the message to
        // the caller.
        if ("null".equals(password) || "".equals(password)) {
            return false;
        } else {
            // Checks run in order: length 7 to 20, then allowed characters, then at least two of
            // four character classes; each failure toasts its own reason and returns false.
            if (password.length() < 7 || password.length() > 20) {
                ShowUtils.showShort(activity, "密码长度错误(7~20个字符)", false);
                return false;
            }
            //只允许字母、数字和指定的特殊字符
            if (!password.matches("^[@A-Za-z0-9!#$%^&*.~]{7,20}")) {
                ShowUtils.showShort(activity, "密码格式错误，输入了不支持的特殊符号", false);
                return false;
            } else {
                // Counts how many classes appear anywhere in the string: "abc12345" has lowercase
                // and digits, so temp is 2 and it passes; "abcdefgh" gives 1 and fails.
                int temp = 0;
                if (password.matches(".*[A-Z]{1,20}.*")) {//检验密码是否包含大写字母
                    temp++;
                }
                if (password.matches(".*[a-z]{1,20}.*")) {//检验密码是否包含小写字母
                    temp++;
                }
                if (password.matches(".*[0-9]{1,20}.*")) {//检验密码是否包含数字
                    temp++;
                }

                if (password.matches(".*[@!#$%^&*.~]{1,20}.*")) {//检验密码是否包含特殊字符
                    temp++;
                }

                if (temp < 2) {
                    ShowUtils.showShort(activity, "密码强度不符合规则，请使用多种组合", false);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

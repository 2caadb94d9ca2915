package com.bellatro.hd.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bellatro.hd.AppTest;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.InputYzmActivity;
import com.bellatro.hd.ui.activity.LoginActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewPromptTwoActivity;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.RegisterActivityOne;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.ui.activity.SetPasswordActivity;
import com.bellatro.hd.utils.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logging in by SMS code and by password, third-party login, registering and resetting a
 * password, each from the login gate the way the app opens it.
 */
public class LoginTest extends AppTest {

    /** Log in with phone and SMS code; an unknown phone is registered on the way. */
    @Test
    public void logsInBySmsCode() throws Exception {
        NewPromptTwoActivity login = openGate(new Intent().putExtra("login", 1).putExtra("giftId", -1));
        String phone = "13900000011";
        smsLogin(login, phone);
        assertTrue(texts(login), waitFor(() -> SampleWelcomeActivity.userid > 0));
        Map<String, Object> user = user(phone);
        assertEquals(((Number) user.get("id")).intValue(), SampleWelcomeActivity.userid);
        assertEquals(user.get("token"), SampleWelcomeActivity.token);
        assertTrue(waitFor(login::isFinishing));
    }

    /** A login opened for a gift claims it and opens the main screen with the trial. */
    @Test
    public void smsLoginClaimsThePendingGift() throws Exception {
        NewPromptTwoActivity login = openGate(new Intent().putExtra("giftId", 1));
        smsLogin(login, PHONE);
        Activity main = follow(login);
        assertTrue(main instanceof MainActivityReal);
        assertTrue(main.getIntent().getStringExtra("courseName"), main.getIntent().getStringExtra("courseName").length() > 0);
        assertEquals(1L, ((Number) user(PHONE).get("isReceiveGiftBag")).longValue());
    }

    /** A wrong code leaves the user signed out and shows the server's answer. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        NewPromptTwoActivity login = openGate(new Intent().putExtra("login", 1).putExtra("giftId", -1));
        ((EditText) login.findViewById(R.id.edx_phone_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edx_psssword)).setText("000000");
        assertTrue(texts(login), waitFor(() -> texts(login).contains("验证码错误")));
        assertEquals(-1, SampleWelcomeActivity.userid);
    }

    /** Log in with phone and password from the gate's "password login". */
    @Test
    public void logsInByPassword() throws Exception {
        NewPromptTwoActivity gate = openGate(new Intent().putExtra("login", 1).putExtra("giftId", -1));
        touch(gate.findViewById(R.id.tex_passwoed_login));
        LoginActivity login = (LoginActivity) follow(gate);
        ((EditText) login.findViewById(R.id.edx_phone_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edx_password)).setText("wrong12");
        touch(login.findViewById(R.id.tex_login));
        assertTrue(texts(login), waitFor(() -> "手机号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        ((EditText) login.findViewById(R.id.edx_password)).setText("123456");
        settle(1100);
        touch(login.findViewById(R.id.tex_login));
        assertTrue(texts(login), waitFor(() -> SampleWelcomeActivity.userid == 3));
        assertTrue(login.isFinishing());
        assertTrue(gate.isFinishing());
    }

    /** Third-party login answers that the platform's app is not installed; nobody is signed in. */
    @Test
    public void thirdPartyLoginTellsTheAppIsMissing() throws Exception {
        NewPromptTwoActivity gate = openGate(new Intent().putExtra("login", 1).putExtra("giftId", -1));
        touch(gate.findViewById(R.id.tex_weichat_login));
        assertTrue(texts(gate), waitFor(() -> texts(gate).contains("授权失败")));
        assertEquals(-1, SampleWelcomeActivity.userid);
        assertEquals(4, ServerMain.rows("users").size());
    }

    /** Register with phone, SMS code and password from the password login's "quick register". */
    @Test
    public void registersWithPhoneCodeAndPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("login", 1));
        touch(login.findViewById(R.id.tex_quick_login));
        RegisterActivityOne phoneStep = (RegisterActivityOne) follow(login);
        String phone = "13900000012";
        InputYzmActivity codeStep = askCode(phoneStep, phone);
        SetPasswordActivity passwordStep = (SetPasswordActivity) follow(codeStep);
        setPassword(passwordStep, "abc12345");
        assertTrue(texts(passwordStep), waitFor(() -> SampleWelcomeActivity.userid > 0));
        assertEquals(MD5.EncoderByMD5("abc12345"), user(phone).get("password"));
        assertTrue(waitFor(passwordStep::isFinishing));
    }

    /**
     * Quick register with a phone that already has an account goes on to binding it (which
     * asks for a third-party login first) only with the code sent to it.
     */
    @Test
    public void registeredPhoneGoesOnOnlyWithItsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("login", 1));
        touch(login.findViewById(R.id.tex_quick_login));
        RegisterActivityOne phoneStep = (RegisterActivityOne) follow(login);
        InputYzmActivity codeStep = askCode(phoneStep, PHONE, "000000");
        assertTrue(texts(codeStep), waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(-1, SampleWelcomeActivity.userid);
        firstEdit(codeStep.findViewById(R.id.verificationCodeInput)).setText(ServerMain.smsCode(PHONE));
        touch(codeStep.findViewById(R.id.tex_put_yzm));
        assertTrue(texts(codeStep), waitFor(() -> "请先授权登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(-1, SampleWelcomeActivity.userid);
    }

    /** Reset a forgotten password by SMS, then back to the password login. */
    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        touch(login.findViewById(R.id.forget_password));
        RegisterActivityOne phoneStep = (RegisterActivityOne) follow(login);
        assertTrue(texts(phoneStep), texts(phoneStep).contains(phoneStep.getString(R.string.find_password)));
        InputYzmActivity codeStep = askCode(phoneStep, PHONE);
        SetPasswordActivity passwordStep = (SetPasswordActivity) follow(codeStep);
        ((EditText) passwordStep.findViewById(R.id.edx_input_password)).setText("new12345");
        ((EditText) passwordStep.findViewById(R.id.edx_queren_password)).setText("new54321");
        touch(passwordStep.findViewById(R.id.tex_give));
        assertEquals("两次密码输入不一致", String.valueOf(ShadowToast.getTextOfLatestToast()));
        settle(1100);
        assertEquals(MD5.EncoderByMD5("123456"), user(PHONE).get("password"));
        setPassword(passwordStep, "new12345");
        assertTrue(follow(passwordStep) instanceof LoginActivity);
        assertEquals(MD5.EncoderByMD5("new12345"), user(PHONE).get("password"));
        assertEquals(-1, SampleWelcomeActivity.userid);
    }

    /** The login gate as XgxUtils opens it: NewPromptthreeActivity hands over to the SMS login. */
    static NewPromptTwoActivity openGate(Intent extras) throws Exception {
        NewPromptthreeActivity pass = start(NewPromptthreeActivity.class, extras);
        return (NewPromptTwoActivity) follow(pass);
    }

    private static void smsLogin(NewPromptTwoActivity login, String phone) {
        ((EditText) login.findViewById(R.id.edx_phone_num)).setText(phone);
        touch(login.findViewById(R.id.tex_send_again));
        assertTrue(texts(login), waitFor(() -> ServerMain.smsCode(phone) != null));
        ((EditText) login.findViewById(R.id.edx_psssword)).setText(ServerMain.smsCode(phone));
    }

    /** Types the phone, asks for a code and types the code the server sent on the next screen. */
    static InputYzmActivity askCode(RegisterActivityOne phoneStep, String phone) throws Exception {
        return askCode(phoneStep, phone, null);
    }

    /** As above, typing the given code instead when it is not null. */
    static InputYzmActivity askCode(RegisterActivityOne phoneStep, String phone, String code) throws Exception {
        ((EditText) phoneStep.findViewById(R.id.edx_phone_num)).setText(phone);
        touch(phoneStep.findViewById(R.id.tex_get_yzm));
        InputYzmActivity codeStep = (InputYzmActivity) follow(phoneStep);
        assertTrue(texts(codeStep), texts(codeStep).contains(phone));
        firstEdit(codeStep.findViewById(R.id.verificationCodeInput)).setText(code != null ? code : ServerMain.smsCode(phone));
        touch(codeStep.findViewById(R.id.tex_put_yzm));
        return codeStep;
    }

    static void setPassword(SetPasswordActivity passwordStep, String password) {
        ((EditText) passwordStep.findViewById(R.id.edx_input_password)).setText(password);
        ((EditText) passwordStep.findViewById(R.id.edx_queren_password)).setText(password);
        touch(passwordStep.findViewById(R.id.tex_give));
    }

    static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static Map<String, Object> user(String phone) {
        for (Map<String, Object> u : ServerMain.rows("users")) {
            if (phone.equals(u.get("cellphone"))) {
                return u;
            }
        }
        throw new AssertionError("no user " + phone);
    }
}

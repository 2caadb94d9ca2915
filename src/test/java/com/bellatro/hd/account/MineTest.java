package com.bellatro.hd.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.AppTest;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.InputYzmActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewPromptTwoActivity;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.RegisterActivityOne;
import com.bellatro.hd.ui.activity.ReviseActivity;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.ui.activity.SetPasswordActivity;
import com.bellatro.hd.ui.activity.SettingActivity;
import com.bellatro.hd.utils.MD5;
import com.bellatro.hd.utils.SpUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import server.ServerMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Binding a phone, changing the password, logging out and the Mine tab, reached from the
 * main screen's Mine tab and its settings.
 */
public class MineTest extends AppTest {

    /** The Mine tab shows the signed-in user's profile summary and entry grids. */
    @Test
    public void mineTabShowsTheProfile() throws Exception {
        signIn();
        MainActivityReal main = mineTab();
        String shown = texts(main);
        assertTrue(shown, shown.contains(main.getString(R.string.learn_card)));
        assertTrue(shown, shown.contains(main.getString(R.string.mine_fadeback)));
    }

    /** Log out from the settings; the Mine tab shows the guest view and its settings need a login. */
    @Test
    public void logsOut() throws Exception {
        signIn();
        MainActivityReal main = mineTab();
        touch(main.findViewById(R.id.img_setting));
        SettingActivity settings = (SettingActivity) follow(main);
        touch(settings.findViewById(R.id.tex_gogout_login));
        assertTrue(settings.isFinishing());
        assertEquals("", SampleWelcomeActivity.token);
        assertEquals("", SpUtils.getString(main, "token"));
        assertTrue(texts(main), waitFor(() -> texts(main).contains("尚未登录")));
        assertFalse(texts(main).contains("张同学"));
        touch(main.findViewById(R.id.img_setting));
        assertTrue(follow(main) instanceof NewPromptthreeActivity);
    }

    /** Change the password while logged in, confirmed by an SMS code. */
    @Test
    public void changesThePassword() throws Exception {
        signIn();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        touch(settings.findViewById(R.id.ll_revise_password));
        ReviseActivity revise = (ReviseActivity) follow(settings);
        assertTrue(texts(revise), texts(revise).contains("138****0003"));
        touch(revise.findViewById(R.id.tex_send_yzm));
        assertTrue(texts(revise), waitFor(() -> ServerMain.smsCode(PHONE) != null));
        ((EditText) revise.findViewById(R.id.edx_password)).setText("abc12345");
        ((EditText) revise.findViewById(R.id.edx_yzm)).setText(ServerMain.smsCode(PHONE));
        touch(revise.findViewById(R.id.tex_right_title));
        assertTrue(texts(revise), waitFor(revise::isFinishing));
        assertEquals(MD5.EncoderByMD5("abc12345"), LoginTest.user(PHONE).get("password"));
    }

    /**
     * A third-party account without a phone is sent from the settings to bind one; the new
     * phone and password go to that account. The platform's sign-in can't be had here, so the
     * test hands the login screen the profile the platform would give.
     */
    @Test
    public void bindsAPhoneToAThirdPartyAccount() throws Exception {
        NewPromptTwoActivity gate = LoginTest.openGate(new Intent().putExtra("login", 1).putExtra("giftId", -1));
        set("qqID", "wx-openid-1");
        set("weiChatId", "wx-union-1");
        set("name", "微信用户");
        set("gender", "女");
        set("iconurl", "");
        set("codeType", 0);
        Method answer = NewPromptTwoActivity.class.getDeclaredMethod("initSfData");
        answer.setAccessible(true);
        answer.invoke(gate);
        assertTrue(texts(gate), waitFor(gate::isFinishing));
        int id = SampleWelcomeActivity.userid;
        assertTrue(SpUtils.getBoolean(gate, "sf"));

        SettingActivity settings = start(SettingActivity.class, new Intent());
        touch(settings.findViewById(R.id.ll_revise_password));
        RegisterActivityOne phoneStep = (RegisterActivityOne) follow(settings);
        assertTrue(texts(phoneStep), texts(phoneStep).contains("绑定手机号"));
        String phone = "13900000013";
        InputYzmActivity codeStep = LoginTest.askCode(phoneStep, phone);
        SetPasswordActivity passwordStep = (SetPasswordActivity) follow(codeStep);
        LoginTest.setPassword(passwordStep, "abc12345");
        assertTrue(follow(passwordStep) instanceof MainActivityReal);
        Map<String, Object> user = LoginTest.user(phone);
        assertEquals(id, ((Number) user.get("id")).intValue());
        assertEquals("wx-openid-1", user.get("openId"));
        assertFalse(SpUtils.getBoolean(gate, "sf"));
    }

    private static void set(String field, Object value) throws Exception {
        Field f = NewPromptTwoActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The main screen on its Mine tab, once that shows the signed-in student. */
    static MainActivityReal mineTab() {
        MainActivityReal main = start(MainActivityReal.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        assertTrue(texts(main), waitFor(() -> texts(main).contains("张同学")));
        return main;
    }
}

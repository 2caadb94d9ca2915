package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bellatro.hd.core.BaseActivityManager;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Where BaseLessonActivity sends the app when a screen cannot go on: key_home_action 1
 * (protectApp: the screen was restored after its process was killed) starts the app again from
 * the launcher; key_home_action 2 (kickOut: the session is no longer valid) signs the user out,
 * says so, and opens the main screen with the login prompt on top.
 */
public class SampleHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    private void handleAction(Intent intent) {
        if (2 == intent.getIntExtra("key_home_action", 1)) {
            kickOut();
        } else {
            restartApp();
        }
    }

    private void restartApp() {
        BaseActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent(this, SampleWelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void kickOut() {
        // Signed out as the settings screen does it.
        SpUtils.saveString(this, "token", "");
        SpUtils.saveInt(this, "userid", -1);
        SampleWelcomeActivity.token = "";
        SampleWelcomeActivity.userid = -1;
        SpUtils.saveBoolean(this, "noVip", true);
        EventBus.getDefault().post("closeVoice");
        ShowUtils.showShort(this, "您的登录已失效，请重新登录", false);
        BaseActivityManager.getInstance().finishAllActivity();
        Intent main = new Intent(this, MainActivityReal.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent login = new Intent(this, NewPromptthreeActivity.class);
        login.putExtra("login", 1);
        login.putExtra("giftId", -1);
        startActivities(new Intent[]{main, login});
        finish();
    }
}

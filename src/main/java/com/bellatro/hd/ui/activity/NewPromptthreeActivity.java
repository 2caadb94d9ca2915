/*
 * Acts as a pass-through screen: it tries to make its window translucent, reads login-related
 * extras from its intent, saves giftId to preferences and at once opens NewPromptTwoActivity with
 * those values, then finishes. Any failure in the translucency step is caught and printed, so the
 * hand-off happens either way.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.SpUtils;

import java.lang.reflect.Method;

import me.leefeng.promptlibrary.PromptDialog;

public class NewPromptthreeActivity extends BaseActivity {


    private PromptDialog promptDialog;
    //登陆类型
    private int login;
    //礼品卡id
    private int giftId;
    private int isGiveCourse = -1;

    private Activity mContext;
    private boolean checkRet;
    private TextView num, switchTV, otherLogin;
    private View viewLine;

    private int myType = 0;

    private boolean fromMine;
    private String channelId;
    private String activityName;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_loading);
        try {
            // Clears the window and decor backgrounds so nothing opaque is drawn while the next
            // screen opens.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackground(null);
            // Reaches non-public Activity methods by reflection: getActivityOptions supplies the
            // options passed to convertToTranslucent below.
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            Object options = method.invoke(NewPromptthreeActivity.this);
            Class<?> classes[] = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // If several nested classes match, the last one wins. If none match, the parameter
            // type stays null and the lookup below fails into the catch.
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method1 = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            method1.setAccessible(true);
            method1.invoke(NewPromptthreeActivity.this, null, options);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        mContext = NewPromptthreeActivity.this;
        promptDialog = new PromptDialog(mContext);
        Intent intent = getIntent();
        // Defaults: -1 for login, giftId and isGiveCourse, 0 for myType and false for fromMine
        // when the extras are absent.
        login = intent.getIntExtra("login", -1);
        giftId = intent.getIntExtra("giftId", -1);
        isGiveCourse = intent.getIntExtra("isGiveCourse", -1);
        myType = intent.getIntExtra("myType", 0);
        fromMine=intent.getBooleanExtra("fromMine",false);
        channelId = intent.getStringExtra("channelId");
        activityName = intent.getStringExtra("activityName");
        // A missing giftId extra stores -1.
        SpUtils.saveInt(mContext, "giftId", giftId);

        init();
    }

    private void init() {
        Intent intent = new Intent(mContext, NewPromptTwoActivity.class);
        // login is always forwarded as 1, whatever value was read from the incoming intent.
        intent.putExtra("login", 1);
        intent.putExtra("giftId", giftId);
        intent.putExtra("isGiveCourse", isGiveCourse);
        intent.putExtra("myType", myType);
        intent.putExtra("fromMine", fromMine);
        // channelId and activityName are forwarded together, and only when channelId is non-empty.
        // An empty or null channelId drops both.
        if (!TextUtils.isEmpty(channelId)) {
            intent.putExtra("channelId", channelId);
            intent.putExtra("activityName", activityName);
        }
        mContext.startActivity(intent);
        // Finishing right after startActivity takes this screen out of the back stack, so Back
        // from the next screen skips it.
        finish();

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }
}

package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellatro.hd.ui.activity.study.CommendDetailActivity;
import com.bellatro.hd.utils.StringUtils;

/**
 * Opens the target of a Getui push (DemoIntentService) and closes: targetType 1 or 3 a web page
 * (targetId = url), 2 a course (targetId = course id), 5 a study-circle post, anything else the
 * main screen. The same routing as the JPush receiver (ui.provider.MyReceiver).
 */
public class PushReceiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        int targetType = StringUtils.toInt(extras.getStringExtra("targetType"), 0);
        String targetId = extras.getStringExtra("targetId");
        Intent intent;
        if (1 == targetType || 3 == targetType) {
            intent = new Intent(this, ActiveActivity.class);
            intent.putExtra("Baidu_mtj_push_call", true);
            intent.putExtra("url", targetId);
        } else if (2 == targetType) {
            intent = new Intent(this, NewLessonesTwoDetailActivity.class);
            intent.putExtra("Baidu_mtj_push_call", true);
            intent.putExtra("lessonId", StringUtils.toInt(targetId, 0));
        } else if (5 == targetType) {
            intent = new Intent(this, CommendDetailActivity.class);
            intent.putExtra("data", targetId);
        } else {
            intent = new Intent(this, MainActivityReal.class);
        }
        startActivity(intent);
        finish();
    }
}

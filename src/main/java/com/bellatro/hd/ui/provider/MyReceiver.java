/*
 * Handles JPush broadcasts. onReceive switches on the intent action: it logs the registration id,
 * and when a notification is opened it passes the extras to openNotification. That method parses
 * the notification's JSON extra, reads a nested object from its "xgxParam" string and reports the
 * open back to JPush. It then starts one activity, chosen by "targetType", with the "targetId"
 * value attached. Both methods catch every exception, so a malformed payload ends the handling
 * quietly with no activity started.
 */
package com.bellatro.hd.ui.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.study.CommendDetailActivity;

/**
 * 极光推送广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private int msg_type;
    private String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the intent has no extras, bundle is null, the next line throws and the catch
            // below ends the handling.
            Bundle bundle = intent.getExtras();
            String msgContent = bundle.getString("cn.jpush.android.EXTRA");
            if (!"".equals(msgContent)) {
            }
            // Actions are matched as literal JPush action strings; an action not listed here falls
            // through with nothing done.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Opening a notification is the only action here that starts an activity.
                openNotification(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * For example, an extra of {"xgxParam":"{\"targetType\":2,\"targetId\":15}"} opens
     * NewLessonesTwoDetailActivity with lessonId 15. If xgxParam or targetType is absent, the
     * nested parse or the unboxing to int throws, the catch swallows it, and no activity is
     * started and no open is reported.
     */
    private void openNotification(Context context, Bundle bundle) {
        String msgExtra = bundle.getString("cn.jpush.android.EXTRA");

        try {
            org.json.JSONObject json = new org.json.JSONObject(msgExtra);
            JSONObject sonJspn = (JSONObject) JSONObject.parse(json.optString("xgxParam"));
            int targetType = sonJspn.getInteger("targetType");
            // The open is reported only after targetType has been read, so payloads that fail to
            // parse are never reported.
            JPushInterface.reportNotificationOpened(context, bundle.getString("cn.jpush.android.MSG_ID"));
            if (1 == targetType || 3 == targetType) {
                //h5活动页、视频
                String Url = sonJspn.getString("targetId");
                Intent intent = new Intent(context, ActiveActivity.class);
                intent.putExtra("Baidu_mtj_push_call",true);
                // NEW_TASK is needed because the receiver's Context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", Url);
                context.startActivity(intent);
                return;
            } else if (2 == targetType) {
                // 1:h5活动页，2:课程, 3:视频 4:主页面，5:资讯
                int courseId = sonJspn.getInteger("targetId");
                // Only this branch reads targetId as an integer; the other branches pass it on as
                // a string.
                Intent intent = new Intent(context, NewLessonesTwoDetailActivity.class);
                 intent.putExtra("Baidu_mtj_push_call",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("lessonId",courseId);

                context.startActivity(intent);
                return;
            } else if (5 == targetType) {
                String articleId = sonJspn.getString("targetId");
                Intent intent = new Intent(context, CommendDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", articleId);
                context.startActivity(intent);
                return;

            } else {
                //主页面
                Intent intent = new Intent(context, MainActivityReal.class);
                // Type 4 and every unlisted targetType fall through to the main screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}

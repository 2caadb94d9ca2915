/*
 * Receives Getui push callbacks. Each pass-through message is acknowledged, and its JSON payload
 * is parsed for a target type and target id, which are kept in instance fields. On MIUI or Vivo
 * devices, a payload carrying "xgxParam" opens an activity straight away. In other cases the
 * stored values are used later, when a notification is clicked, so a click opens the target of the
 * last payload parsed by this service instance. When a client id arrives, the user id stored in
 * SpUtils is bound as the push alias.
 */
package com.bellatro.hd.ui.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.bellatro.hd.ui.activity.PushReceiveActivity;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.utils.Rom;
import com.bellatro.hd.utils.SpUtils;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Written by onReceiveMessageData and read by onNotificationMessageClicked; whether it is
     * empty decides which activity opens.
     */
    private String targetType;
    private String targetId;

    /**
     * 透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();

        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Reports receipt of this task and message back to Getui with action code 90001; the
        // result is only logged.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);
        // With a null payload the fields keep whatever values an earlier message left in them.
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // Decoded with the platform default charset.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            // 这里处理渠道推送的方式
            if(data.contains("xgxParam")){
                com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parseObject(data).get("xgxParam");
                targetType = object.getString("targetType");
                targetId = object.getString("targetId");
                // Only these ROMs open an activity here; on other devices the parsed fields wait
                // for a notification click.
                if(Rom.isMiui() || Rom.isVivo()){
                    if(!TextUtils.isEmpty(targetType)){
                        Intent intent = new Intent(this, PushReceiveActivity.class);
                        intent.putExtra("targetType",targetType);
                        intent.putExtra("targetId",targetId);
                        // NEW_TASK is needed because the activity is started from a service
                        // context rather than from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(this, SampleWelcomeActivity.class);
                        intent.putExtra("targetType",targetType);
                        intent.putExtra("targetId",targetId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }else {
                // A plain payload takes the two values from top-level keys and starts nothing; a
                // later click uses them.
                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(data);
                    targetType = object.getString("targetType");
                    targetId = object.getString("targetId");
            }

        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // The alias is the stored user id as a decimal string, and the client id is read back from
        // PushManager rather than taken from the parameter.
        int userId = SpUtils.getInt(context, "userid");
        // 推送绑定别名
        PushManager.getInstance().bindAlias(context, String.valueOf(userId), PushManager.getInstance().getClientid(context));

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // If no pass-through message has set targetType, it is null and the welcome screen opens,
        // receiving the same null extras.
        if(!TextUtils.isEmpty(targetType)){
            Intent intent = new Intent(this, PushReceiveActivity.class);
            intent.putExtra("targetType",targetType);
            intent.putExtra("targetId",targetId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, SampleWelcomeActivity.class);
            intent.putExtra("targetType",targetType);
            intent.putExtra("targetId",targetId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}

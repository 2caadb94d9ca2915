/*
 * Stand-in for Getui push (com.igexin.sdk): the service an app subclasses to receive Getui's events.
 * No push service runs here, but a start intent carrying EXTRA_EVENT (one of the EVENT_ values) and
 * the event's extra is passed to the matching callback on the main thread, so the app's subclass
 * runs as it would when a message arrives.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public static final String EXTRA_EVENT = "com.igexin.sdk.EVENT";
    /** int extra for EVENT_SERVICE_PID. */
    public static final String EXTRA_PID = "com.igexin.sdk.PID";
    /** String extra for EVENT_CLIENT_ID. */
    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    /** boolean extra for EVENT_ONLINE_STATE. */
    public static final String EXTRA_ONLINE = "com.igexin.sdk.ONLINE";
    /** Serializable extra: the message of the other events. */
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.MESSAGE";

    public static final int EVENT_SERVICE_PID = 1;
    public static final int EVENT_CLIENT_ID = 2;
    public static final int EVENT_MESSAGE_DATA = 3;
    public static final int EVENT_ONLINE_STATE = 4;
    public static final int EVENT_COMMAND_RESULT = 5;
    public static final int EVENT_NOTIFICATION_ARRIVED = 6;
    public static final int EVENT_NOTIFICATION_CLICKED = 7;

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            dispatch(intent);
        }
        // The service stays, so what a subclass keeps from one event is there for the next.
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        switch (intent.getIntExtra(EXTRA_EVENT, 0)) {
            case EVENT_SERVICE_PID:
                onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
                break;
            case EVENT_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                break;
            case EVENT_MESSAGE_DATA:
                if (message instanceof GTTransmitMessage) {
                    onReceiveMessageData(this, (GTTransmitMessage) message);
                }
                break;
            case EVENT_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case EVENT_COMMAND_RESULT:
                if (message instanceof GTCmdMessage) {
                    onReceiveCommandResult(this, (GTCmdMessage) message);
                }
                break;
            case EVENT_NOTIFICATION_ARRIVED:
                if (message instanceof GTNotificationMessage) {
                    onNotificationMessageArrived(this, (GTNotificationMessage) message);
                }
                break;
            case EVENT_NOTIFICATION_CLICKED:
                if (message instanceof GTNotificationMessage) {
                    onNotificationMessageClicked(this, (GTNotificationMessage) message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

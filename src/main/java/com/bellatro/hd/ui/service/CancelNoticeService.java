package com.bellatro.hd.ui.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by PlayVoiceService right after it goes to the foreground (Android 4.3 to 7.1). It goes
 * to the foreground under the same notification id and leaves it again at once, removing that
 * notification: the player service stays in the foreground without a blank notification showing.
 */
public class CancelNoticeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSound(null);
        startForeground(PlayVoiceService.NOTICE_ID, builder.build());
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }
}

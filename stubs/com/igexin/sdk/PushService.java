/*
 * Stand-in for Getui push (com.igexin.sdk): the service an app subclasses for Getui to run in. With
 * no push service here it does no work and cannot be bound.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Stand-in for JPush (cn.jpush.android): the service an app subclasses for JPush to run in. With no
 * push service here it does no work and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

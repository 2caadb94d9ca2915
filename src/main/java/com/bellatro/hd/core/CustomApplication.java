package com.bellatro.hd.core;

import android.app.Application;
import android.content.Context;

import com.bellatro.hd.greenDao.db.DaoMaster;
import com.bellatro.hd.greenDao.db.DaoSession;
import com.bellatro.hd.ui.service.DemoIntentService;
import com.bellatro.hd.ui.service.DemoPushService;
import com.igexin.sdk.PushManager;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: gives the app context and itself to code without a context at hand, holds the
 * greenDAO session of the play-position database, follows the screens for BaseActivity and
 * starts the push SDKs (JPush, and Getui with the app's push and intent services). The
 * customer-service chat SDK is started by the screens that open the chat.
 */
public class CustomApplication extends Application {

    private static final String DB_NAME = "memory.db";

    private static CustomApplication instance;
    private static Context context;
    private static DaoSession daoSession;

    /**
     * True once the customer-service chat SDK has been initialised (set by the screens that
     * start it).
     */
    public static boolean isKFSDK = false;

    /**
     * Set when the user closes the notifications banner of the message screen; it stays closed
     * for the rest of the process.
     */
    public boolean finished = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(AppStatusTracker.getInstance());
        initDatabase();
        JPushInterface.init(this);
        PushManager.getInstance().initialize(this, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);
    }

    /**
     * Opens (creating if needed) the SQLite database of the play positions.
     */
    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static Context getContext() {
        return context;
    }

    public static CustomApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}

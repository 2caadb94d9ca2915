package com.bellatro.hd.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's screens (registered by CustomApplication) to tell BaseActivity in which state
 * the app is started: normally, or restored by the system into a screen after its process was
 * killed (then the screen hands off to home instead of building itself).
 */
public class AppStatusTracker implements Application.ActivityLifecycleCallbacks {

    /** The process was killed and the system is recreating a screen from its saved state. */
    public static final int STATUS_FORCE_KILLED = -1;
    /** Normal start. */
    public static final int STATUS_NORMAL = 0;

    private static final AppStatusTracker instance = new AppStatusTracker();

    private int appStatus = STATUS_NORMAL;
    // Whether any screen was created yet in this process.
    private boolean anyCreated;
    // Screens between onStart and onStop.
    private int startedCount;
    // Set when the last started screen stops, i.e. the app went to the background.
    private boolean wentToBackground;

    private AppStatusTracker() {
    }

    public static AppStatusTracker getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    /**
     * True while a screen is starting with the app coming back from the background. It is asked in
     * onStart before the screen counts as started.
     */
    public boolean checkIsShowGesture() {
        return startedCount == 0 && wentToBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The first screen of a process that comes with a saved state was restored after the
        // process had been killed; any screen started afresh means a normal start.
        if (savedInstanceState == null) {
            appStatus = STATUS_NORMAL;
        } else if (!anyCreated) {
            appStatus = STATUS_FORCE_KILLED;
        }
        anyCreated = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        wentToBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

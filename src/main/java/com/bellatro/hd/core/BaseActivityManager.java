package com.bellatro.hd.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens created so far (every BaseActivity adds itself in onCreate), so that all of them
 * can be finished at once, e.g. when the user quits the app.
 */
public class BaseActivityManager {

    private static final BaseActivityManager instance = new BaseActivityManager();

    // Weak references: a destroyed screen is not kept alive by this list.
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private BaseActivityManager() {
    }

    public static BaseActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

package com.bellatro.hd.core;

import com.bellatro.hd.widget.permission.EasyPermissions;

/**
 * Base of the app's screens. The screen template (setUpContentView / setUpView / setUpData from
 * onCreate), the toolbar forms of setContentView, the quick-controls bar, the permission checks and
 * isStrangePhone are those of BaseLessonActivity; this class adds the permission callbacks type, so
 * EasyPermissions can hand a request result back to the screen.
 */
public abstract class BaseActivity extends BaseLessonActivity implements EasyPermissions.PermissionCallbacks {
}

/*
 * Binds MainActivityReal's four layout views, which are the main frame, the bottom container, the
 * bottom navigation bar and the root layout, into its fields, and clears them again in unbind. No
 * listeners are set, so unbind only has to null fields; a second unbind call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.R;

public class MainActivityReal_ViewBinding implements Unbinder {
    private MainActivityReal target;

    @UiThread
    public MainActivityReal_ViewBinding(MainActivityReal target) {
        // Uses the decor view as the search root, so setContentView must have run first, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivityReal_ViewBinding(MainActivityReal target, View source) {
        this.target = target;

        target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
        target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivityReal target = this.target;
        // target is set to null before the fields are cleared, so a repeated call is detected and
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFrame = null;
        target.bottomContainers = null;
        target.bottomNavigationBar = null;
        target.root = null;
    }
}

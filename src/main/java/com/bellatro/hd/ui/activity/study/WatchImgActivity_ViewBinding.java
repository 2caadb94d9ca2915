/*
 * Binds WatchImgActivity's pager and indicator list by looking up each id under a source view and
 * casting it. unbind nulls both fields and may run only once.
 */
package com.bellatro.hd.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.HorizontalListView;

public class WatchImgActivity_ViewBinding implements Unbinder {
  private WatchImgActivity target;

  @UiThread
  public WatchImgActivity_ViewBinding(WatchImgActivity target) {
    // Uses the window's decor view as the search root, so the activity must call setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchImgActivity_ViewBinding(WatchImgActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchImgActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.list = null;
  }
}

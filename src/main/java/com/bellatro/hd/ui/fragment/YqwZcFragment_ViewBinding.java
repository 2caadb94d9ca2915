/*
 * Finds YqwZcFragment's PullRecycler, AppView and empty view in the fragment's root view and
 * stores them in its fields. unbind nulls them again and may run only once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.PullRecycler;

/**
 * Binds YqwZcFragment's pull list, status view and empty view.
 */
public class YqwZcFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this first, so a repeated unbind finds null and throws IllegalStateException.
   */
  private YqwZcFragment target;

  @UiThread
  public YqwZcFragment_ViewBinding(YqwZcFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field when its id is missing or holds
    // another class.
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YqwZcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRecycler = null;
    target.mAppView = null;
    target.llEmpty = null;
  }
}

/*
 * Connects HaveUsedYqmFragment's five @BindView fields to views in its inflated layout. The
 * constructor looks up each id in the source view, checks its type and assigns it, and it fails if
 * one is absent. unbind sets the same fields back to null and drops its own target reference, so
 * it may run only once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.PullRecycler;

public class HaveUsedYqmFragment_ViewBinding implements Unbinder {
  private HaveUsedYqmFragment target;

  @UiThread
  public HaveUsedYqmFragment_ViewBinding(HaveUsedYqmFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tex_empty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'tex_empty'", TextView.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveUsedYqmFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.llEmpty = null;
    target.tex_empty = null;
    target.mPullRecycler = null;
    target.mAppView = null;
  }
}

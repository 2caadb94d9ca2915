/*
 * Finds CrClassFragment's refresh layout, RecyclerView and empty view in the fragment's root view
 * and stores them in its fields. unbind nulls those fields and may run only once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CrClassFragment's refresh layout, list and empty view.
 */
public class CrClassFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private CrClassFragment target;

  @UiThread
  public CrClassFragment_ViewBinding(CrClassFragment target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another class throws
    // IllegalStateException quoting the field. source must therefore be the inflated layout that
    // holds all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.reZixunlist = null;
    target.llEmpty = null;
  }
}

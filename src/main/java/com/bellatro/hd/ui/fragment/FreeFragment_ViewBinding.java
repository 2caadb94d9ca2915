/*
 * Fills FreeFragment's five view fields by id from the inflated source view, and unbind sets them
 * back to null. findRequiredViewAsType throws if a view is missing or has another type, naming the
 * field in the message. unbind may run only once; a second call throws IllegalStateException.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class FreeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FreeFragment target;

  @UiThread
  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    this.target = target;

    target.reZxsx = Utils.findRequiredViewAsType(source, R.id.re_zxsx, "field 'reZxsx'", RecyclerView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.reFreelist = Utils.findRequiredViewAsType(source, R.id.re_freelist, "field 'reFreelist'", RecyclerView.class);
    target.llgride = Utils.findRequiredViewAsType(source, R.id.llgride, "field 'llgride'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeFragment target = this.target;
    // Clearing target before the fields makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reZxsx = null;
    target.cardview = null;
    target.reFreelist = null;
    target.llgride = null;
    target.refreshLayout = null;
  }
}

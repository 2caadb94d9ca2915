/*
 * Connects VipCourseListFragment's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each required id under source, casts it to the field's type, and
 * puts a debounced click listener on load_again that calls onViewClicked. unbind nulls every field
 * and detaches that listener; it may run once, and a second call throws IllegalStateException.
 */
package com.bellatro.hd.ui.fragment.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class VipCourseListFragment_ViewBinding implements Unbinder {
  private VipCourseListFragment target;

  /**
   * Keeps the load_again view so unbind can remove its click listener.
   */
  private View view7f08035a;

  @UiThread
  public VipCourseListFragment_ViewBinding(final VipCourseListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or its view is not of the
    // given class, so the layout must hold every id looked up here.
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.load_again, "field 'loadAgain' and method 'onViewClicked'");
    target.loadAgain = Utils.castView(view, R.id.load_again, "field 'loadAgain'", ImageView.class);
    view7f08035a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on retry sends one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCourseListFragment target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reZixunlist = null;
    target.empty = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.refreshLayout = null;
    target.loadAgain = null;
    target.netError = null;
    target.coll = null;

    // Removing the listener keeps the view from calling back into the fragment after unbind.
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}

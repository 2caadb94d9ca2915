/*
 * Binds ZhuanTiListActivity's view fields to views found under a source view, and attaches click
 * listeners that forward to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. Every lookup is required, so a missing id or a wrong view type throws with a
 * message naming the field. unbind nulls the fields, detaches the listeners, and may run only
 * once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class ZhuanTiListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ZhuanTiListActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View userCourseBackLayoutClickTarget;

  /**
   * Kept for the same reason, for the right_title view.
   */
  private View rightTitleClickTarget;

  @UiThread
  public ZhuanTiListActivity_ViewBinding(ZhuanTiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanTiListActivity_ViewBinding(final ZhuanTiListActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // This view also gets a click listener, so it is found first and cast separately rather than
    // through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutClickTarget = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", ImageView.class);
    rightTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiListActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.rightTitle = null;
    target.userCourseHeadLayout = null;
    target.reZixunlist = null;
    target.refreshLayout = null;
    target.root = null;

    // Clearing the listeners drops the closures that reference the activity, so the views no
    // longer keep it reachable.
    userCourseBackLayoutClickTarget.setOnClickListener(null);
    userCourseBackLayoutClickTarget = null;
    rightTitleClickTarget.setOnClickListener(null);
    rightTitleClickTarget = null;
  }
}

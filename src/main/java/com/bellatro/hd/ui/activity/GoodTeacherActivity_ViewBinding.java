/*
 * Connects GoodTeacherActivity's annotated view fields to the views in its layout and wires the
 * back layout's click to onViewClicked. The one-argument constructor uses the window's decor view
 * as the lookup root. Each lookup fails with an exception naming the field when the id is missing
 * from the layout. unbind reverses all of this once, clearing the fields and the click listener.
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

public class GoodTeacherActivity_ViewBinding implements Unbinder {
  private GoodTeacherActivity target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View userCourseBackLayoutView;

  @UiThread
  public GoodTeacherActivity_ViewBinding(GoodTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodTeacherActivity_ViewBinding(final GoodTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // next main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texnum = Utils.findRequiredViewAsType(source, R.id.texnum, "field 'texnum'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodTeacherActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texnum = null;
    target.userCourseHeadLayout = null;
    target.reZixunlist = null;
    target.refreshLayout = null;

    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
  }
}

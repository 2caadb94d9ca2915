/*
 * Binds the six view fields of MyYaoqmActivity from a source view, throwing if any required id is
 * missing or of another type. The back layout and the right title both call onViewClicked with the
 * clicked view, which the activity switches on by id. Their views are kept in fields so that
 * unbind() can remove both listeners after nulling the activity's fields.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds MyYaoqmActivity's views and the clicks of the back layout and the redeem title; unbind()
 * undoes both.
 */
public class MyYaoqmActivity_ViewBinding implements Unbinder {
  private MyYaoqmActivity target;

  private View viewUserCourseBackLayout;
  private View viewTexRightTitle;

  @UiThread
  public MyYaoqmActivity_ViewBinding(MyYaoqmActivity target) {
    // The default source is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYaoqmActivity_ViewBinding(final MyYaoqmActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    // The right title is both a field and a click source, so it gets one lookup, and its view is
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    viewTexRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity can tell it apart from the back layout by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYaoqmActivity target = this.target;
    // A second unbind() throws, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.tabLayout = null;
    target.viewPage = null;

    // Both listeners are cleared so the views no longer hold the activity they captured.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;

    viewTexRightTitle.setOnClickListener(null);
    viewTexRightTitle = null;
  }
}

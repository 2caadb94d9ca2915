/*
 * Binds the five annotated views of CouponActivity and sends back-button clicks to
 * onViewClicked(). unbind clears the fields and detaches that listener, and it may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131232448;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an ImageView makes these lookups throw with this
    // description.
    view = Utils.findRequiredView(source, R.id.user_course_back, "field 'userCourseBack' and method 'onViewClicked'");
    target.userCourseBack = Utils.castView(view, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view2131232448 = view;
    // The listener captures the activity and stays on the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.userCourseHeadLayout = null;
    target.tabLayout = null;
    target.viewPage = null;

    // Removing the listener drops the view's hold on the activity before the field is cleared.
    view2131232448.setOnClickListener(null);
    view2131232448 = null;
  }
}

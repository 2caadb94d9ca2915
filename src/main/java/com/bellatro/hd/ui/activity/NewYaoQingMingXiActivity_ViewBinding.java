/*
 * Binds NewYaoQingMingXiActivity's views from its layout and wires the back arrow to
 * onViewClicked; unbind reverses both. Each lookup throws if the id is missing or the view has
 * another type, naming the field in the message. The back arrow's listener is a
 * DebouncingOnClickListener, so rapid repeat taps are dropped. Its view is kept so unbind can
 * remove the listener.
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

public class NewYaoQingMingXiActivity_ViewBinding implements Unbinder {
  private NewYaoQingMingXiActivity target;

  private View userCourseBackClickView;

  @UiThread
  public NewYaoQingMingXiActivity_ViewBinding(NewYaoQingMingXiActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewYaoQingMingXiActivity_ViewBinding(final NewYaoQingMingXiActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_course_back, "field 'userCourseBack' and method 'onViewClicked'");
    target.userCourseBack = Utils.castView(view, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    userCourseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYaoQingMingXiActivity target = this.target;
    // Throws on a second call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.userCourseHeadLayout = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.texTitle = null;

    userCourseBackClickView.setOnClickListener(null);
    userCourseBackClickView = null;
  }
}

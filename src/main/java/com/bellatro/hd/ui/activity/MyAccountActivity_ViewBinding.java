/*
 * ButterKnife view binding for MyAccountActivity. It looks up each annotated view by id in a
 * source view, stores it in the Activity's fields, and attaches click listeners to the back
 * layout, the right title and the pay button, each forwarding to onViewClicked. The clickable
 * views are also kept here, so that unbind can detach their listeners after clearing the
 * Activity's fields. A binding can be unbound only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View userCourseBackLayoutView;
  private View texRightTitleView;
  private View texGotoPayView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The description string appears in the exception thrown when the id is missing; castView then
    // checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // DebouncingOnClickListener drops repeated taps arriving in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    texRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    target.userRechargeGrid = Utils.findRequiredViewAsType(source, R.id.user_recharge_grid, "field 'userRechargeGrid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tex_goto_pay, "field 'texGotoPay' and method 'onViewClicked'");
    target.texGotoPay = Utils.castView(view, R.id.tex_goto_pay, "field 'texGotoPay'", TextView.class);
    texGotoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userRechargeLayout = Utils.findRequiredViewAsType(source, R.id.user_recharge_layout, "field 'userRechargeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // target is cleared before the views, so a second unbind call fails at this check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.myMoney = null;
    target.userRechargeGrid = null;
    target.texGotoPay = null;
    target.userRechargeLayout = null;

    // Removing the listeners releases the anonymous listeners, which capture the Activity, from
    // the views.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texRightTitleView.setOnClickListener(null);
    texRightTitleView = null;
    texGotoPayView.setOnClickListener(null);
    texGotoPayView = null;
  }
}

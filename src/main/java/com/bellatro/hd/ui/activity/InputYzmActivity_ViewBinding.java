/*
 * Connects InputYzmActivity's annotated fields to the views of its layout and sends clicks on the
 * back layout and the confirm text to its onViewClicked. The constructor looks up each view by id
 * and assigns it to the matching field. unbind sets the fields to null, removes both click
 * listeners, and may run only once.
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

import com.tuo.customview.VerificationCodeView;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.CountDownTextView;

public class InputYzmActivity_ViewBinding implements Unbinder {
  private InputYzmActivity target;

  private View view2131232449;

  private View view2131232200;

  @UiThread
  public InputYzmActivity_ViewBinding(InputYzmActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputYzmActivity_ViewBinding(final InputYzmActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description when the id is missing or the view has another
    // type, so a layout mismatch fails at bind time.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    // Keeps the back layout view so unbind can remove its listener later.
    view2131232449 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texNum = Utils.findRequiredViewAsType(source, R.id.tex_num, "field 'texNum'", TextView.class);
    target.SendAgain = Utils.findRequiredViewAsType(source, R.id.tex_send_again, "field 'SendAgain'", CountDownTextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tex_put_yzm, "field 'texPutYzm' and method 'onViewClicked'");
    target.texPutYzm = Utils.castView(view, R.id.tex_put_yzm, "field 'texPutYzm'", TextView.class);
    // Kept for the same reason as the back layout view: unbind detaches this listener.
    view2131232200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputYzmActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texNum = null;
    target.SendAgain = null;
    target.userCourseHeadLayout = null;
    target.texPutYzm = null;
    target.verificationCodeInput = null;

    // Removing the listeners drops their references to the activity.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131232200.setOnClickListener(null);
    view2131232200 = null;
  }
}

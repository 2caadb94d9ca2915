/*
 * Connects RegisterActivityOne's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each view by id under source, which is the
 * window's decor view when only the activity is given. It assigns each view to its matching field.
 * For the four clickable ids it keeps the view and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind clears the fields and listeners and may run once; a second
 * call throws IllegalStateException.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class RegisterActivityOne_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivityOne target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the three fields below.
   */
  private View getYzmClick;
  private View backLayoutClick;
  private View userRuleClick;
  private View ysRuleClick;

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target) {
    // The decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityOne_ViewBinding(final RegisterActivityOne target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.edxPhoneNum = Utils.findRequiredViewAsType(source, R.id.edx_phone_num, "field 'edxPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tex_get_yzm, "field 'texGetYzm' and method 'onViewClicked'");
    target.texGetYzm = Utils.castView(view, R.id.tex_get_yzm, "field 'texGetYzm'", TextView.class);
    getYzmClick = view;
    // Debouncing drops a click that arrives while a previous one is still being handled, so a
    // quick double tap does not start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    backLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_userule, "field 'texUserule' and method 'onViewClicked'");
    target.texUserule = Utils.castView(view, R.id.tex_userule, "field 'texUserule'", TextView.class);
    userRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_ysrule, "field 'texYsrule' and method 'onViewClicked'");
    target.texYsrule = Utils.castView(view, R.id.tex_ysrule, "field 'texYsrule'", TextView.class);
    ysRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityOne target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.edxPhoneNum = null;
    target.texGetYzm = null;
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.userCourseHeadLayout = null;
    target.texRightTitle = null;
    target.texTitle = null;
    target.texUserule = null;
    target.texYsrule = null;
    target.relative = null;

    // Removing listeners drops the anonymous classes' references to the activity.
    getYzmClick.setOnClickListener(null);
    getYzmClick = null;
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
    userRuleClick.setOnClickListener(null);
    userRuleClick = null;
    ysRuleClick.setOnClickListener(null);
    ysRuleClick = null;
  }
}

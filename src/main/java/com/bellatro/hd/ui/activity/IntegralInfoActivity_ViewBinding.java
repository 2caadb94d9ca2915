/*
 * Binds an IntegralInfoActivity to its layout and routes its clicks. The constructor finds each
 * view by id, stores it in the activity's field, and attaches debounced click listeners to three
 * views: the back layout, the right title and texMingxi. All three listeners call the activity's
 * onViewClicked. unbind reverses the work by clearing every field and removing those listeners,
 * and it can succeed only once per binding.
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

/**
 * 积分
 */

public class IntegralInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private IntegralInfoActivity target;

  /**
   * Kept only so unbind can detach the back layout's click listener.
   */
  private View view2131232449;

  /**
   * Kept only so unbind can detach the right title's click listener.
   */
  private View view2131232216;

  /**
   * Kept only so unbind can detach texMingxi's click listener.
   */
  private View view2131232167;

  @UiThread
  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInfoActivity_ViewBinding(final IntegralInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so layout ids and field types must stay in step.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // One lookup serves both the field and the click source; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    view2131232216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tex_mingxi, "field 'texMingxi' and method 'onViewClicked'");
    target.texMingxi = Utils.castView(view, R.id.tex_mingxi, "field 'texMingxi'", TextView.class);
    view2131232167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.texCanuseJf = Utils.findRequiredViewAsType(source, R.id.tex_canuse_jf, "field 'texCanuseJf'", TextView.class);
    target.texNogetJf = Utils.findRequiredViewAsType(source, R.id.tex_noget_jf, "field 'texNogetJf'", TextView.class);
    target.rlJfTop = Utils.findRequiredViewAsType(source, R.id.rl_jf_top, "field 'rlJfTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralInfoActivity target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.texMingxi = null;
    target.texCanuseJf = null;
    target.texNogetJf = null;
    target.rlJfTop = null;

    // Removing the listeners drops the views' references to the activity held through the captured
    // target.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131232216.setOnClickListener(null);
    view2131232216 = null;
    view2131232167.setOnClickListener(null);
    view2131232167 = null;
  }
}

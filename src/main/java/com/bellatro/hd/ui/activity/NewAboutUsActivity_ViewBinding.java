/*
 * Looks up the about page's back layout, title texts, version text, the two rule rows and root in
 * a given view, casts each to its expected widget class and stores it in the activity. The three
 * clickable views also go into this object's own fields, so unbind() can detach their listeners
 * after it has nulled the activity's fields. Construction must follow setContentView, and unbind()
 * may run at most once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds NewAboutUsActivity's views and the clicks of the back layout and the two agreement rows;
 * unbind() undoes both.
 */
public class NewAboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null as meaning the bindings are
   * already cleared.
   */
  private NewAboutUsActivity target;

  /**
   * Kept apart from the activity's fields because unbind() nulls those first and still needs these
   * views to remove their listeners.
   */
  private View viewUserCourseBackLayout;
  private View viewLlUserule;
  private View viewLlYsrule;

  @UiThread
  public NewAboutUsActivity_ViewBinding(NewAboutUsActivity target) {
    // Searches the window's decor view, so an id anywhere in the window is found; before
    // setContentView the first lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAboutUsActivity_ViewBinding(final NewAboutUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // Every listener here forwards the clicked view to the same onViewClicked(View), so the
    // activity must branch on its id; the debouncing base class drops clicks that arrive before
    // its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.texVersion = Utils.findRequiredViewAsType(source, R.id.tex_version, "field 'texVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userule, "field 'llUserule' and method 'onViewClicked'");
    target.llUserule = Utils.castView(view, R.id.ll_userule, "field 'llUserule'", LinearLayout.class);
    viewLlUserule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysrule, "field 'llYsrule' and method 'onViewClicked'");
    target.llYsrule = Utils.castView(view, R.id.ll_ysrule, "field 'llYsrule'", LinearLayout.class);
    viewLlYsrule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAboutUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails the guard above instead of clearing twice.
    this.target = null;

    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.texVersion = null;
    target.llUserule = null;
    target.llYsrule = null;
    target.root = null;

    // Each listener captured the activity through the final target parameter, so leaving it on a
    // view would keep the activity reachable from that view.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;

    viewLlUserule.setOnClickListener(null);
    viewLlUserule = null;

    viewLlYsrule.setOnClickListener(null);
    viewLlYsrule = null;
  }
}

/*
 * Binds AboutUshActivity's view fields by resource id and sends clicks on the back layout to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, and the two-argument one accepts any root view. Every lookup is required, so a missing id
 * or a view of the wrong class throws during binding, naming the field in the message.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class AboutUshActivity_ViewBinding implements Unbinder {
  private AboutUshActivity target;

  /**
   * Only the back layout has a listener, so only its raw view is kept here, for unbind to detach.
   */
  private View userCourseBackLayoutView;

  @UiThread
  public AboutUshActivity_ViewBinding(AboutUshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUshActivity_ViewBinding(final AboutUshActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The back layout is found as a plain View first, so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener ignores a click that comes before it re-enables, so a quick double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUshActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.web = null;
    target.progressBar = null;
    target.root = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
  }
}

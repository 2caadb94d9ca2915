/*
 * Binds the views of a RechargeRecordAcivity into its fields by resource id and routes clicks on
 * the back layout to target.onViewClicked() through a debouncing listener. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must be set
 * before it runs. unbind() clears every bound field and detaches the listener, and it can succeed
 * only once because it nulls the target first.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.PullRecycler;

public class RechargeRecordAcivity_ViewBinding implements Unbinder {
  private RechargeRecordAcivity target;

  /**
   * Kept separately so unbind() can still reach the view and remove its click listener after the
   * target's field has been nulled.
   */
  private View userCourseBackLayoutView;

  @UiThread
  public RechargeRecordAcivity_ViewBinding(RechargeRecordAcivity target) {
    // Every required lookup below throws if its id is absent from the decor view, so binding
    // before setContentView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordAcivity_ViewBinding(final RechargeRecordAcivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Fetched as a plain View first so the same instance both fills the typed field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap normally produces a
    // single onViewClicked() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordAcivity target = this.target;
    // Nulling target before clearing the fields is what makes a second unbind() call throw instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.mPullRecycler = null;
    target.mAppView = null;
    target.ll_empty = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds on to the activity.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
  }
}

/*
 * Looks up the class-list activity's views by resource id under a root view, casts each one to its
 * field's type and assigns it to the activity. The back layout also gets a click listener.
 * unbind() clears all of this once, and only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class NewClassListActivity_ViewBinding implements Unbinder {
  private NewClassListActivity target;

  /**
   * Kept only so that unbind() can detach the listener it was given.
   */
  private View userCourseBackLayoutClickView;

  @UiThread
  public NewClassListActivity_ViewBinding(NewClassListActivity target) {
    // The lookups search from the window's decor view, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClassListActivity_ViewBinding(final NewClassListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent, so a layout missing a bound view fails at bind time rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutClickView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending on the main thread, so a double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassListActivity target = this.target;
    // The first unbind() nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.reZixunlist = null;
    target.refreshLayout = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.root = null;

    // The anonymous listener captures the activity, so it is detached from the view, not just
    // dropped from this object.
    userCourseBackLayoutClickView.setOnClickListener(null);
    userCourseBackLayoutClickView = null;
  }
}

/*
 * Binds StudyRecordListActivity's views by id and wires the back layout's click to onViewClicked.
 * The one-argument constructor searches the window's decor view. The binding keeps the activity
 * and the clicked view until unbind, which clears the fields and removes the listener, and unbind
 * can run only once.
 */
package com.bellatro.hd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

/**
 * Binds StudyRecordListActivity's views and the back-layout click; unbind() undoes both.
 */
public class StudyRecordListActivity_ViewBinding implements Unbinder {
  private StudyRecordListActivity target;

  /**
   * The back layout is kept as a plain View so that unbind can remove the click listener it was
   * given.
   */
  private View viewUserCourseBackLayout;

  @UiThread
  public StudyRecordListActivity_ViewBinding(StudyRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordListActivity_ViewBinding(final StudyRecordListActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first because it is needed both as a click target and, once cast,
    // as the typed field. The message names both uses.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a double tap calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.listView = null;
    target.refreshLayout = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.root = null;

    // Removing the listener stops the view from holding the anonymous class, which keeps a
    // reference to the activity.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;
  }
}

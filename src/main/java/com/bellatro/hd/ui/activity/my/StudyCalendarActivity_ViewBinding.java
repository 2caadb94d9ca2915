/*
 * Binds StudyCalendarActivity's views and its back-button click for ButterKnife, and clears them
 * again on unbind. The constructor looks up every annotated field by id in the given root view,
 * and fails if a view is missing or has the wrong type. It keeps the clickable back layout so that
 * unbind can detach its listener.
 */
package com.bellatro.hd.ui.activity.my;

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
import com.bellatro.hd.ui.view.signcalendar.ZWCalendarView;

public class StudyCalendarActivity_ViewBinding implements Unbinder {
  private StudyCalendarActivity target;

  private View viewUserCourseBackLayout;

  @UiThread
  public StudyCalendarActivity_ViewBinding(StudyCalendarActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, which is the
    // normal case after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCalendarActivity_ViewBinding(final StudyCalendarActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view is not of the requested class, so
    // a layout change that drops one of these ids fails at bind time.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.texToday = Utils.findRequiredViewAsType(source, R.id.tex_today, "field 'texToday'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", ZWCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCalendarActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.texToday = null;
    target.calendarView = null;

    // The click listener is detached so that the listener no longer references the activity after
    // unbind.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;
  }
}

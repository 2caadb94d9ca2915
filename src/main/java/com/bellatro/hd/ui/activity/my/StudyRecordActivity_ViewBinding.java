/*
 * Finds each of StudyRecordActivity's views by id in a source view, casts it to the declared class
 * and stores it in the activity's matching field, then clears those fields again in unbind. The
 * one-argument constructor passes the window's decor view to the two-argument constructor, which
 * does the lookups. The binding keeps the activity in target until unbind, and unbind can run only
 * once because it nulls target before clearing the fields.
 */
package com.bellatro.hd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.LineView;
import com.bellatro.hd.widget.NoScrollListView;

/**
 * Binds StudyRecordActivity's header, study figures, chart and record list by id.
 */
public class StudyRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and nulled by unbind, and
   * that null is how a repeated unbind is detected.
   */
  private StudyRecordActivity target;

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full view tree. The content view must already be set when this runs, or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
    // The target is stored before any lookup, so unbind always has the activity whose fields must
    // be cleared.
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the tree or
    // the view is not of the given class. The layout must therefore contain every one of these
    // ids.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.studyDay = Utils.findRequiredViewAsType(source, R.id.study_day, "field 'studyDay'", TextView.class);
    target.studyAllDay = Utils.findRequiredViewAsType(source, R.id.study_all_day, "field 'studyAllDay'", TextView.class);
    target.studyCourse = Utils.findRequiredViewAsType(source, R.id.study_course, "field 'studyCourse'", TextView.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", ImageView.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", ImageView.class);
    // The chart and the list are the app's own widget classes, so the views in the layout must be
    // those exact types for the cast to succeed.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'noDataText'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then the field is nulled, so this binding no longer
    // holds the activity while the fields below are cleared through the local.
    StudyRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views that belong to a layout
    // being torn down.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.head = null;
    target.name = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.studyDay = null;
    target.studyAllDay = null;
    target.studyCourse = null;
    target.seven = null;
    target.custom = null;
    target.chart = null;
    target.listView = null;
    target.noDataText = null;
    target.more = null;
    target.llMore = null;
    target.scrollView = null;
  }
}

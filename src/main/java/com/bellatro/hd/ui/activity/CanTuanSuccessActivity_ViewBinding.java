/*
 * Binds the views of CanTuanSuccessActivity's result layout into that activity's fields and sends
 * clicks on the back layout and the view-lesson text to its onViewClicked, following ButterKnife's
 * Unbinder contract. The constructor looks up every id under one root and throws when any is
 * missing or of the wrong type. It keeps the two clickable views in fields of this class. unbind()
 * nulls the activity's fields and removes both listeners, and it must not be called twice.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class CanTuanSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set when binding and cleared at the start of unbind(), so a null value means the bindings were
   * already released.
   */
  private CanTuanSuccessActivity target;

  /**
   * Keeps the views that have listeners, so unbind() can detach them after the activity's fields
   * are cleared.
   */
  private View userCourseBackLayoutView;
  private View texSeeLessonView;

  @UiThread
  public CanTuanSuccessActivity_ViewBinding(CanTuanSuccessActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's view tree can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanTuanSuccessActivity_ViewBinding(final CanTuanSuccessActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if user_course_back is missing or not an
    // ImageView; every plain lookup below behaves the same way.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    View view;
    // Looked up once as a View and used for three things: the typed field, the listener and the
    // stored reference for unbind().
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // Debounced, so rapid repeated taps on the back layout call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texPintuanPrice = Utils.findRequiredViewAsType(source, R.id.tex_pintuan_price, "field 'texPintuanPrice'", TextView.class);
    target.texPrice = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'texPrice'", TextView.class);
    target.texPeopleNum = Utils.findRequiredViewAsType(source, R.id.tex_people_num, "field 'texPeopleNum'", TextView.class);
    // The view-lesson text gets the same treatment as the back layout: the field is bound, the
    // view is kept and clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tex_see_lesson, "field 'texSeeLesson' and method 'onViewClicked'");
    target.texSeeLesson = Utils.castView(view, R.id.tex_see_lesson, "field 'texSeeLesson'", TextView.class);
    texSeeLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rcCt = Utils.findRequiredViewAsType(source, R.id.rc_ct, "field 'rcCt'", RecyclerView.class);
    // tex_kaituan is bound as a field only and gets no click listener here.
    target.texKaituan = Utils.findRequiredViewAsType(source, R.id.tex_kaituan, "field 'texKaituan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanTuanSuccessActivity target = this.target;
    // Throws if bindings were already cleared, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.imgClass = null;
    target.texTitle = null;
    target.texPintuanPrice = null;
    target.texPrice = null;
    target.texPeopleNum = null;
    target.texSeeLesson = null;
    target.empty = null;
    target.ll_empty = null;
    target.rcCt = null;
    target.texKaituan = null;

    // Removing the listeners breaks the reference that each anonymous listener holds to the
    // activity.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texSeeLessonView.setOnClickListener(null);
    texSeeLessonView = null;
  }
}

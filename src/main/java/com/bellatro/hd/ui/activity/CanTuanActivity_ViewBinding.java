/*
 * Binds the views of CanTuanActivity's layout into that activity's fields and routes clicks from
 * two of them to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up every id under one root view and throws if any is missing or has the wrong
 * type, so the layout must provide all of them. The two clickable views are also kept in fields of
 * this class. unbind() clears the activity's fields and detaches those two listeners, and it may
 * run only once.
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

public class CanTuanActivity_ViewBinding implements Unbinder {
  /**
   * Set when binding and cleared first thing in unbind(), so a null value means the bindings are
   * already gone.
   */
  private CanTuanActivity target;

  /**
   * Holds the clickable views so unbind() can still remove their listeners after the activity's
   * fields have been set to null.
   */
  private View userCourseBackLayoutView;
  private View texKaituanView;

  @UiThread
  public CanTuanActivity_ViewBinding(CanTuanActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanTuanActivity_ViewBinding(final CanTuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given class.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    View view;
    // The view is fetched once as a plain View, then cast for the field and kept for listener
    // removal, because it serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // A debounced listener, so a burst of rapid taps reaches onViewClicked once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
    // Same pattern as the back button: bind the field, remember the view and forward its clicks to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tex_kaituan, "field 'texKaituan' and method 'onViewClicked'");
    target.texKaituan = Utils.castView(view, R.id.tex_kaituan, "field 'texKaituan'", TextView.class);
    texKaituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", ImageView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texPintuanPrice = Utils.findRequiredViewAsType(source, R.id.tex_pintuan_price, "field 'texPintuanPrice'", TextView.class);
    target.texYuanjia = Utils.findRequiredViewAsType(source, R.id.tex_yuanjia, "field 'texYuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanTuanActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.empty = null;
    target.ll_empty = null;
    target.mPullRecycler = null;
    target.mAppView = null;
    target.texKaituan = null;
    target.imgLesson = null;
    target.texTitle = null;
    target.texPintuanPrice = null;
    target.texYuanjia = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texKaituanView.setOnClickListener(null);
    texKaituanView = null;
  }
}

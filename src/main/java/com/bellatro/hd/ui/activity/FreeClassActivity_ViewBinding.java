/*
 * Connects FreeClassActivity's annotated view fields to views found under a root view and sends
 * clicks on the back layout to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root. unbind clears every field this constructor set and removes the
 * click listener, and it may be called only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class FreeClassActivity_ViewBinding implements Unbinder {
  private FreeClassActivity target;

  /**
   * Holds the back layout so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view2131232449;

  @UiThread
  public FreeClassActivity_ViewBinding(FreeClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassActivity_ViewBinding(final FreeClassActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are "required": a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The back layout is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The debouncing listener ignores repeat taps that arrive while one click is still being
    // handled, so finish runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", RecyclerView.class);
    target.imgTeach = Utils.findRequiredViewAsType(source, R.id.img_free_class, "field 'imgTeach'", ImageView.class);
    target.texClassTitle = Utils.findRequiredViewAsType(source, R.id.tex_class_title, "field 'texClassTitle'", TextView.class);
    target.texSeedPerson = Utils.findRequiredViewAsType(source, R.id.tex_seed_person, "field 'texSeedPerson'", TextView.class);
    target.texDianzanNums = Utils.findRequiredViewAsType(source, R.id.tex_dianzan_nums, "field 'texDianzanNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.mPullRecycler = null;
    target.imgTeach = null;
    target.texClassTitle = null;
    target.texSeedPerson = null;
    target.texDianzanNums = null;

    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}

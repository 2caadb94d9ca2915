/*
 * Connects ReviseActivity's annotated fields to views in its layout and routes clicks to its
 * onViewClicked, acting as the Unbinder that ButterKnife.bind returns for that activity. The
 * constructor looks up each view by id, casts it and assigns the field, and keeps the five
 * clickable views so unbind() can detach their listeners later. unbind() nulls every field and
 * listener and may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.CountDownTextView;

public class ReviseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second call is detected.
   */
  private ReviseActivity target;

  /**
   * Clickable views are kept only so unbind() can clear their listeners; views without handlers
   * need no reference here.
   */
  private View userCourseBackLayoutView;

  private View texRightTitleView;

  private View imgSeeNoView;

  private View imgSeeCanView;

  private View rlSeeView;

  @UiThread
  public ReviseActivity_ViewBinding(ReviseActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviseActivity_ViewBinding(final ReviseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // A view that carries a click handler is found first, cast separately, and stored in a field
    // for unbind().
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all five handlers call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    texRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_see_no, "field 'imgSeeNo' and method 'onViewClicked'");
    target.imgSeeNo = Utils.castView(view, R.id.img_see_no, "field 'imgSeeNo'", ImageView.class);
    imgSeeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_see_can, "field 'imgSeeCan' and method 'onViewClicked'");
    target.imgSeeCan = Utils.castView(view, R.id.img_see_can, "field 'imgSeeCan'", ImageView.class);
    imgSeeCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.texSendYzm = Utils.findRequiredViewAsType(source, R.id.tex_send_yzm, "field 'texSendYzm'", CountDownTextView.class);
    target.texNum = Utils.findRequiredViewAsType(source, R.id.tex_num, "field 'texNum'", TextView.class);
    target.edxPassword = Utils.findRequiredViewAsType(source, R.id.edx_password, "field 'edxPassword'", EditText.class);
    target.edxYzm = Utils.findRequiredViewAsType(source, R.id.edx_yzm, "field 'edxYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_see, "field 'rlSee' and method 'onViewClicked'");
    target.rlSee = Utils.castView(view, R.id.rl_see, "field 'rlSee'", RelativeLayout.class);
    rlSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviseActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object no longer refers to the activity.
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.imgSeeNo = null;
    target.imgSeeCan = null;
    target.texSendYzm = null;
    target.texNum = null;
    target.edxPassword = null;
    target.edxYzm = null;
    target.rlSee = null;
    target.root = null;

    // Listeners are removed so the views stop holding handlers that point back to the activity.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texRightTitleView.setOnClickListener(null);
    texRightTitleView = null;
    imgSeeNoView.setOnClickListener(null);
    imgSeeNoView = null;
    imgSeeCanView.setOnClickListener(null);
    imgSeeCanView = null;
    rlSeeView.setOnClickListener(null);
    rlSeeView = null;
  }
}

/*
 * Connects a ZtDetailActivity to the views in its layout. The constructor looks up nine views by
 * resource id and stores each in a field of the activity. It also attaches debounced click
 * listeners to the back-button layout and the right-title image, and both pass the clicked view to
 * the activity's onViewClicked. unbind reverses this by clearing the activity's view fields and
 * detaching the two listeners; it can run only once.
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

public class ZtDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ZtDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back-button layout.
   */
  private View view7f0806c1;

  /**
   * Kept so unbind can remove the click listener from the right-title image.
   */
  private View view7f080450;

  @UiThread
  public ZtDetailActivity_ViewBinding(ZtDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZtDetailActivity_ViewBinding(final ZtDetailActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Looked up as a plain View so the same reference is cast into the field and also gets the
    // listener; a missing id throws, and the message names both the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view7f0806c1 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", ImageView.class);
    view7f080450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.ll_mc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'll_mc'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZtDetailActivity target = this.target;
    // A second call fails here instead of reaching the listener fields below after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.rightTitle = null;
    target.userCourseHeadLayout = null;
    target.imgBack = null;
    target.recy = null;
    target.ll_mc = null;
    target.root = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
    view7f080450.setOnClickListener(null);
    view7f080450 = null;
  }
}

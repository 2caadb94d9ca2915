/*
 * Looks up views by resource id under a root view, stores them in a ShareAppActivity's fields, and
 * sends clicks on five of them to the activity's onViewClicked. The constructor fills the fields
 * and sets the listeners, and unbind clears both. Each clickable view is also kept in a private
 * field here, so unbind can still reach it after the activity's field has been nulled. Bind once,
 * then unbind at most once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.view.shareapp.SpeedRecyclerView;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  /**
   * One of five private references to a clickable view. unbind uses them to remove click listeners
   * without reading the activity's fields.
   */
  private View userCourseBackLayoutView;

  private View rightImgView;

  private View texYqnumView;

  private View texGotoyqView;

  private View texYqgzView;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // quoted text names the field and is used in that error message.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Clickable views are first found as plain View and then cast, so one reference fills the
    // typed field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // DebouncingOnClickListener turns listeners off after a click until a posted re-enable runs.
    // The flag is shared among these listeners, so a quick second tap on any of the five views is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views call the same handler, so onViewClicked has to tell them apart
        // by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SpeedRecyclerView.class);
    target.texYqhyhq = Utils.findRequiredViewAsType(source, R.id.tex_yqhyhq, "field 'texYqhyhq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_yqnum, "field 'texYqnum' and method 'onViewClicked'");
    target.texYqnum = Utils.castView(view, R.id.tex_yqnum, "field 'texYqnum'", TextView.class);
    texYqnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_gotoyq, "field 'texGotoyq' and method 'onViewClicked'");
    target.texGotoyq = Utils.castView(view, R.id.tex_gotoyq, "field 'texGotoyq'", TextView.class);
    texGotoyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_yqgz, "field 'texYqgz' and method 'onViewClicked'");
    target.texYqgz = Utils.castView(view, R.id.tex_yqgz, "field 'texYqgz'", TextView.class);
    texYqgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // bottomContainers is bound with no listener, so unbind only nulls its field.
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    // A second unbind, or an unbind after this one, fails here before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so if a later step throws, the binding still counts as
    // cleared.
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.rightImg = null;
    target.userCourseHeadLayout = null;
    target.recyclerView = null;
    target.texYqhyhq = null;
    target.texYqnum = null;
    target.texGotoyq = null;
    target.texYqgz = null;
    target.bottomContainers = null;

    // Removing the listener breaks the view's link to the anonymous listener, which holds the
    // activity, so the activity can be released.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    texYqnumView.setOnClickListener(null);
    texYqnumView = null;
    texGotoyqView.setOnClickListener(null);
    texGotoyqView = null;
    texYqgzView.setOnClickListener(null);
    texYqgzView = null;
  }
}

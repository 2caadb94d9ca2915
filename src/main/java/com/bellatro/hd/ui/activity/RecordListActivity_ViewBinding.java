/*
 * Binds RecordListActivity's header, list, status, empty and root views from the decor view and
 * wires debounced clicks on the back layout and the right title to target.onViewClicked(View).
 * Both listeners pass the clicked view along, so the activity tells the two apart by id. unbind()
 * nulls all nine fields, then detaches both listeners, and throws if the bindings were already
 * cleared.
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

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * This field and texRightTitleView keep the clickable views reachable after the target's fields
   * are nulled, so unbind() can remove their listeners.
   */
  private View userCourseBackLayoutView;

  private View texRightTitleView;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // The decor view contains the content view only after setContentView, which setUpContentView
    // calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The view is forwarded as p0 so the activity's switch on getId() picks back or rules.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    texRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
    // The root lookup is required as well; a layout without R.id.root makes binding throw here.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity target = this.target;
    // A second unbind() fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.ll_empty = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.mPullRecycler = null;
    target.mAppView = null;
    target.root = null;

    // Detaching both listeners releases their references to the activity once the fields are
    // cleared.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texRightTitleView.setOnClickListener(null);
    texRightTitleView = null;
  }
}

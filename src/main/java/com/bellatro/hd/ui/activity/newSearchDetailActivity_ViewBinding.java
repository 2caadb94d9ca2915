/*
 * Connects a newSearchDetailActivity to its layout. The constructor finds nine views by id, stores
 * them in the activity's annotated fields and attaches a debounced click listener to the
 * back-button layout that calls onViewClicked(), which takes no arguments. unbind nulls those
 * fields and removes the listener, and throws if called again.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class newSearchDetailActivity_ViewBinding implements Unbinder {
  private newSearchDetailActivity target;

  /**
   * Held only so unbind can detach the back-button listener.
   */
  private View view7f0806c1;

  @UiThread
  public newSearchDetailActivity_ViewBinding(newSearchDetailActivity target) {
    // The decor view is the search root, so setContentView must have run first;
    // newSearchDetailActivity binds right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public newSearchDetailActivity_ViewBinding(final newSearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", RecyclerView.class);
    target.rvTjkc = Utils.findRequiredViewAsType(source, R.id.rv_tjkc, "field 'rvTjkc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Found as a plain View so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view7f0806c1 = view;
    // Rapid repeat taps are filtered, so finish is triggered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    newSearchDetailActivity target = this.target;
    // A second call fails here instead of reaching the already-cleared listener field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.rvTjkc = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
  }
}

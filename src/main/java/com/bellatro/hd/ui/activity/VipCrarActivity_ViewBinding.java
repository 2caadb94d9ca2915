/*
 * Connects the views of a VipCrarActivity to its fields and sends clicks back to it. The
 * constructor finds each required view under the source view, casts it to the field's type and
 * stores it on the activity. Three of those views also get a debouncing click listener that calls
 * the activity's onViewClicked, and they are kept in fields here. unbind undoes this once: it
 * clears the activity's fields, removes those three listeners and drops the stored views, so it
 * must run after construction and not a second time.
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

public class VipCrarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private VipCrarActivity target;

  /**
   * Views that got click listeners, held only so unbind can remove those listeners later.
   */
  private View view2131231447;

  private View view2131231537;

  private View view2131231318;

  @UiThread
  public VipCrarActivity_ViewBinding(VipCrarActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCrarActivity_ViewBinding(final VipCrarActivity target, View source) {
    this.target = target;

    View view;
    // Each find call throws an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131231447 = view;
    // The back layout, the right title and bindHyk all call the same onViewClicked, which must
    // tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texVipinfo = Utils.findRequiredViewAsType(source, R.id.tex_vipinfo, "field 'texVipinfo'", TextView.class);
    target.texVipqy = Utils.findRequiredViewAsType(source, R.id.tex_vipqy, "field 'texVipqy'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bind_hyk, "field 'bindHyk' and method 'onViewClicked'");
    target.bindHyk = Utils.castView(view, R.id.bind_hyk, "field 'bindHyk'", LinearLayout.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCrarActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.texVipinfo = null;
    target.texVipqy = null;
    target.userCourseHeadLayout = null;
    target.mPullLoadMoreRecyclerView = null;
    target.bindHyk = null;
    target.ll_empty = null;
    target.root = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
  }
}

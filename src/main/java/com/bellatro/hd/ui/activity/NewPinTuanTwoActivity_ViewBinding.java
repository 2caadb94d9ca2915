/*
 * Binds the list activity's header, list, refresh, empty-state and coll views to its fields and
 * sends back-button clicks to onViewClicked. unbind later clears them. The one-argument
 * constructor uses the window's decor view as the root to search.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class NewPinTuanTwoActivity_ViewBinding implements Unbinder {
  private NewPinTuanTwoActivity target;

  /**
   * Kept so unbind can remove the click listener from the back-button container.
   */
  private View view2131232449;

  @UiThread
  public NewPinTuanTwoActivity_ViewBinding(NewPinTuanTwoActivity target) {
    // Needs the activity's window to exist, so it is used once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPinTuanTwoActivity_ViewBinding(final NewPinTuanTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the layout lacks the id or the view has a
    // different type, rather than leaving a field null.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPinTuanTwoActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.reZixunlist = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.coll = null;

    // Detaching the listener stops the retained view from calling back into the finished activity.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}

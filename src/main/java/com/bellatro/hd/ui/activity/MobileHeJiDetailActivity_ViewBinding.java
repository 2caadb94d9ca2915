/*
 * Binds MobileHeJiDetailActivity's header, empty-state, list and refresh views from a source view.
 * Debounced clicks on the back layout go to the activity's no-argument onViewClicked. Every lookup
 * is required, so a missing or retyped id makes the constructor throw IllegalStateException.
 * unbind works once, nulling the activity's fields and detaching the single listener.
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

public class MobileHeJiDetailActivity_ViewBinding implements Unbinder {
  private MobileHeJiDetailActivity target;

  /**
   * Holds the back layout so unbind can remove its listener after the activity's field is cleared.
   */
  private View view7f0806c1;

  @UiThread
  public MobileHeJiDetailActivity_ViewBinding(MobileHeJiDetailActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileHeJiDetailActivity_ViewBinding(final MobileHeJiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view7f0806c1 = view;
    // The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    // line is bound with findRequiredView and no cast, matching its plain View field type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // refreshLayout is checked against SmartRefreshLayout, the type on which the activity calls
    // finishRefresh and the load-more methods.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileHeJiDetailActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.line = null;
    target.empty = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.root = null;

    // Detaching the listener drops the view's reference to the activity before the kept view is
    // released.
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
  }
}

/*
 * Binds the eight view fields of VipClassActivity with Butter Knife lookups. It sends clicks on
 * four of those views to the activity's onViewClicked through debouncing listeners. Those four
 * views are also kept in private fields so that unbind can remove their listeners. unbind clears
 * the fields and may be called only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class VipClassActivity_ViewBinding implements Unbinder {
  private VipClassActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view2131232129;

  private View view2131232449;

  private View view2131232271;

  private View view2131232272;

  /**
   * Looks up views across the activity's whole window, so the layout must be set first or the
   * required lookups throw.
   */
  @UiThread
  public VipClassActivity_ViewBinding(VipClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipClassActivity_ViewBinding(final VipClassActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup keeps one instance for the field, the listener and unbinding; a missing
    // id or wrong class throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tex_goto_sy, "field 'texGotoSy' and method 'onViewClicked'");
    target.texGotoSy = Utils.castView(view, R.id.tex_goto_sy, "field 'texGotoSy'", TextView.class);
    view2131232129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The back button shares onViewClicked with the tabs and the home link, so the activity has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tex_xsmf, "field 'texXsmf' and method 'onViewClicked'");
    target.texXsmf = Utils.castView(view, R.id.tex_xsmf, "field 'texXsmf'", TextView.class);
    view2131232271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_xszk, "field 'texXszk' and method 'onViewClicked'");
    target.texXszk = Utils.castView(view, R.id.tex_xszk, "field 'texXszk'", TextView.class);
    view2131232272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager, the bottom container and root have no click handler and are only assigned.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipClassActivity target = this.target;
    // The target doubles as a flag: once it is null, further unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texGotoSy = null;
    target.userCourseBackLayout = null;
    target.userCourseHeadLayout = null;
    target.texXsmf = null;
    target.texXszk = null;
    target.viewPager = null;
    target.bottomContainers = null;
    target.root = null;

    // Listeners hold the target, so they are removed before the kept view references are cleared.
    view2131232129.setOnClickListener(null);
    view2131232129 = null;
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131232271.setOnClickListener(null);
    view2131232271 = null;
    view2131232272.setOnClickListener(null);
    view2131232272 = null;
  }
}

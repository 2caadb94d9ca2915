/*
 * Binds the views of the VipAccountActivity layout into that activity's fields with Butter Knife
 * lookups, and sends clicks on five containers to its onViewClicked. Each clickable view is looked
 * up once, cast for its field, given a debouncing listener, and kept in a private field. unbind
 * uses those kept views to detach the listeners and nulls every bound field. The bound views and
 * listeners stay live until unbind is called, and unbind may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class VipAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; unbind sets it to null, which makes a second call fail.
   */
  private VipAccountActivity target;

  /**
   * These five View fields each keep one clickable view from the constructor, only so unbind can
   * remove its click listener afterwards.
   */
  private View view2131232449;

  private View view2131232512;

  private View view2131230794;

  private View view2131231531;

  private View view2131230895;

  /**
   * Searches the activity's whole window, so the layout must already be set; otherwise the first
   * required lookup throws.
   */
  @UiThread
  public VipAccountActivity_ViewBinding(VipAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipAccountActivity_ViewBinding(final VipAccountActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // A clickable view is fetched untyped first so that the same instance is cast into the field,
    // gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so the activity has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.weiXinImage = Utils.findRequiredViewAsType(source, R.id.weiXin_image, "field 'weiXinImage'", ImageView.class);
    target.weiXinText = Utils.findRequiredViewAsType(source, R.id.weiXin_text, "field 'weiXinText'", TextView.class);
    target.weiXinSingleCheck = Utils.findRequiredViewAsType(source, R.id.weiXin_single_check, "field 'weiXinSingleCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weiXin_pay_layout, "field 'weiXinPayLayout' and method 'onViewClicked'");
    target.weiXinPayLayout = Utils.castView(view, R.id.weiXin_pay_layout, "field 'weiXinPayLayout'", RelativeLayout.class);
    view2131232512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPayImage = Utils.findRequiredViewAsType(source, R.id.aliPay_image, "field 'aliPayImage'", ImageView.class);
    target.aliPayText = Utils.findRequiredViewAsType(source, R.id.aliPay_text, "field 'aliPayText'", TextView.class);
    target.aliPaySingleCheck = Utils.findRequiredViewAsType(source, R.id.aliPay_single_check, "field 'aliPaySingleCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aliPay_layout, "field 'aliPayLayout' and method 'onViewClicked'");
    target.aliPayLayout = Utils.castView(view, R.id.aliPay_layout, "field 'aliPayLayout'", RelativeLayout.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texFzb = Utils.findRequiredViewAsType(source, R.id.tex_fzb, "field 'texFzb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_topay, "field 'llTopay' and method 'onViewClicked'");
    target.llTopay = Utils.castView(view, R.id.ll_topay, "field 'llTopay'", LinearLayout.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_main_container, "field 'mCardMainContainer' and method 'onViewClicked'");
    target.mCardMainContainer = Utils.castView(view, R.id.card_main_container, "field 'mCardMainContainer'", FrameLayout.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardFontContainer = Utils.findRequiredViewAsType(source, R.id.card_font_container, "field 'mCardFontContainer'", RelativeLayout.class);
    target.mCardBackContainer = Utils.findRequiredViewAsType(source, R.id.card_back_container, "field 'mCardBackContainer'", LinearLayout.class);
    target.texDays = Utils.findRequiredViewAsType(source, R.id.tex_days, "field 'texDays'", TextView.class);
    target.imgVipBack = Utils.findRequiredViewAsType(source, R.id.img_vipback, "field 'imgVipBack'", ImageView.class);
    target.tex_vipqy = Utils.findRequiredViewAsType(source, R.id.tex_vipqy, "field 'tex_vipqy'", TextView.class);
    target.texVipbuyxz = Utils.findRequiredViewAsType(source, R.id.tex_vipbuyxz, "field 'texVipbuyxz'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAccountActivity target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above already holds if anything below throws.
    this.target = null;

    // Dropping the view references keeps the activity from holding on to its old view hierarchy
    // after unbinding.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.weiXinImage = null;
    target.weiXinText = null;
    target.weiXinSingleCheck = null;
    target.weiXinPayLayout = null;
    target.aliPayImage = null;
    target.aliPayText = null;
    target.aliPaySingleCheck = null;
    target.aliPayLayout = null;
    target.texFzb = null;
    target.llTopay = null;
    target.mCardMainContainer = null;
    target.mCardFontContainer = null;
    target.mCardBackContainer = null;
    target.texDays = null;
    target.imgVipBack = null;
    target.tex_vipqy = null;
    target.texVipbuyxz = null;
    target.root = null;

    // Each listener captures the target activity, so it is removed before the kept view reference
    // is dropped.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131232512.setOnClickListener(null);
    view2131232512 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}

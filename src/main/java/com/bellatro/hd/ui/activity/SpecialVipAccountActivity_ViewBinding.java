/*
 * Binds the views of SpecialVipAccountActivity's window to the activity's fields, sends clicks on
 * six layouts to its onViewClicked method, and undoes both in unbind. The constructor looks up
 * each id under a source view, casts the view to the declared widget type and stores it on the
 * target. For clickable views it also keeps the view in a private field and attaches a debouncing
 * listener. unbind uses those private fields to detach the listeners. It may run only once,
 * because it clears target and throws on a second call.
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

public class SpecialVipAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, so a null value tells
   * unbind that it has already run.
   */
  private SpecialVipAccountActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. After the target's
   * own fields are nulled, these are the remaining references to them.
   */
  private View userCourseBackLayoutView;
  private View weiXinPayLayoutView;
  private View aliPayLayoutView;
  private View llTopayView;
  private View cardMainContainerView;
  private View fzbPayLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already exist in content the
   * activity has set. Call this after setContentView.
   */
  @UiThread
  public SpecialVipAccountActivity_ViewBinding(SpecialVipAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent under source,
   * and the cast helpers throw when the found view has a different class. A layout change that
   * drops or retypes a view therefore fails here, not later as a null.
   */
  @UiThread
  public SpecialVipAccountActivity_ViewBinding(final SpecialVipAccountActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils
        .findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'",
            ImageView.class);
    // The view is fetched untyped first because the same object is both stored as a typed field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout,
        "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils
        .castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'",
            RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The anonymous listener captures target, which is why unbind later detaches it. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils
        .findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'",
            TextView.class);
    target.texRightTitle = Utils
        .findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'",
            TextView.class);
    target.userCourseHeadLayout = Utils
        .findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'",
            RelativeLayout.class);
    target.weiXinImage = Utils
        .findRequiredViewAsType(source, R.id.weiXin_image, "field 'weiXinImage'",
            ImageView.class);
    target.weiXinText = Utils
        .findRequiredViewAsType(source, R.id.weiXin_text, "field 'weiXinText'", TextView.class);
    target.weiXinSingleCheck = Utils
        .findRequiredViewAsType(source, R.id.weiXin_single_check, "field 'weiXinSingleCheck'",
            ImageView.class);
    // Like the back layout, this row and the three other clickable views below all forward to the
    // same onViewClicked(View). The clicked view passed in is the only thing that tells these
    // calls apart.
    view = Utils.findRequiredView(source, R.id.weiXin_pay_layout, "field 'weiXinPayLayout' and method 'onViewClicked'");
    target.weiXinPayLayout = Utils
        .castView(view, R.id.weiXin_pay_layout, "field 'weiXinPayLayout'",
            RelativeLayout.class);
    weiXinPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPayImage = Utils
        .findRequiredViewAsType(source, R.id.aliPay_image, "field 'aliPayImage'",
            ImageView.class);
    target.aliPayText = Utils
        .findRequiredViewAsType(source, R.id.aliPay_text, "field 'aliPayText'", TextView.class);
    target.aliPaySingleCheck = Utils
        .findRequiredViewAsType(source, R.id.aliPay_single_check, "field 'aliPaySingleCheck'",
            ImageView.class);
    view = Utils.findRequiredView(source, R.id.aliPay_layout, "field 'aliPayLayout' and method 'onViewClicked'");
    target.aliPayLayout = Utils
        .castView(view, R.id.aliPay_layout, "field 'aliPayLayout'",
            RelativeLayout.class);
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texFzb = Utils.findRequiredViewAsType(source, R.id.tex_fzb, "field 'texFzb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_topay, "field 'llTopay' and method 'onViewClicked'");
    target.llTopay = Utils.castView(view, R.id.ll_topay, "field 'llTopay'", LinearLayout.class);
    llTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card container is cast to FrameLayout, while the front and back containers below are
    // cast to RelativeLayout and LinearLayout. The activity's fields and the layout must agree on
    // these types, or the cast throws.
    view = Utils.findRequiredView(source, R.id.card_main_container, "field 'mCardMainContainer' and method 'onViewClicked'");
    target.mCardMainContainer = Utils
        .castView(view, R.id.card_main_container, "field 'mCardMainContainer'",
            FrameLayout.class);
    cardMainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardFontContainer = Utils
        .findRequiredViewAsType(source, R.id.card_font_container, "field 'mCardFontContainer'",
            RelativeLayout.class);
    target.mCardBackContainer = Utils
        .findRequiredViewAsType(source, R.id.card_back_container, "field 'mCardBackContainer'",
            LinearLayout.class);
    target.texDays = Utils.findRequiredViewAsType(source, R.id.tex_days, "field 'texDays'", TextView.class);
    target.imgVipBack = Utils.findRequiredViewAsType(source, R.id.img_vipback, "field 'imgVipBack'", ImageView.class);
    target.tex_vipqy = Utils.findRequiredViewAsType(source, R.id.tex_vipqy, "field 'tex_vipqy'", TextView.class);
    target.texVipbuyxz = Utils.findRequiredViewAsType(source, R.id.tex_vipbuyxz, "field 'texVipbuyxz'", TextView.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.fzbImage = Utils
        .findRequiredViewAsType(source, R.id.fzb_image, "field 'fzbImage'",
            ImageView.class);
    target.fzbText = Utils
        .findRequiredViewAsType(source, R.id.fzb_text, "field 'fzbText'", TextView.class);
    target.fzbYe = Utils
        .findRequiredViewAsType(source, R.id.fzb_ye, "field 'fzbYe'", TextView.class);
    target.fzbYeNo = Utils
        .findRequiredViewAsType(source, R.id.fzb_ye_no, "field 'fzbYeNo'", TextView.class);
    target.fzbCz = Utils.findRequiredViewAsType(source, R.id.fzb_cz, "field 'fzbCz'", TextView.class);
    target.fzbSingleCheck = Utils
        .findRequiredViewAsType(source, R.id.fzb_single_check, "field 'fzbSingleCheck'",
            ImageView.class);
    // This is the last clickable view, and its listener is the sixth one that unbind clears.
    view = Utils.findRequiredView(source, R.id.fzb_pay_layout, "field 'fzbPayLayout' and method 'onViewClicked'");
    target.fzbPayLayout = Utils
        .castView(view, R.id.fzb_pay_layout, "field 'fzbPayLayout'",
            RelativeLayout.class);
    fzbPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups are independent of each other, so their order only decides which missing id is
    // reported first.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  /**
   * Clears target first so a second call throws instead of running again. It then nulls every
   * bound field so the activity stops pointing at views, and finally detaches the six listeners
   * that reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialVipAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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
    target.bottomContainers = null;
    target.fzbImage = null;
    target.fzbText = null;
    target.fzbYe = null;
    target.fzbYeNo = null;
    target.fzbCz = null;
    target.fzbSingleCheck = null;
    target.fzbPayLayout = null;
    target.root = null;

    // Removing each listener drops the anonymous object that captured the activity, so the view no
    // longer keeps it reachable. The private field is then nulled.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    weiXinPayLayoutView.setOnClickListener(null);
    weiXinPayLayoutView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    llTopayView.setOnClickListener(null);
    llTopayView = null;
    cardMainContainerView.setOnClickListener(null);
    cardMainContainerView = null;
    fzbPayLayoutView.setOnClickListener(null);
    fzbPayLayoutView = null;
  }
}

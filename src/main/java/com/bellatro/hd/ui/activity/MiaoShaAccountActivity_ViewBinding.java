/*
 * Connects a MiaoShaAccountActivity to the views of its layout. Each annotated field of the
 * activity is filled by looking up a view id in a source view. Six of those views get click
 * listeners that forward to the activity's onViewClicked, passing the clicked view. Because every
 * lookup is required, the constructors need a source whose layout is already in place. unbind
 * reverses the work once: it clears the activity's view fields and detaches the listeners held in
 * the private view fields.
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

public class MiaoShaAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it, and unbind's null check on
   * it rejects a second call.
   */
  private MiaoShaAccountActivity target;

  /**
   * The six View fields below keep each clickable view so that unbind can still remove its
   * listener after the activity's own field for that view has been nulled.
   */
  private View view7f0806c1;

  private View view7f08018b;

  private View view7f08018d;

  private View view7f080700;

  private View view7f08004a;

  private View view7f08032b;

  @UiThread
  public MiaoShaAccountActivity_ViewBinding(MiaoShaAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have called
    // setContentView first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiaoShaAccountActivity_ViewBinding(final MiaoShaAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException when the id is missing or the
    // view has another type, naming the field from the quoted text. A layout change that drops or
    // retypes a view therefore fails here instead of leaving a null field.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Clickable views are found untyped first, so the same view can be cast into the activity's
    // field and also kept for listener removal. The quoted text names both the field and the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view7f0806c1 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending
    // on the main thread, so a quick double tap calls onViewClicked once. Passing the view lets
    // the activity tell the six click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.fzbImage = Utils.findRequiredViewAsType(source, R.id.fzb_image, "field 'fzbImage'", ImageView.class);
    target.fzbText = Utils.findRequiredViewAsType(source, R.id.fzb_text, "field 'fzbText'", TextView.class);
    target.fzbYe = Utils.findRequiredViewAsType(source, R.id.fzb_ye, "field 'fzbYe'", TextView.class);
    target.fzbYeNo = Utils.findRequiredViewAsType(source, R.id.fzb_ye_no, "field 'fzbYeNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fzb_cz, "field 'fzbCz' and method 'onViewClicked'");
    target.fzbCz = Utils.castView(view, R.id.fzb_cz, "field 'fzbCz'", TextView.class);
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fzbSingleCheck = Utils.findRequiredViewAsType(source, R.id.fzb_single_check, "field 'fzbSingleCheck'", ImageView.class);
    // The rows fzbPayLayout, weiXinPayLayout and aliPayLayout all forward to the same handler, so
    // any choice between them is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fzb_pay_layout, "field 'fzbPayLayout' and method 'onViewClicked'");
    target.fzbPayLayout = Utils.castView(view, R.id.fzb_pay_layout, "field 'fzbPayLayout'", RelativeLayout.class);
    view7f08018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weiXinImage = Utils.findRequiredViewAsType(source, R.id.weiXin_image, "field 'weiXinImage'", ImageView.class);
    target.weiXinText = Utils.findRequiredViewAsType(source, R.id.weiXin_text, "field 'weiXinText'", TextView.class);
    target.weiXinSingleCheck = Utils.findRequiredViewAsType(source, R.id.weiXin_single_check, "field 'weiXinSingleCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weiXin_pay_layout, "field 'weiXinPayLayout' and method 'onViewClicked'");
    target.weiXinPayLayout = Utils.castView(view, R.id.weiXin_pay_layout, "field 'weiXinPayLayout'", RelativeLayout.class);
    view7f080700 = view;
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
    view7f08004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texFzb = Utils.findRequiredViewAsType(source, R.id.tex_fzb, "field 'texFzb'", TextView.class);
    // llTopay is the last clickable view. All six listeners call the same one-argument
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_topay, "field 'llTopay' and method 'onViewClicked'");
    target.llTopay = Utils.castView(view, R.id.ll_topay, "field 'llTopay'", LinearLayout.class);
    view7f08032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAvr = Utils.findRequiredViewAsType(source, R.id.img_avr, "field 'imgAvr'", ImageView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texMoney = Utils.findRequiredViewAsType(source, R.id.tex_money, "field 'texMoney'", TextView.class);
    // root is the last required lookup. A failure at any earlier lookup throws out of the
    // constructor and leaves the activity only partly bound.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field before any other work makes a second
    // unbind throw IllegalStateException instead of touching cleared views.
    MiaoShaAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the activity's view fields gives a NullPointerException.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.fzbImage = null;
    target.fzbText = null;
    target.fzbYe = null;
    target.fzbYeNo = null;
    target.fzbCz = null;
    target.fzbSingleCheck = null;
    target.fzbPayLayout = null;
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
    target.imgAvr = null;
    target.texTitle = null;
    target.texMoney = null;
    target.root = null;

    // Each listener is removed before its kept view is dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable through the view.
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f08018d.setOnClickListener(null);
    view7f08018d = null;
    view7f080700.setOnClickListener(null);
    view7f080700 = null;
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
    view7f08032b.setOnClickListener(null);
    view7f08032b = null;
  }
}

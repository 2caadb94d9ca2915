/*
 * Binds AccountActivity's view fields by resource id and routes clicks from eight views into one
 * onViewClicked(View) handler. The constructor runs every lookup in source order. unbind nulls the
 * activity's fields, then detaches the listeners. The clickable views are also kept in fields
 * here, because unbind needs them after the activity's own fields are gone. Each lookup is
 * required: a missing id, or a view of the wrong class, throws during binding with the field name
 * in its message.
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
import com.bellatro.hd.ui.view.FSwitchButton;
import com.bellatro.hd.utils.spinner.MaterialSpinner;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here means the bindings are already
   * cleared.
   */
  private AccountActivity target;

  /**
   * This field and the seven below each hold one view that got a click listener, for unbind to
   * detach. Views without listeners need no such field.
   */
  private View userCourseBackLayoutView;

  private View llMyAccountView;

  private View fzbCzView;

  private View fzbPayLayoutView;

  private View weiXinPayLayoutView;

  private View aliPayLayoutView;

  private View llTopayView;

  private View imgNojifenView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * first required lookup throws.
   */
  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it and calls back into this
   * same activity.
   */
  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Clickable views use findRequiredView and then castView, so the raw View is kept for the
    // listener and the typed view goes into the field. Plain fields use findRequiredViewAsType in
    // one step.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes v to the same handler, and v is the only thing that tells the
        // eight sources apart.
        target.onViewClicked(v);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    // Same pattern as the back layout: the raw view goes into llMyAccountView and its clicks go to
    // onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.ll_my_account, "field 'llMyAccount' and method 'onViewClicked'");
    target.llMyAccount = Utils.castView(view, R.id.ll_my_account, "field 'llMyAccount'", LinearLayout.class);
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fzbText = Utils.findRequiredViewAsType(source, R.id.fzb_text, "field 'fzbText'", TextView.class);
    target.fzbYe = Utils.findRequiredViewAsType(source, R.id.fzb_ye, "field 'fzbYe'", TextView.class);
    target.fzbYeNo = Utils.findRequiredViewAsType(source, R.id.fzb_ye_no, "field 'fzbYeNo'", TextView.class);
    // fzbCz is the only TextView among the clickable views.
    view = Utils.findRequiredView(source, R.id.fzb_cz, "field 'fzbCz' and method 'onViewClicked'");
    target.fzbCz = Utils.castView(view, R.id.fzb_cz, "field 'fzbCz'", TextView.class);
    fzbCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fzbSingleCheck = Utils.findRequiredViewAsType(source, R.id.fzb_single_check, "field 'fzbSingleCheck'", ImageView.class);
    // For fzb, weiXin and aliPay, the row layout carries the click listener, not the check image
    // bound just before it.
    view = Utils.findRequiredView(source, R.id.fzb_pay_layout, "field 'fzbPayLayout' and method 'onViewClicked'");
    target.fzbPayLayout = Utils.castView(view, R.id.fzb_pay_layout, "field 'fzbPayLayout'", RelativeLayout.class);
    fzbPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weiXinImage = Utils.findRequiredViewAsType(source, R.id.weiXin_image, "field 'weiXinImage'", ImageView.class);
    target.weiXinText = Utils.findRequiredViewAsType(source, R.id.weiXin_text, "field 'weiXinText'", TextView.class);
    target.weiXinSingleCheck = Utils.findRequiredViewAsType(source, R.id.weiXin_single_check, "field 'weiXinSingleCheck'", ImageView.class);
    // The weiXin row follows the fzb row's pattern: the check image is bound only as a field, and
    // the row layout is clickable.
    view = Utils.findRequiredView(source, R.id.weiXin_pay_layout, "field 'weiXinPayLayout' and method 'onViewClicked'");
    target.weiXinPayLayout = Utils.castView(view, R.id.weiXin_pay_layout, "field 'weiXinPayLayout'", RelativeLayout.class);
    weiXinPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aliPayImage = Utils.findRequiredViewAsType(source, R.id.aliPay_image, "field 'aliPayImage'", ImageView.class);
    target.aliPayText = Utils.findRequiredViewAsType(source, R.id.aliPay_text, "field 'aliPayText'", TextView.class);
    target.aliPaySingleCheck = Utils.findRequiredViewAsType(source, R.id.aliPay_single_check, "field 'aliPaySingleCheck'", ImageView.class);
    // The aliPay row's id is aliPay_layout, without "pay" in its middle, unlike the fzb and weiXin
    // rows.
    view = Utils.findRequiredView(source, R.id.aliPay_layout, "field 'aliPayLayout' and method 'onViewClicked'");
    target.aliPayLayout = Utils.castView(view, R.id.aliPay_layout, "field 'aliPayLayout'", RelativeLayout.class);
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.texFzb = Utils.findRequiredViewAsType(source, R.id.tex_fzb, "field 'texFzb'", TextView.class);
    target.yhqNum = Utils.findRequiredViewAsType(source, R.id.yhq_num, "field 'yhqNum'", TextView.class);
    // llTopay is the seventh clickable view, bound the same way as the others.
    view = Utils.findRequiredView(source, R.id.ll_topay, "field 'llTopay' and method 'onViewClicked'");
    target.llTopay = Utils.castView(view, R.id.ll_topay, "field 'llTopay'", LinearLayout.class);
    llTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgAvr = Utils.findRequiredViewAsType(source, R.id.img_avr, "field 'imgAvr'", ImageView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texMoney = Utils.findRequiredViewAsType(source, R.id.tex_money, "field 'texMoney'", TextView.class);
    target.zkNum = Utils.findRequiredViewAsType(source, R.id.zk_num, "field 'zkNum'", TextView.class);
    // The field name spinner differs from its id, ui_sp, so the layout must contain ui_sp as a
    // MaterialSpinner.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.ui_sp, "field 'spinner'", MaterialSpinner.class);
    target.texDi = Utils.findRequiredViewAsType(source, R.id.tex_di, "field 'texDi'", TextView.class);
    target.rcJifen = Utils.findRequiredViewAsType(source, R.id.rc_jifen, "field 'rcJifen'", RecyclerView.class);
    target.llUseJf = Utils.findRequiredViewAsType(source, R.id.ll_use_jf, "field 'llUseJf'", LinearLayout.class);
    target.llMyJf = Utils.findRequiredViewAsType(source, R.id.ll_my_jf, "field 'llMyJf'", LinearLayout.class);
    target.texCanuse = Utils.findRequiredViewAsType(source, R.id.tex_canuse, "field 'texCanuse'", TextView.class);
    // slideswitch must be of class FSwitchButton in the layout, or the type check throws.
    target.slideswitch = Utils.findRequiredViewAsType(source, R.id.slideswitch, "field 'slideswitch'", FSwitchButton.class);
    // imgNojifen is the only ImageView here with a click listener; the other images are bound only
    // as fields.
    view = Utils.findRequiredView(source, R.id.img_nojifen, "field 'imgNojifen' and method 'onViewClicked'");
    target.imgNojifen = Utils.castView(view, R.id.img_nojifen, "field 'imgNojifen'", ImageView.class);
    imgNojifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvYhq = Utils.findRequiredViewAsType(source, R.id.rv_yhq, "field 'rvYhq'", RecyclerView.class);
    target.redRightSmall = Utils.findRequiredViewAsType(source, R.id.red_right_small, "field 'redRightSmall'", ImageView.class);
    target.redDown = Utils.findRequiredViewAsType(source, R.id.red_down, "field 'redDown'", ImageView.class);
    target.goRight = Utils.findRequiredViewAsType(source, R.id.go_right, "field 'goRight'", ImageView.class);
    // Lookups run in order, so the first missing id throws and leaves every later field, root
    // included, unset.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // target is nulled before any field is cleared, so a second call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, all 40 view fields on the activity are null. Activity code that runs later and
    // touches them would get a NullPointerException.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.llMyAccount = null;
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
    target.yhqNum = null;
    target.llTopay = null;
    target.imgAvr = null;
    target.texTitle = null;
    target.texMoney = null;
    target.zkNum = null;
    target.spinner = null;
    target.texDi = null;
    target.rcJifen = null;
    target.llUseJf = null;
    target.llMyJf = null;
    target.texCanuse = null;
    target.slideswitch = null;
    target.imgNojifen = null;
    target.rvYhq = null;
    target.redRightSmall = null;
    target.redDown = null;
    target.goRight = null;
    target.root = null;

    // Listener removal uses the views kept in this class, because the activity's fields were just
    // nulled. Clearing each listener drops its captured reference to the activity.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    fzbCzView.setOnClickListener(null);
    fzbCzView = null;
    fzbPayLayoutView.setOnClickListener(null);
    fzbPayLayoutView = null;
    weiXinPayLayoutView.setOnClickListener(null);
    weiXinPayLayoutView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    llTopayView.setOnClickListener(null);
    llTopayView = null;
    // imgNojifenView is the last of the eight views, and it is released the same way as the
    // others.
    imgNojifenView.setOnClickListener(null);
    imgNojifenView = null;
  }
}

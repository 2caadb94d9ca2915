/*
 * Attaches PayActivity's four row and text fields to their layout views and sends clicks on each
 * of them to onViewClicked. The constructor keeps each clickable view so unbind can detach its
 * listener. unbind nulls the fields and refuses a second call.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View llWechatpayView;
  private View llAlipayView;
  private View texCancleView;
  private View llPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the lookup root, so this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_wechatpay, "field 'llWechatpay' and method 'onViewClicked'");
    target.llWechatpay = Utils.castView(view, R.id.ll_wechatpay, "field 'llWechatpay'", LinearLayout.class);
    llWechatpayView = view;
    // Debounced: after one click, further debounced clicks are dropped until the main thread runs
    // its next posted task. This keeps a double tap from issuing two buyCoins requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_cancle, "field 'texCancle' and method 'onViewClicked'");
    target.texCancle = Utils.castView(view, R.id.tex_cancle, "field 'texCancle'", TextView.class);
    texCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_pay gets a listener too, so taps on the container reach onViewClicked, which treats them
    // as a no-op.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechatpay = null;
    target.llAlipay = null;
    target.texCancle = null;
    target.llPay = null;

    // Listeners are cleared after the fields, so the retained views stop calling into the released
    // activity.
    llWechatpayView.setOnClickListener(null);
    llWechatpayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    texCancleView.setOnClickListener(null);
    texCancleView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}

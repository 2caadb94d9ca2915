/*
 * Wires QiaoDaoShareActivity's annotated fields and click handlers to views found under a source
 * view, the window's decor view by default. The constructor fills each field, and for img_back and
 * img_share it also installs a DebouncingOnClickListener that calls onViewClicked. unbind reverses
 * the binding once: it nulls the target's fields and detaches both click listeners.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.RoundImageView;

public class QiaoDaoShareActivity_ViewBinding implements Unbinder {
  private QiaoDaoShareActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View imgBackView;

  private View imgShareView;

  @UiThread
  public QiaoDaoShareActivity_ViewBinding(QiaoDaoShareActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiaoDaoShareActivity_ViewBinding(final QiaoDaoShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener forwards the click to the same onViewClicked that also handles the
    // share button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_close is only bound to a field; no click handler is attached to it.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.imgAvr = Utils.findRequiredViewAsType(source, R.id.img_avr, "field 'imgAvr'", RoundImageView.class);
    target.recyBack = Utils.findRequiredViewAsType(source, R.id.recy_back, "field 'recyBack'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiaoDaoShareActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.img_close = null;
    target.imgShare = null;
    target.imgBackground = null;
    target.imgErweima = null;
    target.imgAvr = null;
    target.recyBack = null;
    target.llBack = null;

    // The listeners are removed so that the views no longer reference the activity through the
    // click callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}

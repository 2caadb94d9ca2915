/*
 * Binds BottomFhkFragment's imgClose field to the view with id img_close and forwards its
 * debounced clicks to onViewClicked, which takes no argument. unbind clears the field and the
 * listener, and it throws if called a second time.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class BottomFhkFragment_ViewBinding implements Unbinder {
  private BottomFhkFragment target;

  /**
   * Retained only so unbind can remove the click listener.
   */
  private View viewImgClose;

  @UiThread
  public BottomFhkFragment_ViewBinding(final BottomFhkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFhkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}

/*
 * Binds xyActivity's close icon, agreement text view and agree button by id into its fields,
 * routing clicks on the icon and the button to onViewClicked. unbind nulls those fields, detaches
 * the two listeners and refuses a second call.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class xyActivity_ViewBinding implements Unbinder {
  private xyActivity target;

  private View imaCloseView;

  private View texAggareView;

  @UiThread
  public xyActivity_ViewBinding(xyActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xyActivity_ViewBinding(final xyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ima_close, "field 'imaClose' and method 'onViewClicked'");
    target.imaClose = Utils.castView(view, R.id.ima_close, "field 'imaClose'", ImageView.class);
    imaCloseView = view;
    // The debouncing listener drops a click that follows a handled one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_spannable gets no listener here; taps on its links are handled by the spans set in
    // xyActivity.
    target.tv_spannable = Utils.findRequiredViewAsType(source, R.id.ysxy, "field 'tv_spannable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_aggare, "field 'texAggare' and method 'onViewClicked'");
    target.texAggare = Utils.castView(view, R.id.tex_aggare, "field 'texAggare'", TextView.class);
    texAggareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    xyActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaClose = null;
    target.tv_spannable = null;
    target.texAggare = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    imaCloseView.setOnClickListener(null);
    imaCloseView = null;
    texAggareView.setOnClickListener(null);
    texAggareView = null;
  }
}

/*
 * Binds MingXiActivity's close button and detail text from a source view, and routes debounced
 * clicks on the close button to the no-argument onViewClicked. unbind clears both fields and the
 * listener once and throws if called a second time.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class MingXiActivity_ViewBinding implements Unbinder {
  private MingXiActivity target;

  /**
   * Keeps the close button so unbind can detach its listener after texClose has been nulled.
   */
  private View view7f080557;

  @UiThread
  public MingXiActivity_ViewBinding(MingXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingXiActivity_ViewBinding(final MingXiActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks tex_close or if that view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tex_close, "field 'texClose' and method 'onViewClicked'");
    target.texClose = Utils.castView(view, R.id.tex_close, "field 'texClose'", TextView.class);
    view7f080557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // detail is a plain required lookup with no listener, so unbind only nulls it.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texClose = null;
    target.detail = null;

    view7f080557.setOnClickListener(null);
    view7f080557 = null;
  }
}

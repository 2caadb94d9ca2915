/*
 * Assigns the three text views of one invitation row from that row's item view, and unbind nulls
 * them again.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class YqZcFragment$SampleViewHolder_ViewBinding implements Unbinder {
  private YqZcFragment.SampleViewHolder target;

  @UiThread
  public YqZcFragment$SampleViewHolder_ViewBinding(YqZcFragment.SampleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by id inside this row's own view, so every holder gets its own TextViews.
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.texNumber = Utils.findRequiredViewAsType(source, R.id.tex_number, "field 'texNumber'", TextView.class);
    target.texRegisteredOrno = Utils.findRequiredViewAsType(source, R.id.tex_registered_orno, "field 'texRegisteredOrno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YqZcFragment.SampleViewHolder target = this.target;
    // Clearing target first makes unbind single-use: a repeated call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texTime = null;
    target.texNumber = null;
    target.texRegisteredOrno = null;
  }
}

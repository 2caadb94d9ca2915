/*
 * Connects a YqwZcFragment.SampleViewHolder to one list row by looking up its three TextViews by
 * id in the row's view tree, and clears them again in unbind.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class YqwZcFragment$SampleViewHolder_ViewBinding implements Unbinder {
  private YqwZcFragment.SampleViewHolder target;

  @UiThread
  public YqwZcFragment$SampleViewHolder_ViewBinding(YqwZcFragment.SampleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view is not a
    // TextView, so the row layout must hold all three ids.
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.texNumber = Utils.findRequiredViewAsType(source, R.id.tex_number, "field 'texNumber'", TextView.class);
    target.texRegisteredOrno = Utils.findRequiredViewAsType(source, R.id.tex_registered_orno, "field 'texRegisteredOrno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YqwZcFragment.SampleViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texTime = null;
    target.texNumber = null;
    target.texRegisteredOrno = null;
  }
}

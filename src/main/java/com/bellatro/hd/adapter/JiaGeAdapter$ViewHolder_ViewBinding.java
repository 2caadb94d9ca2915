/*
 * Binds the two views of a JiaGeAdapter row holder and releases them again; the constructor sets
 * the holder's fields, and unbind clears them once.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class JiaGeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiaGeAdapter.ViewHolder target;

  @UiThread
  public JiaGeAdapter$ViewHolder_ViewBinding(JiaGeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.llfl = Utils.findRequiredViewAsType(source, R.id.llfl, "field 'llfl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaGeAdapter.ViewHolder target = this.target;
    // A second unbind call fails because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texTitle = null;
    target.llfl = null;
  }
}

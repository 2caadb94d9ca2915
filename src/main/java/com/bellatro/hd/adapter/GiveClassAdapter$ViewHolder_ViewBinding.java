/*
 * Connects the three TextView fields of a GiveClassAdapter.ViewHolder to views found by id in the
 * item view, and clears them again on unbind. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type, and the message names the field. unbind works only once:
 * a second call throws IllegalStateException because target has already been set to null.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class GiveClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiveClassAdapter.ViewHolder target;

  @UiThread
  public GiveClassAdapter$ViewHolder_ViewBinding(GiveClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texTeacher = Utils.findRequiredViewAsType(source, R.id.tex_teacher, "field 'texTeacher'", TextView.class);
    target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveClassAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texTitle = null;
    target.texTeacher = null;
    target.tex_price = null;
  }
}

package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds the ViewHolder fields to views in the item layout by id.
 */
public class MobileHejiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobileHejiListAdapter.ViewHolder target;

  @UiThread
  public MobileHejiListAdapter$ViewHolder_ViewBinding(MobileHejiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileHejiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

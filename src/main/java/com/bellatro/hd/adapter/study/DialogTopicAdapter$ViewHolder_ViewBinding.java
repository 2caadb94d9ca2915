/*
 * Attaches the single name view of a DialogTopicAdapter.ViewHolder by id and releases it in
 * unbind. unbind may be called only once per binding.
 */
package com.bellatro.hd.adapter.study;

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
public class DialogTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what the guard below tests.
   */
  private DialogTopicAdapter.ViewHolder target;

  @UiThread
  public DialogTopicAdapter$ViewHolder_ViewBinding(DialogTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws during holder creation if item_only_string has no TextView with this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTopicAdapter.ViewHolder target = this.target;
    // Stops a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

/*
 * Attaches the name, cover and describe views of a DialogVideoAdapter.ViewHolder by id and clears
 * them in unbind. The three ids are the same ones used by the course dialog row, because both
 * adapters inflate one layout.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds the ViewHolder fields to views in the item layout by id.
 */
public class DialogVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null.
   */
  private DialogVideoAdapter.ViewHolder target;

  @UiThread
  public DialogVideoAdapter$ViewHolder_ViewBinding(DialogVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogVideoAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.describe = null;
  }
}

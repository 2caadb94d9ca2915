/*
 * Butter Knife view binding for a thematic-activity row. The constructor finds imgZt by id as an
 * ImageView and throws if it is missing. unbind clears the field, and a repeated unbind throws
 * IllegalStateException.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds the ViewHolder fields to views in the item layout by id.
 */
public class ZtListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZtListAdapter.ViewHolder target;

  @UiThread
  public ZtListAdapter$ViewHolder_ViewBinding(ZtListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgZt = Utils.findRequiredViewAsType(source, R.id.img_zt, "field 'imgZt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZtListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgZt = null;
  }
}

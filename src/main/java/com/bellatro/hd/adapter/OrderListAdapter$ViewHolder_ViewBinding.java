/*
 * Butter Knife view binding for a goods cell. The constructor finds imgGoods and texGoods by id,
 * and either lookup throws if its view is missing from the cell layout. unbind nulls both fields
 * after clearing target.
 */
package com.bellatro.hd.adapter;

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
public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The cast type must match the view: img_goods must be an ImageView and tex_goods a TextView,
    // or the lookup fails.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.texGoods = Utils.findRequiredViewAsType(source, R.id.tex_goods, "field 'texGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.texGoods = null;
  }
}

/*
 * Binds and unbinds the single TextView of RecycleGoodsTypeAdapter.ViewHolder for ButterKnife. The
 * constructor looks up the view with id cate in the item view and stores it in name, and unbind
 * clears it again.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class RecycleGoodsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleGoodsTypeAdapter.ViewHolder target;

  @UiThread
  public RecycleGoodsTypeAdapter$ViewHolder_ViewBinding(RecycleGoodsTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.cate, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleGoodsTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

/*
 * Attaches the three TextViews of a BuyVipListActivity.RechargeViewHolder, found by id in the row
 * view passed as source, and unbind releases them. Utils.findRequiredViewAsType throws when an id
 * is missing or its view has another type, so the row layout must hold tex_type, tex_time and
 * tex_num as TextViews.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class BuyVipListActivity$RechargeViewHolder_ViewBinding implements Unbinder {
  private BuyVipListActivity.RechargeViewHolder target;

  @UiThread
  public BuyVipListActivity$RechargeViewHolder_ViewBinding(BuyVipListActivity.RechargeViewHolder target,
      View source) {
    this.target = target;

    target.texType = Utils.findRequiredViewAsType(source, R.id.tex_type, "field 'texType'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.texNum = Utils.findRequiredViewAsType(source, R.id.tex_num, "field 'texNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipListActivity.RechargeViewHolder target = this.target;
    // Because target is set to null just below, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texType = null;
    target.texTime = null;
    target.texNum = null;
  }
}

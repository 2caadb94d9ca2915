/*
 * Fills and clears the name, price and icon fields of HomeProductStyleOneAdapter.ViewHolder,
 * matching the holder's @BindView ids.
 */
package com.bellatro.hd.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class HomeProductStyleOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeProductStyleOneAdapter.ViewHolder target;

  @UiThread
  public HomeProductStyleOneAdapter$ViewHolder_ViewBinding(HomeProductStyleOneAdapter.ViewHolder target,
                                               View source) {
    this.target = target;

    // A missing id or a view of another type makes these lookups throw, with the quoted field name
    // in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductStyleOneAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so unbinding twice throws rather than touching a cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.icon = null;
  }
}

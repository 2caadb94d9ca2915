/*
 * Connects a NewProductListAdapter.ViewHolder to the views of its item layout. The constructor
 * looks up each view by id in source and stores it in the matching holder field. unbind later sets
 * those fields back to null. The constructor has to run before any holder field is read, and
 * unbind may run only once.
 */
package com.bellatro.hd.adapter.my;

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
public class NewProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already gone.
   */
  private NewProductListAdapter.ViewHolder target;

  @UiThread
  public NewProductListAdapter$ViewHolder_ViewBinding(NewProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when source has no view with this id or the view is not
    // of the given class. A renamed id therefore breaks holder creation, not a later bind.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.content = null;
    target.price = null;
  }
}

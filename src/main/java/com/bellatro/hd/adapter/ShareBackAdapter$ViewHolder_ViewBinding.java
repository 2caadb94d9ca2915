/*
 * Binds the two image views of a ShareBackAdapter row. The constructor looks each view up by id in
 * the row and stores it on the holder, and unbind clears those fields so the holder no longer
 * references the views.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class ShareBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareBackAdapter.ViewHolder target;

  @UiThread
  public ShareBackAdapter$ViewHolder_ViewBinding(ShareBackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBackAdapter.ViewHolder target = this.target;
    // The target is read and cleared before its fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgSelect = null;
  }
}

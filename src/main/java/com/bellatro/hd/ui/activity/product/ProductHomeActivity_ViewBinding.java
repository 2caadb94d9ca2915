/*
 * Connects ProductHomeActivity's frame, bottom-container and root fields to their views by id,
 * failing if any is missing, and nulls them again on unbind.
 */
package com.bellatro.hd.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class ProductHomeActivity_ViewBinding implements Unbinder {
  private ProductHomeActivity target;

  @UiThread
  public ProductHomeActivity_ViewBinding(ProductHomeActivity target) {
    // Uses the window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductHomeActivity_ViewBinding(ProductHomeActivity target, View source) {
    // The target is kept only so unbind can clear its fields.
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHomeActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.bottomContainers = null;
    target.root = null;
  }
}

/*
 * Looks up name, head and describe in the item view of UserGirdCourseAdapter.ViewHolder, with head
 * as an ImageView and the other two as TextViews. unbind sets all three back to null.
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

public class UserGirdCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserGirdCourseAdapter.ViewHolder target;

  @UiThread
  public UserGirdCourseAdapter$ViewHolder_ViewBinding(UserGirdCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGirdCourseAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.describe = null;
  }
}

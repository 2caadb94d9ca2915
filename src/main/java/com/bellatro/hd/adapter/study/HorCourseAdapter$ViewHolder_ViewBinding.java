/*
 * Looks up the name, head and describe views of a course row by id, stores them in
 * HorCourseAdapter.ViewHolder, and clears them in unbind. Each lookup fails at once if a view is
 * missing or has another type, and unbind throws if it is called twice.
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

public class HorCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorCourseAdapter.ViewHolder target;

  @UiThread
  public HorCourseAdapter$ViewHolder_ViewBinding(HorCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.name = null;
    target.head = null;
    target.describe = null;
  }
}

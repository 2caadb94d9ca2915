/*
 * Binds the three text views of a RecordListActivity.RechargeViewHolder from its item view and
 * clears them again in unbind(). There is no click wiring, and unbind() throws if it is called
 * after the target has already been cleared.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class RecordListActivity$RechargeViewHolder_ViewBinding implements Unbinder {
  private RecordListActivity.RechargeViewHolder target;

  @UiThread
  public RecordListActivity$RechargeViewHolder_ViewBinding(RecordListActivity.RechargeViewHolder target, View source) {
    // The source is the row's inflated item view, so each id is looked up only inside that row.
    this.target = target;

    target.texType = Utils.findRequiredViewAsType(source, R.id.tex_type, "field 'texType'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.texNum = Utils.findRequiredViewAsType(source, R.id.tex_num, "field 'texNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity.RechargeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texType = null;
    target.texTime = null;
    target.texNum = null;
  }
}

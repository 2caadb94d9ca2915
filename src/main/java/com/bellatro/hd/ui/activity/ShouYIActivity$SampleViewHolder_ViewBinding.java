/*
 * Fills the three TextView fields of a ShouYIActivity list-row holder from its item view. Each
 * lookup throws if the id is missing or is not a TextView. unbind() clears the fields, and it
 * throws if it is called a second time.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class ShouYIActivity$SampleViewHolder_ViewBinding implements Unbinder {
  private ShouYIActivity.SampleViewHolder target;

  @UiThread
  public ShouYIActivity$SampleViewHolder_ViewBinding(ShouYIActivity.SampleViewHolder target,
      View source) {
    this.target = target;

    // The holder's classTitle field is bound to the view with id tex_title.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'classTitle'", TextView.class);
    target.texMoney = Utils.findRequiredViewAsType(source, R.id.tex_money, "field 'texMoney'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYIActivity.SampleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind throw on the check
    // above.
    this.target = null;

    target.classTitle = null;
    target.texMoney = null;
    target.texTime = null;
  }
}

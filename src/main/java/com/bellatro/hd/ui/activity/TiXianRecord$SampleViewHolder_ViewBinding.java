/*
 * Binds the five row TextViews of TiXianRecord.SampleViewHolder to the views found under the row's
 * root view by id. unbind clears those fields again and may succeed only once per binding.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class TiXianRecord$SampleViewHolder_ViewBinding implements Unbinder {
  private TiXianRecord.SampleViewHolder target;

  @UiThread
  public TiXianRecord$SampleViewHolder_ViewBinding(TiXianRecord.SampleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.texMoney = Utils.findRequiredViewAsType(source, R.id.tex_money, "field 'texMoney'", TextView.class);
    target.texPaystyle = Utils.findRequiredViewAsType(source, R.id.tex_paystyle, "field 'texPaystyle'", TextView.class);
    target.texZhanghu = Utils.findRequiredViewAsType(source, R.id.tex_zhanghu, "field 'texZhanghu'", TextView.class);
    target.texShenhe = Utils.findRequiredViewAsType(source, R.id.tex_shenhe, "field 'texShenhe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianRecord.SampleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.texTime = null;
    target.texMoney = null;
    target.texPaystyle = null;
    target.texZhanghu = null;
    target.texShenhe = null;
  }
}

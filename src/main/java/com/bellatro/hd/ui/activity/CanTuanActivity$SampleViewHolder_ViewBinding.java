/*
 * Generated ButterKnife binder for the row holder of CanTuanActivity: the constructor looks up
 * five views by id in the row view and assigns them to the holder's fields, and unbind clears
 * them. findRequiredViewAsType throws if a view is missing or has another type, and the quoted
 * field name goes into that error message.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bellatro.hd.R;

public class CanTuanActivity$SampleViewHolder_ViewBinding implements Unbinder {
  private CanTuanActivity.SampleViewHolder target;

  @UiThread
  public CanTuanActivity$SampleViewHolder_ViewBinding(CanTuanActivity.SampleViewHolder target,
      View source) {
    this.target = target;

    target.texPhone = Utils.findRequiredViewAsType(source, R.id.tex_phone, "field 'texPhone'", TextView.class);
    target.chaNum = Utils.findRequiredViewAsType(source, R.id.cha_num, "field 'chaNum'", TextView.class);
    target.texOverTime = Utils.findRequiredViewAsType(source, R.id.tex_over_time, "field 'texOverTime'", TextView.class);
    target.texGotoCantuan = Utils.findRequiredViewAsType(source, R.id.tex_goto_cantuan, "field 'texGotoCantuan'", TextView.class);
    target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanTuanActivity.SampleViewHolder target = this.target;
    // The target field doubles as the bound flag, so unbind works once and a second call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texPhone = null;
    target.chaNum = null;
    target.texOverTime = null;
    target.texGotoCantuan = null;
    target.csv = null;
  }
}

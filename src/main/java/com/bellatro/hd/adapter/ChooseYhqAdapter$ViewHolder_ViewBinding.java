/*
 * Looks up each view that ChooseYhqAdapter.ViewHolder needs inside the inflated row by resource
 * id, stores it in the holder's fields, and clears those fields again on unbind. The constructor
 * must run before any holder field is read. findRequiredViewAsType throws if an id is missing or
 * the view has another type, and its message names the quoted field. unbind works only once per
 * binding; a second call throws.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class ChooseYhqAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ChooseYhqAdapter.ViewHolder target;

  @UiThread
  public ChooseYhqAdapter$ViewHolder_ViewBinding(ChooseYhqAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field's name for the error text, so a layout without this id fails at
    // once with a readable message instead of leaving a null.
    target.bindCardNum = Utils.findRequiredViewAsType(source, R.id.vip_number, "field 'bindCardNum'", TextView.class);
    target.texClass = Utils.findRequiredViewAsType(source, R.id.tex_class, "field 'texClass'", TextView.class);
    target.effectTime = Utils.findRequiredViewAsType(source, R.id.vip_start_time, "field 'effectTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.vip_end_time, "field 'endTime'", TextView.class);
    target.vipMan = Utils.findRequiredViewAsType(source, R.id.vip_man, "field 'vipMan'", TextView.class);
    target.vipJian = Utils.findRequiredViewAsType(source, R.id.vip_jian, "field 'vipJian'", TextView.class);
    target.vipCardMoney = Utils.findRequiredViewAsType(source, R.id.vip_card_money, "field 'vipCardMoney'", TextView.class);
    target.vip_number_class = Utils.findRequiredViewAsType(source, R.id.vip_number_class, "field 'vip_number_class'", TextView.class);
    target.imageSelected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'imageSelected'", ImageView.class);
    target.rlUp = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rlUp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseYhqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.bindCardNum = null;
    target.texClass = null;
    target.effectTime = null;
    target.endTime = null;
    target.vipMan = null;
    target.vipJian = null;
    target.vipCardMoney = null;
    target.vip_number_class = null;
    target.imageSelected = null;
    target.rlUp = null;
  }
}

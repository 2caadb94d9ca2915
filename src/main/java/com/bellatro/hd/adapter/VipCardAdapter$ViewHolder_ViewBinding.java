/*
 * Connects a VipCardAdapter.ViewHolder to the child views of one inflated card item, and later
 * disconnects them. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType and writes the result straight into the holder's package-visible
 * fields. unbind reverses this, and it can succeed only once per instance.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class VipCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. It is set to null by unbind, and a null value is how a
   * second unbind is detected.
   */
  private VipCardAdapter.ViewHolder target;

  @UiThread
  public VipCardAdapter$ViewHolder_ViewBinding(VipCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field text is used only in the exception raised when the id is missing under
    // source or the view is not of the given class. The constructor therefore stops at the first
    // layout that lacks one of these ten views.
    target.mCardMainContainer = Utils.findRequiredViewAsType(source, R.id.card_main_container, "field 'mCardMainContainer'", FrameLayout.class);
    target.mCardFontContainer = Utils.findRequiredViewAsType(source, R.id.card_font_container, "field 'mCardFontContainer'", RelativeLayout.class);
    target.mCardBackContainer = Utils.findRequiredViewAsType(source, R.id.card_back_container, "field 'mCardBackContainer'", LinearLayout.class);
    target.tex_vipqy = Utils.findRequiredViewAsType(source, R.id.tex_vipqy, "field 'tex_vipqy'", TextView.class);
    target.texVipbuyxz = Utils.findRequiredViewAsType(source, R.id.tex_vipbuyxz, "field 'texVipbuyxz'", TextView.class);
    target.texBind = Utils.findRequiredViewAsType(source, R.id.tex_bind, "field 'texBind'", TextView.class);
    target.texVipstyle = Utils.findRequiredViewAsType(source, R.id.tex_vipstyle, "field 'texVipstyle'", TextView.class);
    target.texVipprice = Utils.findRequiredViewAsType(source, R.id.tex_vipprice, "field 'texVipprice'", TextView.class);
    target.imgVipBack = Utils.findRequiredViewAsType(source, R.id.img_vipback, "field 'imgVipBack'", ImageView.class);
    target.texDays = Utils.findRequiredViewAsType(source, R.id.tex_days, "field 'texDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardAdapter.ViewHolder target = this.target;
    // Copying to a local and nulling this.target first lets the field clearing below still reach
    // the holder. It also makes a repeated call fail here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the item's views.
    target.mCardMainContainer = null;
    target.mCardFontContainer = null;
    target.mCardBackContainer = null;
    target.tex_vipqy = null;
    target.texVipbuyxz = null;
    target.texBind = null;
    target.texVipstyle = null;
    target.texVipprice = null;
    target.imgVipBack = null;
    target.texDays = null;
  }
}

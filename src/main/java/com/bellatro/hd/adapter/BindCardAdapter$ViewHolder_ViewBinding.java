/*
 * Looks up the six views of a learning-card row by resource id and stores them into the matching
 * fields of a BindCardAdapter.ViewHolder. unbind clears them again. The constructor must run
 * before those fields are read, and unbind may run only once per instance.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class BindCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept for unbind; null means the bindings were already cleared.
   */
  private BindCardAdapter.ViewHolder target;

  @UiThread
  public BindCardAdapter$ViewHolder_ViewBinding(BindCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different class,
    // so a layout mismatch fails at row creation.
    target.texType = Utils.findRequiredViewAsType(source, R.id.tex_type, "field 'texType'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.texFzb = Utils.findRequiredViewAsType(source, R.id.tex_fzb, "field 'texFzb'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.texCardNum = Utils.findRequiredViewAsType(source, R.id.tex_card_num, "field 'texCardNum'", TextView.class);
    target.texXiangq = Utils.findRequiredViewAsType(source, R.id.tex_xiangq, "field 'texXiangq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texType = null;
    target.imgCard = null;
    target.texFzb = null;
    target.texTime = null;
    target.texCardNum = null;
    target.texXiangq = null;
  }
}

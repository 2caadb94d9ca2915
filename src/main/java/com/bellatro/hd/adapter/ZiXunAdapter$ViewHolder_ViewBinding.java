/*
 * Binds the four views of a ZiXunAdapter.ViewHolder from an inflated row and clears them again.
 * The constructor looks up each view by id through ButterKnife's Utils.findRequiredViewAsType,
 * which fails with the quoted field name if the view is missing or has another type. unbind nulls
 * the holder's fields.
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

public class ZiXunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZiXunAdapter.ViewHolder target;

  @UiThread
  public ZiXunAdapter$ViewHolder_ViewBinding(ZiXunAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
    target.tex_time = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'tex_time'", TextView.class);
    target.tex_nums = Utils.findRequiredViewAsType(source, R.id.tex_nums, "field 'tex_nums'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_title = null;
    target.tex_time = null;
    target.tex_nums = null;
    target.img_back = null;
  }
}

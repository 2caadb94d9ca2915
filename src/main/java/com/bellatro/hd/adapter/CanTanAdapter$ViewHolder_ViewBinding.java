/*
 * Binds the four views of a CanTanAdapter.ViewHolder to views found under a root and later
 * releases them. The constructor looks up each id under source and assigns it to the matching
 * holder field. unbind nulls those fields and the stored target, so a binding can be released only
 * once.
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

public class CanTanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CanTanAdapter.ViewHolder target;

  @UiThread
  public CanTanAdapter$ViewHolder_ViewBinding(CanTanAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another view class; the quoted text
    // names the field in that error.
    target.tex_phone = Utils.findRequiredViewAsType(source, R.id.tex_phone, "field 'tex_phone'", TextView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
    target.tex_time = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'tex_time'", TextView.class);
    target.texType = Utils.findRequiredViewAsType(source, R.id.tex_type, "field 'texType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanTanAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_phone = null;
    target.imgPerson = null;
    target.tex_time = null;
    target.texType = null;
  }
}

/*
 * Binds the four views of a BindHykAdapter.ViewHolder to views found under a root and later
 * releases them. The constructor looks up each id under source and stores the view in the holder's
 * field. unbind nulls those fields and the stored target, so each binding can be released only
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

public class BindHykAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BindHykAdapter.ViewHolder target;

  @UiThread
  public BindHykAdapter$ViewHolder_ViewBinding(BindHykAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the requested class;
    // the quoted text names the field in that error.
    target.texDay = Utils.findRequiredViewAsType(source, R.id.tex_day, "field 'texDay'", TextView.class);
    target.texKanum = Utils.findRequiredViewAsType(source, R.id.tex_kanum, "field 'texKanum'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindHykAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texDay = null;
    target.texKanum = null;
    target.texTime = null;
    target.imgBack = null;
  }
}

/*
 * Connects a GoodTeacherTjAdapter.ViewHolder's two TextViews and one ImageView to views found by
 * id in the item view. Utils.findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type, and the message names the field. unbind sets all three fields to null and can run
 * only once; a second call throws IllegalStateException.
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

public class GoodTeacherTjAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodTeacherTjAdapter.ViewHolder target;

  @UiThread
  public GoodTeacherTjAdapter$ViewHolder_ViewBinding(GoodTeacherTjAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tex_teacher = Utils.findRequiredViewAsType(source, R.id.tex_teacher, "field 'tex_teacher'", TextView.class);
    target.tex_indurce = Utils.findRequiredViewAsType(source, R.id.tex_indurce, "field 'tex_indurce'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodTeacherTjAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so this check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_teacher = null;
    target.tex_indurce = null;
    target.img_back = null;
  }
}

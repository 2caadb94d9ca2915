/*
 * Connects the nine view fields of FenLeiListAdapter.ViewHolder to the views with matching ids in
 * the source row. Each lookup fails when its id is missing or points at another view class, so the
 * row layout must contain all nine. unbind sets every field back to null and may run once; a
 * second call throws IllegalStateException.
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

public class FenLeiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenLeiListAdapter.ViewHolder target;

  @UiThread
  public FenLeiListAdapter$ViewHolder_ViewBinding(FenLeiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
    target.tex_indurce = Utils.findRequiredViewAsType(source, R.id.tex_indurce, "field 'tex_indurce'", TextView.class);
    target.tex_teacher = Utils.findRequiredViewAsType(source, R.id.tex_teacher, "field 'tex_teacher'", TextView.class);
    target.tex_jiang = Utils.findRequiredViewAsType(source, R.id.tex_jiang, "field 'tex_jiang'", TextView.class);
    target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.img_listeen = Utils.findRequiredViewAsType(source, R.id.img_listeen, "field 'img_listeen'", ImageView.class);
    target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so the clearing below still
    // reaches the holder while a repeat call fails at the check.
    FenLeiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_title = null;
    target.tex_indurce = null;
    target.tex_teacher = null;
    target.tex_jiang = null;
    target.tex_price = null;
    target.img_back = null;
    target.img_video = null;
    target.img_listeen = null;
    target.deng = null;
  }
}

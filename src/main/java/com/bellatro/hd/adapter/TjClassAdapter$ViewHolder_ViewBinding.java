/*
 * Binds the nine views of a TjClassAdapter row. The constructor looks up each text and image view
 * by id in the row and assigns it to the matching holder field, and unbind releases them. Both row
 * layouts the adapter inflates must contain every one of these ids, because each lookup is
 * required.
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

public class TjClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjClassAdapter.ViewHolder target;

  @UiThread
  public TjClassAdapter$ViewHolder_ViewBinding(TjClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message, so a layout mismatch shows up when the row is created.
    target.index_lesson_title = Utils.findRequiredViewAsType(source, R.id.index_lesson_title, "field 'index_lesson_title'", TextView.class);
    target.index_lesson_intro = Utils.findRequiredViewAsType(source, R.id.index_lesson_intro, "field 'index_lesson_intro'", TextView.class);
    target.tex_see = Utils.findRequiredViewAsType(source, R.id.tex_see, "field 'tex_see'", TextView.class);
    target.tex_zan_nums = Utils.findRequiredViewAsType(source, R.id.tex_zan_nums, "field 'tex_zan_nums'", TextView.class);
    target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.img_listener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'img_listener'", ImageView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before its fields, so a second unbind throws instead of
    // running again.
    TjClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_lesson_title = null;
    target.index_lesson_intro = null;
    target.tex_see = null;
    target.tex_zan_nums = null;
    target.tex_price = null;
    target.imgPerson = null;
    target.imgFree = null;
    target.img_listener = null;
    target.img_video = null;
  }
}

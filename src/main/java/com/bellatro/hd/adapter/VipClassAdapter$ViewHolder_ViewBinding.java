/*
 * Connects a VipClassAdapter.ViewHolder to the views of one inflated course row, and later
 * disconnects them. The constructor resolves nine ids under the source view with
 * Utils.findRequiredViewAsType, which raises an error for any missing or mistyped view, and stores
 * each result in the matching holder field. unbind clears the same fields and works only once.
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

public class VipClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That state is what makes a second unbind throw.
   */
  private VipClassAdapter.ViewHolder target;

  @UiThread
  public VipClassAdapter$ViewHolder_ViewBinding(VipClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field text appears only in the error message, so the message tells which binding failed.
    target.index_lesson_title = Utils.findRequiredViewAsType(source, R.id.index_lesson_title, "field 'index_lesson_title'", TextView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.tex_jie_nums = Utils.findRequiredViewAsType(source, R.id.tex_jie_nums, "field 'tex_jie_nums'", TextView.class);
    target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
    target.tex_see = Utils.findRequiredViewAsType(source, R.id.tex_see, "field 'tex_see'", TextView.class);
    target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
    target.img_person = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'img_person'", ImageView.class);
    target.img_listener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'img_listener'", ImageView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipClassAdapter.ViewHolder target = this.target;
    // The check comes before any field is cleared, so a repeated call changes nothing on the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.index_lesson_title = null;
    target.teacher_name = null;
    target.tex_jie_nums = null;
    target.tex_price = null;
    target.tex_see = null;
    target.deng = null;
    target.img_person = null;
    target.img_listener = null;
    target.img_video = null;
  }
}

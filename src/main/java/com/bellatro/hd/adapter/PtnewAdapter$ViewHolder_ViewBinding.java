/*
 * Connects each widget field of a PtnewAdapter row holder to the view with the matching id in the
 * row layout, and later releases those references. The constructor does every lookup at once. A
 * layout that lacks any of the ten ids, or holds one of another widget type, therefore fails while
 * the holder is being built rather than when the field is first used. unbind is the only way to
 * release the references, and it may run once per binding.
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

/**
 * Holds the row holder between construction and unbind; null marks a binding that has already been
 * released.
 */
public class PtnewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PtnewAdapter.ViewHolder target;

  @UiThread
  public PtnewAdapter$ViewHolder_ViewBinding(PtnewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is absent under source
    // or the view is not the requested class.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.tex_class_title, "field 'classTitle'", TextView.class);
    target.texIntro = Utils.findRequiredViewAsType(source, R.id.tex_intro, "field 'texIntro'", TextView.class);
    target.seedPerson = Utils.findRequiredViewAsType(source, R.id.tex_seed_person, "field 'seedPerson'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.texPercent = Utils.findRequiredViewAsType(source, R.id.tex_percent, "field 'texPercent'", TextView.class);
    target.imgTeach = Utils.findRequiredViewAsType(source, R.id.img_teach, "field 'imgTeach'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgZk = Utils.findRequiredViewAsType(source, R.id.img_zk, "field 'imgZk'", ImageView.class);
    target.imgListener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'imgListener'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PtnewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so after this call the binding object itself
    // keeps neither the holder nor its views reachable.
    this.target = null;

    target.classTitle = null;
    target.texIntro = null;
    target.seedPerson = null;
    target.teacherName = null;
    target.texPercent = null;
    target.imgTeach = null;
    target.imgFree = null;
    target.imgZk = null;
    target.imgListener = null;
    target.imgVideo = null;
  }
}

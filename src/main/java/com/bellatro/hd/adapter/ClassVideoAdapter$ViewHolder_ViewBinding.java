/*
 * Binds the title, play and lock views of a ClassVideoAdapter.ViewHolder by id under the root
 * view, and clears them on unbind. The title field is taken from the tex_title_item id, and the
 * play field from img_play.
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

public class ClassVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassVideoAdapter.ViewHolder target;

  @UiThread
  public ClassVideoAdapter$ViewHolder_ViewBinding(ClassVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title_item, "field 'texTitle'", TextView.class);
    target.imgPlaylay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlaylay'", ImageView.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassVideoAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlaylay = null;
    target.texTitle = null;
    target.imgLock = null;
  }
}

/*
 * Binds and releases the four views of a ClassFreeAdapter.ViewHolder. The constructor looks up
 * each view by id under the given root view and stores it in the holder's matching field, and
 * unbind clears those fields again. It uses findRequiredViewAsType, so a view that is missing from
 * the layout or has the wrong type fails when the holder is built rather than at first use.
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

public class ClassFreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassFreeAdapter.ViewHolder target;

  @UiThread
  public ClassFreeAdapter$ViewHolder_ViewBinding(ClassFreeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
    target.imgListeen = Utils.findRequiredViewAsType(source, R.id.img_listeen, "field 'imgListeen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFreeAdapter.ViewHolder target = this.target;
    // A second call throws because the first one nulled target, so each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texTitle = null;
    target.imgPlay = null;
    target.imgLock = null;
    target.imgListeen = null;
  }
}

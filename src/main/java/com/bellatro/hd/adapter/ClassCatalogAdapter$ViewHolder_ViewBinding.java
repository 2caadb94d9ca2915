/*
 * Wires the nine view fields of a ClassCatalogAdapter.ViewHolder to the children of its row view,
 * and clears them again. The constructor looks up each id in the source view and stores the cast
 * view on the holder. unbind nulls the same fields and may run only once for each binding object.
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

public class ClassCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks this binding as spent.
   */
  private ClassCatalogAdapter.ViewHolder target;

  @UiThread
  public ClassCatalogAdapter$ViewHolder_ViewBinding(ClassCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or belongs to
    // another view type.
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texLong = Utils.findRequiredViewAsType(source, R.id.tex_long, "field 'texLong'", TextView.class);
    target.texProgess = Utils.findRequiredViewAsType(source, R.id.tex_progess, "field 'texProgess'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgListeen = Utils.findRequiredViewAsType(source, R.id.img_listeen, "field 'imgListeen'", ImageView.class);
    target.imgPlaying = Utils.findRequiredViewAsType(source, R.id.img_playing, "field 'imgPlaying'", ImageView.class);
    target.imgWengao = Utils.findRequiredViewAsType(source, R.id.img_wengao, "field 'imgWengao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCatalogAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texTitle = null;
    target.texLong = null;
    target.texProgess = null;
    target.imgPlay = null;
    target.imgLock = null;
    target.imgFree = null;
    target.imgListeen = null;
    target.imgPlaying = null;
    target.imgWengao = null;
  }
}

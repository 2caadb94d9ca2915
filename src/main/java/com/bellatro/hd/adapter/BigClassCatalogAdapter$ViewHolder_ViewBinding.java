/*
 * Looks up each of the nine views a course-section row needs by resource id in the inflated row
 * and stores it into the matching field of a BigClassCatalogAdapter.ViewHolder. unbind later sets
 * those fields back to null. The constructor must run before the holder's fields are read, and
 * unbind may run only once per instance.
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

public class BigClassCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the same holder later. A null here means the bindings were already
   * cleared.
   */
  private BigClassCatalogAdapter.ViewHolder target;

  @UiThread
  public BigClassCatalogAdapter$ViewHolder_ViewBinding(BigClassCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the stated
    // class, so a layout change fails here rather than at first use.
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
    BigClassCatalogAdapter.ViewHolder target = this.target;
    // A second call lands here, because the first call nulled the field on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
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

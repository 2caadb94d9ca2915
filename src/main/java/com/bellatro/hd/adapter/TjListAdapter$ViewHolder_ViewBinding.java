/*
 * Fills the view fields of a TjListAdapter.ViewHolder from an inflated item view, and clears them
 * again later. The constructor looks up each view by id in source and assigns it to the matching
 * holder field. unbind nulls those same fields, and it can succeed only once per instance.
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

public class TjListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  private TjListAdapter.ViewHolder target;

  @UiThread
  public TjListAdapter$ViewHolder_ViewBinding(TjListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup makes ButterKnife throw if the id is absent from source or the view is not of
    // the given class. The quoted string names the field in that error message.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.tex_class_title, "field 'classTitle'", TextView.class);
    target.texIntro = Utils.findRequiredViewAsType(source, R.id.tex_intro, "field 'texIntro'", TextView.class);
    target.seedPerson = Utils.findRequiredViewAsType(source, R.id.tex_seed_person, "field 'seedPerson'", TextView.class);
    target.texPercent = Utils.findRequiredViewAsType(source, R.id.tex_percent, "field 'texPercent'", TextView.class);
    target.imgTeach = Utils.findRequiredViewAsType(source, R.id.img_teach, "field 'imgTeach'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgZk = Utils.findRequiredViewAsType(source, R.id.img_zk, "field 'imgZk'", ImageView.class);
    target.imgMs = Utils.findRequiredViewAsType(source, R.id.img_ms, "field 'imgMs'", ImageView.class);
    target.imgListener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'imgListener'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgXet = Utils.findRequiredViewAsType(source, R.id.img_xet, "field 'imgXet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjListAdapter.ViewHolder target = this.target;
    // Reads target and clears it before touching any fields, so a repeated call throws
    // IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTitle = null;
    target.texIntro = null;
    target.seedPerson = null;
    target.texPercent = null;
    target.imgTeach = null;
    target.imgFree = null;
    target.imgZk = null;
    target.imgMs = null;
    target.imgListener = null;
    target.imgVideo = null;
    target.imgXet = null;
  }
}

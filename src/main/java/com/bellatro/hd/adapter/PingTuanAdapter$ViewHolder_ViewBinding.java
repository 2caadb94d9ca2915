/*
 * Connects the annotated fields of PingTuanAdapter.ViewHolder to the views of one inflated row,
 * and can later disconnect them. The constructor looks up each id in the source view and assigns
 * the result to the matching field. It fails with an exception naming the field when an id is
 * missing or has another view type. unbind sets every field back to null and may run only once.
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

public class PingTuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null to detect a second call.
   */
  private PingTuanAdapter.ViewHolder target;

  @UiThread
  public PingTuanAdapter$ViewHolder_ViewBinding(PingTuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent, so the row layout must contain all nine
    // ids.
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
    target.img_listener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'img_listener'", ImageView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
    target.tex_ptPrice = Utils.findRequiredViewAsType(source, R.id.tex_ptPrice, "field 'tex_ptPrice'", TextView.class);
    target.tex_seenum = Utils.findRequiredViewAsType(source, R.id.tex_seenum, "field 'tex_seenum'", TextView.class);
    target.tex_yipin = Utils.findRequiredViewAsType(source, R.id.tex_yipin, "field 'tex_yipin'", TextView.class);
    target.tex_cantuan = Utils.findRequiredViewAsType(source, R.id.tex_cantuan, "field 'tex_cantuan'", TextView.class);
    target.tex_kaituan = Utils.findRequiredViewAsType(source, R.id.tex_kaituan, "field 'tex_kaituan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingTuanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind throw the exception above.
    this.target = null;

    target.imgPerson = null;
    target.img_listener = null;
    target.img_video = null;
    target.tex_title = null;
    target.tex_ptPrice = null;
    target.tex_seenum = null;
    target.tex_yipin = null;
    target.tex_cantuan = null;
    target.tex_kaituan = null;
  }
}

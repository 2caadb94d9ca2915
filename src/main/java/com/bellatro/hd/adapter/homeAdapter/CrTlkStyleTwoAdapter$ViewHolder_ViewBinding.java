/*
 * Fills and clears the four view fields of CrTlkStyleTwoAdapter.ViewHolder, matching its @BindView
 * ids. title and introduice are read from ids whose names differ from the fields
 * (index_lesson_title, tex_introduice).
 */
package com.bellatro.hd.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class CrTlkStyleTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrTlkStyleTwoAdapter.ViewHolder target;

  @UiThread
  public CrTlkStyleTwoAdapter$ViewHolder_ViewBinding(CrTlkStyleTwoAdapter.ViewHolder target,
                                               View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or holds another view type. The quoted
    // text only labels that error.
    target.tex_nums = Utils.findRequiredViewAsType(source, R.id.tex_nums, "field 'tex_nums'", TextView.class);
    target.img_lesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'img_lesson'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.index_lesson_title, "field 'title'", TextView.class);
    target.introduice = Utils.findRequiredViewAsType(source, R.id.tex_introduice, "field 'introduice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrTlkStyleTwoAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw. The fields are then nulled to release
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_nums = null;
    target.img_lesson = null;
    target.title = null;
    target.introduice = null;
  }
}

/*
 * Fills and clears the three view fields of CrTlkStyleOneAdapter.ViewHolder for its row view,
 * matching the holder's @BindView ids.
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

public class CrTlkStyleOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrTlkStyleOneAdapter.ViewHolder target;

  @UiThread
  public CrTlkStyleOneAdapter$ViewHolder_ViewBinding(CrTlkStyleOneAdapter.ViewHolder target,
                                               View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type. The quoted
    // field name only labels that error.
    target.tex_nums = Utils.findRequiredViewAsType(source, R.id.tex_nums, "field 'tex_nums'", TextView.class);
    target.img_lesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'img_lesson'", ImageView.class);
    target.tex_lean_person = Utils.findRequiredViewAsType(source, R.id.tex_lean_person, "field 'tex_lean_person'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrTlkStyleOneAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    // Nulling the fields drops the holder's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_nums = null;
    target.img_lesson = null;
    target.tex_lean_person = null;
  }
}

/*
 * Connects FenLeiLeftListAdapter.ViewHolder's tex_title field to the TextView with id tex_title in
 * the source row, failing when that view is absent or of another type. unbind nulls the field and
 * throws IllegalStateException if it is called a second time.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class FenLeiLeftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenLeiLeftListAdapter.ViewHolder target;

  @UiThread
  public FenLeiLeftListAdapter$ViewHolder_ViewBinding(FenLeiLeftListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiLeftListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_title = null;
  }
}

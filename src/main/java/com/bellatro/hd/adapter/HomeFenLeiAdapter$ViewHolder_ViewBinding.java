/*
 * Connects a HomeFenLeiAdapter.ViewHolder's text and image fields to views found by id in the
 * grade item layout. Utils.findRequiredViewAsType throws, naming the field, if an id is missing or
 * the view has the wrong type. unbind clears both fields once; a repeated call throws
 * IllegalStateException.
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

public class HomeFenLeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFenLeiAdapter.ViewHolder target;

  @UiThread
  public HomeFenLeiAdapter$ViewHolder_ViewBinding(HomeFenLeiAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.indexGradeText = Utils.findRequiredViewAsType(source, R.id.index_grades_item_text, "field 'indexGradeText'", TextView.class);
    target.indexGradeImage = Utils.findRequiredViewAsType(source, R.id.index_grades_item_image, "field 'indexGradeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFenLeiAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexGradeText = null;
    target.indexGradeImage = null;
  }
}

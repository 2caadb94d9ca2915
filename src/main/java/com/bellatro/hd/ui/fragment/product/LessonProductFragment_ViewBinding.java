/*
 * Finds LessonProductFragment's MyGridView, empty view and refresh layout in the fragment's root
 * view and stores them in its fields. unbind nulls them again and may run only once.
 */
package com.bellatro.hd.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LessonProductFragment's goods grid, empty view and refresh layout.
 */
public class LessonProductFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this first, so a repeated unbind finds null and throws IllegalStateException.
   */
  private LessonProductFragment target;

  @UiThread
  public LessonProductFragment_ViewBinding(LessonProductFragment target, View source) {
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    // The field is named empty but is bound to the view with id ll_empty. Renaming either one
    // means keeping this line in step.
    target.empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'empty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.empty = null;
    target.refreshLayout = null;
  }
}

/*
 * Attaches a NoUseYqmFragment to the view tree it is given by assigning its five bound view fields
 * by id, and detaches it again on unbind. Utils.findRequiredViewAsType fails if an id is missing
 * or has the wrong type, so binding either fills every field or throws. unbind can run only once
 * per binding.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.PullRecycler;

public class NoUseYqmFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is set to null on unbind, which marks the binding
   * as cleared.
   */
  private NoUseYqmFragment target;

  @UiThread
  public NoUseYqmFragment_ViewBinding(NoUseYqmFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tex_empty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'tex_empty'", TextView.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoUseYqmFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view tree.
    target.empty = null;
    target.llEmpty = null;
    target.tex_empty = null;
    target.mPullRecycler = null;
    target.mAppView = null;
  }
}

/*
 * Fills the fragment's four view fields by looking up their ids in the inflated layout, and clears
 * them again on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing or its
 * view has another type, so a layout mismatch surfaces at bind time.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class SeClassFragment_ViewBinding implements Unbinder {
  private SeClassFragment target;

  @UiThread
  public SeClassFragment_ViewBinding(SeClassFragment target, View source) {
    this.target = target;

    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeClassFragment target = this.target;
    // Because the target reference is dropped on the first call, a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reZixunlist = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.texEmpty = null;
  }
}

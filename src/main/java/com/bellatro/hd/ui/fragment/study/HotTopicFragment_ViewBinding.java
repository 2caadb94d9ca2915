/*
 * Connects HotTopicFragment's four view fields to the views with matching ids under the given
 * root, and sets them back to null on unbind. findRequiredViewAsType requires each view to exist
 * with the stated type; the quoted field description is used in its error message.
 */
package com.bellatro.hd.ui.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class HotTopicFragment_ViewBinding implements Unbinder {
  private HotTopicFragment target;

  @UiThread
  public HotTopicFragment_ViewBinding(HotTopicFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycleTop, "field 'recyclerTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicFragment target = this.target;
    // unbind works only once: the first call clears target, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the local copy is the only remaining
    // reference used to reach the fragment.
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.recyclerTop = null;
  }
}

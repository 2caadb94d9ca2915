/*
 * Connects MyUpdateFragment's five view fields (the placeholder image, text and container, the
 * list and the refresh layout) to the views with matching ids under the given root, and clears
 * them on unbind. findRequiredViewAsType requires each view to exist with the stated type; the
 * quoted field description is used in its error message.
 */
package com.bellatro.hd.ui.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class MyUpdateFragment_ViewBinding implements Unbinder {
  private MyUpdateFragment target;

  @UiThread
  public MyUpdateFragment_ViewBinding(MyUpdateFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUpdateFragment target = this.target;
    // unbind can succeed only once: target is null after the first call, so a repeated call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment's view fields are null, so any code that still uses them must
    // check for null first.
    target.empty = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.recycle = null;
    target.refreshLayout = null;
  }
}

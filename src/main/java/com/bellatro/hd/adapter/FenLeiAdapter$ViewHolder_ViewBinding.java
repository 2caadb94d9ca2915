/*
 * Connects FenLeiAdapter.ViewHolder's texTitle and llfl to the views with ids tex_title and llfl
 * in the source row. The lookups fail if either id is absent or has another view type. unbind
 * nulls both fields and may run once.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class FenLeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenLeiAdapter.ViewHolder target;

  @UiThread
  public FenLeiAdapter$ViewHolder_ViewBinding(FenLeiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.llfl = Utils.findRequiredViewAsType(source, R.id.llfl, "field 'llfl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.texTitle = null;
    target.llfl = null;
  }
}

/*
 * Binds the views of a NewCrFragment layout into that fragment's fields and clears them again. The
 * constructor looks up five required views by id under the source view and assigns them, already
 * cast, to the fragment. Butterknife's lookup throws when an id is absent and uses the quoted
 * field description in its message. unbind nulls the same fields and drops the target, so it can
 * run only once for each binding.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class NewCrFragment_ViewBinding implements Unbinder {
  private NewCrFragment target;

  @UiThread
  public NewCrFragment_ViewBinding(NewCrFragment target, View source) {
    this.target = target;

    target.reFreelist = Utils.findRequiredViewAsType(source, R.id.re_freelist, "field 'reFreelist'", ShimmerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
    target.loadAgain = Utils.findRequiredViewAsType(source, R.id.load_again, "field 'loadAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCrFragment target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reFreelist = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.netError = null;
    target.loadAgain = null;
  }
}

/*
 * Binds the views of one comment row to the fields of a RecyclerViewAdapter.ViewHolder and later
 * clears them, as a ButterKnife Unbinder. The constructor looks up each id in the row view and
 * writes that view into the holder. unbind sets the fields back to null once, so the holder no
 * longer references the row's views.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
    target.havedianzan = Utils.findRequiredViewAsType(source, R.id.havedianzan, "field 'havedianzan'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.avauth = Utils.findRequiredViewAsType(source, R.id.avauth, "field 'avauth'", ImageView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    target.llWzan = Utils.findRequiredViewAsType(source, R.id.ll_wzan, "field 'llWzan'", LinearLayout.class);
    target.llZaned = Utils.findRequiredViewAsType(source, R.id.llzaned, "field 'llZaned'", LinearLayout.class);
    // The divider is taken as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind reaches this throw, since the first one sets target to null before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.context = null;
    target.dianzan = null;
    target.havedianzan = null;
    target.time = null;
    target.avauth = null;
    target.recy = null;
    target.rlZan = null;
    target.llWzan = null;
    target.llZaned = null;
    target.line = null;
  }
}

/*
 * Connects NewProductListActivity's seven view fields to views in its layout and clears them on
 * unbind. The constructor finds each required view by id, casts it to the field's type and stores
 * it on the activity. No listeners are set here, so unbind only has to null the fields. unbind may
 * run once; a second call throws.
 */
package com.bellatro.hd.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class NewProductListActivity_ViewBinding implements Unbinder {
  private NewProductListActivity target;

  @UiThread
  public NewProductListActivity_ViewBinding(NewProductListActivity target) {
    // Searches the window's decor view, so the ids are looked up across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductListActivity_ViewBinding(NewProductListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.backRelative = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'backRelative'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'linearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductListActivity target = this.target;
    // The cleared target marks the bindings as released, which is how a repeated unbind is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.grid = null;
    target.recyclerView = null;
    target.texTopTitle = null;
    target.backRelative = null;
    target.llEmpty = null;
    target.linearLayout = null;
  }
}

/*
 * Binds the seven views of a ZiXunListAdapter.ViewHolder from a row view, including both
 * like-state icons, and clears them on unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which fails with the quoted field name when the id is absent or
 * the view has another type.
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

public class ZiXunListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZiXunListAdapter.ViewHolder target;

  @UiThread
  public ZiXunListAdapter$ViewHolder_ViewBinding(ZiXunListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tex_zan_nums = Utils.findRequiredViewAsType(source, R.id.tex_zan_nums, "field 'tex_zan_nums'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.avauth = Utils.findRequiredViewAsType(source, R.id.avauth, "field 'avauth'", ImageView.class);
    target.img_nozan = Utils.findRequiredViewAsType(source, R.id.img_nozan, "field 'img_nozan'", ImageView.class);
    // img_nozan and img_zanned are separate views, and the adapter toggles which one is visible.
    target.img_zanned = Utils.findRequiredViewAsType(source, R.id.img_zanned, "field 'img_zanned'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tex_zan_nums = null;
    target.context = null;
    target.time = null;
    target.avauth = null;
    target.img_nozan = null;
    target.img_zanned = null;
  }
}

/*
 * Binds the fourteen view fields of a JingHuaAdapter.ViewHolder to the views of one inflated row,
 * and clears them again. The constructor looks up each view under source by resource id, checks
 * its type and stores it in the matching field. unbind nulls the same fields, and it can succeed
 * only once because it drops its target reference first.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wulee.selectabletext.SelectableTextView;
import com.bellatro.hd.R;

public class JingHuaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it, and a null value marks the
   * bindings as already released.
   */
  private JingHuaAdapter.ViewHolder target;

  @UiThread
  public JingHuaAdapter$ViewHolder_ViewBinding(JingHuaAdapter.ViewHolder target, View source) {
    // Stored before any lookup so that unbind later clears exactly the holder these fields were
    // written into.
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the requested class, and the
    // message carries the quoted field name, so the row layout must contain every one of these ids
    // with a matching view type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.texName = Utils.findRequiredViewAsType(source, R.id.tex_name, "field 'texName'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgTuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'imgTuijian'", ImageView.class);
    target.imgJinghua = Utils.findRequiredViewAsType(source, R.id.img_jinghua, "field 'imgJinghua'", ImageView.class);
    target.texContent = Utils.findRequiredViewAsType(source, R.id.tex_content, "field 'texContent'", SelectableTextView.class);
    target.imgNozan = Utils.findRequiredViewAsType(source, R.id.img_nozan, "field 'imgNozan'", ImageView.class);
    target.imgZanned = Utils.findRequiredViewAsType(source, R.id.img_zanned, "field 'imgZanned'", ImageView.class);
    target.texZanNums = Utils.findRequiredViewAsType(source, R.id.tex_zan_nums, "field 'texZanNums'", TextView.class);
    target.texHfnums = Utils.findRequiredViewAsType(source, R.id.tex_hfnums, "field 'texHfnums'", TextView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    target.llWjc = Utils.findRequiredViewAsType(source, R.id.ll_wjc, "field 'llWjc'", LinearLayout.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingHuaAdapter.ViewHolder target = this.target;
    // A second unbind call therefore fails loudly rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is released even though its fields are nulled
    // afterwards.
    this.target = null;

    target.imgHead = null;
    target.texName = null;
    target.texTime = null;
    target.imgMore = null;
    target.imgTuijian = null;
    target.imgJinghua = null;
    target.texContent = null;
    target.imgNozan = null;
    target.imgZanned = null;
    target.texZanNums = null;
    target.texHfnums = null;
    target.llHuifu = null;
    target.llWjc = null;
    target.llPl = null;
  }
}

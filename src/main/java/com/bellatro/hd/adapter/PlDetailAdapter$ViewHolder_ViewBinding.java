/*
 * Binds the row views of one comment item to the holder's fields and later clears them. The
 * constructor looks up each listed id under the given source view, casts the view to the field's
 * type and stores the holder. unbind nulls the same sixteen fields and the stored holder, so each
 * binding can be cleared only once.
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

public class PlDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private PlDetailAdapter.ViewHolder target;

  @UiThread
  public PlDetailAdapter$ViewHolder_ViewBinding(PlDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, when an id is
    // missing under source or its view has another type. So the row layout must contain all
    // sixteen ids with matching view classes.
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
    target.imgHf = Utils.findRequiredViewAsType(source, R.id.img_hf, "field 'imgHf'", ImageView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
    target.llWjc = Utils.findRequiredViewAsType(source, R.id.ll_wjc, "field 'llWjc'", LinearLayout.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field nulled before the views are cleared, so a
    // second unbind call hits the null check and throws instead of clearing nothing.
    PlDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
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
    target.imgHf = null;
    target.llHuifu = null;
    target.llNoPass = null;
    target.llWjc = null;
    target.llPl = null;
  }
}

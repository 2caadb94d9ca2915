/*
 * Binds the three XiaoZhiShiAdapter.ViewHolder fields by view id from the source view when
 * constructed, and nulls them again in unbind.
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

public class XiaoZhiShiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XiaoZhiShiAdapter.ViewHolder target;

  @UiThread
  public XiaoZhiShiAdapter$ViewHolder_ViewBinding(XiaoZhiShiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has a different type.
    target.tex_nums = Utils.findRequiredViewAsType(source, R.id.tex_nums, "field 'tex_nums'", TextView.class);
    target.img_lesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'img_lesson'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.index_lesson_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoZhiShiAdapter.ViewHolder target = this.target;
    // Once target is nulled, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tex_nums = null;
    target.img_lesson = null;
    target.title = null;
  }
}

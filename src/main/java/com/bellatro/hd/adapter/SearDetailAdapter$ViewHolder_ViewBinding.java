/*
 * Looks up each view of a SearDetailAdapter row by id and stores it in the matching ViewHolder
 * field, then clears those fields again on unbind. SearDetailAdapter.ViewHolder's constructor
 * calls ButterKnife.bind, which builds this binding once per inflated row. After that,
 * onBindViewHolder only reads the fields this constructor filled. unbind may run only once per
 * binding, because it drops target before clearing anything.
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

public class SearDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, and null afterwards marks the
   * binding as already cleared.
   */
  private SearDetailAdapter.ViewHolder target;

  @UiThread
  public SearDetailAdapter$ViewHolder_ViewBinding(SearDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view is not of the
    // requested class, and the quoted field name appears in the error message.
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_class_title, "field 'texTitle'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.texJieNums = Utils.findRequiredViewAsType(source, R.id.tex_jie_nums, "field 'texJieNums'", TextView.class);
    target.texJie = Utils.findRequiredViewAsType(source, R.id.tex_jie, "field 'texJie'", TextView.class);
    target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llSeemore = Utils.findRequiredViewAsType(source, R.id.ll_seemore, "field 'llSeemore'", LinearLayout.class);
    target.llShouqi = Utils.findRequiredViewAsType(source, R.id.ll_shouqi, "field 'llShouqi'", LinearLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.rlbottom = Utils.findRequiredViewAsType(source, R.id.rlbottom, "field 'rlbottom'", RelativeLayout.class);
    target.imgTeach = Utils.findRequiredViewAsType(source, R.id.img_teach, "field 'imgTeach'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgListener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'imgListener'", ImageView.class);
    // vhave and nhave are fetched as plain Views without a cast, because the adapter only toggles
    // their visibility.
    target.vhave = Utils.findRequiredView(source, R.id.vhave, "field 'vhave'");
    target.nhave = Utils.findRequiredView(source, R.id.nhave, "field 'nhave'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearDetailAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so this binding no longer holds the holder,
    // and any later unbind fails at the check above.
    this.target = null;

    target.texTitle = null;
    target.teacherName = null;
    target.texJieNums = null;
    target.texJie = null;
    target.tex_title = null;
    target.llOne = null;
    target.llSeemore = null;
    target.llShouqi = null;
    target.recyList = null;
    target.rlbottom = null;
    target.imgTeach = null;
    target.imgVideo = null;
    target.imgListener = null;
    target.vhave = null;
    target.nhave = null;
  }
}

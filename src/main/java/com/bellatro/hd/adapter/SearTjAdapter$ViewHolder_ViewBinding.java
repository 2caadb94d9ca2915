/*
 * Looks up each view of a SearTjAdapter row by id and stores it in the matching ViewHolder field,
 * then clears those fields on unbind. SearTjAdapter.ViewHolder's constructor calls
 * ButterKnife.bind, which builds this binding once per row. Any id missing from new_buyed_list, or
 * a view of the wrong class, makes construction fail, with the quoted field name in the message.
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

public class SearTjAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, and null once unbind has run.
   */
  private SearTjAdapter.ViewHolder target;

  @UiThread
  public SearTjAdapter$ViewHolder_ViewBinding(SearTjAdapter.ViewHolder target, View source) {
    this.target = target;

    // classTitle reads tex_class_title, the same id that SearDetailAdapter's holder stores under a
    // different field name.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.tex_class_title, "field 'classTitle'", TextView.class);
    target.texIntro = Utils.findRequiredViewAsType(source, R.id.tex_intro, "field 'texIntro'", TextView.class);
    target.seedPerson = Utils.findRequiredViewAsType(source, R.id.tex_seed_person, "field 'seedPerson'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.texJieNums = Utils.findRequiredViewAsType(source, R.id.tex_jie_nums, "field 'texJieNums'", TextView.class);
    target.daview = Utils.findRequiredViewAsType(source, R.id.daview, "field 'daview'", ImageView.class);
    target.texPercent = Utils.findRequiredViewAsType(source, R.id.tex_percent, "field 'texPercent'", TextView.class);
    target.imgTeach = Utils.findRequiredViewAsType(source, R.id.img_teach, "field 'imgTeach'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgZk = Utils.findRequiredViewAsType(source, R.id.img_zk, "field 'imgZk'", ImageView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.img_listener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'img_listener'", ImageView.class);
    target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearTjAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding releases the holder even though the fields
    // are nulled afterwards.
    this.target = null;

    target.classTitle = null;
    target.texIntro = null;
    target.seedPerson = null;
    target.teacherName = null;
    target.texJieNums = null;
    target.daview = null;
    target.texPercent = null;
    target.imgTeach = null;
    target.imgFree = null;
    target.imgZk = null;
    target.img_video = null;
    target.img_listener = null;
    target.deng = null;
  }
}

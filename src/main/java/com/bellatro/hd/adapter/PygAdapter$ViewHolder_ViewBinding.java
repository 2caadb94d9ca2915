/*
 * Connects the fifteen widget fields of a PygAdapter row holder to the views of the row layout and
 * releases them again. Every lookup in the constructor is required. If the inflated layout misses
 * any id, or an id names a view of another widget type, construction fails at once instead of
 * leaving a null field in the holder. unbind clears the fields in the order they were filled and
 * may be called only once.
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

public class PygAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the binding as released.
   */
  private PygAdapter.ViewHolder target;

  @UiThread
  public PygAdapter$ViewHolder_ViewBinding(PygAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call checks that the id exists under source and that the view is of the given class;
    // the quoted text names the field in the resulting error.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.tex_class_title, "field 'classTitle'", TextView.class);
    target.texIntro = Utils.findRequiredViewAsType(source, R.id.tex_intro, "field 'texIntro'", TextView.class);
    target.seedPerson = Utils.findRequiredViewAsType(source, R.id.tex_seed_person, "field 'seedPerson'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.texJieNums = Utils.findRequiredViewAsType(source, R.id.tex_jie_nums, "field 'texJieNums'", TextView.class);
    // The class argument must match the widget the layout declares, so daview has to be an
    // ImageView here and deng, further down, a TextView.
    target.daview = Utils.findRequiredViewAsType(source, R.id.daview, "field 'daview'", ImageView.class);
    target.texPercent = Utils.findRequiredViewAsType(source, R.id.tex_percent, "field 'texPercent'", TextView.class);
    target.imgTeach = Utils.findRequiredViewAsType(source, R.id.img_teach, "field 'imgTeach'", ImageView.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgZk = Utils.findRequiredViewAsType(source, R.id.img_zk, "field 'imgZk'", ImageView.class);
    target.imgMs = Utils.findRequiredViewAsType(source, R.id.img_ms, "field 'imgMs'", ImageView.class);
    target.imgListener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'imgListener'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgXet = Utils.findRequiredViewAsType(source, R.id.img_xet, "field 'imgXet'", ImageView.class);
    target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PygAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder no longer references any row view, so the views can be released even
    // if the holder object lives on.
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
    target.imgMs = null;
    target.imgListener = null;
    target.imgVideo = null;
    target.imgXet = null;
    target.deng = null;
  }
}

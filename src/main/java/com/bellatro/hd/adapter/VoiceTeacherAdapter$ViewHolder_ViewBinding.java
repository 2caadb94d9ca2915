/*
 * Connects a VoiceTeacherAdapter.ViewHolder to its name and intro text views, and clears them
 * again in unbind. unbind throws if it is called a second time.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class VoiceTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceTeacherAdapter.ViewHolder target;

  @UiThread
  public VoiceTeacherAdapter$ViewHolder_ViewBinding(VoiceTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing under source or the view is not a TextView.
    target.texYptn = Utils.findRequiredViewAsType(source, R.id.tex_yptn, "field 'texYptn'", TextView.class);
    target.texYpti = Utils.findRequiredViewAsType(source, R.id.tex_ypti, "field 'texYpti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceTeacherAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so only the first call passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texYptn = null;
    target.texYpti = null;
  }
}

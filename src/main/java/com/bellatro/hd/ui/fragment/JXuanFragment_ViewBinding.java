/*
 * Binds the views of a JXuanFragment layout into the fragment's fields and later clears them. The
 * constructor finds each required view in the source view by id and assigns it to the matching
 * field. unbind nulls every field and drops the target, so it works once per binding and fails on
 * a second call.
 */
package com.bellatro.hd.ui.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class JXuanFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value marks the bindings as already cleared.
   */
  private JXuanFragment target;

  @UiThread
  public JXuanFragment_ViewBinding(JXuanFragment target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given class; the quoted text names
    // the field in that error message.
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field coll is bound to the view with id rl_xsp, whose id does not match the field name.
    target.coll = Utils.findRequiredViewAsType(source, R.id.rl_xsp, "field 'coll'", RelativeLayout.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
    target.loadAgain = Utils.findRequiredViewAsType(source, R.id.load_again, "field 'loadAgain'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JXuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call hits the check above.
    this.target = null;

    target.userCourseHeadLayout = null;
    target.reZixunlist = null;
    target.empty = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.refreshLayout = null;
    target.coll = null;
    target.netError = null;
    target.loadAgain = null;
    target.back = null;
  }
}

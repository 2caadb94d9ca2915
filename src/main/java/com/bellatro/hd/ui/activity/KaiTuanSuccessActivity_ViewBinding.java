/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout, and
 * later releases them. The constructor looks up each view by id under the given source view, which
 * defaults to the window's decor view, and fails with a message naming the field when an id is
 * absent or has the wrong type. The back layout and the invite text get debouncing listeners that
 * forward to onViewClicked, and unbind clears every field and both listeners.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bellatro.hd.R;

public class KaiTuanSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private KaiTuanSuccessActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View userCourseBackLayoutView;
  private View texKaituanView;

  @UiThread
  public KaiTuanSuccessActivity_ViewBinding(KaiTuanSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiTuanSuccessActivity_ViewBinding(final KaiTuanSuccessActivity target, View source) {
    this.target = target;

    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it after the
    // first dispatch, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texPintuanPrice = Utils.findRequiredViewAsType(source, R.id.tex_pintuan_price, "field 'texPintuanPrice'", TextView.class);
    target.texYuanjia = Utils.findRequiredViewAsType(source, R.id.tex_yuanjia, "field 'texYuanjia'", TextView.class);
    target.texOvreTime = Utils.findRequiredViewAsType(source, R.id.tex_ovre_time, "field 'texOvreTime'", TextView.class);
    target.texTuanNum = Utils.findRequiredViewAsType(source, R.id.tex_tuan_num, "field 'texTuanNum'", TextView.class);
    target.texCha = Utils.findRequiredViewAsType(source, R.id.tex_cha, "field 'texCha'", TextView.class);
    target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", CountdownView.class);
    target.llTuanOver = Utils.findRequiredViewAsType(source, R.id.ll_tuan_over, "field 'llTuanOver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tex_kaituan, "field 'texKaituan' and method 'onViewClicked'");
    target.texKaituan = Utils.castView(view, R.id.tex_kaituan, "field 'texKaituan'", TextView.class);
    texKaituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target was nulled by the first; clearing the fields stops the
    // activity from holding its views after release.
    KaiTuanSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.imgClass = null;
    target.texTitle = null;
    target.texPintuanPrice = null;
    target.texYuanjia = null;
    target.texOvreTime = null;
    target.texTuanNum = null;
    target.texCha = null;
    target.csv = null;
    target.llTuanOver = null;
    target.texKaituan = null;

    // Removing the listeners drops the views' references back to the activity through the
    // forwarding callbacks.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texKaituanView.setOnClickListener(null);
    texKaituanView = null;
  }
}

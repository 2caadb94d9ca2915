/*
 * Binds a KaiTuanActivity to its layout. The constructor finds fourteen views by id and stores
 * each in the activity's field. Only the back layout gets a debounced click listener here, which
 * calls onViewClicked. unbind nulls all fourteen fields, detaches that one listener, and throws if
 * it is called a second time.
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

public class KaiTuanActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private KaiTuanActivity target;

  /**
   * Kept only so unbind can detach the back layout's click listener.
   */
  private View view2131232449;

  @UiThread
  public KaiTuanActivity_ViewBinding(KaiTuanActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiTuanActivity_ViewBinding(final KaiTuanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // and the activity's field types must match.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The debouncing listener ignores clicks until its re-enable post runs on the main thread, so
    // a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    // Bound without a click listener here, unlike in the integral page's binding.
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texPintuanPrice = Utils.findRequiredViewAsType(source, R.id.tex_pintuan_price, "field 'texPintuanPrice'", TextView.class);
    target.texYuanjia = Utils.findRequiredViewAsType(source, R.id.tex_yuanjia, "field 'texYuanjia'", TextView.class);
    target.texOvreTime = Utils.findRequiredViewAsType(source, R.id.tex_ovre_time, "field 'texOvreTime'", TextView.class);
    target.texTuanNum = Utils.findRequiredViewAsType(source, R.id.tex_tuan_num, "field 'texTuanNum'", TextView.class);
    target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", CountdownView.class);
    target.llTuanOver = Utils.findRequiredViewAsType(source, R.id.ll_tuan_over, "field 'llTuanOver'", LinearLayout.class);
    // Bound without a listener here; the activity attaches its own throttled RxView click stream
    // in setUpData.
    target.texKaituan = Utils.findRequiredViewAsType(source, R.id.tex_kaituan, "field 'texKaituan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaiTuanActivity target = this.target;
    // A second unbind throws rather than passing silently.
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
    target.csv = null;
    target.llTuanOver = null;
    target.texKaituan = null;

    // Detaching the listener drops the back layout's reference to the activity held through the
    // captured target.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}

/*
 * Binds the views of OrderFinishActivity by id under a root view and writes them into the
 * activity's fields. Four of them get debouncing click listeners: back, go buy, see lesson and
 * poster. Each listener passes the clicked view to onViewClicked, which switches on its id. The
 * one-argument constructor searches the window's decor view. unbind nulls every field and detaches
 * the four listeners, and a second call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class OrderFinishActivity_ViewBinding implements Unbinder {
  private OrderFinishActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners; the
   * numbers in the names come from the resource ids.
   */
  private View view2131232449;

  private View view2131232122;

  private View view2131232223;

  private View view2131232125;

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    // The content view must already be set, or the required lookups under the decor view throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishActivity_ViewBinding(final OrderFinishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view type does not match, so a
    // layout change that drops one of these ids fails when the activity binds.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The clicked view is passed on because onViewClicked tells the four targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.texDingdan = Utils.findRequiredViewAsType(source, R.id.tex_dingdan, "field 'texDingdan'", TextView.class);
    target.texZffs = Utils.findRequiredViewAsType(source, R.id.tex_zffs, "field 'texZffs'", TextView.class);
    target.yhudk = Utils.findRequiredViewAsType(source, R.id.yhudk, "field 'yhudk'", TextView.class);
    target.texDaze = Utils.findRequiredViewAsType(source, R.id.tex_daze, "field 'texDaze'", TextView.class);
    // For clickable views the plain view is found first, then cast, so the same object can be both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tex_goto_buy, "field 'texGotoBuy' and method 'onViewClicked'");
    target.texGotoBuy = Utils.castView(view, R.id.tex_goto_buy, "field 'texGotoBuy'", TextView.class);
    view2131232122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_see_lesson, "field 'texSeeLesson' and method 'onViewClicked'");
    target.texSeeLesson = Utils.castView(view, R.id.tex_see_lesson, "field 'texSeeLesson'", TextView.class);
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texJifen = Utils.findRequiredViewAsType(source, R.id.tex_jifen, "field 'texJifen'", TextView.class);
    // The poster link is bound even when setUpView leaves it in its layout visibility; a click
    // only reaches onViewClicked if the user can see and tap it.
    view = Utils.findRequiredView(source, R.id.tex_goto_haibao, "field 'texGotoHaibao' and method 'onViewClicked'");
    target.texGotoHaibao = Utils.castView(view, R.id.tex_goto_haibao, "field 'texGotoHaibao'", TextView.class);
    view2131232125 = view;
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
    OrderFinishActivity target = this.target;
    // target is set to null once and checked here, so a repeated unbind fails instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.texDingdan = null;
    target.texZffs = null;
    target.yhudk = null;
    target.texDaze = null;
    target.texGotoBuy = null;
    target.texSeeLesson = null;
    target.texJifen = null;
    target.texGotoHaibao = null;

    // Detaching each listener removes the anonymous class's hold on the finished activity before
    // the stored views are dropped.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131232122.setOnClickListener(null);
    view2131232122 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131232125.setOnClickListener(null);
    view2131232125 = null;
  }
}

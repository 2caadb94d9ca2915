/*
 * Binds SpecialVipActivity's views by id and wires three clickable views to its
 * onViewClicked(View). The one-argument constructor searches the window's decor view. The binding
 * keeps the activity and each clicked view until unbind, which clears every field and removes all
 * three listeners, and unbind can run only once.
 */
package com.bellatro.hd.ui.activity.spacial;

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

import com.bellatro.hd.R;

/**
 * Binds SpecialVipActivity's views and the clicks of the back layout, the rules title and the order
 * button; unbind() undoes both.
 */
public class SpecialVipActivity_ViewBinding implements Unbinder {
  private SpecialVipActivity target;

  /**
   * The three clickable views are kept untyped so that unbind can remove each listener.
   */
  private View viewUserCourseBackLayout;
  private View viewTexRightTitle;
  private View viewTexBuy;

  @UiThread
  public SpecialVipActivity_ViewBinding(SpecialVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialVipActivity_ViewBinding(final SpecialVipActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first, so it can serve both as a click target and, once cast, as
    // the typed field.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same onViewClicked, which picks the
        // action by switching on the view's id.
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is bound only as a typed field.
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    // The rules title doubles as a clickable link, which is why it is found untyped like the back
    // layout.
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    viewTexRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVipCard = Utils.findRequiredViewAsType(source, R.id.img_vip_card, "field 'imgVipCard'", ImageView.class);
    target.texVipName = Utils.findRequiredViewAsType(source, R.id.tex_vip_name, "field 'texVipName'", TextView.class);
    target.texVipPrice = Utils.findRequiredViewAsType(source, R.id.tex_vip_price, "field 'texVipPrice'", TextView.class);
    target.texVipDesc = Utils.findRequiredViewAsType(source, R.id.tex_vip_desc, "field 'texVipDesc'", TextView.class);
    // The order button is bound the same way, and its clicks go through a debouncing listener too.
    view = Utils.findRequiredView(source, R.id.tex_buy, "field 'texBuy' and method 'onViewClicked'");
    target.texBuy = Utils.castView(view, R.id.tex_buy, "field 'texBuy'", TextView.class);
    viewTexBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialVipActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.imgVipCard = null;
    target.texVipName = null;
    target.texVipPrice = null;
    target.texVipDesc = null;
    target.texBuy = null;
    target.root = null;

    // Each listener is removed so the views stop holding the anonymous classes, which keep
    // references to the activity.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;

    viewTexRightTitle.setOnClickListener(null);
    viewTexRightTitle = null;

    viewTexBuy.setOnClickListener(null);
    viewTexBuy = null;
  }
}

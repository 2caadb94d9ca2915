/*
 * Binds UserCenterActivity's annotated view fields. It looks up each id under a source view and
 * casts the result to the field's type. It also routes clicks on the setting view to onViewClicked
 * through a listener that drops rapid repeat taps. unbind nulls every field and removes that
 * listener, and it may run only once.
 */
package com.bellatro.hd.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private UserCenterActivity target;

  /**
   * Keeps the setting view so unbind can remove its click listener after the activity's field has
   * been nulled.
   */
  private View view7f0804bf;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    // setUpContentView does this by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in the error.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // One lookup serves both the setting field and its click handler.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view7f0804bf = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame, so a
    // double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.auth = Utils.findRequiredViewAsType(source, R.id.auth, "field 'auth'", ImageView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fensi = Utils.findRequiredViewAsType(source, R.id.fensi, "field 'fensi'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
    // Bound as a plain View, so no cast is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.setting = null;
    target.title = null;
    target.head = null;
    target.auth = null;
    target.describe = null;
    target.followNum = null;
    target.fensi = null;
    target.ll = null;
    target.follow = null;
    target.view = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.bottomContainers = null;
    target.root = null;
    target.back = null;
    target.llFollow = null;
    target.llFans = null;

    // Removing the listener drops the setting view's reference to the activity through the click
    // callback.
    view7f0804bf.setOnClickListener(null);
    view7f0804bf = null;
  }
}

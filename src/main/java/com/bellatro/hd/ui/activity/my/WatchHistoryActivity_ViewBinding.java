/*
 * Connects WatchHistoryActivity's view fields to views in its layout, and removes those
 * connections on unbind. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the activity. The back-button layout also gets a debounced click listener
 * that calls onViewClicked. unbind may run only once; afterwards every bound field is null and the
 * listener is detached.
 */
package com.bellatro.hd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WatchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private WatchHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener set on the back-button layout.
   */
  private View view7f0806c1;

  @UiThread
  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchHistoryActivity_ViewBinding(final WatchHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Found as a plain View first because the same view feeds both the field cast below and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view7f0806c1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.viewPagers, "field 'viewPagers'", ViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.magicIndicator2 = null;
    target.viewPagers = null;
    target.relativeLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
  }
}

/*
 * Connects SampleWelcomeActivity to its layout with ButterKnife. The constructor finds the image,
 * the first-frame placeholder, the video view and the jump text by id, and assigns them to the
 * activity's fields. Clicks on the image and on jump go to the activity's onViewClicked through a
 * debouncing listener. unbind reverses this once, clearing the fields and detaching both
 * listeners.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.view.CustomVideoView;

public class SampleWelcomeActivity_ViewBinding implements Unbinder {
  private SampleWelcomeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the spla_img view; view2131231367
   * does the same for jump.
   */
  private View view2131232009;

  private View view2131231367;

  @UiThread
  public SampleWelcomeActivity_ViewBinding(SampleWelcomeActivity target) {
    // With no source view given, the window's decor view is the root for every lookup, so the
    // activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleWelcomeActivity_ViewBinding(final SampleWelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.spla_img, "field 'splaImg' and method 'onViewClicked'");
    target.splaImg = Utils.castView(view, R.id.spla_img, "field 'splaImg'", ImageView.class);
    view2131232009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.iv_first_frame, "field 'placeholder'", ImageView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", CustomVideoView.class);
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onViewClicked'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleWelcomeActivity target = this.target;
    // A second call throws instead of clearing again, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splaImg = null;
    target.placeholder = null;
    target.videoview = null;
    target.jump = null;

    view2131232009.setOnClickListener(null);
    view2131232009 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
  }
}

/*
 * Binds the views of ShareTwoActivity's layout into the activity's fields and sends clicks on the
 * back and share images to target.onViewClicked. Every lookup goes through Butter Knife's Utils,
 * which throws if a required view is missing or has the wrong type, so the layout must contain all
 * ten ids. The constructor does all the binding at once. unbind() reverses it: it clears the
 * fields and detaches both click listeners, and it may run only once per binding.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.RoundImageView;

public class ShareTwoActivity_ViewBinding implements Unbinder {
  private ShareTwoActivity target;

  /**
   * Keeps the back image's view so unbind can remove the listener set on it. The field below does
   * the same for the share image.
   */
  private View view2131230854;

  private View view2131231203;

  @UiThread
  public ShareTwoActivity_ViewBinding(ShareTwoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTwoActivity_ViewBinding(final ShareTwoActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up and then cast in two steps because the same raw view is also stored
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131230854 = view;
    // The debouncing listener stops a burst of rapid taps from reaching onViewClicked as separate
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so each one is found and cast in a single call.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.texNikname = Utils.findRequiredViewAsType(source, R.id.tex_nikname, "field 'texNikname'", TextView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", ImageView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.imgAvr = Utils.findRequiredViewAsType(source, R.id.img_avr, "field 'imgAvr'", RoundImageView.class);
    target.recyBack = Utils.findRequiredViewAsType(source, R.id.recy_back, "field 'recyBack'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTwoActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgShare = null;
    target.imgBackground = null;
    target.texNikname = null;
    target.texTitle = null;
    target.imgLesson = null;
    target.imgErweima = null;
    target.imgAvr = null;
    target.recyBack = null;
    target.llBack = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // captured as target.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}

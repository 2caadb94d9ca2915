/*
 * Connects ShareActivity's annotated fields and click method to the views under a given root. Each
 * required view is looked up by id and cast to its field's type. The back and share buttons get
 * debounced listeners, and both call onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root. unbind clears every field and detaches both listeners; it can
 * run only once.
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

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f0801ce;

  /**
   * Kept so unbind can remove the share button's listener.
   */
  private View view7f08021a;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the root; the message names the field and the method for
    // that case.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view7f08021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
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

    // Detaching the listeners stops later clicks from calling into the released activity.
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f08021a.setOnClickListener(null);
    view7f08021a = null;
  }
}

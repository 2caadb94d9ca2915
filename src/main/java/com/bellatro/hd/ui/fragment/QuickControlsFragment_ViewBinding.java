/*
 * Connects QuickControlsFragment's nine view fields to an inflated layout and routes clicks on the
 * close, play and pause views to onViewClicked. The constructor finds each view by id and casts
 * it. For the three clickable views it also keeps the view in a field and sets a
 * DebouncingOnClickListener. unbind nulls the fragment's fields and detaches those three
 * listeners, and it may be called only once.
 */
package com.bellatro.hd.ui.fragment;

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
import com.bellatro.hd.ui.view.AroundCircleView;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;

public class QuickControlsFragment_ViewBinding implements Unbinder {
  private QuickControlsFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's own fields have been
   * nulled.
   */
  private View imgCloseView;
  private View imgPlayView;
  private View imgPauseView;

  @UiThread
  public QuickControlsFragment_ViewBinding(final QuickControlsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so near-simultaneous taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acvIcon = Utils.findRequiredViewAsType(source, R.id.acv_icon, "field 'acvIcon'", AroundCircleView.class);
    // Same pattern as img_close; the fragment's switch on the view id tells the three clicks
    // apart.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'imgPause' and method 'onViewClicked'");
    target.imgPause = Utils.castView(view, R.id.img_pause, "field 'imgPause'", ImageView.class);
    imgPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LoadingDrawableView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.navPlay = Utils.findRequiredViewAsType(source, R.id.nav_play, "field 'navPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickControlsFragment target = this.target;
    // A second call throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.acvIcon = null;
    target.imgPlay = null;
    target.imgPause = null;
    target.progressBar = null;
    target.rlPlay = null;
    target.texTitle = null;
    target.texTime = null;
    target.navPlay = null;

    // Listeners are removed through the views kept in this class, since the fragment's matching
    // fields were nulled just above.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgPauseView.setOnClickListener(null);
    imgPauseView = null;
  }
}

/*
 * Connects FrequencyActivity's annotated view fields to views found under a root view. Fourteen
 * views get a debouncing click listener that calls the same onViewClicked(View) with the tapped
 * view, so the activity tells the controls apart by that argument. The other nine fields are bound
 * without listeners. unbind sets all twenty-three fields to null and removes the fourteen
 * listeners through the stored view references.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.view.BubbleSeekBar;
import com.bellatro.hd.ui.view.LoadingView;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;

public class FrequencyActivity_ViewBinding implements Unbinder {
  private FrequencyActivity target;

  /**
   * Each of the fourteen fields below holds one clickable view, so unbind can remove its listener.
   * The field order differs from the binding order, so each field must stay paired with the view
   * it is set from in the constructor.
   */
  private View view2131230907;

  private View view2131230914;

  private View view2131230942;

  private View view2131230895;

  private View view2131230916;

  private View view2131230934;

  private View view2131230951;

  private View view2131230948;

  private View view2131230929;

  private View view2131230925;

  private View view2131230921;

  private View view2131230920;

  private View view2131230923;

  private View view2131230937;

  @UiThread
  public FrequencyActivity_ViewBinding(FrequencyActivity target) {
    // The window's decor view is the lookup root, so every bound id must exist in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrequencyActivity_ViewBinding(final FrequencyActivity target, View source) {
    // The target is kept for unbind. Every listener below refers to the final constructor
    // parameter.
    this.target = target;

    View view;
    // The debug text names both the field and the method, so a missing view reports both in its
    // failure message.
    view = Utils.findRequiredView(source, R.id.img_voice_close, "field 'imgVoiceClose' and method 'onViewClicked'");
    target.imgVoiceClose = Utils.castView(view, R.id.img_voice_close, "field 'imgVoiceClose'", ImageView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded unchanged, and onViewClicked must branch on it for all
        // fourteen controls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_share, "field 'imgVoiceShare' and method 'onViewClicked'");
    target.imgVoiceShare = Utils.castView(view, R.id.img_voice_share, "field 'imgVoiceShare'", ImageView.class);
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener. Like the other plain lookups, it fails at once if the id is
    // missing or the type is wrong.
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.ypClassName = Utils.findRequiredViewAsType(source, R.id.yp_class_name, "field 'ypClassName'", TextView.class);
    target.texVocTitle = Utils.findRequiredViewAsType(source, R.id.tex_voc_title, "field 'texVocTitle'", TextView.class);
    target.recyYp = Utils.findRequiredViewAsType(source, R.id.recy_yp, "field 'recyYp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgNoleft and imgNonext are bound without listeners, unlike imgLeft and imgNext, so taps on
    // them never reach onViewClicked.
    target.imgNoleft = Utils.findRequiredViewAsType(source, R.id.img_noleft, "field 'imgNoleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ima_play, "field 'imaPlay' and method 'onViewClicked'");
    target.imaPlay = Utils.castView(view, R.id.ima_play, "field 'imaPlay'", ImageView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_stop, "field 'imaStop' and method 'onViewClicked'");
    target.imaStop = Utils.castView(view, R.id.ima_stop, "field 'imaStop'", ImageView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNonext = Utils.findRequiredViewAsType(source, R.id.img_nonext, "field 'imgNonext'", ImageView.class);
    // The four speed images are bound in the order one, otf, of, two, each with the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.img_one_speed, "field 'imgOneSpeed' and method 'onViewClicked'");
    target.imgOneSpeed = Utils.castView(view, R.id.img_one_speed, "field 'imgOneSpeed'", ImageView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_otf_speed, "field 'imgOtfSpeed' and method 'onViewClicked'");
    target.imgOtfSpeed = Utils.castView(view, R.id.img_otf_speed, "field 'imgOtfSpeed'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgOfSpeed's view is stored in view2131230937 and imgTwoSpeed's in view2131230929. unbind
    // depends on these exact pairings to detach the right listener.
    view = Utils.findRequiredView(source, R.id.img_of_speed, "field 'imgOfSpeed' and method 'onViewClicked'");
    target.imgOfSpeed = Utils.castView(view, R.id.img_of_speed, "field 'imgOfSpeed'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two_speed, "field 'imgTwoSpeed' and method 'onViewClicked'");
    target.imgTwoSpeed = Utils.castView(view, R.id.img_two_speed, "field 'imgTwoSpeed'", ImageView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_again, "field 'imgPlayAgain' and method 'onViewClicked'");
    target.imgPlayAgain = Utils.castView(view, R.id.img_play_again, "field 'imgPlayAgain'", ImageView.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_normal, "field 'imgPlayNormal' and method 'onViewClicked'");
    target.imgPlayNormal = Utils.castView(view, R.id.img_play_normal, "field 'imgPlayNormal'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgNozan and imgZanned both take clicks and call the same handler.
    view = Utils.findRequiredView(source, R.id.img_nozan, "field 'imgNozan' and method 'onViewClicked'");
    target.imgNozan = Utils.castView(view, R.id.img_nozan, "field 'imgNozan'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zanned, "field 'imgZanned' and method 'onViewClicked'");
    target.imgZanned = Utils.castView(view, R.id.img_zanned, "field 'imgZanned'", ImageView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three fields are custom widget types. A view of a different class under these ids
    // fails the type check.
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.bubbleSeekBar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.loading_pbar = Utils.findRequiredViewAsType(source, R.id.loading_pbar, "field 'loading_pbar'", LoadingDrawableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequencyActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fields set in the constructor are cleared, clickable or not, so the
    // activity holds no released views.
    target.imgVoiceClose = null;
    target.imgVoiceShare = null;
    target.imgVoice = null;
    target.ypClassName = null;
    target.texVocTitle = null;
    target.recyYp = null;
    target.imgLeft = null;
    target.imgNoleft = null;
    target.imaPlay = null;
    target.imaStop = null;
    target.imgNext = null;
    target.imgNonext = null;
    target.imgOneSpeed = null;
    target.imgOtfSpeed = null;
    target.imgOfSpeed = null;
    target.imgTwoSpeed = null;
    target.imgPlayAgain = null;
    target.imgPlayNormal = null;
    target.imgNozan = null;
    target.imgZanned = null;
    target.bubbleSeekBar = null;
    target.loading = null;
    target.loading_pbar = null;

    // Listeners are removed in the same order as the field declarations. Each stored view is then
    // set to null so the binding object keeps no view alive.
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
  }
}

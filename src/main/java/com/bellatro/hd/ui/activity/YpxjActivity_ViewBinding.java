/*
 * Connects the views of a YpxjActivity to its fields and sends its close and share clicks to
 * onViewClicked. The constructor finds each required view under the source view, casts it and
 * assigns it to the activity. The two clickable views also get a debouncing listener and are held
 * here. unbind clears the activity's fields and those listeners, and it throws if the bindings
 * were already cleared.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class YpxjActivity_ViewBinding implements Unbinder {
  private YpxjActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131231274;

  private View view2131231273;

  @UiThread
  public YpxjActivity_ViewBinding(YpxjActivity target) {
    // Searches from the decor view, so setContentView must have run first; YpxjActivity binds
    // right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YpxjActivity_ViewBinding(final YpxjActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_voice_close, "field 'imgVoiceClose' and method 'onViewClicked'");
    target.imgVoiceClose = Utils.castView(view, R.id.img_voice_close, "field 'imgVoiceClose'", ImageView.class);
    view2131231274 = view;
    // Both listeners pass the tapped view to onViewClicked, which switches on its id to choose
    // close or share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_share, "field 'imgVoiceShare' and method 'onViewClicked'");
    target.imgVoiceShare = Utils.castView(view, R.id.img_voice_share, "field 'imgVoiceShare'", ImageView.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    // The WebView is bound under the tex_xiaojie id; the field name, not the id, decides where the
    // view is stored.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tex_xiaojie, "field 'webView'", WebView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YpxjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.imgVoiceClose = null;
    target.imgVoiceShare = null;
    target.ll = null;
    target.imgVoice = null;
    target.webView = null;
    target.texTitle = null;
    target.bottomContainers = null;
    target.root = null;

    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}

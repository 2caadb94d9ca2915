/*
 * Wires VideoBackActivity's view fields to views found by id under a layout root and attaches a
 * click handler to the cancel button, then undoes all of it on unbind. The constructor resolves
 * every field up front, so a missing id or a wrong view type fails when binding rather than at
 * first use. unbind clears the fields and detaches the listener, and it may be called only once
 * per binding.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class VideoBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VideoBackActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to, even after
   * the activity's own field has been cleared.
   */
  private View shareCancelBtnView;

  @UiThread
  public VideoBackActivity_ViewBinding(VideoBackActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; the content must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBackActivity_ViewBinding(final VideoBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent or the view is not
    // of the requested class, so one missing view stops the whole binding.
    target.texName = Utils.findRequiredViewAsType(source, R.id.tex_name, "field 'texName'", TextView.class);
    target.texClass = Utils.findRequiredViewAsType(source, R.id.tex_class, "field 'texClass'", TextView.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.imgEwm = Utils.findRequiredViewAsType(source, R.id.img_ewm, "field 'imgEwm'", ImageView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.index_grades, "field 'gridView'", MyGridView.class);
    target.shareIcon5 = Utils.findRequiredViewAsType(source, R.id.share_icon5, "field 'shareIcon5'", ImageView.class);
    target.viewShareZshb = Utils.findRequiredViewAsType(source, R.id.view_share_zshb, "field 'viewShareZshb'", RelativeLayout.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
    target.viewShareWeixin = Utils.findRequiredViewAsType(source, R.id.view_share_weixin, "field 'viewShareWeixin'", RelativeLayout.class);
    target.shareIcon2 = Utils.findRequiredViewAsType(source, R.id.share_icon2, "field 'shareIcon2'", ImageView.class);
    target.viewShareWeixinfriend = Utils.findRequiredViewAsType(source, R.id.view_share_weixinfriend, "field 'viewShareWeixinfriend'", RelativeLayout.class);
    target.shareIcon3 = Utils.findRequiredViewAsType(source, R.id.share_icon3, "field 'shareIcon3'", ImageView.class);
    target.viewShareQq = Utils.findRequiredViewAsType(source, R.id.view_share_qq, "field 'viewShareQq'", RelativeLayout.class);
    target.shareIcon4 = Utils.findRequiredViewAsType(source, R.id.share_icon4, "field 'shareIcon4'", ImageView.class);
    target.shareQqzone = Utils.findRequiredViewAsType(source, R.id.share_qqzone, "field 'shareQqzone'", RelativeLayout.class);
    target.shareIcon61 = Utils.findRequiredViewAsType(source, R.id.share_icon61, "field 'shareIcon61'", ImageView.class);
    target.viewShareFzlj1 = Utils.findRequiredViewAsType(source, R.id.view_share_fzlj1, "field 'viewShareFzlj1'", RelativeLayout.class);
    target.llapp = Utils.findRequiredViewAsType(source, R.id.llapp, "field 'llapp'", LinearLayout.class);
    target.shareIcon6 = Utils.findRequiredViewAsType(source, R.id.share_icon6, "field 'shareIcon6'", ImageView.class);
    target.viewShareFzlj = Utils.findRequiredViewAsType(source, R.id.view_share_fzlj, "field 'viewShareFzlj'", RelativeLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    // The cancel button is looked up once as a plain View so that the same instance can be cast
    // into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.share_cancel_btn, "field 'shareCancelBtn' and method 'onViewClicked'");
    target.shareCancelBtn = Utils.castView(view, R.id.share_cancel_btn, "field 'shareCancelBtn'", TextView.class);
    shareCancelBtnView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // forwards to the activity's no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBackActivity target = this.target;
    // After the first call target is null, so any further call throws instead of clearing an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texName = null;
    target.texClass = null;
    target.imgClass = null;
    target.img_back = null;
    target.imgEwm = null;
    target.horizontalScrollView = null;
    target.gridView = null;
    target.shareIcon5 = null;
    target.viewShareZshb = null;
    target.shareIcon = null;
    target.viewShareWeixin = null;
    target.shareIcon2 = null;
    target.viewShareWeixinfriend = null;
    target.shareIcon3 = null;
    target.viewShareQq = null;
    target.shareIcon4 = null;
    target.shareQqzone = null;
    target.shareIcon61 = null;
    target.viewShareFzlj1 = null;
    target.llapp = null;
    target.shareIcon6 = null;
    target.viewShareFzlj = null;
    target.linearLayout1 = null;
    target.shareCancelBtn = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity through the captured target.
    shareCancelBtnView.setOnClickListener(null);
    shareCancelBtnView = null;
  }
}

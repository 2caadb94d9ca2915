/*
 * Binds and clears the three views of a JXuanAdapter.ViewHolder. The constructor looks up the
 * player and two image views by id in the source view and assigns them to the holder's fields;
 * unbind sets those fields back to null and drops the holder.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;

public class JXuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JXuanAdapter.ViewHolder target;

  @UiThread
  public JXuanAdapter$ViewHolder_ViewBinding(JXuanAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted string
    // names the field in that error.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JXuanAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
    target.img_play = null;
    target.imgBack = null;
  }
}

/*
 * Looks up the two required views of LittleKnowActivity, root and frame, by id and stores them in
 * the activity's fields, so the activity can use them after binding; unbind() later clears both
 * fields.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds LittleKnowActivity's root layout and the frame that holds the short-video list.
 */
public class LittleKnowActivity_ViewBinding implements Unbinder {
  private LittleKnowActivity target;

  @UiThread
  public LittleKnowActivity_ViewBinding(LittleKnowActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleKnowActivity_ViewBinding(LittleKnowActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleKnowActivity target = this.target;
    // A second unbind() call fails at once rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.frame = null;
  }
}

/*
 * Finds LessonCircleFragment's add text and WebView in the fragment's root view and stores them in
 * its fields. unbind nulls them and throws if called a second time.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds LessonCircleFragment's add button and web view.
 */
public class LessonCircleFragment_ViewBinding implements Unbinder {
  private LessonCircleFragment target;

  @UiThread
  public LessonCircleFragment_ViewBinding(LessonCircleFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException naming 'add'.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.webView = null;
  }
}

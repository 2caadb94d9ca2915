/*
 * Connects TiXianRecord's bound fields to views by id and sends taps on the back layout to
 * onViewClicked. The one-argument constructor searches the activity window's decor view. unbind
 * nulls every field and detaches the click listener, and throws if it is called a second time.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.PullRecycler;

public class TiXianRecord_ViewBinding implements Unbinder {
  private TiXianRecord target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backLayoutView;

  @UiThread
  public TiXianRecord_ViewBinding(TiXianRecord target) {
    // Searching the decor view works only after setContentView has run, which setUpContentView
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianRecord_ViewBinding(final TiXianRecord target, View source) {
    this.target = target;

    View backLayout;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The view is looked up once and then cast, because it serves both the field and the click
    // handler, and the message names both for the error case.
    backLayout = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(backLayout, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    backLayoutView = backLayout;
    // ButterKnife's debouncing listener drops repeat taps that arrive before the first one is
    // handled, so a quick double tap calls finish once.
    backLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.texShouyi = Utils.findRequiredViewAsType(source, R.id.tex_shouyi, "field 'texShouyi'", TextView.class);
    target.texLeiji = Utils.findRequiredViewAsType(source, R.id.tex_leiji, "field 'texLeiji'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind reach the exception instead of clearing fields
    // twice.
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.texShouyi = null;
    target.texLeiji = null;
    target.empty = null;
    target.ll_empty = null;
    target.mPullRecycler = null;
    target.mAppView = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the anonymous listener.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}

/*
 * Binds the views of ShouYIActivity's layout into its fields and routes clicks on the back layout
 * and the right title to target.onViewClicked, which tells the two apart by view id. Each lookup
 * uses Butter Knife's Utils, which throws if a view is missing or has the wrong type, so the
 * layout must contain all eleven ids. The constructor does all the binding at once. unbind()
 * clears every field and detaches both listeners, and it may be called only once.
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

public class ShouYIActivity_ViewBinding implements Unbinder {
  private ShouYIActivity target;

  /**
   * Holds the back layout's view so unbind can remove its click listener. The next field does the
   * same for the right title.
   */
  private View view2131231206;

  private View view2131232216;

  @UiThread
  public ShouYIActivity_ViewBinding(ShouYIActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // ShouYIActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYIActivity_ViewBinding(final ShouYIActivity target, View source) {
    this.target = target;

    View view;
    // The back image itself gets no listener. Taps on it are handled through the enclosing back
    // layout, which is bound next.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The view is found first and then cast, because the same raw view is also stored and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131231206 = view;
    // The debouncing listener stops rapid repeated taps from reaching onViewClicked as separate
    // clicks, for example finishing the screen or opening TiXianActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    view2131232216 = view;
    // This listener shares onViewClicked with the back layout, and that method picks the action by
    // switching on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The pull recycler and the app view are bound here before setUpView uses them to start the
    // first refresh.
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
    target.texShouyi = Utils.findRequiredViewAsType(source, R.id.tex_shouyi, "field 'texShouyi'", TextView.class);
    target.texLeiji = Utils.findRequiredViewAsType(source, R.id.tex_leiji, "field 'texLeiji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYIActivity target = this.target;
    // A second unbind call throws here, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.empty = null;
    target.ll_empty = null;
    target.mPullRecycler = null;
    target.mAppView = null;
    target.texShouyi = null;
    target.texLeiji = null;

    // Detaching the listeners releases the anonymous classes' references to the activity, which
    // they captured as target.
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131232216.setOnClickListener(null);
    view2131232216 = null;
  }
}

/*
 * Attaches BuyVipListActivity's view fields to views found by id, and sends clicks on the back
 * layout and on the right title to onViewClicked through DebouncingOnClickListener. It keeps the
 * two clickable views in its own fields so that unbind can remove their listeners after it has
 * cleared the activity's fields.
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

public class BuyVipListActivity_ViewBinding implements Unbinder {
  private BuyVipListActivity target;

  private View userCourseBackLayoutView;
  private View texRightTitleView;

  @UiThread
  public BuyVipListActivity_ViewBinding(BuyVipListActivity target) {
    // Looks views up in the activity's decor view, so every id below is searched in the whole
    // window; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipListActivity_ViewBinding(final BuyVipListActivity target, View source) {
    this.target = target;

    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.llViptop = Utils.findRequiredViewAsType(source, R.id.ll_viptop, "field 'llViptop'", LinearLayout.class);
    // The same local is reused for both clickable views, and each is copied to its own field
    // before the next lookup replaces it.
    View view;
    // findRequiredView followed by castView yields one view that serves as both the field and the
    // click source; the message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    texRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.mPullRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRecycler, "field 'mPullRecycler'", PullRecycler.class);
    target.mAppView = Utils.findRequiredViewAsType(source, R.id.mAppView, "field 'mAppView'", AppView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.liner, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind throw above.
    this.target = null;

    target.userCourseBack = null;
    target.ll_empty = null;
    target.llViptop = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.mPullRecycler = null;
    target.mAppView = null;
    target.linearLayout = null;

    // Removing the listeners drops their anonymous classes, which hold the activity, from views
    // that may still be alive.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texRightTitleView.setOnClickListener(null);
    texRightTitleView = null;
  }
}

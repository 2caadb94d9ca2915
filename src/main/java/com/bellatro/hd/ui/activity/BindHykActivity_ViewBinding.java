/*
 * Connects BindHykActivity's view fields and click handling. The constructor finds each required
 * view by id under the given root, casts it to the field's type and stores it in the activity. It
 * also gives the back layout, error tip and bind button debounced click listeners that all forward
 * to onViewClicked. unbind reverses this by nulling the activity's view fields and removing the
 * three listeners, and it can succeed only once per instance.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class BindHykActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BindHykActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View userCourseBackLayoutView;
  private View llWrongView;
  private View texBindView;

  @UiThread
  public BindHykActivity_ViewBinding(BindHykActivity target) {
    // Uses the window's decor view as the root, so it can find the views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindHykActivity_ViewBinding(final BindHykActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The view is looked up once and then cast, because the same instance serves both as the field
    // value and as the click source.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on a button reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wrong, "field 'llWrong' and method 'onViewClicked'");
    target.llWrong = Utils.castView(view, R.id.ll_wrong, "field 'llWrong'", LinearLayout.class);
    llWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edxKahao = Utils.findRequiredViewAsType(source, R.id.edx_kahao, "field 'edxKahao'", EditText.class);
    target.edxMima = Utils.findRequiredViewAsType(source, R.id.edx_mima, "field 'edxMima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tex_bind, "field 'texBind' and method 'onViewClicked'");
    target.texBind = Utils.castView(view, R.id.tex_bind, "field 'texBind'", TextView.class);
    texBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindHykActivity target = this.target;
    // A second call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.llWrong = null;
    target.edxKahao = null;
    target.edxMima = null;
    target.texBind = null;
    target.mPullLoadMoreRecyclerView = null;
    target.ll_empty = null;
    target.refreshLayout = null;
    target.bottomContainers = null;
    target.root = null;

    // Removing the listeners drops their references to the activity held through target.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    llWrongView.setOnClickListener(null);
    llWrongView = null;
    texBindView.setOnClickListener(null);
    texBindView = null;
  }
}

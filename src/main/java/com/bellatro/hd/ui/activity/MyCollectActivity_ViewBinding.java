/*
 * Binds each view field of MyCollectActivity from the given source view, failing if any view is
 * absent or of the wrong type, and sends clicks on the back layout to onViewClicked. The back
 * layout view is kept in its own field so that unbind() can remove its listener after nulling the
 * activity's fields. unbind() may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

/**
 * Binds MyCollectActivity's views and the back-layout click; unbind() undoes both.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View viewUserCourseBackLayout;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The default source is the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // DebouncingOnClickListener ignores clicks fired in quick succession, so a double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Throws on a second call, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.reZixunlist = null;
    target.refreshLayout = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.root = null;

    // Removing the listener drops its reference to the activity, which the listener holds as the
    // final target.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;
  }
}

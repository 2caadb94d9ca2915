/*
 * Connects StudyCircleFragment's view fields to the views of an inflated layout, and later clears
 * them. The constructor finds each view by id in source with findRequiredViewAsType and assigns it
 * to the matching field of target. That lookup fails for a view that is missing or of another
 * type. unbind nulls the same fields and drops the stored target, so it can succeed only once; a
 * second call throws IllegalStateException.
 */
package com.bellatro.hd.ui.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class StudyCircleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private StudyCircleFragment target;

  @UiThread
  public StudyCircleFragment_ViewBinding(StudyCircleFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised on a missing or mistyped view. A
    // layout that drops one of these ids therefore fails here, at bind time.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.pushTopic = Utils.findRequiredViewAsType(source, R.id.push_topic, "field 'pushTopic'", ImageView.class);
    // Unlike the other fields, this one's name does not follow its id: the add view goes into
    // addCircle.
    target.addCircle = Utils.findRequiredViewAsType(source, R.id.add, "field 'addCircle'", LinearLayout.class);
    target.hotText = Utils.findRequiredViewAsType(source, R.id.hotText, "field 'hotText'", TextView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind finds null and throws instead of
    // running again.
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.searchEditText = null;
    target.search = null;
    target.ll = null;
    target.list = null;
    target.grid = null;
    target.push = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.pushTopic = null;
    target.addCircle = null;
    target.hotText = null;
    target.llGrid = null;
    target.root = null;
  }
}

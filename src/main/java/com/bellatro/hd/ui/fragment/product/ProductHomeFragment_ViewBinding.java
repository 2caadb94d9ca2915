/*
 * Connects ProductHomeFragment's view fields to the views in its inflated layout and releases them
 * again. The constructor finds each view by id in the given source view and stores it in the
 * matching field of the target fragment. unbind drops the target reference first and then sets
 * every field back to null. A second unbind call throws.
 */
package com.bellatro.hd.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.widget.NoScrollListView;

public class ProductHomeFragment_ViewBinding implements Unbinder {
  private ProductHomeFragment target;

  /**
   * Each lookup finds the id under source and checks its type; the quoted field name is what the
   * failure message names when a view is missing or of another class.
   */
  @UiThread
  public ProductHomeFragment_ViewBinding(ProductHomeFragment target, View source) {
    this.target = target;

    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyGridView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.bannerList, "field 'noScrollListView'", NoScrollListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  /**
   * Clearing the stored target before nulling the fields makes a repeated call fail at the check
   * below instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductHomeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.grid = null;
    target.listView = null;
    target.emptyLayout = null;
    target.empty = null;
    target.refreshLayout = null;
    target.liner = null;
    target.noScrollListView = null;
    target.root = null;
  }
}

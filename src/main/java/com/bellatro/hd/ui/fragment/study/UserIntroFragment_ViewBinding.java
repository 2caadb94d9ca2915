/*
 * Connects each @BindView field of UserIntroFragment to its view in the inflated layout when
 * ButterKnife.bind runs in onCreateView, and nulls the same eight fields again in unbind. The
 * constructor keeps the fragment so unbind can reach those fields.
 */
package com.bellatro.hd.ui.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class UserIntroFragment_ViewBinding implements Unbinder {
  private UserIntroFragment target;

  @UiThread
  public UserIntroFragment_ViewBinding(UserIntroFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's class. A missing id or a view
    // of another type fails with an exception naming the field, so a layout change shows up at
    // bind time.
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", RecyclerView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind throw.
    this.target = null;

    target.horizontalListView = null;
    target.grid = null;
    target.refreshLayout = null;
    target.llTeach = null;
    target.llStudy = null;
    target.empty = null;
    target.texEmpty = null;
    target.llEmpty = null;
  }
}

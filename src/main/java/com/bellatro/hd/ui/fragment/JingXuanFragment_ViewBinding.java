/*
 * Binds a JingXuanFragment's views and its rl_yemx click handler, and undoes both later. The
 * constructor looks up each required view by id, casts it and stores it in the fragment. For
 * rl_yemx it also keeps the view and installs a click listener that calls onViewClicked. unbind
 * nulls the fields, removes that listener and may be called only once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class JingXuanFragment_ViewBinding implements Unbinder {
  private JingXuanFragment target;

  /**
   * Kept apart from the fragment field so unbind can remove the click listener even after the
   * fragment's fields are nulled.
   */
  private View rlYemxView;

  @UiThread
  public JingXuanFragment_ViewBinding(final JingXuanFragment target, View source) {
    this.target = target;

    View view;
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.indexGridView = Utils.findRequiredViewAsType(source, R.id.index_grid_view, "field 'indexGridView'", MyGridView.class);
    target.indexFreeView = Utils.findRequiredViewAsType(source, R.id.index_free_view, "field 'indexFreeView'", MyGridView.class);
    target.indexGridXsqg = Utils.findRequiredViewAsType(source, R.id.index_grid_xsqg, "field 'indexGridXsqg'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.index_grades, "field 'gridView'", MyGridView.class);
    target.indexJtydView = Utils.findRequiredViewAsType(source, R.id.index_jtyd_view, "field 'indexJtydView'", MyGridView.class);
    target.indexMingshiView = Utils.findRequiredViewAsType(source, R.id.index_mingshi_view, "field 'indexMingshiView'", MyGridView.class);
    // The description names both the field and the method, so a missing view gets an error that
    // mentions both bindings.
    view = Utils.findRequiredView(source, R.id.rl_yemx, "field 'rlYemx' and method 'onViewClicked'");
    // Throws if the view with this id is not a RelativeLayout.
    target.rlYemx = Utils.castView(view, R.id.rl_yemx, "field 'rlYemx'", RelativeLayout.class);
    rlYemxView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before passing one on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JingXuanFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.indexGridView = null;
    target.indexFreeView = null;
    target.indexGridXsqg = null;
    target.scrollView = null;
    target.gridView = null;
    target.indexJtydView = null;
    target.indexMingshiView = null;
    target.rlYemx = null;

    // Clearing the listener keeps the view from holding a reference to the fragment through the
    // anonymous class.
    rlYemxView.setOnClickListener(null);
    rlYemxView = null;
  }
}

/*
 * Connects NewygFragment's @BindView fields and its load_again click handler to views in an
 * inflated layout, in the form ButterKnife generates. The constructor looks up each required view
 * by id, casts it and assigns it to the fragment's fields, and hooks load_again to onViewClicked.
 * unbind reverses this: it nulls every field and detaches the click listener, and it can run only
 * once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class NewygFragment_ViewBinding implements Unbinder {
  private NewygFragment target;

  private View loadAgainSource;

  @UiThread
  public NewygFragment_ViewBinding(final NewygFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted
    // description names the field in that error.
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first, so one reference both carries the click listener and is
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.load_again, "field 'loadAgain' and method 'onViewClicked'");
    target.loadAgain = Utils.castView(view, R.id.load_again, "field 'loadAgain'", ImageView.class);
    // Kept so unbind can remove the listener after the fragment's field has been nulled.
    loadAgainSource = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewygFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reZixunlist = null;
    target.empty = null;
    target.texEmpty = null;
    target.llEmpty = null;
    target.refreshLayout = null;
    target.loadAgain = null;
    target.netError = null;
    target.coll = null;

    loadAgainSource.setOnClickListener(null);
    loadAgainSource = null;
  }
}

/*
 * Connects NewSearchActivity's fields and click handlers to its layout: the constructor finds each
 * view by id and stores it on the target, and unbind later clears those fields.
 * Utils.findRequiredViewAsType and findRequiredView throw when a view is missing or has the wrong
 * type, naming the quoted field in the message. The cancel text and the delete icon both send taps
 * to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks. Both
 * views are kept so unbind can detach those listeners.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.bellatro.hd.R;
import com.bellatro.hd.utils.searchheory.FlowView;

public class NewSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value also marks the bindings as already cleared.
   */
  private NewSearchActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View texCancleClickView;
  private View imgDeleatClickView;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // findRequiredView and castView are split here so the same View can be stored in the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.tex_cancle, "field 'texCancle' and method 'onViewClicked'");
    target.texCancle = Utils.castView(view, R.id.tex_cancle, "field 'texCancle'", TextView.class);
    texCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchandcancle = Utils.findRequiredViewAsType(source, R.id.rl_searchandcancle, "field 'rlSearchandcancle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_deleat, "field 'imgDeleat' and method 'onViewClicked'");
    target.imgDeleat = Utils.castView(view, R.id.img_deleat, "field 'imgDeleat'", ImageView.class);
    imgDeleatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reLsjl = Utils.findRequiredViewAsType(source, R.id.re_lsjl, "field 'reLsjl'", LinearLayout.class);
    target.showHistory = Utils.findRequiredViewAsType(source, R.id.show_history, "field 'showHistory'", FlowView.class);
    target.searchShowHistory = Utils.findRequiredViewAsType(source, R.id.search_show_history, "field 'searchShowHistory'", LinearLayout.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", FlowView.class);
    target.searchShowHot = Utils.findRequiredViewAsType(source, R.id.search_show_hot, "field 'searchShowHot'", LinearLayout.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchActivity target = this.target;
    // A second call to unbind throws here instead of going on to work with cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.searchView = null;
    target.rlSearch = null;
    target.texCancle = null;
    target.rlSearchandcancle = null;
    target.imgDeleat = null;
    target.reLsjl = null;
    target.showHistory = null;
    target.searchShowHistory = null;
    target.flowView = null;
    target.searchShowHot = null;
    target.bottomContainers = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    texCancleClickView.setOnClickListener(null);
    texCancleClickView = null;
    imgDeleatClickView.setOnClickListener(null);
    imgDeleatClickView = null;
  }
}

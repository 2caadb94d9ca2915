/*
 * Connects a NewFindFragTwoment instance to the views of its layout. Twenty-one fields are filled
 * from required view ids, and five of those views also get click listeners that all forward to the
 * fragment's onViewClicked with the clicked view. The views that carry listeners are kept in this
 * object's own fields, because unbind needs them to detach the listeners after it has nulled the
 * fragment's fields. The constructor runs on the UI thread with the inflated root as source, and
 * unbind may be called once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.widget.GrayRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewFindFragTwoment_ViewBinding implements Unbinder {
  private NewFindFragTwoment target;

  /**
   * Views that received click listeners. unbind reads these to remove the listeners, since by then
   * the fragment's own fields are already null.
   */
  private View llSearchView;
  private View llSearchsView;
  private View texChangeView;
  private View texCrchangeView;
  private View loadAgainView;

  @UiThread
  public NewFindFragTwoment_ViewBinding(final NewFindFragTwoment target, View source) {
    this.target = target;

    target.indexSearchImage = Utils.findRequiredViewAsType(source, R.id.index_search_image, "field 'indexSearchImage'", ImageView.class);
    // Reused for each clickable view. It is found untyped first so that the same reference can be
    // cast into the fragment field, stored for unbind and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchs, "field 'llSearchs' and method 'onViewClicked'");
    target.llSearchs = Utils.castView(view, R.id.ll_searchs, "field 'llSearchs'", LinearLayout.class);
    llSearchsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a listener go straight through findRequiredViewAsType, which finds and casts
    // in one call.
    target.llGuideview = Utils.findRequiredViewAsType(source, R.id.ll_guideview, "field 'llGuideview'", LinearLayout.class);
    target.reCrlist = Utils.findRequiredViewAsType(source, R.id.re_crlist, "field 'reCrlist'", ShimmerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tex_change, "field 'texChange' and method 'onViewClicked'");
    target.texChange = Utils.castView(view, R.id.tex_change, "field 'texChange'", TextView.class);
    texChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llShaoer = Utils.findRequiredViewAsType(source, R.id.ll_shaoer, "field 'llShaoer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tex_crchange, "field 'texCrchange' and method 'onViewClicked'");
    target.texCrchange = Utils.castView(view, R.id.tex_crchange, "field 'texCrchange'", TextView.class);
    texCrchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCr = Utils.findRequiredViewAsType(source, R.id.ll_cr, "field 'llCr'", LinearLayout.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
    // The retry image is bound like the other clickable views and uses the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.load_again, "field 'loadAgain' and method 'onViewClicked'");
    target.loadAgain = Utils.castView(view, R.id.load_again, "field 'loadAgain'", ImageView.class);
    loadAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field names do not mirror the ids here: magicIndicators takes magic_indicator3 and
    // magicIndicator takes magic_indicator2, while lll and srlll take crll and srll. Check the id
    // when changing either one.
    target.magicIndicators = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicators'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.viewPagers, "field 'viewPagers'", ViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", GrayRelativeLayout.class);
    target.srBg = Utils.findRequiredViewAsType(source, R.id.srBg, "field 'srBg'", ImageView.class);
    target.crBg = Utils.findRequiredViewAsType(source, R.id.crBg, "field 'crBg'", ImageView.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.crll, "field 'lll'", LinearLayout.class);
    target.srlll = Utils.findRequiredViewAsType(source, R.id.srll, "field 'srlll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFindFragTwoment target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexSearchImage = null;
    target.llSearch = null;
    target.llSearchs = null;
    target.llGuideview = null;
    target.reCrlist = null;
    target.refreshLayout = null;
    target.texChange = null;
    target.llShaoer = null;
    target.texCrchange = null;
    target.llCr = null;
    target.netError = null;
    target.loadAgain = null;
    target.magicIndicators = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.viewPagers = null;
    target.root = null;
    target.srBg = null;
    target.crBg = null;
    target.lll = null;
    target.srlll = null;

    // Listeners are removed only after the fields are nulled. Each stored view is then dropped, so
    // this binding no longer references the layout.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llSearchsView.setOnClickListener(null);
    llSearchsView = null;
    texChangeView.setOnClickListener(null);
    texChangeView = null;
    texCrchangeView.setOnClickListener(null);
    texCrchangeView = null;
    loadAgainView.setOnClickListener(null);
    loadAgainView = null;
  }
}

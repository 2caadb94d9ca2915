/*
 * Connects BuyednewFragment's annotated fields to views in its inflated layout and sends clicks on
 * the search icon and the ll_tofind row to onViewClicked; unbind undoes both.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyednewFragment_ViewBinding implements Unbinder {
  private BuyednewFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewUserCourseSearch;

  private View viewLlTofind;

  @UiThread
  public BuyednewFragment_ViewBinding(final BuyednewFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id, so a
    // missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.user_course_search, "field 'userCourseSearch' and method 'onViewClicked'");
    target.userCourseSearch = Utils.castView(view, R.id.user_course_search, "field 'userCourseSearch'", ImageView.class);
    viewUserCourseSearch = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.reTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'reTop'", RelativeLayout.class);
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagers, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_tofind, "field 'llTofind' and method 'onViewClicked'");
    target.llTofind = Utils.castView(view, R.id.ll_tofind, "field 'llTofind'", LinearLayout.class);
    viewLlTofind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyednewFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's response callbacks detect a destroyed view
    // through their null check.
    target.userCourseSearch = null;
    target.userCourseBackLayout = null;
    target.reTop = null;
    target.magicIndicator2 = null;
    target.viewPager = null;
    target.llTofind = null;
    target.root = null;

    // Listeners are removed so the detached views no longer reference the fragment.
    viewUserCourseSearch.setOnClickListener(null);
    viewUserCourseSearch = null;
    viewLlTofind.setOnClickListener(null);
    viewLlTofind = null;
  }
}

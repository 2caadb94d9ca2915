/*
 * Connects BottomDialogFragment's annotated fields and its click handler to the views under a
 * given root view, and undoes that link on unbind. The constructor finds each required view by id,
 * checks its class and assigns it to the fragment's field. The seven tiles and the send button
 * also get a debouncing click listener that forwards to onViewClicked, and each is kept in a
 * private field so unbind can detach its listener. unbind clears every fragment field and listener
 * and may only be called once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bellatro.hd.R;

public class BottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment the views are assigned to; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private BottomDialogFragment target;

  /**
   * Clickable views are retained only so unbind can remove their listeners.
   */
  private View viewFirstContainer;

  private View viewSecondContainer;

  private View viewThiredContainer;

  private View viewFouredContainer;

  private View viewFivedContainer;

  private View viewSixedContainer;

  private View viewSevenedContainer;

  private View viewSend;

  /**
   * Must run on the UI thread. source is the root searched for each id, here the view tree of the
   * dialog passed to ButterKnife.bind. A required view that is missing or of the wrong class makes
   * the lookup throw, so the layout must contain every id below.
   */
  @UiThread
  public BottomDialogFragment_ViewBinding(final BottomDialogFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup result feeds the field, the retained reference
    // and the listener.
    View view;
    target.regardsTv100Coins = Utils.findRequiredViewAsType(source, R.id.regards_tv_100_coins, "field 'regardsTv100Coins'", TextView.class);
    target.regardsIv100Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_100_coins, "field 'regardsIv100Coins'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.regards_ll_first_container, "field 'regardsLlFirstContainer' and method 'onViewClicked'");
    target.regardsLlFirstContainer = Utils.castView(view, R.id.regards_ll_first_container, "field 'regardsLlFirstContainer'", RelativeLayout.class);
    viewFirstContainer = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession. The clicked
    // view is passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regardsIv200Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_200_coins, "field 'regardsIv200Coins'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regards_ll_second_container, "field 'regardsLlSecondContainer' and method 'onViewClicked'");
    target.regardsLlSecondContainer = Utils.castView(view, R.id.regards_ll_second_container, "field 'regardsLlSecondContainer'", RelativeLayout.class);
    viewSecondContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regardsIv300Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_300_coins, "field 'regardsIv300Coins'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regards_ll_thired_container, "field 'regardsLlThiredContainer' and method 'onViewClicked'");
    target.regardsLlThiredContainer = Utils.castView(view, R.id.regards_ll_thired_container, "field 'regardsLlThiredContainer'", RelativeLayout.class);
    viewThiredContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regardsIv400Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_400_coins, "field 'regardsIv400Coins'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regards_ll_foured_container, "field 'regardsLlFouredContainer' and method 'onViewClicked'");
    target.regardsLlFouredContainer = Utils.castView(view, R.id.regards_ll_foured_container, "field 'regardsLlFouredContainer'", RelativeLayout.class);
    viewFouredContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regardsIv500Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_500_coins, "field 'regardsIv500Coins'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regards_ll_fived_container, "field 'regardsLlFivedContainer' and method 'onViewClicked'");
    target.regardsLlFivedContainer = Utils.castView(view, R.id.regards_ll_fived_container, "field 'regardsLlFivedContainer'", RelativeLayout.class);
    viewFivedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regardsIv600Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_600_coins, "field 'regardsIv600Coins'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regards_ll_sixed_container, "field 'regardsLlSixedContainer' and method 'onViewClicked'");
    target.regardsLlSixedContainer = Utils.castView(view, R.id.regards_ll_sixed_container, "field 'regardsLlSixedContainer'", RelativeLayout.class);
    viewSixedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regardsIv700Coins = Utils.findRequiredViewAsType(source, R.id.regards_iv_700_coins, "field 'regardsIv700Coins'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regards_ll_sevened_container, "field 'regardsLlSevenedContainer' and method 'onViewClicked'");
    target.regardsLlSevenedContainer = Utils.castView(view, R.id.regards_ll_sevened_container, "field 'regardsLlSevenedContainer'", RelativeLayout.class);
    viewSevenedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The send text view is bound the same way; onViewClicked dismisses the dialog for this id.
    view = Utils.findRequiredView(source, R.id.regards_tv_send, "field 'regardsTvSend' and method 'onViewClicked'");
    target.regardsTvSend = Utils.castView(view, R.id.regards_tv_send, "field 'regardsTvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The countdown views and their rows get no click listener, so no reference to them is
    // retained.
    target.csv1 = Utils.findRequiredViewAsType(source, R.id.csv1, "field 'csv1'", CountdownView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.csv2 = Utils.findRequiredViewAsType(source, R.id.csv2, "field 'csv2'", CountdownView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.csv3 = Utils.findRequiredViewAsType(source, R.id.csv3, "field 'csv3'", CountdownView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call it. Clearing this.target first makes a second call throw
   * instead of running on null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they can be released together with the
    // layout.
    target.regardsTv100Coins = null;
    target.regardsIv100Coins = null;
    target.regardsLlFirstContainer = null;
    target.regardsIv200Coins = null;
    target.regardsLlSecondContainer = null;
    target.regardsIv300Coins = null;
    target.regardsLlThiredContainer = null;
    target.regardsIv400Coins = null;
    target.regardsLlFouredContainer = null;
    target.regardsIv500Coins = null;
    target.regardsLlFivedContainer = null;
    target.regardsIv600Coins = null;
    target.regardsLlSixedContainer = null;
    target.regardsIv700Coins = null;
    target.regardsLlSevenedContainer = null;
    target.regardsTvSend = null;
    target.csv1 = null;
    target.ll1 = null;
    target.csv2 = null;
    target.ll2 = null;
    target.csv3 = null;
    target.ll3 = null;

    // Removing each listener breaks the link from the view back to the fragment, because each
    // anonymous listener captures target.
    viewFirstContainer.setOnClickListener(null);
    viewFirstContainer = null;
    viewSecondContainer.setOnClickListener(null);
    viewSecondContainer = null;
    viewThiredContainer.setOnClickListener(null);
    viewThiredContainer = null;
    viewFouredContainer.setOnClickListener(null);
    viewFouredContainer = null;
    viewFivedContainer.setOnClickListener(null);
    viewFivedContainer = null;
    viewSixedContainer.setOnClickListener(null);
    viewSixedContainer = null;
    viewSevenedContainer.setOnClickListener(null);
    viewSevenedContainer = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}

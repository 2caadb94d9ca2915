/*
 * Binds a NewMineFragment's view fields to views found in an inflated layout and sends taps on
 * seventeen of those views to the fragment's single onViewClicked handler. The constructor looks
 * up each view by id under source and casts it to its field's type. It stores the view in the
 * fragment, and for each clickable view it also keeps a private reference so the listener can be
 * removed later. unbind reverses both steps and may run only once after construction; a second
 * call throws instead of silently doing nothing.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.widget.HorizontalListView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object as an Unbinder and call
 * unbind when its view goes away without knowing which views were bound.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here as its only sign that
   * the bindings were already cleared.
   */
  private NewMineFragment target;

  /**
   * Holds the clickable view found in the constructor so unbind can detach its listener. Each of
   * the sixteen fields below does the same job for a different clickable view, set and cleared in
   * the same order.
   */
  private View view2131756635;

  private View view2131757249;

  private View view2131757248;

  private View view2131757254;

  private View view2131757113;

  private View view2131757088;

  private View view2131757256;

  private View view2131756630;

  private View view2131757568;

  private View view2131756255;

  private View view2131757085;

  private View view2131757570;

  private View view2131757572;

  private View view2131756634;

  private View view2131756633;

  private View view2131231055;

  private View view2131231056;

  /**
   * Must run on the UI thread, as the annotation states. source is the root the ids are searched
   * under. Every lookup is required, so a missing id or a view of the wrong class throws partway
   * through, and fields later in the sequence stay unset.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, because the same object
    // must be cast into the field and kept for the listener.
    View view;
    // Finds the view and casts it in one step. The quoted text only names the field in the
    // exception message if the view is absent or has another class.
    target.userRechargeGrid = Utils.findRequiredViewAsType(source, R.id.user_grid, "field 'userRechargeGrid'", MyGridView.class);
    target.userGridtwo = Utils.findRequiredViewAsType(source, R.id.user_gridtwo, "field 'userGridtwo'", MyGridView.class);
    target.userGridthree = Utils.findRequiredViewAsType(source, R.id.user_gridthree, "field 'userGridthree'", MyGridView.class);
    target.imgXin = Utils.findRequiredViewAsType(source, R.id.img_xin, "field 'imgXin'", ImageView.class);
    target.texRedNumsBottom = Utils.findRequiredViewAsType(source, R.id.tex_red_nums_bottom, "field 'texRedNumsBottom'", TextView.class);
    // Lookup and cast are split here because the raw view is also needed for the listener. The
    // message names both the field and the method, so a failure shows which binding needed the
    // missing view.
    view = Utils.findRequiredView(source, R.id.re_message, "field 'reMessage' and method 'onViewClicked'");
    target.reMessage = Utils.castView(view, R.id.re_message, "field 'reMessage'", RelativeLayout.class);
    // Kept here as well as in the fragment field, because unbind nulls the fragment's field first
    // and still has to reach the view to detach its listener.
    view2131756635 = view;
    // The debouncing listener drops a click that arrives while the re-enable from an earlier click
    // is still pending. Two quick taps therefore call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the tapped view itself. onViewClicked has to
        // branch on that view's id to know which control was pressed.
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    view2131757249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBotttomXin = Utils.findRequiredViewAsType(source, R.id.ll_botttom_xin, "field 'llBotttomXin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_person, "field 'imgPerson' and method 'onViewClicked'");
    target.imgPerson = Utils.castView(view, R.id.img_person, "field 'imgPerson'", ImageView.class);
    view2131757248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texLoginOrNo = Utils.findRequiredViewAsType(source, R.id.tex_login_or_no, "field 'texLoginOrNo'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_vipno, "field 'imgVipno' and method 'onViewClicked'");
    target.imgVipno = Utils.castView(view, R.id.img_vipno, "field 'imgVipno'", ImageView.class);
    view2131757254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texLevel = Utils.findRequiredViewAsType(source, R.id.tex_level, "field 'texLevel'", TextView.class);
    target.imgXunz = Utils.findRequiredViewAsType(source, R.id.img_xunz, "field 'imgXunz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xunz, "field 'rlXunz' and method 'onViewClicked'");
    target.rlXunz = Utils.castView(view, R.id.rl_xunz, "field 'rlXunz'", RelativeLayout.class);
    view2131757113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonzl = Utils.findRequiredViewAsType(source, R.id.ll_personzl, "field 'llPersonzl'", LinearLayout.class);
    target.texJifen = Utils.findRequiredViewAsType(source, R.id.tex_jifen, "field 'texJifen'", TextView.class);
    target.texJifenshu = Utils.findRequiredViewAsType(source, R.id.tex_jifenshu, "field 'texJifenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rlJf' and method 'onViewClicked'");
    target.rlJf = Utils.castView(view, R.id.rl_jf, "field 'rlJf'", RelativeLayout.class);
    view2131757088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texZhanghu = Utils.findRequiredViewAsType(source, R.id.tex_zhanghu, "field 'texZhanghu'", TextView.class);
    target.texZhanghushu = Utils.findRequiredViewAsType(source, R.id.tex_zhanghushu, "field 'texZhanghushu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mycoun, "field 'llMycoun' and method 'onViewClicked'");
    target.llMycoun = Utils.castView(view, R.id.ll_mycoun, "field 'llMycoun'", LinearLayout.class);
    view2131757256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ktvip, "field 'llKtvip' and method 'onViewClicked'");
    target.llKtvip = Utils.castView(view, R.id.ll_ktvip, "field 'llKtvip'", LinearLayout.class);
    view2131756630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texYqhymoney = Utils.findRequiredViewAsType(source, R.id.tex_yqhymoney, "field 'texYqhymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yqhy, "field 'rlYqhy' and method 'onViewClicked'");
    target.rlYqhy = Utils.castView(view, R.id.rl_yqhy, "field 'rlYqhy'", RelativeLayout.class);
    view2131757568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNovip = Utils.findRequiredViewAsType(source, R.id.ll_novip, "field 'llNovip'", LinearLayout.class);
    target.rlKtvip = Utils.findRequiredViewAsType(source, R.id.rl_ktvip, "field 'rlKtvip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lledidit, "field 'lledidit' and method 'onViewClicked'");
    target.lledidit = Utils.castView(view, R.id.lledidit, "field 'lledidit'", LinearLayout.class);
    view2131756255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llnologin = Utils.findRequiredViewAsType(source, R.id.llnologin, "field 'llnologin'", LinearLayout.class);
    target.lljf = Utils.findRequiredViewAsType(source, R.id.lljf, "field 'lljf'", LinearLayout.class);
    target.llshu = Utils.findRequiredViewAsType(source, R.id.llshu, "field 'llshu'", LinearLayout.class);
    // The field name and the layout id differ here. Renaming the field or the id needs this line
    // changed to match, or the lookup fails at runtime.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.rc_qd, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tex_goto_qd, "field 'texGotoQd' and method 'onViewClicked'");
    target.texGotoQd = Utils.castView(view, R.id.tex_goto_qd, "field 'texGotoQd'", TextView.class);
    view2131757085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJf = Utils.findRequiredViewAsType(source, R.id.ll_jf, "field 'llJf'", LinearLayout.class);
    target.texJfDx = Utils.findRequiredViewAsType(source, R.id.tex_jf_dx, "field 'texJfDx'", TextView.class);
    target.llhyzq = Utils.findRequiredViewAsType(source, R.id.ll_hyzq, "field 'llhyzq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_msg, "field 'titleMsg' and method 'onViewClicked'");
    target.titleMsg = Utils.castView(view, R.id.title_msg, "field 'titleMsg'", ImageView.class);
    view2131757570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    // No fragment field receives this view; the only thing bound is the click. The private
    // reference is therefore the only handle that unbind has on it. The next four lookups follow
    // the same pattern.
    view = Utils.findRequiredView(source, R.id.signTv, "method 'onViewClicked'");
    view2131757572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signTv1, "method 'onViewClicked'");
    view2131756634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_stting, "method 'onViewClicked'");
    view2131756633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn, "method 'onViewClicked'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn1, "method 'onViewClicked'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call the superclass version, or the fields and listeners
   * below are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the shared field can be nulled at once while the fragment's fields are
    // still reachable for clearing.
    NewMineFragment target = this.target;
    // A second unbind call, or one made after an earlier call threw, ends here with an exception
    // before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call sees the bindings as already gone
    // even though clearing continues below.
    this.target = null;

    // Nulls every view field the constructor set, 41 in all, so the fragment keeps no references
    // into a view hierarchy it no longer shows. The fragment code must null-check these fields or
    // avoid them after unbind.
    target.userRechargeGrid = null;
    target.userGridtwo = null;
    target.userGridthree = null;
    target.imgXin = null;
    target.texRedNumsBottom = null;
    target.reMessage = null;
    target.llSearch = null;
    target.imgSetting = null;
    target.llBotttomXin = null;
    target.imgPerson = null;
    target.texLoginOrNo = null;
    target.imgVip = null;
    target.imgVipno = null;
    target.texLevel = null;
    target.imgXunz = null;
    target.rlXunz = null;
    target.llPersonzl = null;
    target.texJifen = null;
    target.texJifenshu = null;
    target.rlJf = null;
    target.texZhanghu = null;
    target.texZhanghushu = null;
    target.llMycoun = null;
    target.llMine = null;
    target.llKtvip = null;
    target.texYqhymoney = null;
    target.rlYqhy = null;
    target.llNovip = null;
    target.rlKtvip = null;
    target.lledidit = null;
    target.llnologin = null;
    target.lljf = null;
    target.llshu = null;
    target.gridView = null;
    target.texGotoQd = null;
    target.llJf = null;
    target.texJfDx = null;
    target.llhyzq = null;
    target.titleMsg = null;
    target.horizontalListView = null;
    target.scrollView = null;

    // Each anonymous listener captured the fragment, so a view kept alive elsewhere would keep the
    // fragment alive too. Removing the listener and then dropping the private reference breaks
    // both links, in the same order the constructor set them up.
    view2131756635.setOnClickListener(null);
    view2131756635 = null;
    view2131757249.setOnClickListener(null);
    view2131757249 = null;
    view2131757248.setOnClickListener(null);
    view2131757248 = null;
    view2131757254.setOnClickListener(null);
    view2131757254 = null;
    view2131757113.setOnClickListener(null);
    view2131757113 = null;
    view2131757088.setOnClickListener(null);
    view2131757088 = null;
    view2131757256.setOnClickListener(null);
    view2131757256 = null;
    view2131756630.setOnClickListener(null);
    view2131756630 = null;
    view2131757568.setOnClickListener(null);
    view2131757568 = null;
    view2131756255.setOnClickListener(null);
    view2131756255 = null;
    view2131757085.setOnClickListener(null);
    view2131757085 = null;
    view2131757570.setOnClickListener(null);
    view2131757570 = null;
    // This view and the four after it have no fragment field, so their listeners can only be
    // removed through these private references.
    view2131757572.setOnClickListener(null);
    view2131757572 = null;
    view2131756634.setOnClickListener(null);
    view2131756634 = null;
    view2131756633.setOnClickListener(null);
    view2131756633 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    // This is the last clickable view released. After this line the object holds no views and no
    // fragment, and any further unbind call throws.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
  }
}

/*
 * Binds the views of a CommentDetailsActivity layout to the activity's fields and sends clicks on
 * nine of them to the activity's onViewClicked(View). unbind later undoes both steps. The
 * two-argument constructor looks up each view under the source view, checks it against the field's
 * declared type and stores it on the target. Views that also take clicks are kept in this class's
 * own view fields so unbind can detach their listeners. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set. unbind may run once; a
 * second call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wulee.selectabletext.SelectableTextView;
import com.bellatro.hd.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is non-null while bound, and unbind uses null to detect a
   * cleared binding.
   */
  private CommentDetailsActivity target;

  /**
   * Each of these nine fields keeps one view that received a click listener, so unbind can remove
   * it. All are set by the end of the constructor and cleared by unbind.
   */
  private View view2131231188;

  private View view2131230822;

  private View view2131231933;

  private View view2131230790;

  private View view2131231229;

  private View view2131231238;

  private View view2131231288;

  private View view2131231468;

  private View view2131231466;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // The decor view is the root of the whole window. If the layout has not been set yet, the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    // Stored first so unbind can later tell a live binding from a cleared one.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing
    // under source, and castView throws if the view is not an ImageView. The description names
    // both the field and the method, so the error points at whichever binding needs the view.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131231188 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the nine sources apart. The
        // listener captures the final target parameter, so this view references the activity until
        // unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and type-checked in one call and are not kept here,
    // because unbind only needs to clear the activity's field.
    target.plDetails = Utils.findRequiredViewAsType(source, R.id.pl_details, "field 'plDetails'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chatll = Utils.findRequiredViewAsType(source, R.id.activity_chat_ll, "field 'chatll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allView, "field 'allView' and method 'onViewClicked'");
    // allView is declared as a plain View, so no cast is needed; it is still required and still
    // routes clicks.
    target.allView = view;
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_msg_tv, "field 'sendMsgTv' and method 'onViewClicked'");
    target.sendMsgTv = Utils.castView(view, R.id.send_msg_tv, "field 'sendMsgTv'", TextView.class);
    view2131231933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menu_btn, "field 'addMenuBtn' and method 'onViewClicked'");
    target.addMenuBtn = Utils.castView(view, R.id.add_menu_btn, "field 'addMenuBtn'", TextView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // keyboardLayout is bound to chat_input_et and must be an EditText in the layout; use this id,
    // not the field name, when editing the layout.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_et, "field 'keyboardLayout'", EditText.class);
    target.texEnd = Utils.findRequiredViewAsType(source, R.id.tex_end, "field 'texEnd'", TextView.class);
    target.imgKp = Utils.findRequiredViewAsType(source, R.id.img_kp, "field 'imgKp'", ImageButton.class);
    target.panelView = Utils.findRequiredViewAsType(source, R.id.panel_view, "field 'panelView'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.texName = Utils.findRequiredViewAsType(source, R.id.tex_name, "field 'texName'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'imgTuijian'", ImageView.class);
    target.imgJinghua = Utils.findRequiredViewAsType(source, R.id.img_jinghua, "field 'imgJinghua'", ImageView.class);
    target.rlTj = Utils.findRequiredViewAsType(source, R.id.rl_tj, "field 'rlTj'", RelativeLayout.class);
    // The layout must declare tex_content as a SelectableTextView, or the typed lookup throws.
    target.texContent = Utils.findRequiredViewAsType(source, R.id.tex_content, "field 'texContent'", SelectableTextView.class);
    target.llWjc = Utils.findRequiredViewAsType(source, R.id.ll_wjc, "field 'llWjc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_nozan, "field 'imgNozan' and method 'onViewClicked'");
    target.imgNozan = Utils.castView(view, R.id.img_nozan, "field 'imgNozan'", ImageView.class);
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgNozan and imgZanned get separate listeners but share onViewClicked, which receives the
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_zanned, "field 'imgZanned' and method 'onViewClicked'");
    target.imgZanned = Utils.castView(view, R.id.img_zanned, "field 'imgZanned'", ImageView.class);
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texZanNums = Utils.findRequiredViewAsType(source, R.id.tex_zan_nums, "field 'texZanNums'", TextView.class);
    target.texHfnums = Utils.findRequiredViewAsType(source, R.id.tex_hfnums, "field 'texHfnums'", TextView.class);
    // These are LinearLayouts with click listeners, so taps on children that do not handle the
    // touch themselves also land here.
    view = Utils.findRequiredView(source, R.id.ll_huifu, "field 'llHuifu' and method 'onViewClicked'");
    target.llHuifu = Utils.castView(view, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hflzs, "field 'llHflzs' and method 'onViewClicked'");
    target.llHflzs = Utils.castView(view, R.id.ll_hflzs, "field 'llHflzs'", LinearLayout.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    target.inputAllLl = Utils.findRequiredViewAsType(source, R.id.input_all_ll, "field 'inputAllLl'", LinearLayout.class);
    // rlKp is checked as a RecyclerView, while rlTj above is a RelativeLayout; each lookup
    // enforces the type declared for its field.
    target.rlKp = Utils.findRequiredViewAsType(source, R.id.rl_kp, "field 'rlKp'", RecyclerView.class);
    target.photoPickerTextview = Utils.findRequiredViewAsType(source, R.id.photo_picker_textview, "field 'photoPickerTextview'", TextView.class);
    target.takePhotoTextview = Utils.findRequiredViewAsType(source, R.id.take_photo_textview, "field 'takePhotoTextview'", TextView.class);
    target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
    target.addPanelLl = Utils.findRequiredViewAsType(source, R.id.add_panel_ll, "field 'addPanelLl'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before anything else, so a second unbind sees null and throws instead of
    // clearing twice.
    CommentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views; the activity must not use
    // these fields after unbinding.
    target.imgClose = null;
    target.plDetails = null;
    target.refreshLayout = null;
    target.chatll = null;
    target.allView = null;
    target.sendMsgTv = null;
    target.addMenuBtn = null;
    target.keyboardLayout = null;
    target.texEnd = null;
    target.imgKp = null;
    target.panelView = null;
    target.imgHead = null;
    target.texName = null;
    target.texTime = null;
    target.imgMore = null;
    target.imgTuijian = null;
    target.imgJinghua = null;
    target.rlTj = null;
    target.texContent = null;
    target.llWjc = null;
    target.imgNozan = null;
    target.imgZanned = null;
    target.texZanNums = null;
    target.texHfnums = null;
    target.llHuifu = null;
    target.llHflzs = null;
    target.llPl = null;
    target.inputAllLl = null;
    target.rlKp = null;
    target.photoPickerTextview = null;
    target.takePhotoTextview = null;
    target.texEmpty = null;
    target.addPanelLl = null;
    target.relativeLayout = null;

    // Removing each listener breaks the link from the view to the activity held by the anonymous
    // listeners. Then the view field itself is dropped.
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
  }
}

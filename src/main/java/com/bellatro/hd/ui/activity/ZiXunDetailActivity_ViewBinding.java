/*
 * Builds the ButterKnife view binding for ZiXunDetailActivity: it looks up each required child
 * view by resource id, casts it to the declared type, and stores it into the activity's fields.
 * Nine of those views also get a debouncing click listener, and every such listener forwards to
 * the activity's single onViewClicked method. The listener-bearing views are also kept in this
 * object's own fields. When the activity is torn down, unbind clears the activity fields and
 * detaches those listeners, so a binding must be constructed before it is unbound, and it can be
 * unbound only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.coordingkeybord.InputConflictView;

/**
 * Holds the bound activity and the views whose click listeners it installed, so unbind can later
 * reverse exactly what the constructor did.
 */
public class ZiXunDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind recognises a second
   * call.
   */
  private ZiXunDetailActivity target;

  /**
   * This and the eight fields below keep the views that received click listeners; unbind uses them
   * to remove each listener without searching the layout again.
   */
  private View viewUserCourseBackLayout;

  private View viewAllView;

  private View viewImgKp;

  private View viewSendMsgTv;

  private View viewAddMenuBtn;

  private View viewImgNozan;

  private View viewImgZanned;

  private View viewImgShare;

  private View viewRlSay;

  @UiThread
  public ZiXunDetailActivity_ViewBinding(ZiXunDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunDetailActivity_ViewBinding(final ZiXunDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be cast into the activity field,
    // remembered for unbind, and given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which does the lookup and cast in one step because
    // no listener is attached.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // The debouncing listener drops a click that arrives too soon after another; doClick passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, so the activity field can hold a view of any type.
    view = Utils.findRequiredView(source, R.id.allView, "field 'allView' and method 'onViewClicked'");
    target.allView = view;
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kp, "field 'imgKp' and method 'onViewClicked'");
    target.imgKp = Utils.castView(view, R.id.img_kp, "field 'imgKp'", ImageButton.class);
    viewImgKp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chatInputEt = Utils.findRequiredViewAsType(source, R.id.chat_input_et, "field 'chatInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_msg_tv, "field 'sendMsgTv' and method 'onViewClicked'");
    target.sendMsgTv = Utils.castView(view, R.id.send_msg_tv, "field 'sendMsgTv'", TextView.class);
    viewSendMsgTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menu_btn, "field 'addMenuBtn' and method 'onViewClicked'");
    target.addMenuBtn = Utils.castView(view, R.id.add_menu_btn, "field 'addMenuBtn'", TextView.class);
    viewAddMenuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputAllLl = Utils.findRequiredViewAsType(source, R.id.input_all_ll, "field 'inputAllLl'", LinearLayout.class);
    // Cast to the project's InputConflictView; the layout must hold that class at this id, or the
    // cast fails.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", InputConflictView.class);
    target.activityChatLl = Utils.findRequiredViewAsType(source, R.id.activity_chat_ll, "field 'activityChatLl'", LinearLayout.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_nozan, "field 'imgNozan' and method 'onViewClicked'");
    target.imgNozan = Utils.castView(view, R.id.img_nozan, "field 'imgNozan'", ImageView.class);
    viewImgNozan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zanned, "field 'imgZanned' and method 'onViewClicked'");
    target.imgZanned = Utils.castView(view, R.id.img_zanned, "field 'imgZanned'", ImageView.class);
    viewImgZanned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_say, "field 'rlSay' and method 'onViewClicked'");
    target.rlSay = Utils.castView(view, R.id.rl_say, "field 'rlSay'", RelativeLayout.class);
    viewRlSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the resource id, so changing either side means editing this
    // line.
    target.webView = Utils.findRequiredViewAsType(source, R.id.detail, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.texLaiyuan = Utils.findRequiredViewAsType(source, R.id.tex_laiyuan, "field 'texLaiyuan'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(source, R.id.tex_time, "field 'texTime'", TextView.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    target.texNums = Utils.findRequiredViewAsType(source, R.id.tex_nums, "field 'texNums'", TextView.class);
    target.ll_mc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'll_mc'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunDetailActivity target = this.target;
    // A second call finds target already null and fails at once instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a failure part-way through still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling each field drops the activity's references to views of the destroyed layout; code
    // that reads these fields after unbind sees null.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.reZixunlist = null;
    target.refreshLayout = null;
    target.allView = null;
    target.imgKp = null;
    target.chatInputEt = null;
    target.sendMsgTv = null;
    target.addMenuBtn = null;
    target.inputAllLl = null;
    target.keyboardLayout = null;
    target.activityChatLl = null;
    target.chatInput = null;
    target.imgNozan = null;
    target.imgZanned = null;
    target.imgShare = null;
    target.rlSay = null;
    target.webView = null;
    target.progressBar = null;
    target.top = null;
    target.texTitle = null;
    target.texLaiyuan = null;
    target.texTime = null;
    target.bottomContainers = null;
    target.texNums = null;
    target.ll_mc = null;
    target.relativeLayout = null;

    // Each listener holds the activity through doClick, so it is removed before the stored view
    // reference is dropped.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    viewImgKp.setOnClickListener(null);
    viewImgKp = null;
    viewSendMsgTv.setOnClickListener(null);
    viewSendMsgTv = null;
    viewAddMenuBtn.setOnClickListener(null);
    viewAddMenuBtn = null;
    viewImgNozan.setOnClickListener(null);
    viewImgNozan = null;
    viewImgZanned.setOnClickListener(null);
    viewImgZanned = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewRlSay.setOnClickListener(null);
    viewRlSay = null;
  }
}

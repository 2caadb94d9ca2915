/*
 * Connects each view field of MessageActivity to its view in the layout, wires the five clickable
 * rows to onViewClicked, and undoes all of that in unbind. The constructor looks each id up under
 * the source view and casts the result to the field's type. It also keeps the five click targets
 * in fields of its own so unbind can detach their listeners. The one-argument constructor searches
 * the window's decor view, so setContentView has to run before binding. After unbind the target's
 * fields are null, and a second unbind throws.
 */
package com.bellatro.hd.ui.activity;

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

import com.bellatro.hd.R;

/**
 * Description:消息中心
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private MessageActivity target;

  /**
   * The five views that received click listeners, held here so unbind can remove those listeners
   * after the target's own fields have been cleared.
   */
  private View userCourseBackLayoutView;
  private View llChongzhiView;
  private View llBuyclassView;
  private View llGengxinView;
  private View llLabaView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the whole window, so any view in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    // source is the root under which every id below is looked up.
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and its message names the
    // field (and method) from the description string. castView likewise fails when the view is not
    // of the declared type.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click method are only looked up and cast; none of them gets a listener.
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "field 'llChongzhi' and method 'onViewClicked'");
    target.llChongzhi = Utils.castView(view, R.id.ll_chongzhi, "field 'llChongzhi'", LinearLayout.class);
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyclass, "field 'llBuyclass' and method 'onViewClicked'");
    target.llBuyclass = Utils.castView(view, R.id.ll_buyclass, "field 'llBuyclass'", LinearLayout.class);
    llBuyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gengxin, "field 'llGengxin' and method 'onViewClicked'");
    target.llGengxin = Utils.castView(view, R.id.ll_gengxin, "field 'llGengxin'", LinearLayout.class);
    llGengxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laba, "field 'llLaba' and method 'onViewClicked'");
    target.llLaba = Utils.castView(view, R.id.ll_laba, "field 'llLaba'", LinearLayout.class);
    llLabaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.llCzHave = Utils.findRequiredViewAsType(source, R.id.ll_cz_have, "field 'llCzHave'", LinearLayout.class);
    target.texCzNo = Utils.findRequiredViewAsType(source, R.id.tex_cz_no, "field 'texCzNo'", TextView.class);
    target.llGkHave = Utils.findRequiredViewAsType(source, R.id.ll_gk_have, "field 'llGkHave'", LinearLayout.class);
    target.texGkNo = Utils.findRequiredViewAsType(source, R.id.tex_gk_no, "field 'texGkNo'", TextView.class);
    target.llGxHave = Utils.findRequiredViewAsType(source, R.id.ll_gx_have, "field 'llGxHave'", LinearLayout.class);
    target.texGxNo = Utils.findRequiredViewAsType(source, R.id.tex_gx_no, "field 'texGxNo'", TextView.class);
    target.llXlbHave = Utils.findRequiredViewAsType(source, R.id.ll_xlb_have, "field 'llXlbHave'", LinearLayout.class);
    target.llXlb = Utils.findRequiredViewAsType(source, R.id.ll_xlb, "field 'llXlb'", LinearLayout.class);
    target.texXlbNo = Utils.findRequiredViewAsType(source, R.id.tex_xlb_no, "field 'texXlbNo'", TextView.class);
    target.texDianTime = Utils.findRequiredViewAsType(source, R.id.tex_dian_time, "field 'texDianTime'", TextView.class);
    target.imgDianRight = Utils.findRequiredViewAsType(source, R.id.img_dian_right, "field 'imgDianRight'", ImageView.class);
    target.llCz = Utils.findRequiredViewAsType(source, R.id.ll_cz, "field 'llCz'", LinearLayout.class);
    target.texCzTime = Utils.findRequiredViewAsType(source, R.id.tex_cz_time, "field 'texCzTime'", TextView.class);
    target.imgCzRight = Utils.findRequiredViewAsType(source, R.id.img_cz_right, "field 'imgCzRight'", ImageView.class);
    target.llGk = Utils.findRequiredViewAsType(source, R.id.ll_gk, "field 'llGk'", LinearLayout.class);
    target.texGkTime = Utils.findRequiredViewAsType(source, R.id.tex_gk_time, "field 'texGkTime'", TextView.class);
    target.imgGkRight = Utils.findRequiredViewAsType(source, R.id.img_gk_right, "field 'imgGkRight'", ImageView.class);
    target.llGx = Utils.findRequiredViewAsType(source, R.id.ll_gx, "field 'llGx'", LinearLayout.class);
    target.texGxTime = Utils.findRequiredViewAsType(source, R.id.tex_gx_time, "field 'texGxTime'", TextView.class);
    target.imgGxRight = Utils.findRequiredViewAsType(source, R.id.img_gx_right, "field 'imgGxRight'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", ImageView.class);
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a repeated
    // call hits the null check and throws.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null is what makes MessageActivity's response callback see null views
    // and skip its updates after onDestroy.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.userCourseHeadLayout = null;
    target.llChongzhi = null;
    target.llBuyclass = null;
    target.llGengxin = null;
    target.llLaba = null;
    target.texRightTitle = null;
    target.llCzHave = null;
    target.texCzNo = null;
    target.llGkHave = null;
    target.texGkNo = null;
    target.llGxHave = null;
    target.texGxNo = null;
    target.llXlbHave = null;
    target.llXlb = null;
    target.texXlbNo = null;
    target.texDianTime = null;
    target.imgDianRight = null;
    target.llCz = null;
    target.texCzTime = null;
    target.imgCzRight = null;
    target.llGk = null;
    target.texGkTime = null;
    target.imgGkRight = null;
    target.llGx = null;
    target.texGxTime = null;
    target.imgGxRight = null;
    target.root = null;
    target.confirm = null;
    target.cancle = null;
    target.llNotify = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llBuyclassView.setOnClickListener(null);
    llBuyclassView = null;
    llGengxinView.setOnClickListener(null);
    llGengxinView = null;
    llLabaView.setOnClickListener(null);
    llLabaView = null;
  }
}

/*
 * Connects TiXianActivity's fields to the views of its layout by id and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view, casts it to the field's type and
 * keeps its own reference to every clickable view so that unbind can later detach the listeners.
 * unbind clears the activity's fields and those listeners, and may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private TiXianActivity target;

  /**
   * Held only so unbind can remove the click listener; the four view fields below serve the same
   * purpose.
   */
  private View backLayoutView;

  private View rightTitleView;

  private View accountView;

  private View shengqView;

  private View tijiaoView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the type does not match, instead of leaving a null field.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Clickable views are first found untyped so the same View can be cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.texMyFzb = Utils.findRequiredViewAsType(source, R.id.tex_my_fzb, "field 'texMyFzb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_account, "field 'llMyAccount' and method 'onViewClicked'");
    target.llMyAccount = Utils.castView(view, R.id.ll_my_account, "field 'llMyAccount'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edxPassword = Utils.findRequiredViewAsType(source, R.id.edx_password, "field 'edxPassword'", EditText.class);
    target.llMyZhanghu = Utils.findRequiredViewAsType(source, R.id.ll_my_zhanghu, "field 'llMyZhanghu'", LinearLayout.class);
    target.edxName = Utils.findRequiredViewAsType(source, R.id.edx_name, "field 'edxName'", EditText.class);
    target.llMyName = Utils.findRequiredViewAsType(source, R.id.ll_my_name, "field 'llMyName'", LinearLayout.class);
    target.edxPhone = Utils.findRequiredViewAsType(source, R.id.edx_phone, "field 'edxPhone'", EditText.class);
    target.llMyPhone = Utils.findRequiredViewAsType(source, R.id.ll_my_phone, "field 'llMyPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_shengq, "field 'llMyShengq' and method 'onViewClicked'");
    target.llMyShengq = Utils.castView(view, R.id.ll_my_shengq, "field 'llMyShengq'", LinearLayout.class);
    shengqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_tijiao, "field 'texTijiao' and method 'onViewClicked'");
    target.texTijiao = Utils.castView(view, R.id.tex_tijiao, "field 'texTijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texLeiji = Utils.findRequiredViewAsType(source, R.id.tex_leiji, "field 'texLeiji'", TextView.class);
    target.texMoney = Utils.findRequiredViewAsType(source, R.id.tex_tx_money, "field 'texMoney'", TextView.class);
    target.texShouyi = Utils.findRequiredViewAsType(source, R.id.tex_shouyi, "field 'texShouyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks the binding as released even if a later step
    // throws.
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.texMyFzb = null;
    target.llMyAccount = null;
    target.edxPassword = null;
    target.llMyZhanghu = null;
    target.edxName = null;
    target.llMyName = null;
    target.edxPhone = null;
    target.llMyPhone = null;
    target.llMyShengq = null;
    target.texTijiao = null;
    target.texLeiji = null;
    target.texMoney = null;
    target.texShouyi = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer keep the activity reachable.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    shengqView.setOnClickListener(null);
    shengqView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}

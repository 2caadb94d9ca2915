/*
 * Binds the login screen's views to NewPromptTwoActivity fields and attaches click listeners, and
 * unbind clears them again. Nine clickable views all send clicks to the one onViewClicked method,
 * so that method has to tell them apart by view id. Three of those views, the WeChat, QQ and Weibo
 * login entries, get only a listener and no field. Each clickable view is also kept in a private
 * field so unbind can detach its listener.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.CountDownTextView;

public class NewPromptTwoActivity_ViewBinding implements Unbinder {
  private NewPromptTwoActivity target;

  /**
   * Each of the nine view fields holds one clickable view, so unbind can detach its listener after
   * the activity's own fields are cleared.
   */
  private View view2131232449;

  private View view2131232207;

  private View view2131232284;

  private View view2131232185;

  private View view2131232228;

  private View view2131232257;

  private View view2131232188;

  private View view2131232266;

  private View view2131232265;

  @UiThread
  public NewPromptTwoActivity_ViewBinding(NewPromptTwoActivity target) {
    // Uses the activity's decor view as the root, so the window must already have its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPromptTwoActivity_ViewBinding(final NewPromptTwoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here fails at once if its id is missing from the layout or the view has the
    // wrong type.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // Debounced listener: rapid repeat clicks are ignored before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.edxPhoneNum = Utils.findRequiredViewAsType(source, R.id.edx_phone_num, "field 'edxPhoneNum'", EditText.class);
    // The resend control is bound as a CountDownTextView, so the layout's view at this id must be
    // that type or the cast fails.
    view = Utils.findRequiredView(source, R.id.tex_send_again, "field 'SendAgain' and method 'onViewClicked'");
    target.SendAgain = Utils.castView(view, R.id.tex_send_again, "field 'SendAgain'", CountDownTextView.class);
    view2131232228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edxPsssword = Utils.findRequiredViewAsType(source, R.id.edx_psssword, "field 'edxPsssword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tex_passwoed_login, "field 'texPasswoedLogin' and method 'onViewClicked'");
    target.texPasswoedLogin = Utils.castView(view, R.id.tex_passwoed_login, "field 'texPasswoedLogin'", TextView.class);
    view2131232188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_other_login, "field 'texOtherLogin' and method 'onViewClicked'");
    target.texOtherLogin = Utils.castView(view, R.id.tex_other_login, "field 'texOtherLogin'", TextView.class);
    view2131232185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_userule, "field 'texUserule' and method 'onViewClicked'");
    target.texUserule = Utils.castView(view, R.id.tex_userule, "field 'texUserule'", TextView.class);
    view2131232257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_ysrule, "field 'texYsrule' and method 'onViewClicked'");
    target.texYsrule = Utils.castView(view, R.id.tex_ysrule, "field 'texYsrule'", TextView.class);
    view2131232284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'llYzm'", LinearLayout.class);
    target.llBoo = Utils.findRequiredViewAsType(source, R.id.ll_boo, "field 'llBoo'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    // From here on, the views are found only to attach listeners. None is stored on the activity,
    // so the activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tex_weichat_login, "method 'onViewClicked'");
    view2131232266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_qq_login, "method 'onViewClicked'");
    view2131232207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_weibo_login, "method 'onViewClicked'");
    view2131232265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPromptTwoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.loginButton = null;
    target.edxPhoneNum = null;
    target.SendAgain = null;
    target.edxPsssword = null;
    target.texPasswoedLogin = null;
    target.texOtherLogin = null;
    target.texUserule = null;
    target.texYsrule = null;
    target.llYzm = null;
    target.llBoo = null;
    target.relativeLayout = null;

    // All nine listeners are removed so the views no longer call into the finished activity, and
    // each field is nulled after its listener is removed.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131232228.setOnClickListener(null);
    view2131232228 = null;
    view2131232188.setOnClickListener(null);
    view2131232188 = null;
    view2131232185.setOnClickListener(null);
    view2131232185 = null;
    view2131232257.setOnClickListener(null);
    view2131232257 = null;
    view2131232284.setOnClickListener(null);
    view2131232284 = null;
    view2131232266.setOnClickListener(null);
    view2131232266 = null;
    view2131232207.setOnClickListener(null);
    view2131232207 = null;
    view2131232265.setOnClickListener(null);
    view2131232265 = null;
  }
}

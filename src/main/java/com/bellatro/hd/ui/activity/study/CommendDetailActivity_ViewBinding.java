/*
 * Wires a CommendDetailActivity to its views. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. It attaches debounced click handlers
 * to the back layout, the push layout and the send-voice image, and each handler passes the
 * clicked view to the activity's onViewClicked. The three clickable views are also kept here so
 * that unbind, which may run only once, can detach their listeners after clearing every activity
 * field.
 */
package com.bellatro.hd.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;
import com.bellatro.hd.widget.NewVoiceView;

public class CommendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CommendDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; pushView and sendVoiceView
   * are held for the same reason.
   */
  private View userCourseBackLayoutView;

  private View pushView;

  private View sendVoiceView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public CommendDetailActivity_ViewBinding(CommendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommendDetailActivity_ViewBinding(final CommendDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View, cast and stored in the typed
    // field, and then the same reference gets the listener.
    View view;
    // Each required lookup throws, quoting the field description, when the id is absent from the
    // source tree or the view has a different type.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // The debouncing listener drops rapid repeat clicks. All three handlers call the same
    // onViewClicked with the clicked view, so the activity has to tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onViewClicked'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", LinearLayout.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_voice, "field 'sendVoice' and method 'onViewClicked'");
    target.sendVoice = Utils.castView(view, R.id.send_voice, "field 'sendVoice'", ImageView.class);
    sendVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", NewVoiceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its view hierarchy.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.push = null;
    target.root = null;
    target.list = null;
    target.llEmpty = null;
    target.sendVoice = null;
    target.voiceView = null;

    // The anonymous listeners capture the activity, so they are removed before the stored views
    // are dropped; otherwise the views would keep the activity reachable.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    sendVoiceView.setOnClickListener(null);
    sendVoiceView = null;
  }
}

/*
 * Connects a ChatActivity's view fields to the views under a root view, which is the decor view
 * when only the activity is given. Both the back layout and the send button pass the clicked view
 * to the same onViewClicked(View), which chooses by id. Each required lookup throws, naming the
 * field, if the id is missing or the view's type is wrong. unbind() clears the fields and both
 * listeners, and a second call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds ChatActivity's views and the clicks of the back layout and the send button; unbind() undoes
 * both.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * The two clickable views are kept so unbind() can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewUserCourseBackLayout;
  private View viewChatSend;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // Debounced, so a second click is ignored until the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_send, "field 'chatSend' and method 'onViewClicked'");
    target.chatSend = Utils.castView(view, R.id.chat_send, "field 'chatSend'", TextView.class);
    viewChatSend = view;
    // The send button shares the same debouncing, so a double tap sends the typed text once.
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
    ChatActivity target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.chatList = null;
    target.chatInput = null;
    target.chatSend = null;
    target.root = null;

    // Both listeners are removed so neither view still reaches the activity through them.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;

    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
  }
}

/*
 * Attaches the four TextViews title, join, content and state of UserCenterTopicAdapter.ViewHolder
 * by looking up their ids in the item view, and unbind sets them back to null.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class UserCenterTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCenterTopicAdapter.ViewHolder target;

  @UiThread
  public UserCenterTopicAdapter$ViewHolder_ViewBinding(UserCenterTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted field name is the description that findRequiredViewAsType uses when a lookup
    // fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterTopicAdapter.ViewHolder target = this.target;
    // target is copied into a local and the field is cleared first, so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.join = null;
    target.content = null;
    target.state = null;
  }
}

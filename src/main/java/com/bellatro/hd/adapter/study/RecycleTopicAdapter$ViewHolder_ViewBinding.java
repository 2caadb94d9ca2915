/*
 * Connects the topic name and follower count views of a RecycleTopicAdapter.ViewHolder by id and
 * clears them in unbind. The ids topic_name and follow_num must exist in item_recycle_topic, or
 * holder creation fails.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

/**
 * Binds the ViewHolder fields to views in the item layout by id.
 */
public class RecycleTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards.
   */
  private RecycleTopicAdapter.ViewHolder target;

  @UiThread
  public RecycleTopicAdapter$ViewHolder_ViewBinding(RecycleTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails immediately on a missing id or a wrong view type, so layout and holder must stay in
    // step.
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleTopicAdapter.ViewHolder target = this.target;
    // Prevents unbinding twice, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicName = null;
    target.followNum = null;
  }
}

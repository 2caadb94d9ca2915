/*
 * Binds a PushNewTopicActivity to its layout's views. The constructor finds each required view by
 * id, checks its type and assigns it to the matching activity field. The back layout and the right
 * title both send debounced clicks to onViewClicked(View), which tells them apart by view id.
 * Unbind clears every field and detaches both listeners, and it may run only once per binding.
 */
package com.bellatro.hd.ui.activity.study;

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
import com.bellatro.hd.widget.NoScrollListView;

public class PushNewTopicActivity_ViewBinding implements Unbinder {
  private PushNewTopicActivity target;

  /**
   * Both click sources are stored here because unbind still has to remove their listeners after
   * the activity's fields are nulled.
   */
  private View userCourseBackLayoutView;
  private View texRightTitleView;

  @UiThread
  public PushNewTopicActivity_ViewBinding(PushNewTopicActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushNewTopicActivity_ViewBinding(final PushNewTopicActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's switch on getId can tell the back
        // layout from the right title.
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    // Reusing the local variable is safe because the back layout view has already been stored in
    // its own field above.
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    texRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.contnet = Utils.findRequiredViewAsType(source, R.id.contnet, "field 'contnet'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.listViewRight = Utils.findRequiredViewAsType(source, R.id.listViewRight, "field 'listViewRight'", NoScrollListView.class);
    // The field named linearLayout receives the RelativeLayout with id ll; the cast is checked
    // here against RelativeLayout only.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", RelativeLayout.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNewTopicActivity target = this.target;
    // Calling unbind twice throws here, since target is cleared in the line after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.topicName = null;
    target.num = null;
    target.contnet = null;
    target.listView = null;
    target.listViewRight = null;
    target.linearLayout = null;
    target.numText = null;
    target.llEmpty = null;

    // Clearing both listeners releases the anonymous classes that hold the final target reference
    // captured in the constructor.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texRightTitleView.setOnClickListener(null);
    texRightTitleView = null;
  }
}

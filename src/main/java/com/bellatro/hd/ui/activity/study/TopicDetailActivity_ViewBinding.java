/*
 * Binds 18 of TopicDetailActivity's view fields from its layout and routes taps on six of them to
 * onViewClicked(View): the back layout, follow, newLL, newHot, push and right_img. The constructor
 * finds each view by id under a source view and casts it to the field's type. For each clickable
 * view, it also keeps the view in a field and sets a debouncing listener that passes the tapped
 * view on. unbind clears every field and listener, and a second call throws.
 */
package com.bellatro.hd.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.ExpandTextView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * These six fields each hold one clickable view so that unbind can detach the listener set on
   * it; they match the six ids in onViewClicked's annotation.
   */
  private View view2131232449;

  private View view2131231103;

  private View view2131231643;

  private View view2131231642;

  private View view2131231713;

  private View view2131231822;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches from the window's decor view, which works because the activity binds right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so onViewClicked can switch on its id; all six listeners
        // do the same.
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Debouncing on follow drops rapid repeat taps, so one burst of taps sends one follow request.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'peopleNum'", TextView.class);
    // The layout must use ExpandTextView for this id, or the cast fails at bind time.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandTextView.class);
    target.textNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'textNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newLL, "field 'newLL' and method 'onViewClicked'");
    target.newLL = Utils.castView(view, R.id.newLL, "field 'newLL'", LinearLayout.class);
    view2131231643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHot = Utils.findRequiredViewAsType(source, R.id.text_Hot, "field 'textHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newHot, "field 'newHot' and method 'onViewClicked'");
    target.newHot = Utils.castView(view, R.id.newHot, "field 'newHot'", LinearLayout.class);
    view2131231642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // frame is the container the activity adds its list fragments to by id.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onViewClicked'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", LinearLayout.class);
    view2131231713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view2131231822 = view;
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
    TopicDetailActivity target = this.target;
    // Clearing twice is a usage error; nulling target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is set back to null.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.name = null;
    target.follow = null;
    target.peopleNum = null;
    target.content = null;
    target.textNew = null;
    target.newLL = null;
    target.textHot = null;
    target.newHot = null;
    target.ll = null;
    target.frame = null;
    target.push = null;
    target.root = null;
    target.rightImg = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231713.setOnClickListener(null);
    view2131231713 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
  }
}

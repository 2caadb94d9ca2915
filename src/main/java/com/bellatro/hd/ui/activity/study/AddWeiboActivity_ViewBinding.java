/*
 * Looks up twenty-one views of an AddWeiboActivity by id, stores them in the activity's fields and
 * gives ten of them a click listener that calls the activity's onViewClicked with the clicked
 * view. The constructor must run after the activity's content view is set, because every lookup is
 * required and throws when its id is missing. unbind undoes the work in two steps: it nulls the
 * activity's fields, then clears the ten listeners through this binding's own view references. It
 * may be called only once.
 */
package com.bellatro.hd.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.drag.PickRecyclerView;

/**
 * Binds AddWeiboActivity's views and routes the clicks of the back layout, the publish title, the
 * topic, course and video rows and their remove buttons into onViewClicked(View).
 */
public class AddWeiboActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private AddWeiboActivity target;

  /**
   * These are the ten views that carry a click listener. They are kept here because unbind nulls
   * the activity's fields before it clears the listeners, so it cannot reach these views through
   * those fields.
   */
  private View viewUserCourseBackLayout;
  private View viewTexRightTitle;
  private View viewTopicName;
  private View viewDisTopic;
  private View viewLlCourse;
  private View viewVideoHead;
  private View viewLlVideo;
  private View viewDisImg;
  private View viewDisCourse;
  private View viewDisVideo;

  @UiThread
  public AddWeiboActivity_ViewBinding(AddWeiboActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeiboActivity_ViewBinding(final AddWeiboActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing or the view is not of the given class. The binding stops at the first
    // such failure.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // Clickable views are first found as a plain View, so one reference serves both the typed
    // field and the listener. castView then checks the type, with the same failure rule as above.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    viewUserCourseBackLayout = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // after the first click has run. That flag is shared by all such listeners, so two quick taps
    // on, say, the back layout and the publish title reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method and differ only in the view they pass.
        target.onViewClicked(p0);
      }
    });
    // A view without a listener is found and typed in a single call, and no reference to it is
    // kept in this binding.
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_right_title, "field 'texRightTitle' and method 'onViewClicked'");
    target.texRightTitle = Utils.castView(view, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    viewTexRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    // grid must be the app's PickRecyclerView in the layout; a view of another class with this id
    // makes the lookup throw.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", PickRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_name, "field 'topicName' and method 'onViewClicked'");
    target.topicName = Utils.castView(view, R.id.topic_name, "field 'topicName'", TextView.class);
    viewTopicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_topic, "field 'disTopic' and method 'onViewClicked'");
    target.disTopic = Utils.castView(view, R.id.dis_topic, "field 'disTopic'", ImageView.class);
    viewDisTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseHead = Utils.findRequiredViewAsType(source, R.id.course_head, "field 'courseHead'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseAuth = Utils.findRequiredViewAsType(source, R.id.course_auth, "field 'courseAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", RelativeLayout.class);
    viewLlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_head, "field 'videoHead' and method 'onViewClicked'");
    target.videoHead = Utils.castView(view, R.id.video_head, "field 'videoHead'", ImageView.class);
    viewVideoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", RelativeLayout.class);
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_img, "field 'disImg' and method 'onViewClicked'");
    target.disImg = Utils.castView(view, R.id.dis_img, "field 'disImg'", ImageView.class);
    viewDisImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_course, "field 'disCourse' and method 'onViewClicked'");
    target.disCourse = Utils.castView(view, R.id.dis_course, "field 'disCourse'", ImageView.class);
    viewDisCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_video, "field 'disVideo' and method 'onViewClicked'");
    target.disVideo = Utils.castView(view, R.id.dis_video, "field 'disVideo'", ImageView.class);
    viewDisVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before anything else. A second call therefore
    // fails the check and throws, instead of nulling the fields again.
    AddWeiboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any later use of them in the activity
    // throws NullPointerException.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.grid = null;
    target.content = null;
    target.textNum = null;
    target.topicName = null;
    target.disTopic = null;
    target.courseHead = null;
    target.courseName = null;
    target.courseAuth = null;
    target.llCourse = null;
    target.videoHead = null;
    target.videoName = null;
    target.llVideo = null;
    target.disImg = null;
    target.disCourse = null;
    target.disVideo = null;
    target.root = null;

    // Clearing a listener drops the anonymous listener, which holds the activity, so a view that
    // lives on no longer keeps the activity reachable. Each reference is then nulled after its
    // listener is cleared.
    viewUserCourseBackLayout.setOnClickListener(null);
    viewUserCourseBackLayout = null;
    viewTexRightTitle.setOnClickListener(null);
    viewTexRightTitle = null;
    viewTopicName.setOnClickListener(null);
    viewTopicName = null;
    viewDisTopic.setOnClickListener(null);
    viewDisTopic = null;
    viewLlCourse.setOnClickListener(null);
    viewLlCourse = null;
    viewVideoHead.setOnClickListener(null);
    viewVideoHead = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewDisImg.setOnClickListener(null);
    viewDisImg = null;
    viewDisCourse.setOnClickListener(null);
    viewDisCourse = null;
    viewDisVideo.setOnClickListener(null);
    viewDisVideo = null;
  }
}

/*
 * Binds the views of a MyUpdateListAdapter row into its ViewHolder and later releases them. The
 * row holds two parallel blocks: the post's own header, text, attachments and action counts, and a
 * source block whose fields carry a source prefix. A voice section comes after them. The
 * constructor resolves every view by id from the row root and stores it on the holder, and unbind
 * nulls the same fields. Each field added to the holder therefore needs a line in both places.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.widget.CircleImageView;
import com.bellatro.hd.widget.ExpandableTextView;

/**
 * One instance exists per bound holder; target is its only state and marks whether the binding is
 * still live.
 */
public class MyUpdateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyUpdateListAdapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view found is
   * not of the given class; the quoted field description appears only in that error text. A layout
   * change that drops or retypes one of these ids therefore makes the bind call itself fail,
   * instead of leaving a null field.
   */
  @UiThread
  public MyUpdateListAdapter$ViewHolder_ViewBinding(MyUpdateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Header of the post itself: avatar, name, time, the follow icon, more and jh.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.jh = Utils.findRequiredViewAsType(source, R.id.jh, "field 'jh'", ImageView.class);
    // content is declared as ExpandableTextView, so the layout must inflate that widget at
    // R.id.content or the type check fails.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
    // Lookups find views whether or not they are visible, so sections such as frame or waring must
    // still exist in the layout even when hidden.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.waring = Utils.findRequiredViewAsType(source, R.id.waring, "field 'waring'", LinearLayout.class);
    target.fromTopic = Utils.findRequiredViewAsType(source, R.id.from_topic, "field 'fromTopic'", TextView.class);
    // Both the course group and the video group are looked up for every row, so each of their ids
    // must exist in the item layout.
    target.courseHead = Utils.findRequiredViewAsType(source, R.id.course_head, "field 'courseHead'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseAuth = Utils.findRequiredViewAsType(source, R.id.course_auth, "field 'courseAuth'", TextView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", RelativeLayout.class);
    target.videoHead = Utils.findRequiredViewAsType(source, R.id.video_head, "field 'videoHead'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", RelativeLayout.class);
    // singleImg and gridImg are both bound; gridImg must be a MyGridView.
    target.singleImg = Utils.findRequiredViewAsType(source, R.id.singleImg, "field 'singleImg'", ImageView.class);
    target.gridImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'gridImg'", MyGridView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    // Action row: share, zan and discuss each have an icon or container plus a count text.
    target.shareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'shareNum'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.discuss = Utils.findRequiredViewAsType(source, R.id.discuss, "field 'discuss'", ImageView.class);
    target.discussNum = Utils.findRequiredViewAsType(source, R.id.discuss_num, "field 'discussNum'", TextView.class);
    target.llDis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'llDis'", LinearLayout.class);
    // The source block repeats the header, content, attachment and count views with a source_ id
    // prefix; keep it in step with the block above when either part of the layout changes.
    target.sourceHead = Utils.findRequiredViewAsType(source, R.id.source_head, "field 'sourceHead'", CircleImageView.class);
    target.sourceName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'sourceName'", TextView.class);
    target.sourceTime = Utils.findRequiredViewAsType(source, R.id.source_time, "field 'sourceTime'", TextView.class);
    target.sourceFollow = Utils.findRequiredViewAsType(source, R.id.source_follow, "field 'sourceFollow'", ImageView.class);
    target.sourceJh = Utils.findRequiredViewAsType(source, R.id.source_jh, "field 'sourceJh'", ImageView.class);
    target.sourceContent = Utils.findRequiredViewAsType(source, R.id.source_content, "field 'sourceContent'", ExpandableTextView.class);
    target.sourceFrame = Utils.findRequiredViewAsType(source, R.id.source_frame, "field 'sourceFrame'", FrameLayout.class);
    target.sourceWaring = Utils.findRequiredViewAsType(source, R.id.source_waring, "field 'sourceWaring'", LinearLayout.class);
    target.sourceFromTopic = Utils.findRequiredViewAsType(source, R.id.source_from_topic, "field 'sourceFromTopic'", TextView.class);
    target.sourceCourseHead = Utils.findRequiredViewAsType(source, R.id.source_course_head, "field 'sourceCourseHead'", ImageView.class);
    target.sourceCourseName = Utils.findRequiredViewAsType(source, R.id.source_course_name, "field 'sourceCourseName'", TextView.class);
    target.sourceCourseAuth = Utils.findRequiredViewAsType(source, R.id.source_course_auth, "field 'sourceCourseAuth'", TextView.class);
    target.sourceLlCourse = Utils.findRequiredViewAsType(source, R.id.source_ll_course, "field 'sourceLlCourse'", RelativeLayout.class);
    target.sourceVideoHead = Utils.findRequiredViewAsType(source, R.id.source_video_head, "field 'sourceVideoHead'", ImageView.class);
    target.sourceVideoName = Utils.findRequiredViewAsType(source, R.id.source_video_name, "field 'sourceVideoName'", TextView.class);
    target.sourceLlVideo = Utils.findRequiredViewAsType(source, R.id.source_ll_video, "field 'sourceLlVideo'", RelativeLayout.class);
    target.sourceSingleImg = Utils.findRequiredViewAsType(source, R.id.source_singleImg, "field 'sourceSingleImg'", ImageView.class);
    target.sourceGridImg = Utils.findRequiredViewAsType(source, R.id.source_grid_img, "field 'sourceGridImg'", MyGridView.class);
    target.sourceRlImg = Utils.findRequiredViewAsType(source, R.id.source_rl_img, "field 'sourceRlImg'", RelativeLayout.class);
    target.sourceShareNum = Utils.findRequiredViewAsType(source, R.id.source_share_num, "field 'sourceShareNum'", TextView.class);
    target.sourceShare = Utils.findRequiredViewAsType(source, R.id.source_share, "field 'sourceShare'", LinearLayout.class);
    target.sourceZan = Utils.findRequiredViewAsType(source, R.id.source_zan, "field 'sourceZan'", ImageView.class);
    target.sourceZanNum = Utils.findRequiredViewAsType(source, R.id.source_zan_num, "field 'sourceZanNum'", TextView.class);
    // Unlike the upper block, the source discuss views have no container field of their own, so
    // there is no counterpart to llDis.
    target.sourceDiscuss = Utils.findRequiredViewAsType(source, R.id.source_discuss, "field 'sourceDiscuss'", ImageView.class);
    target.sourceDiscussNum = Utils.findRequiredViewAsType(source, R.id.source_discuss_num, "field 'sourceDiscussNum'", TextView.class);
    // Here target.source is the holder's RelativeLayout field, while the second source is the row
    // root passed in; the two only share a name.
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", RelativeLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // sourceLLzan keeps its upper-case LL spelling, which must match the holder's field name
    // exactly.
    target.sourceLLzan = Utils.findRequiredViewAsType(source, R.id.source_llzan, "field 'sourceLLzan'", LinearLayout.class);
    // state is a TextView here, unlike the ImageView of the same name in FansListAdapter's holder.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // Voice section: its container, the duration text and the img_wave image.
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.imgWave = Utils.findRequiredViewAsType(source, R.id.img_wave, "field 'imgWave'", ImageView.class);
  }

  /**
   * Releases all 60 fields set in the constructor, in the same order, so the holder stops
   * referencing the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy first lets the fields be cleared after this.target is already null.
    MyUpdateListAdapter.ViewHolder target = this.target;
    // target doubles as the live flag: once it is cleared, a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.follow = null;
    target.more = null;
    target.jh = null;
    target.content = null;
    target.frame = null;
    target.waring = null;
    target.fromTopic = null;
    target.courseHead = null;
    target.courseName = null;
    target.courseAuth = null;
    target.llCourse = null;
    target.videoHead = null;
    target.videoName = null;
    target.llVideo = null;
    target.singleImg = null;
    target.gridImg = null;
    target.rlImg = null;
    target.shareNum = null;
    target.share = null;
    target.zan = null;
    target.zanNum = null;
    target.llZan = null;
    target.discuss = null;
    target.discussNum = null;
    target.llDis = null;
    target.sourceHead = null;
    target.sourceName = null;
    target.sourceTime = null;
    target.sourceFollow = null;
    target.sourceJh = null;
    target.sourceContent = null;
    target.sourceFrame = null;
    target.sourceWaring = null;
    target.sourceFromTopic = null;
    target.sourceCourseHead = null;
    target.sourceCourseName = null;
    target.sourceCourseAuth = null;
    target.sourceLlCourse = null;
    target.sourceVideoHead = null;
    target.sourceVideoName = null;
    target.sourceLlVideo = null;
    target.sourceSingleImg = null;
    target.sourceGridImg = null;
    target.sourceRlImg = null;
    target.sourceShareNum = null;
    target.sourceShare = null;
    target.sourceZan = null;
    target.sourceZanNum = null;
    target.sourceDiscuss = null;
    target.sourceDiscussNum = null;
    target.source = null;
    target.bottom = null;
    target.sourceLLzan = null;
    target.state = null;
    target.llVoice = null;
    target.duration = null;
    target.imgWave = null;
  }
}

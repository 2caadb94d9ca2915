/*
 * Connects a CommenListAdapter.ViewHolder to the views of one inflated row, and later disconnects
 * it. The constructor looks up each of the holder's 31 view fields by resource id inside the given
 * row view and stores each typed result in the holder. unbind clears those same fields and the
 * saved target. The calls must come in the order constructor, then unbind, once: a second unbind
 * throws.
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
 * Keeps the holder it filled so that unbind can later reach the same fields, and so that a
 * repeated unbind can be detected.
 */
public class CommenListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by the first unbind. A null value here means the
     * bindings are already cleared.
     */
    private CommenListAdapter.ViewHolder target;

    /**
     * Must run on the UI thread. Each lookup searches the source view's tree for the id and casts
     * the view it finds. If a view is missing or has the wrong type, construction stops with an
     * exception before the remaining fields are filled.
     */
    @UiThread
    public CommenListAdapter$ViewHolder_ViewBinding(CommenListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when the lookup fails. It
        // plays no part in finding the view.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
        target.jh = Utils.findRequiredViewAsType(source, R.id.jh, "field 'jh'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.waring = Utils.findRequiredViewAsType(source, R.id.waring, "field 'waring'", LinearLayout.class);
        target.fromTopic = Utils.findRequiredViewAsType(source, R.id.from_topic, "field 'fromTopic'", TextView.class);
        target.courseHead = Utils.findRequiredViewAsType(source, R.id.course_head, "field 'courseHead'", ImageView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        target.courseAuth = Utils.findRequiredViewAsType(source, R.id.course_auth, "field 'courseAuth'", TextView.class);
        target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", RelativeLayout.class);
        target.videoHead = Utils.findRequiredViewAsType(source, R.id.video_head, "field 'videoHead'", ImageView.class);
        target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", RelativeLayout.class);
        target.singleImg = Utils.findRequiredViewAsType(source, R.id.singleImg, "field 'singleImg'", ImageView.class);
        target.gridImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'gridImg'", MyGridView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.shareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'shareNum'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
        target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", ImageView.class);
        target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
        target.discuss = Utils.findRequiredViewAsType(source, R.id.discuss, "field 'discuss'", ImageView.class);
        target.discussNum = Utils.findRequiredViewAsType(source, R.id.discuss_num, "field 'discussNum'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
        target.llDis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'llDis'", LinearLayout.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.imgWave = Utils.findRequiredViewAsType(source, R.id.img_wave, "field 'imgWave'", ImageView.class);
    }

    /**
     * Subclasses that override this method must call it. Without that call, the fields listed here
     * stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are dropped. A
        // second call then finds null and throws, instead of clearing an already-cleared holder.
        CommenListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the row's views be freed while the holder object
        // itself stays reachable.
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
        target.discuss = null;
        target.discussNum = null;
        target.llZan = null;
        target.llDis = null;
        target.llVoice = null;
        target.duration = null;
        target.imgWave = null;
    }
}

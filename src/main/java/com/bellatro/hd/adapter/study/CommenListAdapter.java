/*
 * Shows a list of CommentBean comments in a RecyclerView, one item_common_jh row per comment.
 * onBindViewHolder fills each row and attaches click handlers for voice playback, opening the
 * author's page, follow, like, the bottom "more" menu (report and delete), and reply. Server calls
 * go through ApiIndexMethods with a MyObserver. Their results surface as toasts, EventBus string
 * events ("closeVoice", "playVoice", "refreshCommoned") and the "playShow" preference flag. All
 * rows share one MediaPlayer, one current wave image and one audio-focus listener, so each new
 * voice tap replaces whatever the previous tap set up.
 */
package com.bellatro.hd.adapter.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.study.CommentBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.study.UserCenterActivity;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.DateUtil;
import com.bellatro.hd.widget.CircleImageView;
import com.bellatro.hd.widget.ExpandableTextView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级圈的回复列表
 */


public class CommenListAdapter
        extends RecyclerView.Adapter<CommenListAdapter.ViewHolder> {

    /**
     * Used for resources, preferences, toasts, dialogs and starting activities. The activity field
     * is passed to intents and to the login and phone-binding helpers.
     */
    private Context       context;
    private Activity      activity;
    /**
     * Stored as passed, not copied. Like and follow results change its beans in place, and
     * getItemCount treats a null list as 0 rows.
     */
    private List<CommentBean> list;

    /**
     * Optional. Row clicks are wired only if it is already set when a row is bound, while the
     * reply handler calls it directly.
     */
    private ItemClickListener mItemClickListener;

    //语音相关 动画和播放器
    private ImageView  mSpeakerWave;
    /**
     * The focus listener from the latest voice tap. It is abandoned at the start of the next tap
     * so that only one request is held at a time.
     */
    private AudioManager.OnAudioFocusChangeListener mFocusListener;
    /**
     * A single player for every voice row. Each tap resets it, so starting one comment stops any
     * other that is playing.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Returns the shared player, the same instance that every voice row plays through.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * The list reference is kept as given, and later edits to it show only after a notify call.
     */
    public CommenListAdapter(Activity activity, Context context, List<CommentBean> followInfoS) {
        this.context = context;
        this.list = followInfoS;
        this.activity = activity;
    }

    /**
     * The row is inflated without being attached to the parent, because the RecyclerView adds it
     * itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common_jh, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Takes effect for rows bound after this call. Rows already on screen keep the click handlers
     * they were bound with.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Rows are recycled, so every handler here captures this position's data and holder. Each
     * rebind replaces the listeners left by the previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder replyHolder ,
            final int position) {
        if (mItemClickListener != null) {
            replyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Always reports the constant 1, not the position or any comment id.
                    mItemClickListener.onItemClick(1);
                }
            });
        }

        final CommentBean data = list.get(position);
        GlideUtil.loadImg(context, replyHolder.head, data.getAvatar());
        String time = data.getCreatedAt();
        // The createdAt string is reformatted with the given pattern before it is shown.
        replyHolder.time.setText(DateUtil.formateStringTime(time, "yyyy-MM-dd HH:mm:ss"));

        // The jh view is hidden on every row.
        replyHolder.jh.setVisibility(View.GONE);

        //语音评论
        if (data.getIsVoice() == 1) {
            replyHolder.llVoice.setVisibility(View.VISIBLE);
            replyHolder.content.setVisibility(View.GONE);
            //语音时长
            replyHolder.duration.setText(data.getDuration() + "\"");
             //绑定点击事件来播放语音
            replyHolder.llVoice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // One tap runs these steps in order: swap the audio focus, post "closeVoice"
                    // and set playShow to true, move the wave animation to this row, then load the
                    // URL and play it.
                    final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                    final AudioManager.OnAudioFocusChangeListener mAudioFocusChange = new AudioManager
                            .OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            // Every case is empty, so focus changes never pause or stop playback.
                            // The listener only serves as the key for the request and abandon
                            // calls.
                            switch (focusChange) {
                                case AudioManager.AUDIOFOCUS_LOSS:
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                    break;
                                case AudioManager.AUDIOFOCUS_GAIN:
                                    break;
                            }
                        }
                    };
                    // Releases the focus held for the previous tap before a new request is made.
                    if (mFocusListener != null) {
                        am.abandonAudioFocus(mFocusListener);
                    }
                    mFocusListener = mAudioFocusChange;
                    //请求获取焦点
                    am.requestAudioFocus(mAudioFocusChange, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    //通知其他播放停止
                    EventBus.getDefault().post("closeVoice");
                    //保存状态
                    SpUtils.saveBoolean(context, "playShow", true);
                    //清除前面的动画
                    if (mSpeakerWave != null) {
                        // Stops the previous row's animation before mSpeakerWave is pointed at
                        // this row. Without this, the old row would keep animating.
                        stopWaveAnim();
                    }
                    //赋值新的语音对象及动画，开始新的动画
                    mSpeakerWave = replyHolder.imgWave;
                    // Uses the mSpeakerWave just assigned, so the animation starts on this row's
                    // wave image.
                    startWaveAnim();
                    //播放语音
                    try {
                        // reset puts the player back to idle whatever its state (playing, finished
                        // or failed), which setDataSource requires.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(data.getVoiceUrl());
                        // prepareAsync returns at once; playback starts when the source at the
                        // URL is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            // Runs once the asynchronous preparation finishes. Playback starts
                            // only at this point.
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                mediaPlayer.start();
                                // Sets both the left and right channels to full volume.
                                mediaPlayer.setVolume(1.0f, 1.0f);
                            }
                        });
                        // Returning true marks the error as handled, so Android does not then call
                        // the completion listener. Cleanup runs once, through onVoiceFailed.
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer player, int what, int extra) {
                                onVoiceFailed(am, mAudioFocusChange);
                                return true;
                            }
                        });
                        // The completion listener is registered after this call. It still takes
                        // effect, because completion cannot fire before preparation has finished.
                        mediaPlayer.prepareAsync();
                        //语音播放完成后停止动画
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                // Ends this clip, releases this tap's focus and posts "playVoice".
                                // mFocusListener still refers to this listener and is abandoned
                                // again on the next tap.
                                mediaPlayer.stop();
                                stopWaveAnim();
                                am.abandonAudioFocus(mAudioFocusChange);
                                //通知播放结束
                                EventBus.getDefault().post("playVoice");
                                //保存状态
                                SpUtils.saveBoolean(context, "playShow", false);
                            }
                        });

                    } catch (Exception e) {
                        // Failures are logged, and the animation, audio focus and playShow flag
                        // set above are undone.
                        e.printStackTrace();
                        // Handles errors thrown while the source is being set. onVoiceFailed
                        // reverses the animation, focus and flag that this tap set up.
                        onVoiceFailed(am, mAudioFocusChange);
                    }
                }
            });
        } else {
            //如果是文字
            replyHolder.llVoice.setVisibility(View.GONE);
            // Any isVoice value other than 1 is treated as a text comment.
            replyHolder.content.setVisibility(View.VISIBLE);

        }
        // The text is set in both branches, even when the content view is hidden for a voice
        // comment.
        replyHolder.content.setText(data.getCommentContent());

        //点击头像进入用户主页
        replyHolder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userId is the signed-in user's stored int converted to a String. pageUserId is
                // this comment's author.
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                intent.putExtra("pageUserId", data.getUserId());
                context.startActivity(intent);
            }
        });

        replyHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the avatar handler: a tap on the name also opens the author's user page.
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                intent.putExtra("pageUserId", data.getUserId());
                context.startActivity(intent);
            }
        });

        // On the user's own comment the follow icon is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (data.getUserId().equals(String.valueOf(SpUtils.getInt(activity, "userid")))) {
            replyHolder.follow.setVisibility(View.INVISIBLE);
        } else {
            replyHolder.follow.setVisibility(View.VISIBLE);
            // A followStatus of 1 shows the home_unfollow icon. Every other value shows
            // home_follow.
            if (data.getFollowStatus() == 1) {
                replyHolder.follow
                        .setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
            } else {
                replyHolder.follow
                        .setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
            }
        }

        // A null nickname is shown as an empty name.
        replyHolder.name.setText(data.getNickname() == null ? "" : data.getNickname());

        replyHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored token counts as signed in. After that, goToBInd decides
                // whether phone binding must happen before liking.
                String token = SpUtils.getString(context, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        // A like is sent only when isLike is 0. Any other value shows a toast
                        // instead of making a request.
                        if (data.getIsLike() == 0) {
                            gotoZan(data.getId(), replyHolder.zan, data);
                        } else {
                            ShowUtils.showShort(context, "不可重复点赞", false);
                        }
                    }
                } else {
                    // Without a token, the dialog from XgxUtils is shown instead.
                    XgxUtils.initAlertDialog(activity);
                }


            }
        });

        // The reply counter always shows a fixed label rather than a count.
        replyHolder.discussNum.setText("回复");
        // The waring view is visible only on the user's own comments that have a warningStatus of
        // 2.
        if (data.getWarningStatus() == 2 && data.getUserId()
                .equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
            replyHolder.waring.setVisibility(View.VISIBLE);
        } else {
            replyHolder.waring.setVisibility(View.GONE);
        }

        replyHolder.zanNum.setText(String.valueOf(data.getLikeNum()));
        // An isLike of 1 selects red_zan. Every other value selects study_zan.
        if (data.getIsLike() == 1) {
            replyHolder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
        } else {
            replyHolder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_zan));
        }

        //根据审核状态显示更多按钮
        if (data.getExamineStatus() == 1) {
            // Only an examineStatus of 1 hides the more button. Status 3 and every other value
            // show it, so the last two branches behave the same.
            replyHolder.more.setVisibility(View.INVISIBLE);
        } else if (data.getExamineStatus() == 3) {
            replyHolder.more.setVisibility(View.VISIBLE);
        } else {
            //其他状态
            replyHolder.more.setVisibility(View.VISIBLE);
        }

        //隐藏此按钮
        replyHolder.share.setVisibility(View.INVISIBLE);
        //更多
        replyHolder.more.setOnClickListener(new View.OnClickListener() {
            // Each tap builds a new bottom dialog that fills the screen width, with the lay_share
            // menu as its content.
            @Override
            public void onClick(View view) {
                //底部弹窗
                final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
                // The dialog can be closed by a touch outside it or by the back key.
                mShareDialog.setCanceledOnTouchOutside(true);
                mShareDialog.setCancelable(true);
                Window window = mShareDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.share_animation);
                final View contentView = View.inflate(context, R.layout.lay_share, null);

                // The two branches differ only in whether delete is shown, and it is shown only
                // for the user's own comment. The four report entries are always visible.
                if (data.getUserId()
                        .equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
                    contentView.findViewById(R.id.delete).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.ll_four).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);

                } else {
                    contentView.findViewById(R.id.delete).setVisibility(View.GONE);
                    contentView.findViewById(R.id.ll_four).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                }
                //投诉
                contentView.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
                    // Report entries send reportType 1 to 4, in the order ljgg, dssq, rsgj, qtyh.
                    // Each one first passes the same token and phone-binding checks, and dismisses
                    // the menu only when the report is about to be sent.
                    @Override
                    public void onClick(View view) {
                        String token = SpUtils.getString(context, "token");
                        if (!"".equals(token) && token != null) {
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                mShareDialog.dismiss();
                                reportComment(1, data.getId());
                            }
                        } else {
                            XgxUtils.initAlertDialog(activity);
                        }

                    }
                });
                // Sends reportType 2 after the same checks.
                contentView.findViewById(R.id.dssq)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String token = SpUtils.getString(context, "token");
                                if (!"".equals(token) && token != null) {
                                    if (XgxUtils.goToBInd(activity)) {
                                        XgxUtils.bindPhone(activity);
                                    } else {
                                        mShareDialog.dismiss();
                                        reportComment(2, data.getId());
                                    }
                                } else {
                                    XgxUtils.initAlertDialog(activity);
                                }

                            }
                        });

                // Sends reportType 3 after the same checks.
                contentView.findViewById(R.id.rsgj)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String token = SpUtils.getString(context, "token");
                                if (!"".equals(token) && token != null) {
                                    if (XgxUtils.goToBInd(activity)) {
                                        XgxUtils.bindPhone(activity);
                                    } else {
                                        mShareDialog.dismiss();
                                        reportComment(3, data.getId());
                                    }
                                } else {
                                    XgxUtils.initAlertDialog(activity);
                                }

                            }
                        });

                // Sends reportType 4 after the same checks.
                contentView.findViewById(R.id.qtyh)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String token = SpUtils.getString(context, "token");
                                if (!"".equals(token) && token != null) {
                                    if (XgxUtils.goToBInd(activity)) {
                                        XgxUtils.bindPhone(activity);
                                    } else {
                                        mShareDialog.dismiss();
                                        reportComment(4, data.getId());
                                    }
                                } else {
                                    XgxUtils.initAlertDialog(activity);
                                }

                            }
                        });
                // Delete opens a confirmation dialog. The actual request is made only from that
                // dialog.
                contentView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String token = SpUtils.getString(context, "token");
                        if (!"".equals(token) && token != null) {
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                mShareDialog.dismiss();
                                initDelete(data.getId());
                            }
                        } else {
                            XgxUtils.initAlertDialog(activity);
                        }

                    }
                });
                // The content view is set before the layout so the window takes the full width and
                // only the height its content needs.
                window.setContentView(contentView);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                mShareDialog.show();

            }
        });

        //回复
        replyHolder.llDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this comment's id and nickname to the listener, which is not null-checked
                // here.
                mItemClickListener.onCommonClick(data.getId(), data.getNickname());
            }
        });


        //关注
        replyHolder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same endpoint to follow and to unfollow. The local state is flipped
                // only after the server answers with status 200.
                String token = SpUtils.getString(context, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        // Starts from the base map from MapUtils and adds the user's own id as an
                        // int and the author's id as a String.
                        Map<String, Object> map = MapUtils.getDotMap(context);
                        map.put("userId", SpUtils.getInt(context, "userid"));
                        map.put("followUserId", data.getUserId());
                        ObserverOnNextListener<BaseAdapter> listener =
                                new ObserverOnNextListener<BaseAdapter>() {
                                    @Override
                                    public void onNext(BaseAdapter classesBeanBaseAdapter) {
                                        int status = classesBeanBaseAdapter.status;
                                        String message = classesBeanBaseAdapter.message;
                                        if (200 == status) {
                                            // For example, a followStatus of 1 becomes 0 and shows
                                            // home_follow, while 0 becomes 1 and shows
                                            // home_unfollow. The holder is updated directly,
                                            // without a notify call.
                                            if (data.getFollowStatus() == 1) {
                                                data.setFollowStatus(0);
                                                ShowUtils.showShort(context, "已取消关注", false);
                                                replyHolder.follow.setImageDrawable(context
                                                        .getResources()
                                                        .getDrawable(R.mipmap.home_follow));
                                            } else {
                                                data.setFollowStatus(1);
                                                ShowUtils.showShort(context, "关注成功", true);
                                                replyHolder.follow.setImageDrawable(context
                                                        .getResources()
                                                        .getDrawable(R.mipmap.home_unfollow));
                                            }

                                        } else {
                                            // Any status other than 200 shows the server's message
                                            // and leaves the follow state unchanged.
                                            ShowUtils.showShort(context, message, false);
                                        }
                                    }

                                    // Left empty, so a failed request leaves the icon and
                                    // followStatus as they were.
                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                };
                        ApiIndexMethods.userFollow(new MyObserver<>(context, listener), map);
                    }
                } else {
                    XgxUtils.initAlertDialog(activity);
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of a crash.
        return list == null ? 0 : list.size();
    }

    //删除确认弹窗
    private void initDelete(final String classmatesMsgId) {
        // The dialog is built from dialog_product with its two buttons relabelled. The view with
        // id cancel shows the confirm text and deletes. The view with id confirm shows the cancel
        // text and only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_product, null);
        final TextView cancel, confirm;
        cancel = (TextView) view.findViewById(R.id.cancel);
        confirm = (TextView) view.findViewById(R.id.confirm);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("删除该评论");
        cancel.setText("确定");
        confirm.setText("取消");
        cancel.setTextColor(Color.parseColor("#C30D23"));
        confirm.setTextColor(Color.parseColor("#666666"));
        builder.setView(view);
        // Back and outside touches are both disabled, so only the two buttons can close the
        // dialog.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the request is sent. The list is not changed until
                // "refreshCommoned" is handled elsewhere.
                alertDialog.dismiss();
                delete(classmatesMsgId);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    //点赞
    private void gotoZan(String classmatesMsgCommentId, final ImageView zan, final CommentBean data) {
        // Sends the comment id in the base map. On status 200 it marks the bean as liked and adds
        // one to likeNum (5 becomes 6), then rebinds every row and sets the icon on the holder it
        // was given.
        Map<String, Object> map = MapUtils.getDotMap(context);
        map.put("classmatesMsgCommentId", classmatesMsgCommentId);

        ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter classesBeanBaseAdapter) {
                int status = classesBeanBaseAdapter.status;
                String message = classesBeanBaseAdapter.message;

                if (200 == status) {
                    ShowUtils.showShort(context, "点赞成功", true);
                    data.setIsLike(1);
                    data.setLikeNum(data.getLikeNum() + 1);
                    // A full rebind is what updates zanNum. Setting the icon alone would leave the
                    // count stale.
                    notifyDataSetChanged();
                    zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(context, message,false);
                }
            }

            // Left empty, so a failed request changes neither the bean nor the icon.
            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.praisedClassmatesMsgComment(new MyObserver<>(context, listener), map);
    }

    //删除
    private void delete(String classmatesMsgId) {
        // Sends the comment id to the delete endpoint. On success it only posts "refreshCommoned"
        // and shows a toast, leaving this adapter's list untouched.
        Map<String, Object> map = MapUtils.getDotMap(context);
        map.put("classmatesMsgCommentId", classmatesMsgId);

        ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter classesBeanBaseAdapter) {
                int status = classesBeanBaseAdapter.status;
                String message = classesBeanBaseAdapter.message;

                if (200 == status) {
                    EventBus.getDefault().post("refreshCommoned");
                    ShowUtils.showShort(context, "删除成功", true);
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(context, message,false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.delClassmatesMsgComment(new MyObserver<>(context, listener), map);
    }

    //举报
    private void reportComment(int type, String classmatesMsgId) {
        // The type is the 1 to 4 value chosen in the more menu, sent as reportType together with
        // the comment id.
        Map<String, Object> map = MapUtils.getDotMap(context);
        map.put("classmatesMsgCommentId", classmatesMsgId);
        map.put("reportType", type);

        ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter classesBeanBaseAdapter) {
                int status = classesBeanBaseAdapter.status;
                String message = classesBeanBaseAdapter.message;

                if (200 == status) {
                    // On status 200 a fixed thank-you toast is shown. Nothing in the list changes.
                    ShowUtils.showShort(context, "我们已收到您的举报，会尽快处理！感谢您对示例网站的支持", true);
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(context, message,false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.reportClassmatesMsgComment(new MyObserver<>(context, listener), map);
    }

    /** Undoes what a voice tap set up (animation, audio focus, playShow) when playback fails. */
    private void onVoiceFailed(AudioManager am, AudioManager.OnAudioFocusChangeListener listener) {
        stopWaveAnim();
        am.abandonAudioFocus(listener);
        // Posts the same "playVoice" event as normal completion, so subscribers cannot tell a
        // failure apart from a finished clip.
        EventBus.getDefault().post("playVoice");
        SpUtils.saveBoolean(context, "playShow", false);
    }

    //启动播放动画
    private void startWaveAnim() {
        // Does nothing until a voice tap has set mSpeakerWave. After that, the wave's background
        // must be an AnimationDrawable or null for the cast to succeed.
        if (null == mSpeakerWave) {
            return;
        }

        AnimationDrawable animaDrawable = (AnimationDrawable) mSpeakerWave.getBackground();

        if (animaDrawable != null) {
            animaDrawable.start();
        }
    }

    //停止播放动画
    public void stopWaveAnim() {
        if (null == mSpeakerWave) {
            return;
        }

        // Stops the current wave and gives it a new bg_speaker_wave background, which the next
        // startWaveAnim will cast and start. mSpeakerWave keeps pointing at that view.
        AnimationDrawable animaDrawable = (AnimationDrawable) mSpeakerWave.getBackground();

        if (animaDrawable != null) {
            animaDrawable.stop();
            mSpeakerWave.setBackground(context.getResources().getDrawable(R.drawable.bg_speaker_wave));
        }

    }

    /**
     * The binding class shown above fills these package-private fields when ButterKnife.bind runs
     * in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.follow)
        ImageView follow;
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.jh)
        ImageView jh;
        @BindView(R.id.content)
        ExpandableTextView content;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.waring)
        LinearLayout waring;
        @BindView(R.id.from_topic)
        TextView fromTopic;
        @BindView(R.id.course_head)
        ImageView courseHead;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_auth)
        TextView courseAuth;
        @BindView(R.id.ll_course)
        RelativeLayout llCourse;
        @BindView(R.id.video_head)
        ImageView videoHead;
        @BindView(R.id.video_name)
        TextView videoName;
        @BindView(R.id.ll_video)
        RelativeLayout llVideo;
        @BindView(R.id.singleImg)
        ImageView singleImg;
        @BindView(R.id.grid_img)
        MyGridView gridImg;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.share_num)
        TextView shareNum;
        @BindView(R.id.share)
        LinearLayout share;
        @BindView(R.id.zan)
        ImageView zan;
        @BindView(R.id.zan_num)
        TextView zanNum;
        @BindView(R.id.discuss)
        ImageView discuss;
        @BindView(R.id.discuss_num)
        TextView discussNum;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.ll_dis)
        LinearLayout llDis;
        @BindView(R.id.ll_voice)
        LinearLayout llVoice;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.img_wave)
        ImageView imgWave;

        public ViewHolder(View itemView) {
            super(itemView);
            // Any view missing from the row makes construction fail here, before onBindViewHolder
            // uses the fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives 1 from a row click. onCommonClick receives the comment id and nickname
     * from a reply tap.
     */
    public interface ItemClickListener {
        void onItemClick(int id);

        void onCommonClick(String classMatesId, String name);
    }
}

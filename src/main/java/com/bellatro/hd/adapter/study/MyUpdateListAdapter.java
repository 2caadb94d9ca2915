/*
 * Shows a list of posts in a RecyclerView. Each row is either an original post (type 0) or a
 * forward, which adds the forwarder's text or voice note above a quoted original taken from
 * getClassmatesMsg. onBindViewHolder fills the one shared layout for the row's kind and wires
 * click handlers; most network actions first check for a stored login token and a binding
 * requirement, then call ApiIndexMethods, whose ObserverOnNextListener callbacks toast, update the
 * bean in place and post EventBus strings. One adapter-owned MediaPlayer plays voice notes, with
 * mSpeakerWave and mFocusListener tracking the current playback. Sharing runs ShareDialog, then
 * share, which calls initUser when no nickname is stored.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.bean.study.UserShuoShuoBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.study.TopicDetailActivity;
import com.bellatro.hd.ui.activity.study.UserCenterActivity;
import com.bellatro.hd.ui.activity.study.WatchImgActivity;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.DateUtil;
import com.bellatro.hd.utils.coordingkeybord.SPUtils;
import com.bellatro.hd.widget.CircleImageView;
import com.bellatro.hd.widget.ExpandableTextView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyUpdateListAdapter extends RecyclerView.Adapter<MyUpdateListAdapter.ViewHolder> {
    /**
     * Used for resources, toasts, request observers and startActivity; most calls that need a
     * Context take this one rather than the activity.
     */
    private Context context;
    /**
     * Rows are read from this list by position. The constructor keeps the caller's reference, so
     * edits the caller makes show after a notify call, and a null list gives zero rows.
     */
    private List<UserShuoShuoBean> list;
    /**
     * Passed to the login and binding helpers, the user-info request, the share dialog inflater
     * and the Umeng ShareAction, which all take the host screen.
     */
    private Activity activity;
    /**
     * Set through setOnItemClickListener; when it is null at bind time, no row-level tap handler
     * is attached to that row.
     */
    private ItemClickListener mItemClickListener;
    /**
     * Wave image of the row whose voice note was started last, null until the first playback.
     * startWaveAnim and stopWaveAnim act only on what it points to, so the old animation must be
     * stopped before it is repointed.
     */
    private ImageView mSpeakerWave;
    /**
     * One player shared by every row, so starting a voice note in one row resets whatever another
     * row was playing. It is created with the adapter and exposed through getMediaPlayer.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Audio-focus listener of the latest playback request, kept so the next request can abandon it
     * before asking for focus again.
     */
    private AudioManager.OnAudioFocusChangeListener mFocusListener;

    /**
     * Gives the host screen the shared player, for example to stop or release it; nothing in this
     * adapter releases it.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Receives a post id on a row tap: the row's own id for an original post, the quoted post's id
     * for a forward.
     */
    public interface ItemClickListener{
        void onItemClick(String id);
    }

    /**
     * Keeps both an Activity and a Context because the code splits its calls between them; the
     * list is stored as given, without a copy.
     */
    public MyUpdateListAdapter(Activity activity, Context context, List<UserShuoShuoBean> list) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_update, parent, false);
        return new ViewHolder(view);
    }

    /**
     * onBindViewHolder reads this at bind time, so rows bound before it is set get no row tap
     * handler until they are rebound.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Views are recycled, so each branch below sets the visibility, text and listeners it
        // depends on; anything a branch leaves untouched keeps its state from the row this holder
        // showed before.
        final UserShuoShuoBean bean = list.get(position);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a forward, a tap reports the quoted post's id, and does nothing when the
                    // quoted post is missing or its id is empty.
                    if (bean.getType() == 0) {
                        mItemClickListener.onItemClick(bean.getId());
                    } else {
                        if (bean.getClassmatesMsg() != null && !TextUtils.isEmpty(bean.getClassmatesMsg().getId())) {
                            mItemClickListener.onItemClick(bean.getClassmatesMsg().getId());
                        }
                    }

                }
            });
        }

        // Type 0 is an original post: the quoted block and the voice bar are hidden and the text
        // shown. Every other type value takes the forward branch further down.
        if (bean.getType() == 0) {
            holder.source.setVisibility(View.GONE);
            holder.llVoice.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            // Review status 1 hides the more menu while keeping its space (INVISIBLE) and shows
            // the pending label; status 3 shows both the menu and the rejected label; any other
            // value hides the label.
            if (bean.getExamineStatus() == 1) {
                holder.more.setVisibility(View.INVISIBLE);
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText("审核中");
            } else if (bean.getExamineStatus() == 3) {
                holder.more.setVisibility(View.VISIBLE);
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText("审核拒绝");
            } else {
                holder.more.setVisibility(View.VISIBLE);
                holder.state.setVisibility(View.GONE);
            }
            // The bottom bar with like, comment and share counts exists only for original posts;
            // the forward branch hides it.
            holder.bottom.setVisibility(View.VISIBLE);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    // An empty or missing token counts as logged out. "".equals is called on the
                    // literal, so a null token reaches the second test without throwing. The same
                    // two-step gate, login then binding, guards the follow, like, share and menu
                    // actions below.
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        // When XgxUtils.goToBInd returns true the user goes to bindPhone instead,
                        // and no request is sent on this tap.
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            // Each request starts from the map MapUtils.getDotMap returns and adds
                            // its own keys, here the stored user id and the id of the author to
                            // follow.
                            Map<String, Object> dotMap = MapUtils.getDotMap(context);
                            dotMap.put("userId", SpUtils.getInt(context, "userid"));
                            dotMap.put("followUserId", bean.getUserId());
                            ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
                                @Override
                                public void onNext(BaseAdapter footRecord) {
                                    int status = footRecord.status;
                                    String message = footRecord.message;
                                    // Only status 200 counts as success, and the follow state is
                                    // then flipped locally rather than refetched. Example:
                                    // followStatus 1 becomes 0 with the home_follow icon, 0
                                    // becomes 1 with home_unfollow. Any other status shows the
                                    // server message and leaves the bean as it was.
                                    if (200 == status) {
                                        EventBus.getDefault().post("refreshFans");
                                        if (bean.getFollowStatus() == 1) {
                                            bean.setFollowStatus(0);
                                            ShowUtils.showShort(context, "已取消关注", false);
                                            // Uses the holder captured at bind time; status 1 maps
                                            // to home_unfollow and 0 to home_follow, the same
                                            // mapping the binding code uses.
                                            holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                                        } else {
                                            bean.setFollowStatus(1);
                                            ShowUtils.showShort(context, "关注成功", true);
                                            holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                                        }

                                    } else {
                                        ShowUtils.showShort(context, message, false);
                                    }
                                }

                                // Nothing is done on failure here, so the follow state and icon
                                // stay as they were.
                                @Override
                                public void onError(Throwable e) {

                                }
                            };
                            /*监听事件*/
                            MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
                            // One call serves both following and unfollowing: the success branch
                            // toggles whichever state the bean held before.
                            ApiIndexMethods.userFollow(myObserver, dotMap);
                        }

                    }

                }
            });
            /*头像*/

            GlideUtil.loadImg(context, holder.head, bean.getAvatar());
            /*发布时间*/

            holder.time.setText(DateUtil.formateStringTime(bean.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
            /*内容*/
            if (bean.getRecommendStatus() == 1 || bean.getEssenceStatus() == 1) {
                // The recommend badge wins when both flags are 1; the essence badge shows only
                // when recommend is not 1.
                holder.jh.setVisibility(View.VISIBLE);
                if (bean.getRecommendStatus() == 1) {
                    holder.jh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_tj));
                } else if (bean.getEssenceStatus() == 1) {
                    holder.jh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_jh));
                }

                // Leading spaces are prefixed only while the badge is visible; without a badge the
                // content is set unpadded.
                holder.content.setText("            " + bean.getMsgContent());
            } else {

                holder.jh.setVisibility(View.GONE);
                holder.content.setText(bean.getMsgContent());

            }

            // The author id string is compared with the stored integer user id turned into text,
            // for example 1024 becomes "1024". On a match the follow icon is hidden but keeps its
            // space, so users get no follow button on their own posts.
            if (bean.getUserId().equals(String.valueOf(SpUtils.getInt(activity, "userid")))) {
                holder.follow.setVisibility(View.INVISIBLE);
            } else {
                holder.follow.setVisibility(View.VISIBLE);
                if (bean.getFollowStatus() == 1) {
                    holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                } else {
                    holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                }
            }
            holder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a profile page: "userId" carries the viewer's own id and "pageUserId"
                    // the author whose page is shown.
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                    intent.putExtra("pageUserId", bean.getUserId());
                    context.startActivity(intent);
                }
            });
            holder.name.setText(bean.getNickname() == null ? "" : bean.getNickname());//用户名
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            // isLike 0 means not yet liked; a liked post only shows the no-repeat
                            // toast, so each post can be liked once and there is no unlike path.
                            if (bean.getIsLike() == 0) {
                                // gotoZan gets this row's like icon and the bean so its callback
                                // can update both directly.
                                gotoZan(bean.getId(), holder.zan, bean);
                            } else {
                                ShowUtils.showShort(context, "不可重复点赞", false);
                            }
                        }

                    }

                }
            });


            // annexType picks the attachment card: 1 course, 2 pictures, 3 short video; any other
            // value hides all three containers.
            if (bean.getAnnexType() == 1) {
                holder.llCourse.setVisibility(View.VISIBLE);
                holder.rlImg.setVisibility(View.GONE);
                holder.llVideo.setVisibility(View.GONE);
                holder.courseName.setText(bean.getCourses().getTitle());//课程标题
                // Only the first lecturer is named. An empty or null lecturer list clears the
                // text, so a recycled row shows no earlier author.
                if (bean.getCourses().getLectureTeacherList() != null && bean.getCourses().getLectureTeacherList().size() > 0) {
                    holder.courseAuth.setText("作者：" + bean.getCourses().getLectureTeacherList().get(0).getName());
                } else {
                    holder.courseAuth.setText("");
                }
                GlideUtil.loadLeftCornerImage(context, holder.courseHead, bean.getCourses().getSurfacePlot(), 12);
            } else if (bean.getAnnexType() == 2) {
                holder.llCourse.setVisibility(View.GONE);
                holder.llVideo.setVisibility(View.GONE);
                // An empty or null picture string hides the picture container even though
                // annexType is 2.
                if (!TextUtils.isEmpty(bean.getPictureUrl())) {
                    holder.rlImg.setVisibility(View.VISIBLE);
                    // Picture URLs arrive comma-separated. Example: "a.jpg,b.jpg,c.jpg" gives
                    // three entries and the grid; "a.jpg" gives one and the single image.
                    // String.split drops trailing empty strings, so "a.jpg," also yields one
                    // entry.
                    final List<String> list = Arrays.asList(bean.getPictureUrl().split(","));
                    if (list.size() == 1) {
                        holder.gridImg.setVisibility(View.GONE);
                        holder.singleImg.setVisibility(View.VISIBLE);
                        // Corners are rounded with a 12-pixel radius; one drawable serves as both
                        // placeholder and error image.
                        RoundedCorners roundedCorners = new RoundedCorners(12);
                        GlideApp.with(context)
                                .load(list.get(0))
                                .transform(roundedCorners)
                                .placeholder(R.mipmap.middle_xue)
                                .error(R.mipmap.middle_xue)
                                .into(holder.singleImg);
                    } else {
                        holder.singleImg.setVisibility(View.GONE);
                        holder.gridImg.setVisibility(View.VISIBLE);
                        // A new grid adapter is made on each bind, so a recycled grid never shows
                        // the previous row's pictures.
                        final SingleImgAdapter gridImgAdapter = new SingleImgAdapter(context);
                        holder.gridImg.setAdapter(gridImgAdapter);
                        gridImgAdapter.setList(list);
                    }

                    // This handler is set even when the grid is shown; the single image is GONE
                    // then and takes no taps.
                    holder.singleImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WatchImgActivity.class);
                            // The cast works because the list from Arrays.asList implements
                            // Serializable; the viewer gets the whole list plus a start index of
                            // 0.
                            intent.putExtra("data", (Serializable) list);
                            intent.putExtra("position", 0);
                            context.startActivity(intent);
                        }
                    });

                    holder.gridImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(context, WatchImgActivity.class);
                            intent.putExtra("data", (Serializable) list);
                            // The tapped grid position becomes the start index, so tapping the
                            // third picture opens the viewer at index 2.
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.rlImg.setVisibility(View.GONE);
                }

            } else if (bean.getAnnexType() == 3) {
                holder.llCourse.setVisibility(View.GONE);
                holder.rlImg.setVisibility(View.GONE);
                holder.llVideo.setVisibility(View.VISIBLE);
                // The title comes from the short video's name field and the cover from its
                // backgroundUrl.
                holder.videoName.setText(bean.getShortVideo().name);//短视频标题
                GlideUtil.loadCornerImage(context, holder.videoHead, bean.getShortVideo().backgroundUrl, 12);
            } else {
                // singleImg is hidden here as well; the picture branch is the only one that shows
                // it.
                holder.llCourse.setVisibility(View.GONE);
                holder.rlImg.setVisibility(View.GONE);
                holder.singleImg.setVisibility(View.GONE);
                holder.llVideo.setVisibility(View.GONE);
            }

            // The warning banner needs warningStatus 2 and the viewer being the author; other
            // viewers never see it.
            if (bean.getWarningStatus() == 2) {
                if (bean.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
                    holder.waring.setVisibility(View.VISIBLE);
                } else {
                    holder.waring.setVisibility(View.GONE);
                }

            } else {
                holder.waring.setVisibility(View.GONE);
            }

            // A topic label appears only when a topic id is present, with the topic name wrapped
            // in # marks, for example 来自话题:#Math#.
            if (TextUtils.isEmpty(bean.getTopicId())) {
                holder.fromTopic.setVisibility(View.GONE);
            } else {
                holder.fromTopic.setVisibility(View.VISIBLE);
                holder.fromTopic.setText("来自话题:#" + bean.getTopicName() + "#");//来自那个话题
            }

            // Counts are shown as the server sent them; a successful like does not raise likeNum
            // locally.
            holder.zanNum.setText(String.valueOf(bean.getLikeNum()));//点赞多少
            holder.discussNum.setText(String.valueOf(bean.getCommentNum()));//评论多少
            // isLike 1 shows the red like icon; any other value shows the default one.
            if (bean.getIsLike() == 1) {
                holder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
            } else {
                holder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_zan));
            }

            holder.fromTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    // Integer.valueOf needs the topic id to be a decimal integer string and throws
                    // NumberFormatException otherwise; the label is only visible when the id is
                    // non-empty.
                    intent.putExtra("data", Integer.valueOf(bean.getTopicId()));
                    context.startActivity(intent);
                }
            });
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            // The share sheet gets the post id, used for in-app forwarding and the
                            // share link, and the post text, used in share titles.
                            ShareDialog(bean.getId(), bean.getMsgContent());
                        }

                    }

                }
            });
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A bottom sheet is built from lay_share on each tap; it closes on an outside
                    // tap or back press.
                    final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
                    mShareDialog.setCanceledOnTouchOutside(true);
                    mShareDialog.setCancelable(true);
                    Window window = mShareDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.share_animation);
                    View view = View.inflate(context, R.layout.lay_share, null);
                    // Only the author sees the delete entry; the four report entries show for
                    // everyone, the author included.
                    if (bean.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
                        view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.delete).setVisibility(View.GONE);
                        view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                    }
                    view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    // The four report entries send reportType 1, 2, 3 and 4 in
                                    // turn, with this post's id. This entry reports before
                                    // dismissing and the others dismiss first; the order does not
                                    // change the request.
                                    reportComment(1, bean.getId());
                                    mShareDialog.dismiss();
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    reportComment(2, bean.getId());
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    reportComment(3, bean.getId());
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    reportComment(4, bean.getId());
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    // Delete first opens a confirmation dialog; the request goes
                                    // out only from that dialog.
                                    mShareDialog.dismiss();
                                    initDelete(bean.getId());
                                }

                            }

                        }
                    });

                    // Content and a full-width, wrap-content layout are set before show, so the
                    // sheet opens at its final size.
                    window.setContentView(view);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mShareDialog.show();
                }
            });

            holder.llCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the course by its id. The handler is set on every bind, but the card
                    // is visible only for annexType 1.
                    XgxUtils.JumpToLesstion(activity, bean.getCourses().getId());
                }
            });

            holder.llVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video's numeric id is saved under "shortVideoId" and sent as an event,
                    // for example id 57 posts "shortVideoPlay@57", before LittleKnowActivity
                    // starts.
                    int toInt = bean.getShortVideo().id;
                    SpUtils.saveInt(context,"shortVideoId",toInt);
                    EventBus.getDefault().post("shortVideoPlay@" + toInt);
                    Intent intent = new Intent(context, LittleKnowActivity.class);
                    context.startActivity(intent);
                }
            });

        } else {//转发
            // Forward rows reset each original-post view that recycling could leave visible:
            // bottom bar, badge, pictures, course, video and topic label. The quoted block's share
            // count stays INVISIBLE.
            holder.bottom.setVisibility(View.GONE);
            holder.source.setVisibility(View.VISIBLE);
            holder.jh.setVisibility(View.GONE);
            holder.gridImg.setVisibility(View.GONE);
            holder.singleImg.setVisibility(View.GONE);
            holder.llCourse.setVisibility(View.GONE);
            holder.llVideo.setVisibility(View.GONE);
            holder.fromTopic.setVisibility(View.GONE);
            holder.sourceShareNum.setVisibility(View.INVISIBLE);

            // The quoted post may be null. The voice, text, status, follow and menu parts below
            // are still bound; only the quoted block is skipped.
            final StudyHomeJhBean.ContentBean.RecommendListBean data = bean.getClassmatesMsg();
            // A forward shows either a voice note or text: isVoice 1 swaps the text view for the
            // voice bar.
            if (bean.getIsVoice() == 1) {
                holder.llVoice.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);
                // Duration is followed by a double-quote mark as the seconds sign, for example 12
                // shows 12".
                holder.duration.setText(bean.getDuration() + "\"");
                holder.llVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each tap builds a fresh focus listener, and the previous one in
                        // mFocusListener is abandoned first, so focus is only ever requested for
                        // this adapter's latest playback.
                        final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        // The listener ignores every focus change, so playback continues after
                        // focus is lost; it exists so focus can be requested and later abandoned
                        // with the same object.
                        final AudioManager.OnAudioFocusChangeListener mAudioFocusChange = new AudioManager.OnAudioFocusChangeListener() {

                            public void onAudioFocusChange(int focusChange) {
                                switch (focusChange) {
                                    case AudioManager.AUDIOFOCUS_GAIN:
                                        // 获取焦点了
                                        break;
                                    case AudioManager.AUDIOFOCUS_LOSS:
                                        // 失去焦点，且短期内不会重新获得
                                        break;
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                        // 失去焦点，但是短期内有可能会重新获得，比如和一个短暂的视频
                                        break;
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                        // 失去焦点，但是可以继续播放声音，不过要把音量调小
                                        break;
                                }
                            }
                        };
                        //请求得到焦点
                        if (mFocusListener != null) {
                            am.abandonAudioFocus(mFocusListener);
                        }
                        mFocusListener = mAudioFocusChange;
                        // AUDIOFOCUS_GAIN_TRANSIENT on STREAM_MUSIC asks for short-lived focus.
                        // The request's result is not checked, so playback starts whether or not
                        // focus is granted.
                        am.requestAudioFocus(mAudioFocusChange, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);


                        // "closeVoice" is posted and "playShow" set to true as playback begins;
                        // completion and failure both post "playVoice" and set "playShow" back to
                        // false.
                        EventBus.getDefault().post("closeVoice");
                        SpUtils.saveBoolean(context, "playShow", true);
                        // The old row's animation is stopped before mSpeakerWave is repointed,
                        // because stopWaveAnim only acts on the image it currently holds.
                        if (mSpeakerWave != null) {
                            stopWaveAnim();
                        }
                        mSpeakerWave = holder.imgWave;
                        startWaveAnim();
                        try {
                            // reset returns the shared player to its idle state from wherever the
                            // previous note left it, and setDataSource needs that state.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(bean.getVoiceUrl());
                            // prepareAsync() loads the remote voice file without blocking the
                            // click handler, and start() runs only once it is ready.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    mp.setVolume(1, 1);
                                    //默认mediaPlayer.setVolume(1,1)表示左右声道的音量都为最大
                                }
                            });
                            // Returning true marks the error as handled; returning false would
                            // make MediaPlayer also call the completion listener.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    onVoiceFailed(am, mAudioFocusChange);
                                    return true;
                                }
                            });
                            mediaPlayer.prepareAsync();

                            // Registered after prepareAsync; this still works because playback,
                            // and so completion, begins only once onPrepared calls start.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Stops the player, then runs the same cleanup as
                                    // onVoiceFailed minus its toast: animation off, focus
                                    // abandoned, "playVoice" posted, "playShow" reset.
                                    mediaPlayer.stop();
                                    stopWaveAnim();
                                    //释放焦点
                                    am.abandonAudioFocus(mAudioFocusChange);
                                    EventBus.getDefault().post("playVoice");
                                    SpUtils.saveBoolean(context, "playShow", false);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions from reset, setDataSource or prepareAsync, for example on
                            // an invalid URL, undo the playback setup through onVoiceFailed.
                            onVoiceFailed(am, mAudioFocusChange);
                        }
                    }
                });
            } else {
                holder.llVoice.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
            }

            // Same review-status rules as for original posts, applied to the forwarding item.
            if (bean.getExamineStatus() == 1) {
                holder.more.setVisibility(View.INVISIBLE);
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText("审核中");
            } else if (bean.getExamineStatus() == 3) {
                holder.more.setVisibility(View.VISIBLE);
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText("审核拒绝");
            } else {
                holder.more.setVisibility(View.VISIBLE);
                holder.state.setVisibility(View.GONE);
            }


            /*学生头像*/
            GlideUtil.loadImg(context, holder.head, bean.getAvatar());
            /*发布时间*/

            holder.time.setText(DateUtil.formateStringTime(bean.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
            /*内容*/

            holder.content.setText(bean.getMsgContent());

            // The follow button here targets the forwarder, with the same self-check and icon
            // mapping as original posts.
            if (bean.getUserId().equals(String.valueOf(SpUtils.getInt(activity, "userid")))) {
                holder.follow.setVisibility(View.INVISIBLE);
            } else {
                holder.follow.setVisibility(View.VISIBLE);
                if (bean.getFollowStatus() == 1) {
                    holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                } else {
                    holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                }
            }
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            Map<String, Object> dotMap = MapUtils.getDotMap(context);
                            dotMap.put("userId", SpUtils.getInt(context, "userid"));
                            dotMap.put("followUserId", bean.getUserId());
                            ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
                                @Override
                                public void onNext(BaseAdapter footRecord) {
                                    int status = footRecord.status;
                                    String message = footRecord.message;
                                    if (200 == status) {
                                        EventBus.getDefault().post("refreshFans");
                                        // Unlike the original-post handler, a follow change on a
                                        // forward also posts "updateMyFragment".
                                        EventBus.getDefault().post("updateMyFragment");
                                        if (bean.getFollowStatus() == 1) {
                                            bean.setFollowStatus(0);
                                            ShowUtils.showShort(context, "已取消关注", true);
                                            holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                                        } else {
                                            bean.setFollowStatus(1);
                                            ShowUtils.showShort(context, "关注成功", true);
                                            holder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                                        }

                                    } else {
                                        ShowUtils.showShort(context, message, false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            };
                            /*监听事件*/
                            MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
                            ApiIndexMethods.userFollow(myObserver, dotMap);
                        }

                    }

                }
            });

            holder.name.setText(bean.getNickname() == null ? "" : bean.getNickname());//用户名
            // For forwards, report entries target the quoted post through data.getId(), while
            // delete passes the forwarding item's own id to initDeletePinglun.
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
                    mShareDialog.setCanceledOnTouchOutside(true);
                    mShareDialog.setCancelable(true);
                    Window window = mShareDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.share_animation);
                    View view = View.inflate(context, R.layout.lay_share, null);
                    if (bean.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
                        view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.delete).setVisibility(View.GONE);
                        view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                    }
                    view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    // data is the quoted post captured when the row was bound, not
                                    // when the menu opened.
                                    reportComment(1, data.getId());
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    reportComment(2, data.getId());
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    reportComment(3, data.getId());
                                }

                            }

                        }
                    });

                    view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    reportComment(4, data.getId());
                                }

                            }
                        }
                    });

                    view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String token = SpUtils.getString(context, "token");
                            if ("".equals(token) || token == null) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {//跳转绑定
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    mShareDialog.dismiss();
                                    // Runs the comment-deletion confirmation with the forwarding
                                    // item's id.
                                    initDeletePinglun(bean.getId());
                                }
                            }
                        }
                    });

                    window.setContentView(view);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mShareDialog.show();
                }
            });
            // With no quoted post, the quoted block is hidden and binding stops here.
            if (data == null) {
                holder.source.setVisibility(View.GONE);
                return;
            }
            /*原引用*/

            GlideUtil.loadImg(context, holder.sourceHead, data.getAvatar());
            /*发布时间*/

            holder.sourceTime.setText(DateUtil.formateStringTime(data.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
            /*内容*/
            if (data.getRecommendStatus() == 1 || data.getEssenceStatus() == 1) {
                holder.sourceJh.setVisibility(View.VISIBLE);
                if (data.getRecommendStatus() == 1) {
                    holder.sourceJh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_tj));
                } else if (data.getEssenceStatus() == 1) {
                    holder.sourceJh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_jh));
                }

                // Same badge and padding rule as for original posts, applied to the quoted text.
                holder.sourceContent.setText("            " + data.getMsgContent());
            } else {
                holder.sourceJh.setVisibility(View.GONE);
                holder.sourceContent.setText(data.getMsgContent());

            }

            // The quoted author's follow button follows the same rules, reading and writing its
            // own state on data.
            if (data.getUserId().equals(String.valueOf(SpUtils.getInt(activity, "userid")))) {
                holder.sourceFollow.setVisibility(View.INVISIBLE);
            } else {
                holder.sourceFollow.setVisibility(View.VISIBLE);
                if (data.getFollowStatus() == 1) {
                    holder.sourceFollow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                } else {
                    holder.sourceFollow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                }
            }
            holder.sourceFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            Map<String, Object> dotMap = MapUtils.getDotMap(context);
                            dotMap.put("userId", SpUtils.getInt(context, "userid"));
                            dotMap.put("followUserId", data.getUserId());
                            ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
                                @Override
                                public void onNext(BaseAdapter footRecord) {
                                    int status = footRecord.status;
                                    String message = footRecord.message;
                                    if (200 == status) {
                                        EventBus.getDefault().post("refreshFans");
                                        EventBus.getDefault().post("updateMyFragment");
                                        // Toggles followStatus on the quoted bean and swaps the
                                        // quoted block's own follow icon.
                                        if (data.getFollowStatus() == 1) {
                                            data.setFollowStatus(0);
                                            ShowUtils.showShort(context, "已取消关注", true);
                                            holder.sourceFollow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                                        } else {
                                            data.setFollowStatus(1);
                                            ShowUtils.showShort(context, "关注成功", true);
                                            holder.sourceFollow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                                        }

                                    } else {
                                        ShowUtils.showShort(context, message, false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            };
                            /*监听事件*/
                            MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
                            ApiIndexMethods.userFollow(myObserver, dotMap);
                        }
                    }

                }
            });
            holder.sourceHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                    intent.putExtra("pageUserId", data.getUserId());
                    context.startActivity(intent);
                }
            });
            holder.sourceName.setText(data.getNickname() == null ? "" : data.getNickname());//用户名
            holder.sourceLLzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            if (data.getIsLike() == 0) {
                                // Calls the RecommendListBean overload of gotoZan, which marks the
                                // quoted post liked.
                                gotoZan(data.getId(), holder.zan, data);
                            } else {
                                ShowUtils.showShort(context, "不可重复点赞", false);
                            }
                        }

                    }

                }
            });


            // Same attachment rules as for original posts, applied to the quoted block's views.
            if (data.getAnnexType() == 1) {
                holder.sourceLlCourse.setVisibility(View.VISIBLE);
                holder.sourceRlImg.setVisibility(View.GONE);
                holder.sourceLlVideo.setVisibility(View.GONE);
                holder.sourceCourseName.setText(data.getCourses().getTitle());//课程标题
                if (data.getCourses().getLectureTeacherList() != null && data.getCourses().getLectureTeacherList().size() > 0) {
                    holder.sourceCourseAuth.setText("作者：" + data.getCourses().getLectureTeacherList().get(0).getName());
                } else {
                    holder.sourceCourseAuth.setText("");
                }
                GlideUtil.loadLeftCornerImage(context, holder.sourceCourseHead, data.getCourses().getSurfacePlot(), 12);
            } else if (data.getAnnexType() == 2) {
                holder.sourceLlCourse.setVisibility(View.GONE);
                holder.sourceLlVideo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getPictureUrl())) {
                    holder.sourceRlImg.setVisibility(View.VISIBLE);
                    final List<String> list = Arrays.asList(data.getPictureUrl().split(","));
                    if (list.size() == 1) {
                        holder.sourceGridImg.setVisibility(View.GONE);
                        holder.sourceSingleImg.setVisibility(View.VISIBLE);
                        RoundedCorners roundedCorners = new RoundedCorners(12);
                        GlideApp.with(context)
                                .load(list.get(0))
                                .transform(roundedCorners)
                                .placeholder(R.mipmap.middle_xue)
                                .error(R.mipmap.middle_xue)
                                .into(holder.sourceSingleImg);
                    } else {
                        holder.sourceSingleImg.setVisibility(View.GONE);
                        holder.sourceGridImg.setVisibility(View.VISIBLE);
                        final SingleDisImgAdapter singleDisImgAdapter = new SingleDisImgAdapter(context);
                        holder.sourceGridImg.setAdapter(singleDisImgAdapter);
                        singleDisImgAdapter.setList(list);
                    }

                    holder.sourceSingleImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WatchImgActivity.class);
                            intent.putExtra("data", (Serializable) list);
                            intent.putExtra("position", 0);
                            context.startActivity(intent);
                        }
                    });
                    holder.sourceGridImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(context, WatchImgActivity.class);
                            intent.putExtra("data", (Serializable) list);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.sourceRlImg.setVisibility(View.GONE);
                }
            } else if (data.getAnnexType() == 3) {
                holder.sourceLlCourse.setVisibility(View.GONE);
                holder.sourceRlImg.setVisibility(View.GONE);
                holder.sourceLlVideo.setVisibility(View.VISIBLE);
                // The quoted video's title comes from its courseName field, and its cover uses the
                // left-corner loader.
                holder.sourceVideoName.setText(data.getShortVideo().courseName);//短视频标题
                GlideUtil.loadLeftCornerImage(context, holder.sourceVideoHead, data.getShortVideo().backgroundUrl, 12);
            } else {
                holder.sourceLlCourse.setVisibility(View.GONE);
                holder.sourceRlImg.setVisibility(View.GONE);
                holder.sourceLlVideo.setVisibility(View.GONE);
                holder.sourceSingleImg.setVisibility(View.GONE);
            }

            // The forwarder's banner and the quoted banner are decided separately; each needs
            // warningStatus 2 and the viewer as its own author.
            if (bean.getWarningStatus() == 2) {
                if (bean.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
                    holder.waring.setVisibility(View.VISIBLE);
                } else {
                    holder.waring.setVisibility(View.GONE);
                }
            } else {
                holder.waring.setVisibility(View.GONE);
            }

            // Shows the quoted block's warning only when the quoted post is flagged and the viewer
            // wrote it.
            if (data.getWarningStatus() == 2) {
                if (data.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
                    holder.sourceWaring.setVisibility(View.VISIBLE);
                } else {
                    holder.sourceWaring.setVisibility(View.GONE);
                }
            } else {
                holder.sourceWaring.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(data.getTopicId())) {
                holder.sourceFromTopic.setVisibility(View.GONE);
            } else {
                holder.sourceFromTopic.setVisibility(View.VISIBLE);
                holder.sourceFromTopic.setText("来自话题:#" + data.getTopicName() + "#");//来自那个话题
            }

            holder.sourceZanNum.setText(String.valueOf(data.getLikeNum()));//点赞多少
            holder.sourceDiscussNum.setText(String.valueOf(data.getCommentNum()));//评论多少
            if (data.getIsLike() == 1) {
                holder.sourceZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
            } else {
                holder.sourceZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_zan));
            }

            holder.sourceFromTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("data", Integer.valueOf(data.getTopicId()));
                    context.startActivity(intent);
                }
            });
            holder.sourceShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (XgxUtils.goToBInd(activity)) {//跳转绑定
                            XgxUtils.bindPhone(activity);
                        } else {
                            ShareDialog(data.getId(), data.getMsgContent());
                        }

                    }

                }
            });

            holder.sourceLlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XgxUtils.JumpToLesstion(activity, data.getCourses().getId());
                }
            });

            holder.sourceLlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored value goes through StringUtils.toInt with 0 as the fallback
                    // argument, while the event string uses the raw id text.
                    int toInt = StringUtils.toInt(data.getShortVideoId(), 0);
                    SpUtils.saveInt(context,"shortVideoId",toInt);
                    EventBus.getDefault().post("shortVideoPlay@" + data.getShortVideoId());
                    Intent intent = new Intent(context, LittleKnowActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife binds each annotated field to the view with that id in item_my_update; fields
     * prefixed with source belong to the quoted-post block.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_wave)
        ImageView imgWave;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.ll_voice)
        LinearLayout llVoice;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.waring)
        LinearLayout waring;
        @BindView(R.id.jh)
        ImageView jh;
        @BindView(R.id.bottom)
        LinearLayout bottom;
        @BindView(R.id.from_topic)
        TextView fromTopic;
        @BindView(R.id.zan_num)
        TextView zanNum;
        @BindView(R.id.discuss_num)
        TextView discussNum;
        @BindView(R.id.share_num)
        TextView shareNum;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.content)
        ExpandableTextView content;
        @BindView(R.id.ll_course)
        RelativeLayout llCourse;
        @BindView(R.id.ll_video)
        RelativeLayout llVideo;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.singleImg)
        ImageView singleImg;
        @BindView(R.id.grid_img)
        MyGridView gridImg;
        @BindView(R.id.zan)
        ImageView zan;
        @BindView(R.id.discuss)
        ImageView discuss;
        @BindView(R.id.share)
        LinearLayout share;
        @BindView(R.id.source)
        RelativeLayout source;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.ll_dis)
        LinearLayout llDis;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.follow)
        ImageView follow;
        @BindView(R.id.course_head)
        ImageView courseHead;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.course_auth)
        TextView courseAuth;
        @BindView(R.id.video_head)
        ImageView videoHead;
        @BindView(R.id.video_name)
        TextView videoName;
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.source_waring)
        LinearLayout sourceWaring;
        @BindView(R.id.source_head)
        CircleImageView sourceHead;
        @BindView(R.id.source_jh)
        ImageView sourceJh;
        @BindView(R.id.source_frame)
        FrameLayout sourceFrame;
        @BindView(R.id.source_content)
        ExpandableTextView sourceContent;
        @BindView(R.id.source_ll_course)
        RelativeLayout sourceLlCourse;
        @BindView(R.id.source_ll_video)
        RelativeLayout sourceLlVideo;
        @BindView(R.id.source_rl_img)
        RelativeLayout sourceRlImg;
        @BindView(R.id.source_singleImg)
        ImageView sourceSingleImg;
        @BindView(R.id.source_grid_img)
        MyGridView sourceGridImg;
        @BindView(R.id.source_zan)
        ImageView sourceZan;
        @BindView(R.id.source_discuss)
        ImageView sourceDiscuss;
        @BindView(R.id.source_share)
        LinearLayout sourceShare;
        @BindView(R.id.source_from_topic)
        TextView sourceFromTopic;
        @BindView(R.id.source_zan_num)
        TextView sourceZanNum;
        @BindView(R.id.source_discuss_num)
        TextView sourceDiscussNum;
        @BindView(R.id.source_share_num)
        TextView sourceShareNum;
        @BindView(R.id.source_time)
        TextView sourceTime;
        @BindView(R.id.source_name)
        TextView sourceName;
        @BindView(R.id.source_follow)
        ImageView sourceFollow;
        @BindView(R.id.source_llzan)
        LinearLayout sourceLLzan;
        @BindView(R.id.source_course_head)
        ImageView sourceCourseHead;
        @BindView(R.id.source_course_name)
        TextView sourceCourseName;
        @BindView(R.id.source_course_auth)
        TextView sourceCourseAuth;
        @BindView(R.id.source_video_head)
        ImageView sourceVideoHead;
        @BindView(R.id.source_video_name)
        TextView sourceVideoName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so every field is set before onBindViewHolder
            // touches the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Confirms before deletePinglun. The view with id cancel is labelled 确定 in red and performs
     * the deletion; the view with id confirm is labelled 取消 in grey and only closes the dialog.
     */
    private void initDeletePinglun(final String classmatesMsgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_product, null);
        final TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final TextView confirm = (TextView) view.findViewById(R.id.confirm);

        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setText("删除该评论");
        cancel.setText("确定");
        confirm.setText("取消");
        cancel.setTextColor(Color.parseColor("#C30D23"));
        confirm.setTextColor(Color.parseColor("#666666"));
        builder.setView(view);
        // Neither back press nor an outside tap closes it, so one of the two buttons must.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                deletePinglun(classmatesMsgId);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends the id as "classmatesMsgCommentId" to delClassmatesMsgComment. Success toasts and
     * posts "updateMyFragment"; no row is removed from the list here.
     */
    private void deletePinglun(String classmatesMsgCommentId) {
        Map<String, Object> dotMap = MapUtils.getDotMap(context);
        dotMap.put("classmatesMsgCommentId", classmatesMsgCommentId);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter footRecord) {
                int status = footRecord.status;
                String message = footRecord.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "删除成功", true);
                    EventBus.getDefault().post("updateMyFragment");
                } else {
                    // The exact expired-login message from the server opens the same dialog shown
                    // when no token is stored; any other failure message is shown as a toast.
                    // delete, both gotoZan overloads, reportComment and the in-app forward handle
                    // failures the same way.
                    if (message.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        /*监听事件*/
        MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
        // The observer wraps the listener; onNext above runs with the parsed response.
        ApiIndexMethods.delClassmatesMsgComment(myObserver, dotMap);
    }

    /**
     * Same layout and label swap as initDeletePinglun, but confirming calls delete for the post
     * itself.
     */
    private void initDelete(final String classmatesMsgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_product, null);
        final TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final TextView confirm = (TextView) view.findViewById(R.id.confirm);

        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setText("删除该说说");
        cancel.setText("确定");
        confirm.setText("取消");
        cancel.setTextColor(Color.parseColor("#C30D23"));
        confirm.setTextColor(Color.parseColor("#666666"));
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Overload for quoted posts; apart from the bean type it matches the UserShuoShuoBean version.
     */
    private void gotoZan(String classmatesMsgId, final ImageView zan, final StudyHomeJhBean.ContentBean.RecommendListBean data) {
        Map<String, Object> dotMap = MapUtils.getDotMap(context);
        dotMap.put("classmatesMsgId", classmatesMsgId);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter footRecord) {
                int status = footRecord.status;
                String message = footRecord.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "点赞成功", true);
                    data.setIsLike(1);
                    zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
                    // On success the bean is marked liked and the passed icon turned red at once;
                    // notifyDataSetChanged then rebinds every row from the beans, so each row's
                    // icon follows its bean's isLike. likeNum is left unchanged.
                    notifyDataSetChanged();
                } else {
                    if (message.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        /*监听事件*/
        MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
        ApiIndexMethods.praisedClassmatesMsg(myObserver, dotMap);
    }

    /**
     * Sends the post id to praisedClassmatesMsg. On failure isLike stays 0, so the user can try
     * again.
     */
    private void gotoZan(String classmatesMsgId, final ImageView zan, final UserShuoShuoBean data) {
        Map<String, Object> dotMap = MapUtils.getDotMap(context);
        dotMap.put("classmatesMsgId", classmatesMsgId);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter footRecord) {
                int status = footRecord.status;
                String message = footRecord.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "点赞成功", true);
                    data.setIsLike(1);
                    zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
                    notifyDataSetChanged();
                } else {
                    if (message.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        /*监听事件*/
        MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
        ApiIndexMethods.praisedClassmatesMsg(myObserver, dotMap);
    }

    /**
     * Sends "classmatesMsgId" to delClassmatesMsg. On success it toasts and posts
     * "updateMyFragment"; the list itself is not changed here.
     */
    private void delete(String classmatesMsgId) {
        Map<String, Object> dotMap = MapUtils.getDotMap(context);
        dotMap.put("classmatesMsgId", classmatesMsgId);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter footRecord) {
                int status = footRecord.status;
                String message = footRecord.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "删除成功", true);
                    EventBus.getDefault().post("updateMyFragment");
                } else {
                    if (message.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        /*监听事件*/
        MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
        ApiIndexMethods.delClassmatesMsg(myObserver, dotMap);
    }

    /**
     * reportType is the 1 to 4 chosen in the more menu. Success shows a thank-you toast and
     * nothing else changes.
     */
    private void reportComment(final int type, String classmatesMsgId) {
        Map<String, Object> dotMap = MapUtils.getDotMap(context);
        dotMap.put("classmatesMsgId", classmatesMsgId);
        dotMap.put("reportType", type);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter footRecord) {
                int status = footRecord.status;
                String message = footRecord.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "我们已收到您的举报，会尽快处理！感谢您对示例网站的支持", true);
                } else {
                    if (message.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        /*监听事件*/
        MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
        ApiIndexMethods.reportClassmatesMsg(myObserver, dotMap);
    }

    /**
     * Cleanup for a failed playback: stops the animation, abandons focus with the listener the
     * request used, posts "playVoice", resets "playShow" and toasts the failure.
     */
    private void onVoiceFailed(AudioManager am, AudioManager.OnAudioFocusChangeListener listener) {
        stopWaveAnim();
        am.abandonAudioFocus(listener);
        EventBus.getDefault().post("playVoice");
        SpUtils.saveBoolean(context, "playShow", false);
        ShowUtils.showShort(context, "播放失败", false);
    }

    //开始播放动画
    private void startWaveAnim() {
        if (mSpeakerWave == null) return;
        // The background is cast to AnimationDrawable, so the wave image's background must be one
        // or this throws ClassCastException; a null background is skipped.
        AnimationDrawable waveAnim = (AnimationDrawable) mSpeakerWave.getBackground();
        if (waveAnim != null) {
            waveAnim.start();
        }
    }

    //停止播放动画
    public void stopWaveAnim() {
        // Public, so the host can stop the current row's animation along with the player.
        if (mSpeakerWave == null) return;
        AnimationDrawable waveAnim = (AnimationDrawable) mSpeakerWave.getBackground();
        if (waveAnim != null) {
            waveAnim.stop();
            // After stopping, a fresh bg_speaker_wave drawable replaces the background, so the
            // next startWaveAnim runs that new instance.
            mSpeakerWave.setBackground(context.getResources().getDrawable(R.drawable.bg_speaker_wave));
        }
    }

    /**
     * Builds the share sheet: in-app forward plus three external platforms and a cancel button.
     */
    private void ShareDialog(final String id, final String msgContent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.study_circle_share, null);
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // The in-app forward keeps the sheet open until the server confirms. On failure it stays
        // open so the user can retry or cancel.
        view.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> dotMap = MapUtils.getDotMap(context);
                dotMap.put("classmatesMsgId", id);
                ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
                    @Override
                    public void onNext(BaseAdapter footRecord) {
                        int status = footRecord.status;
                        String message = footRecord.message;
                        if (200 == status) {
                            ShowUtils.showShort(context, "转发成功", true);
                            // Dismissed only on status 200.
                            dialog.dismiss();
                        } else {
                            if (message.equals("登录信息已过期,请重新登录")) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                ShowUtils.showShort(context, message, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
                /*监听事件*/
                MyObserver<BaseAdapter> myObserver = new MyObserver<>(context, observerOnNextListener);
                ApiIndexMethods.forwardClassmatesMsg(myObserver, dotMap);
            }
        });
        // External buttons close the sheet first, then hand off to share with their platform.
        view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN, id, msgContent);
            }
        });
        view.findViewById(R.id.share_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE, id, msgContent);
            }
        });
        view.findViewById(R.id.share_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.SINA, id, msgContent);
            }
        });
        view.findViewById(R.id.share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make a full-width sheet at the
        // screen's bottom; they are applied through setAttributes after show.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA share_media, final String id, String msgContent) {

        // The nickname is read through SPUtils from the coordingkeybord package, not the SpUtils
        // used for token and userid. An empty nickname defers to initUser, which shares from its
        // callback; otherwise sharing happens right away.
        final String nickname = SPUtils.getString(context, "nickname");
        if (TextUtils.isEmpty(nickname)) {
            initUser(share_media, id, msgContent);
        } else {
            UMImage image = new UMImage(activity, "https://images.example/share/thumb.png");
            String url = "https://share.example/h5/circle/index.html#/details?id=" + id;
            UMWeb web = new UMWeb(url);
            web.setThumb(image);
            // Example with nickname abc and text Hi: SINA gets "abc  邀请你加入讨论  Hi"; WEIXIN and
            // WEIXIN_CIRCLE get the same with "@" in front.
            if (share_media.equals(SHARE_MEDIA.SINA) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) || share_media.equals(SHARE_MEDIA.WEIXIN)) {
                if (share_media.equals(SHARE_MEDIA.SINA)) {
                    web.setTitle(nickname + "  邀请你加入讨论  " + msgContent);
                } else {
                    web.setTitle("@" + nickname + "  邀请你加入讨论  " + msgContent);
                }
                // These three platforms carry everything in the title, so the description is
                // empty.
                web.setDescription("");
            } else {
                // Other platforms get the short "@nickname" title and the post text as the
                // description.
                web.setTitle("@" + nickname + "  邀请你加入讨论");//标题
                web.setDescription(msgContent);
            }
            // Only error and cancel produce toasts; start and result are silent.
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ShowUtils.showShort(context, "分享失败", false);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ShowUtils.showShort(context, "分享取消", false);
                        }
                    })
                    .share();
        }

    }

    /**
     * Fetches the user's nickname, then builds and sends the same kind of web share from the
     * response callback.
     */
    private void initUser(final SHARE_MEDIA share_media, final String id, final String msgContent) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // The stored token is sent as a request parameter.
        dotMap.put("token", SpUtils.getString(activity, "token"));
        ObserverOnNextListener<UserInfoBean> observerOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean footRecord) {
                int status = footRecord.getStatus();
                String message = footRecord.getMessage();
                if (200 == status) {
                    // This nickname is used only for the share built here.
                    String nickname = footRecord.getContent().getNickname();
                    UMImage image = new UMImage(activity, "https://images.example/share/thumb.png");
                    String url = "https://share.example/h5/circle/index.html#/details?id=" + id;
                    UMWeb web = new UMWeb(url);

                    // Here only SINA and WEIXIN_CIRCLE get the long title with an empty
                    // description; WEIXIN, like other platforms, gets the short "@nickname" title
                    // with the post text as description.
                    if (share_media.equals(SHARE_MEDIA.SINA) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        if (share_media.equals(SHARE_MEDIA.SINA)) {
                            web.setTitle(nickname + "  邀请你加入讨论  " + msgContent);
                        } else {
                            web.setTitle("@" + nickname + "  邀请你加入讨论  " + msgContent);
                        }
                        web.setDescription("");
                    } else {
                        web.setTitle("@" + nickname + "  邀请你加入讨论");//标题
                        web.setDescription(msgContent);
                    }
                    web.setThumb(image);
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    ShowUtils.showShort(context, "分享失败", true);
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    ShowUtils.showShort(context, "分享取消", true);
                                }
                            })
                            .share();
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        /*监听事件*/
        MyObserver<UserInfoBean> myObserver = new MyObserver<>(activity, observerOnNextListener);
        // A non-200 status shows the server message and no share is sent.
        ApiModfiedMethods.getUserInfoById(myObserver, dotMap);
    }

}

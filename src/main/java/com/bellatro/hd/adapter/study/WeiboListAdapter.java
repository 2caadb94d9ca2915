/*
 * Shows a feed of post beans in a RecyclerView, one item_study_jh row per bean, and handles the
 * actions a user can take on each row. onBindViewHolder sets view visibility from bean fields and
 * from three flags set through setters, then attaches click handlers. Most handlers first send a
 * user without a token to XgxUtils.initAlertDialog and a user for whom goToBInd is true to
 * bindPhone; only after that do they call an ApiIndexMethods endpoint wrapped in MyObserver.
 * Successful responses either change the bean in place and redraw, or hand off to
 * ItemClickListener.update. The post menu leads to reportComment or to initDelete and then delete,
 * and the share button leads to ShareDialog and then share, or to initUser.
 */
package com.bellatro.hd.adapter.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

/**
 * Row beans are read from the caller's list at bind time. Like and follow results change those
 * same bean objects, so the caller sees the new state.
 */
public class WeiboListAdapter extends RecyclerView.Adapter<WeiboListAdapter.ViewHolder> {
    /**
     * Used for resource lookups, toasts, the MyObserver wrappers, the more-menu and delete
     * dialogs, and for starting most activities.
     */
    private Context context;
    /**
     * Passed to the login and phone-binding helpers, to the share SDK and to initUser, and used as
     * the origin of UserCenterActivity intents.
     */
    private Activity activity;
    /**
     * Stored as given, without a copy. getItemCount treats null as empty, and the follow callback
     * uses this list to check whether a holder still shows the same bean.
     */
    private List<StudyHomeJhBean.ContentBean.RecommendListBean> list;
    private ItemClickListener mItemClickListener;
    /**
     * Decides only whether dividerLine is VISIBLE or INVISIBLE. The delete entry in the more menu
     * depends on post ownership, not on this flag.
     */
    private boolean showDelete;
    private CommentListener commentListener;
    /**
     * When true, badged posts hide the jh icon and show unpadded text. When false, they show the
     * icon and prefix the text with spaces.
     */
    private boolean showJh;
    /**
     * When true, the from-topic label is hidden on every row, whatever topic the post has.
     */
    private boolean showTopicView;

    /**
     * When set, this takes over the comment area's click from mItemClickListener. It is read at
     * click time, so setting it after binding still has an effect.
     */
    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * The list may be null; it then counts as zero rows. Both a separate Activity and a Context
     * are kept because each is used for different calls, as noted on the fields.
     */
    public WeiboListAdapter(Activity activity, Context context, List<StudyHomeJhBean.ContentBean.RecommendListBean> list) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    /**
     * All three flags are read only inside onBindViewHolder. Changing one after rows are on screen
     * has no effect until those rows are bound again.
     */
    public void setShowJh(boolean showJh) {
        this.showJh = showJh;
    }

    public void setShowDelete(boolean b) {
        showDelete = b;
    }

    /**
     * Every row uses the same layout and viewType is ignored. The layout must contain every id the
     * ViewHolder binds.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_jh, parent, false);
        return new ViewHolder(v);
    }

    public void setShowTopicView(boolean showTopicView) {
        this.showTopicView = showTopicView;
    }

    /**
     * The item-click listener is attached to itemView only during a bind. Rows bound before this
     * call keep whatever click handler they had.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Holds direct references to one row's views. Its fields stay package-private so the binding
     * class in this package can assign them.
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
        @BindView(R.id.divider_line)
        View dividerLine;

        public ViewHolder(View v) {
            super(v);
            // The Unbinder returned here is discarded, so the views stay referenced for as long as
            // the holder exists.
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Every bind resets visibility and icons in both branches and reattaches every listener. This
     * is needed because recycled holders still carry the previous row's state. Each listener
     * captures the bean for this position, not the position itself.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder replyHolder, int i) {
        StudyHomeJhBean.ContentBean.RecommendListBean data = list.get(i);
        if (mItemClickListener != null) {
            replyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(data.getId());
                }
            });
        }
        // The comment area prefers commentListener, which receives the whole bean. If that is
        // absent it falls back to the item-click id, and with neither set the click does nothing.
        replyHolder.llDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.show(data);
                } else if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data.getId());
                }
            }
        });
        if (showDelete) {
            replyHolder.dividerLine.setVisibility(View.VISIBLE);
        } else {
            replyHolder.dividerLine.setVisibility(View.INVISIBLE);
        }
        // examineStatus 1 hides the more button. INVISIBLE keeps its space, so the header layout
        // does not shift.
        if (data.getExamineStatus() == 1) {
            replyHolder.more.setVisibility(View.INVISIBLE);
        } else {
            replyHolder.more.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadImg(context, replyHolder.head, data.getAvatar());
        replyHolder.time.setText(DateUtil.formateStringTime(data.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
        // Either status puts a row on the badge path. The icon is study_tj when recommendStatus is
        // 1 and study_jh only otherwise, so a post with both statuses at 1 shows study_tj. The
        // twelve-space text prefix is added only when the icon is visible.
        if (data.getRecommendStatus() == 1 || data.getEssenceStatus() == 1) {
            if (showJh) {
                replyHolder.jh.setVisibility(View.GONE);
                replyHolder.content.setText(data.getMsgContent());
            } else {
                replyHolder.jh.setVisibility(View.VISIBLE);
                replyHolder.content.setText(("            " + data.getMsgContent()));
            }
            if (data.getRecommendStatus() == 1) {
                replyHolder.jh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_tj));
            } else if (data.getEssenceStatus() == 1) {
                replyHolder.jh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_jh));
            }
        } else {
            replyHolder.jh.setVisibility(View.GONE);
            replyHolder.content.setText(data.getMsgContent());
        }
        // The post's user id string is compared with the stored int id turned into a string, so a
        // stored 42 matches "42". On a match the follow icon becomes INVISIBLE, because a user
        // cannot follow themselves.
        if (data.getUserId().equals(String.valueOf(SpUtils.getInt(activity, "userid")))) {
            replyHolder.follow.setVisibility(View.INVISIBLE);
        } else {
            replyHolder.follow.setVisibility(View.VISIBLE);
            // The icon shows the action a tap would take: a followed author, with followStatus 1,
            // gets home_unfollow.
            if (data.getFollowStatus() == 1) {//取消关注
                replyHolder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
            } else {
                replyHolder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
            }
        }
        // Tapping the avatar and tapping the name both open UserCenterActivity. Each passes the
        // viewer's id as userId and the post author's id as pageUserId.
        replyHolder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                intent.putExtra("pageUserId", data.getUserId());
                context.startActivity(intent);
            }
        });
        replyHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                intent.putExtra("pageUserId", data.getUserId());
                context.startActivity(intent);
            }
        });
        // A null nickname is shown as an empty string, so text from a recycled row never remains.
        replyHolder.name.setText(data.getNickname() == null ? "" : data.getNickname());
        // The like button checks three things in order: a missing token, then phone binding, then
        // isLike. Only isLike 0 sends a request; any other value shows a toast and sends nothing.
        replyHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(context, "token");
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        if (data.getIsLike() == 0) {
                            gotoZan(data.getId(), replyHolder.zan, data);
                        } else {
                            ShowUtils.showShort(context, "不可重复点赞", false);
                        }
                    }
                }
            }
        });
        // The follow request carries only the viewer and target ids, with no direction. On status
        // 200 the handler flips followStatus from its current local value.
        replyHolder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(context, "token");
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        Map<String, Object> map = MapUtils.getDotMap(context);
                        map.put("userId", SpUtils.getInt(context, "userid"));
                        map.put("followUserId", data.getUserId());
                        // Runs after the request finishes. By then this holder may have been
                        // recycled for another row.
                        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
                            @Override
                            public void onNext(BaseAdapter baseAdapter) {
                                int status = baseAdapter.status;
                                String msg = baseAdapter.message;
                                if (200 == status) {
                                    if (mItemClickListener != null) {
                                        mItemClickListener.update();
                                    }
                                    // sameRow is true only when the holder still has a position,
                                    // that position is inside the list, and that position holds
                                    // this exact bean, compared by reference. Without the check, a
                                    // late response could repaint the follow icon of a different
                                    // post.
                                    int pos = replyHolder.getAdapterPosition();
                                    boolean sameRow = pos != RecyclerView.NO_POSITION && pos < list.size() && list.get(pos) == data;
                                    // The bean is flipped even when its row is off screen, so the
                                    // next bind shows the new state. For example, status 1 becomes
                                    // 0 with the home_follow icon.
                                    if (data.getFollowStatus() == 1) {
                                        data.setFollowStatus(0);
                                        ShowUtils.showShort(context, "已取消关注", false);
                                        if (sameRow) {
                                            replyHolder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                                        }
                                    } else {
                                        data.setFollowStatus(1);
                                        ShowUtils.showShort(context, "关注成功", true);
                                        if (sameRow) {
                                            replyHolder.follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                                        }
                                    }
                                } else {
                                    ShowUtils.showShort(context, msg, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        };
                        ApiIndexMethods.userFollow(new MyObserver<>(context, listener), map);
                    }
                }
            }
        });
        // Each annex branch shows at most one of llCourse, rlImg and llVideo and explicitly hides
        // the other two, because a recycled holder may have shown another type.
        if (data.getAnnexType() == 1) {//课程
            replyHolder.llCourse.setVisibility(View.VISIBLE);
            replyHolder.rlImg.setVisibility(View.GONE);
            replyHolder.llVideo.setVisibility(View.GONE);
            replyHolder.courseName.setText(data.getCourses().getTitle());
            // Only the first lecturer is shown. A null or empty teacher list clears the author
            // text instead of leaving the old value.
            if (data.getCourses().getLectureTeacherList() != null && data.getCourses().getLectureTeacherList().size() > 0) {
                replyHolder.courseAuth.setText("作者：" + data.getCourses().getLectureTeacherList().get(0).getName());
            } else {
                replyHolder.courseAuth.setText("");
            }
            GlideUtil.loadLeftCornerImage(context, replyHolder.courseHead, data.getCourses().getSurfacePlot(), 12);
        } else if (data.getAnnexType() == 2) {//图片
            replyHolder.llCourse.setVisibility(View.GONE);
            replyHolder.llVideo.setVisibility(View.GONE);
            // An empty or null pictureUrl hides the whole image area even though annexType is 2.
            if (!TextUtils.isEmpty(data.getPictureUrl())) {
                replyHolder.rlImg.setVisibility(View.VISIBLE);
                // This local list shadows the field list, and the two click listeners below
                // capture it. Splitting "a.jpg,b.jpg" gives two entries and the grid. Splitting
                // "a.jpg," gives one entry and the single image, because String.split drops
                // trailing empty strings.
                List<String> list = Arrays.asList(data.getPictureUrl().split(","));
                if (list.size() == 1) {
                    replyHolder.gridImg.setVisibility(View.GONE);
                    replyHolder.singleImg.setVisibility(View.VISIBLE);
                    RoundedCorners roundedCorners = new RoundedCorners(12);
                    GlideApp.with(context).load(list.get(0)).transform(roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).into(replyHolder.singleImg);
                } else {
                    replyHolder.singleImg.setVisibility(View.GONE);
                    replyHolder.gridImg.setVisibility(View.VISIBLE);
                    // A new SingleImgAdapter is created on every bind, so the grid never shows
                    // URLs from a recycled row.
                    SingleImgAdapter singleImgAdapter = new SingleImgAdapter(context);
                    replyHolder.gridImg.setAdapter(singleImgAdapter);
                    singleImgAdapter.setList(list);
                }
                // Both image listeners are attached whichever view is visible. Each sends the full
                // URL list to WatchImgActivity together with a start index: 0 for the single
                // image, or the tapped grid position.
                replyHolder.singleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WatchImgActivity.class);
                        // The cast works because the list from Arrays.asList is serializable, so
                        // it can travel as an Intent extra.
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("position", 0);
                        context.startActivity(intent);
                    }
                });
                replyHolder.gridImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, WatchImgActivity.class);
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });
            } else {
                replyHolder.rlImg.setVisibility(View.GONE);
            }
        } else if (data.getAnnexType() == 3) {//小视频
            replyHolder.llCourse.setVisibility(View.GONE);
            replyHolder.rlImg.setVisibility(View.GONE);
            replyHolder.llVideo.setVisibility(View.VISIBLE);
            replyHolder.videoName.setText(data.getShortVideo().name);
            GlideUtil.loadLeftCornerImage(context, replyHolder.videoHead, data.getShortVideo().backgroundUrl, 12);
        } else {
            replyHolder.llCourse.setVisibility(View.GONE);
            replyHolder.rlImg.setVisibility(View.GONE);
            replyHolder.llVideo.setVisibility(View.GONE);
            replyHolder.gridImg.setVisibility(View.GONE);
        }
        // The warning bar is shown only on the viewer's own posts whose warningStatus is 2.
        // Everyone else sees it hidden.
        if (data.getWarningStatus() == 2 && data.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
            replyHolder.waring.setVisibility(View.VISIBLE);
        } else {
            replyHolder.waring.setVisibility(View.GONE);
        }
        // When the flag is off, the label appears only for posts with a topic id. A topic id with
        // an empty name still shows the label, with its text cleared.
        if (showTopicView) {
            replyHolder.fromTopic.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(data.getTopicId())) {
                replyHolder.fromTopic.setVisibility(View.GONE);
            } else {
                replyHolder.fromTopic.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.getTopicName())) {
                    replyHolder.fromTopic.setText("");
                } else {
                    replyHolder.fromTopic.setText("来自话题:#" + data.getTopicName() + "#");
                }
            }
        }
        // Counts are shown as raw numbers. gotoZan raises the like count locally after a
        // successful like.
        replyHolder.zanNum.setText(String.valueOf(data.getLikeNum()));
        replyHolder.discussNum.setText(String.valueOf(data.getCommentNum()));
        if (data.getIsLike() == 1) {
            replyHolder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
        } else {
            replyHolder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_zan));
        }
        // The topic id is parsed to an Integer on click. The label is hidden whenever the id is
        // empty, so clicks come only from rows that have an id.
        replyHolder.fromTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("data", Integer.valueOf(data.getTopicId()));
                context.startActivity(intent);
            }
        });
        // Sharing requires a token and phone binding, like the other actions, before the share
        // dialog opens.
        replyHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(context, "token");
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        ShareDialog(data);
                    }
                }
            }
        });
        // Builds a new bottom dialog on each tap. Its entries capture this bean and this dialog.
        replyHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
                mShareDialog.setCanceledOnTouchOutside(true);
                mShareDialog.setCancelable(true);
                Window window = mShareDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.share_animation);
                View view = View.inflate(context, R.layout.lay_share, null);
                // The two branches differ only in the delete entry, which is visible only on the
                // viewer's own posts. The four report entries always show.
                if (data.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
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
                // The four report entries pass types 1, 2, 3 and 4 in the order ljgg, dssq, rsgj,
                // qtyh. The menu closes only once the login and binding checks pass, so a prompt
                // opens over the still-visible menu.
                view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String token = SpUtils.getString(context, "token");
                        if ("".equals(token) || token == null) {
                            XgxUtils.initAlertDialog(activity);
                        } else {
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                reportComment(1, data.getId());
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
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                reportComment(2, data.getId());
                                mShareDialog.dismiss();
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
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                reportComment(3, data.getId());
                                mShareDialog.dismiss();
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
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                reportComment(4, data.getId());
                                mShareDialog.dismiss();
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
                            if (XgxUtils.goToBInd(activity)) {
                                XgxUtils.bindPhone(activity);
                            } else {
                                // The menu is dismissed first, and then the delete confirmation
                                // opens as a separate dialog.
                                mShareDialog.dismiss();
                                initDelete(data.getId());
                            }
                        }
                    }
                });
                // The content view and layout are set after all listeners are attached. The width
                // fills the screen and the height wraps the content.
                window.setContentView(view);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mShareDialog.show();
            }
        });
        replyHolder.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XgxUtils.JumpToLesstion(activity, data.getCourses().getId());
            }
        });
        replyHolder.llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The converted id is saved under shortVideoId, and the raw id is posted as
                // "shortVideoPlay@" plus the id (for example "shortVideoPlay@15"). Both happen
                // before LittleKnowActivity starts.
                int v_id = StringUtils.toInt(data.getShortVideoId(), 0);
                SpUtils.saveInt(context, "shortVideoId", v_id);
                EventBus.getDefault().post("shortVideoPlay@" + data.getShortVideoId());
                Intent intent = new Intent(context, LittleKnowActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * A null list counts as zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Asks for confirmation before delete. The view with id cancel carries the delete action and
     * the red text, and the view with id confirm only closes the dialog. Back and outside taps are
     * disabled, so one of the two must be tapped.
     */
    private void initDelete(String classmatesMsgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_product, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("删除该说说");
        cancel.setText("确定");
        confirm.setText("取消");
        cancel.setTextColor(Color.parseColor("#C30D23"));
        confirm.setTextColor(Color.parseColor("#666666"));
        //给我们的builder配置我们的布局
        builder.setView(view);
        builder.setCancelable(false);
        //生成alertDialog
        AlertDialog alertDialog = builder.create();
        //点击空白处设置dialog不关闭的方法，false可用
        alertDialog.setCanceledOnTouchOutside(false);
        // 给我们的AlertDialog配置我们的布局显示出来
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
     * Sends a like for one post. On status 200 the bean's isLike is set to 1 and likeNum goes up
     * by one (7 becomes 8), and notifyDataSetChanged rebinds every row from the changed beans. The
     * zan icon passed in is also set to red_zan directly.
     */
    private void gotoZan(String msgId, ImageView zan, StudyHomeJhBean.ContentBean.RecommendListBean data) {
        Map<String, Object> params = MapUtils.getDotMap(context);
        params.put("classmatesMsgId", msgId);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                String msg = baseAdapter.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "点赞成功", true);
                    data.setIsLike(1);
                    data.setLikeNum(data.getLikeNum() + 1);
                    notifyDataSetChanged();
                    zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
                } else {
                    // The expired-login message gets the login prompt instead of a toast. Every
                    // other failure message is shown as a toast.
                    if (msg.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, msg, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.praisedClassmatesMsg(new MyObserver<>(context, listener), params);
    }

    /**
     * Opens the share sheet for one post. Forwarding to the in-app circle keeps the sheet open
     * until the server returns 200. The three external platforms close the sheet first and then
     * call share.
     */
    private void ShareDialog(StudyHomeJhBean.ContentBean.RecommendListBean data) {
        View view = LayoutInflater.from(activity).inflate(R.layout.study_circle_share, null);
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        view.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 转发到圈圈
                Map<String, Object> params = MapUtils.getDotMap(context);
                params.put("classmatesMsgId", data.getId());
                ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
                    @Override
                    public void onNext(BaseAdapter baseAdapter) {
                        int status = baseAdapter.status;
                        String msg = baseAdapter.message;
                        if (200 == status) {
                            ShowUtils.showShort(context, "转发成功", true);
                            dialog.dismiss();
                        } else {
                            if (msg.equals("登录信息已过期,请重新登录")) {
                                XgxUtils.initAlertDialog(activity);
                            } else {
                                ShowUtils.showShort(context, msg, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
                ApiIndexMethods.forwardClassmatesMsg(new MyObserver<>(context, listener), params);
            }
        });
        view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN, data);
            }
        });
        view.findViewById(R.id.share_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE, data);
            }
        });
        view.findViewById(R.id.share_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.SINA, data);
            }
        });
        view.findViewById(R.id.share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Window attributes are set after show. Zero decor padding with MATCH_PARENT width and
        // BOTTOM gravity pins the sheet full-width to the bottom edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * The nickname comes from SPUtils, a different class from SpUtils. If it is empty, initUser
     * fetches it and builds the share instead. SINA gets a title containing the nickname, the
     * invitation and the post text, with no "@". WEIXIN_CIRCLE gets the same title with an "@"
     * before the nickname. Both use an empty description. Any other platform gets only the "@"
     * nickname and invitation as the title, with the post text as the description.
     */
    private void share(SHARE_MEDIA platform, StudyHomeJhBean.ContentBean.RecommendListBean data) {
        String nickName = SPUtils.getString(context, "nickname");
        if (TextUtils.isEmpty(nickName)) {
            initUser(platform, data);
        } else {
            UMImage image = new UMImage(activity, "https://images.example/share/4628084c-e3f2-4c27-9c9d-bdb7886617da.png");

            String url = "https://h5.example/h5/xueyouquan/index.html#/details?id=" + data.getId();
            UMWeb web = new UMWeb(url);
            web.setThumb(image);
            if (platform.equals(SHARE_MEDIA.SINA) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (platform.equals(SHARE_MEDIA.SINA)) {
                    web.setTitle(nickName + "  邀请你加入讨论  " + data.getMsgContent());
                } else {
                    web.setTitle("@" + nickName + "  邀请你加入讨论  " + data.getMsgContent());
                }
                web.setDescription("");
            } else {
                web.setTitle("@" + nickName + "  邀请你加入讨论");
                web.setDescription(data.getMsgContent());
            }
            new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    ShowUtils.showShort(context, "分享失败", false);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    ShowUtils.showShort(context, "分享取消", false);
                }
            }).share();
        }
    }

    /**
     * Fetches the user's nickname with the stored token, then builds the same titles as share. The
     * fetched nickname is not saved, so each later share repeats this request while the stored one
     * stays empty. A non-200 status shows the server message and nothing is shared.
     */
    private void initUser(SHARE_MEDIA platform, StudyHomeJhBean.ContentBean.RecommendListBean data) {
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("token", SpUtils.getString(activity, "token"));
        ObserverOnNextListener listener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                int status = userInfoBean.getStatus();
                String msg = userInfoBean.getMessage();
                if (200 == status) {
                    String nickName = userInfoBean.getContent().getNickname();
                    UMImage image = new UMImage(activity, "https://images.example/share/4628084c-e3f2-4c27-9c9d-bdb7886617da.png");

                    String url = "https://h5.example/h5/xueyouquan/index.html#/details?id=" + data.getId();
                    UMWeb web = new UMWeb(url);
                    if (platform.equals(SHARE_MEDIA.SINA) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        if (platform.equals(SHARE_MEDIA.SINA)) {
                            web.setTitle(nickName + "  邀请你加入讨论  " + data.getMsgContent());
                        } else {
                            web.setTitle("@" + nickName + "  邀请你加入讨论  " + data.getMsgContent());
                        }
                        web.setDescription("");
                    } else {
                        web.setTitle("@" + nickName + "  邀请你加入讨论");
                        web.setDescription(data.getMsgContent());
                    }
                    web.setThumb(image);
                    new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ShowUtils.showShort(context, "分享失败", false);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ShowUtils.showShort(context, "分享取消", false);
                        }
                    }).share();
                } else {
                    ShowUtils.showShort(activity, msg, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver<>(activity, listener), params);
    }

    /**
     * Deletes a post on the server. On success it removes nothing from the list and redraws
     * nothing; the row disappears only if ItemClickListener.update reloads the data.
     */
    private void delete(String msgId) {
        Map<String, Object> params = MapUtils.getDotMap(context);
        params.put("classmatesMsgId", msgId);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                String msg = baseAdapter.message;
                if (200 == status) {
                    if (mItemClickListener != null) {
                        mItemClickListener.update();
                    }
                    ShowUtils.showShort(context, "删除成功", true);
                } else {
                    if (msg.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, msg, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.delClassmatesMsg(new MyObserver<>(context, listener), params);
    }

    /**
     * reportType comes from the menu entry that was tapped, in the range 1 to 4. Success only
     * shows a confirmation toast and leaves the list unchanged.
     */
    private void reportComment(int reportType, String msgId) {
        Map<String, Object> params = MapUtils.getDotMap(context);
        params.put("classmatesMsgId", msgId);
        params.put("reportType", reportType);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                String msg = baseAdapter.message;
                if (200 == status) {
                    ShowUtils.showShort(context, "我们已收到您的举报，会尽快处理！感谢您对示例网的支持", true);
                } else {
                    if (msg.equals("登录信息已过期,请重新登录")) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(context, msg, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.reportClassmatesMsg(new MyObserver<>(context, listener), params);
    }

    /**
     * onItemClick receives the post id. update is called after a successful follow or delete, so
     * the host can reload.
     */
    public interface ItemClickListener {
        void onItemClick(String s);

        void update();
    }

    /**
     * Receives the whole bean when the comment area is tapped, and replaces the item-click
     * fallback for that area.
     */
    public interface CommentListener {
        void show(StudyHomeJhBean.ContentBean.RecommendListBean data);
    }
}

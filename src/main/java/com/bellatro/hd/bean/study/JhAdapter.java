/*
 * Binds each post of a study feed into a row of R.layout.item_study_jh, choosing badges,
 * attachment blocks and owner-only controls from the item's status fields. onBindView fills the
 * views and installs click handlers that capture the bound item. Those handlers either start
 * activities or call the private request helpers gotoZan, share, delete and reportComment. Each
 * helper builds a parameter map from MapUtils.getDotMap, sends it through an ApiIndexMethods call
 * wrapped in MyObserver, and branches on the BaseAdapter reply: status 200, a login-expired
 * message, or any other message shown as a toast. Successful follows, likes and deletes post the
 * string circleRefresh on the default EventBus.
 */
package com.bellatro.hd.bean.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.adapter.study.SingleImgAdapter;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.study.TopicDetailActivity;
import com.bellatro.hd.ui.activity.study.UserCenterActivity;
import com.bellatro.hd.ui.activity.study.WatchImgActivity;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.DateUtil;
import com.bellatro.hd.widget.CircleImageView;
import com.bellatro.hd.widget.ExpandableTextView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：精华、推荐列表
 */
public class JhAdapter extends BaseListAdapter<StudyHomeJhBean.ContentBean.RecommendListBean> {
    /**
     * Used for resources, toasts, stored preferences and starting activities from the click
     * handlers.
     */
    private Context context;
    /**
     * Used where an Activity is passed: the login prompt from XgxUtils.initAlertDialog, lesson
     * navigation and the user centre intent.
     */
    private Activity activity;

    /**
     * Both arguments are kept; the context is also handed to the base list adapter.
     */
    public JhAdapter(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_study_jh;
    }

    /**
     * Runs for each bound position and sets every visibility in both branches, because a reused
     * row may still carry the state of an earlier item; item is final so the anonymous listeners
     * act on the post of this bind.
     */
    @Override
    public void onBindView(int position, View view, final StudyHomeJhBean.ContentBean.RecommendListBean item) {
        TextView name = findViewByVH(view, R.id.name);
        CircleImageView head = findViewByVH(view, R.id.head);
        TextView time = findViewByVH(view, R.id.time);
        ImageView follow = findViewByVH(view, R.id.follow);
        TextView more = findViewByVH(view, R.id.more);
        ExpandableTextView content = findViewByVH(view, R.id.content);
        ImageView jh = findViewByVH(view, R.id.jh);
        FrameLayout frame = findViewByVH(view, R.id.frame);
        LinearLayout warning = findViewByVH(view, R.id.waring);
        TextView fromTopic = findViewByVH(view, R.id.from_topic);
        ImageView courseHead = findViewByVH(view, R.id.course_head);
        TextView courseName = findViewByVH(view, R.id.course_name);
        TextView courseAuth = findViewByVH(view, R.id.course_auth);
        RelativeLayout courseLayout = findViewByVH(view, R.id.ll_course);
        ImageView videoHead = findViewByVH(view, R.id.video_head);
        TextView videoName = findViewByVH(view, R.id.video_name);
        RelativeLayout videoLayout = findViewByVH(view, R.id.ll_video);
        ImageView singleImg = findViewByVH(view, R.id.singleImg);
        MyGridView gridImg = findViewByVH(view, R.id.grid_img);
        RelativeLayout imgLayout = findViewByVH(view, R.id.rl_img);
        TextView shareNum = findViewByVH(view, R.id.share_num);
        LinearLayout shareLayout = findViewByVH(view, R.id.share);
        ImageView zan = findViewByVH(view, R.id.zan);
        TextView zanNum = findViewByVH(view, R.id.zan_num);
        ImageView discuss = findViewByVH(view, R.id.discuss);
        LinearLayout disscussLayout = findViewByVH(view, R.id.ll_dis);
        TextView discussNum = findViewByVH(view, R.id.discuss_num);

        // The more button, which opens the report and delete sheet, is shown only when
        // examineStatus equals 2; INVISIBLE keeps its space in the row.
        if (item.getExamineStatus() != 2) {
            more.setVisibility(View.INVISIBLE);
        } else {
            more.setVisibility(View.VISIBLE);
        }
        // A tap on the comment row calls show() with no item, so the receiver does not learn from
        // this call which post was tapped; nothing happens when no listener was set.
        disscussLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.show();
                }
            }
        });
        LinearLayout ll_zan = findViewByVH(view, R.id.ll_zan);
        // Avatar and nickname both open the user centre with the viewer's stored userid as a
        // string and the post author's id as pageUserId.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                intent.putExtra("pageUserId", item.getUserId());
                context.startActivity(intent);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(SpUtils.getInt(context, "userid")));
                intent.putExtra("pageUserId", item.getUserId());
                context.startActivity(intent);
            }
        });
        GlideUtil.loadImg(context, head, item.getAvatar());
        // createdAt is reformatted by DateUtil with the yyyy-MM-dd HH:mm:ss pattern.
        time.setText(DateUtil.formateStringTime(item.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
        // Recommend status is checked first, so an item with both statuses equal to 1 gets the
        // study_tj badge, not study_jh.
        if (item.getRecommendStatus() == 1 || item.getEssenceStatus() == 1) {
            jh.setVisibility(View.VISIBLE);
            if (item.getRecommendStatus() == 1) {
                jh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_tj));
            } else if (item.getEssenceStatus() == 1) {
                jh.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_jh));
            }
            // The text gets twelve leading spaces only while the badge is visible; the else branch
            // sets it unpadded so a reused row loses the indent.
            content.setText("            " + item.getMsgContent());
        } else {
            jh.setVisibility(View.GONE);
            content.setText(item.getMsgContent());
        }
        // The follow icon is hidden on the viewer's own posts; the author id string is compared
        // with the stored int userid turned into a string, e.g. 42 becomes "42".
        if (item.getUserId().equals(String.valueOf(SpUtils.getInt(activity, "userid")))) {
            follow.setVisibility(View.INVISIBLE);
        } else {
            follow.setVisibility(View.VISIBLE);
            // followStatus 1 shows home_unfollow and any other value home_follow; the success
            // handler below swaps the same pair.
            if (item.getFollowStatus() == 1) {
                follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
            } else {
                follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
            }
        }
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getString(context, "token");
                // With no stored token the request is not sent and the login dialog is shown
                // instead.
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    // The map carries only userId and followUserId, so the direction shown
                    // afterwards is decided locally from followStatus.
                    Map<String, Object> map = MapUtils.getDotMap(context);
                    map.put("userId", SpUtils.getInt(context, "userid"));
                    map.put("followUserId", item.getUserId());
                    ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseAdapter adapter) {
                            int status = adapter.status;
                            String message = adapter.message;
                            // On 200 the item's followStatus and the icon are toggled from the
                            // value held before the request; any other status shows the server
                            // message.
                            if (200 == status) {
                                EventBus.getDefault().post("circleRefresh");
                                if (item.getFollowStatus() == 1) {
                                    item.setFollowStatus(0);
                                    ShowUtils.showShort(context, "已取消关注", false);
                                    follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                                } else {
                                    item.setFollowStatus(1);
                                    ShowUtils.showShort(context, "关注成功", true);
                                    follow.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                                }
                            } else {
                                ShowUtils.showShort(context, message, false);
                            }
                        }
                    };
                    // MyObserver wraps the listener so its onNext and onError receive the reply.
                    ApiIndexMethods.userFollow(new MyObserver(context, listener), map);
                }
            }
        });
        // A null nickname is shown as an empty string.
        name.setText(item.getNickname() == null ? "" : item.getNickname());
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLike 0 sends the like request and 1 shows a refusal toast, so a like can only
                // be added here, never removed.
                if (item.getIsLike() == 0) {
                    gotoZan(item.getId(), zan, item);
                } else {
                    ShowUtils.showShort(context, "不可重复点赞", false);
                }
            }
        });
        // annexType picks at most one attachment block: 1 course, 2 pictures, 3 short video; any
        // other value hides all three, and every branch sets all three visibilities.
        if (item.getAnnexType() == 1) {
            courseLayout.setVisibility(View.VISIBLE);
            imgLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            // Type 1 expects courses to be present. When the teacher list is null or empty, the
            // author line is cleared.
            courseName.setText(item.getCourses().getTitle());
            if(item.getCourses().getLectureTeacherList()!=null&&item.getCourses().getLectureTeacherList().size()>0){
                courseAuth.setText("作者：" + item.getCourses().getLectureTeacherList().get(0).getName());
            } else {
                courseAuth.setText("");
            }
            // The course cover uses the left-corner loader with radius argument 12.
            GlideUtil.loadLeftCornerImage(context, courseHead, item.getCourses().getSurfacePlot(), 12);
        } else if (item.getAnnexType() == 2) {
            courseLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            // Empty or null pictureUrl hides the image block; otherwise it is comma-separated,
            // e.g. "a.jpg,b.jpg" gives two entries and the grid, while "a.jpg" gives one entry and
            // the single rounded image.
            if (!TextUtils.isEmpty(item.getPictureUrl())) {
                imgLayout.setVisibility(View.VISIBLE);
                final List<String> list = Arrays.asList(item.getPictureUrl().split(","));
                if (list.size() == 1) {
                    gridImg.setVisibility(View.GONE);
                    singleImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadCornerImage(context, singleImg, list.get(0), 13);
                } else {
                    singleImg.setVisibility(View.GONE);
                    gridImg.setVisibility(View.VISIBLE);
                    // A new SingleImgAdapter is created on each bind and given the split list.
                    SingleImgAdapter adapter = new SingleImgAdapter(context);
                    gridImg.setAdapter(adapter);
                    adapter.setList(list);
                }
                // Both handlers pass the whole list to WatchImgActivity with a start index: 0 for
                // the single image, the tapped grid position otherwise; the Serializable cast
                // holds because Arrays.asList returns a serializable list.
                singleImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, WatchImgActivity.class);
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("position",0);
                        context.startActivity(intent);
                    }
                });
                gridImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, WatchImgActivity.class);
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("position",position);
                        context.startActivity(intent);
                    }
                });
            } else {
                imgLayout.setVisibility(View.GONE);
            }
        } else if (item.getAnnexType() == 3) {
            courseLayout.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            // shortVideo supplies the title and cover; the tap handler further down uses the
            // separate shortVideoId field.
            videoName.setText(item.getShortVideo().courseName);
            GlideUtil.loadCornerImage(context, videoHead, item.getShortVideo().backgroundUrl, 12);
        } else {
            courseLayout.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
        }
        // The warning strip appears only for warningStatus 2 on the viewer's own post.
        if (item.getWarningStatus() == 2 && item.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))) {
            warning.setVisibility(View.VISIBLE);
        } else {
            warning.setVisibility(View.GONE);
        }
        // An empty topicId hides the topic link; its click handler below is still attached but can
        // only be reached while the link is visible.
        if (TextUtils.isEmpty(item.getTopicId())) {
            fromTopic.setVisibility(View.GONE);
        } else {
            fromTopic.setVisibility(View.VISIBLE);
            fromTopic.setText("来自话题:#" + item.getTopicName() + "#");
        }
        zanNum.setText(String.valueOf(item.getLikeNum()));
        discussNum.setText(String.valueOf(item.getCommentNum()));
        // isLike 1 shows red_zan and any other value the plain icon, matching the check in the
        // like handler.
        if (item.getIsLike() == 1) {
            zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));
        } else {
            zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.study_zan));
        }
        fromTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                // topicId is held as a string but is passed to TopicDetailActivity as an Integer
                // under the key data.
                intent.putExtra("data", Integer.valueOf(item.getTopicId()));
                context.startActivity(intent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing only calls the forward endpoint with the post id; a toast is the sole
                // result.
                share(item.getId());
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bottom dialog is built on each tap; it closes on an outside touch or
                // back.
                final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
                mShareDialog.setCanceledOnTouchOutside(true);
                mShareDialog.setCancelable(true);
                Window window = mShareDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.share_animation);
                View view = View.inflate(mContext, R.layout.lay_share, null);
                // Only the author sees the delete row; the four report rows are visible for
                // everyone.
                if (item.getUserId().equals(String.valueOf(SpUtils.getInt(context, "userid")))){
                    view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                }else {
                    view.findViewById(R.id.delete).setVisibility(View.GONE);
                    view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
                }
                // Each report row sends its own reportType, 1 to 4 in this order, and closes the
                // sheet without waiting for the reply.
                view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportComment(1, item.getId());
                        mShareDialog.dismiss();
                    }
                });
                view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportComment(2, item.getId());
                        mShareDialog.dismiss();
                    }
                });
                view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportComment(3, item.getId());
                        mShareDialog.dismiss();
                    }
                });
                view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportComment(4, item.getId());
                        mShareDialog.dismiss();
                    }
                });
                // The delete confirmation opens only while the sheet is still showing.
                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShareDialog.isShowing()) {
                            initDelete(item.getId());
                        }
                    }
                });
                window.setContentView(view);
                // Sizing after setContentView makes the sheet span the full width with
                // wrap-content height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mShareDialog.show();
            }
        });
        courseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course block is visible only for annexType 1, the one branch that reads
                // courses, so taps reach this only for course posts.
                XgxUtils.JumpToLesstion(activity, item.getCourses().getId());
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shortVideoId that toInt cannot parse is stored as 0, the fallback passed in,
                // but the raw string goes into the event, e.g. "57" posts "shortVideoPlay@57"
                // before LittleKnowActivity starts.
                int shortVideoId = StringUtils.toInt(item.getShortVideoId(), 0);
                SpUtils.saveInt(context, "shortVideoId", shortVideoId);
                EventBus.getDefault().post("shortVideoPlay@" + item.getShortVideoId());
                Intent intent = new Intent(context, LittleKnowActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows a confirmation before deleting the post. The view with id cancel carries the confirm
     * label in red and runs delete; the view with id confirm carries the cancel label and only
     * dismisses.
     */
    private void initDelete(final String classmatesMsgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = View.inflate(context, R.layout.dialog_product, null);
        final TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        final TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        final TextView content = (TextView) contentView.findViewById(R.id.content);
        content.setText("删除该评论");
        cancel.setText("确定");
        confirm.setText("取消");
        cancel.setTextColor(Color.parseColor("#C30D23"));
        confirm.setTextColor(Color.parseColor("#666666"));
        builder.setView(contentView);
        // Neither back nor an outside tap closes it, so one of the two buttons must be chosen.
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
     * Sends a like for one post. On 200 it sets isLike to 1 and adds one to likeNum, e.g. 7
     * becomes 8; notifyDataSetChanged then rebinds rows so the counter updates, and the icon is
     * also set on the captured view.
     */
    private void gotoZan(String id, final ImageView zan, final StudyHomeJhBean.ContentBean.RecommendListBean item) {
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("classmatesMsgId", id);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter adapter) {
                int status = adapter.status;
                String message = adapter.message;
                if (200 == status) {
                    ShowUtils.showShort(mContext, "点赞成功", true);
                    item.setIsLike(1);
                    item.setLikeNum(item.getLikeNum() + 1);
                    notifyDataSetChanged();
                    EventBus.getDefault().post("circleRefresh");
                    zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_zan));

                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            // Errors produce no reaction in this listener; the same holds in the other helpers.
            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.praisedClassmatesMsg(new MyObserver(mContext, listener), map);
    }

    /**
     * Posts a forward for the post id; unlike the like, it changes no item field and posts no
     * event.
     */
    private void share(String id) {
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("classmatesMsgId", id);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter adapter) {
                int status = adapter.status;
                String message = adapter.message;
                if (200 == status) {
                    ShowUtils.showShort(mContext, "转发成功", true);
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.forwardClassmatesMsg(new MyObserver(mContext, listener), map);
    }

    /**
     * Deletes the post by id; on success only circleRefresh is posted, and this adapter's list is
     * not changed here.
     */
    private void delete(String id) {
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("classmatesMsgId", id);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter adapter) {
                int status = adapter.status;
                String message = adapter.message;
                if (200 == status) {
                    EventBus.getDefault().post("circleRefresh");
                    ShowUtils.showShort(mContext, "删除成功", true);
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.delClassmatesMsg(new MyObserver(mContext, listener), map);
    }

    /**
     * Reports the post with the chosen reportType next to its id; the reply is handled the same
     * three-way as in the other helpers.
     */
    private void reportComment(int type, String id) {
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("classmatesMsgId", id);
        map.put("reportType", type);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter adapter) {
                int status = adapter.status;
                String message = adapter.message;
                if (200 == status) {
                    ShowUtils.showShort(mContext, "我们已收到您的举报，会尽快处理！感谢您对示例平台的支持", true);
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.reportClassmatesMsg(new MyObserver(mContext, listener), map);
    }
    /**
     * Callback for taps on the comment row, set from outside through setCommentListener; it may be
     * absent.
     */
    public interface CommentListener {
        void show();
    }

    private CommentListener commentListener;

    public void setCommentListener(CommentListener listener) {
        commentListener = listener;
    }
}

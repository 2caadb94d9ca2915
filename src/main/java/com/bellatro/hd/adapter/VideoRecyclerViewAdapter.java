/*
 * Binds a list of ShortVideoBean entries to auto-play video rows in a RecyclerView. Each
 * VideoHolder sizes its VideoView and builds its StandardVideoController once, and
 * onBindViewHolder fills them from the bean at the position: cover, duration, like count, course
 * link and like state. Share and like clicks pass a one-second throttle and go on only for a user
 * with a stored token who needs no phone binding. A like calls ApiModfiedMethods.setPoint and, on
 * status 200, writes the new state into the bean and the row. All rows share one
 * ProgressManagerImpl, and addData appends entries and notifies just the inserted range.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ShortVideoBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.VideoBackActivity;
import com.bellatro.hd.ui.view.VideoView;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.ui.view.player.ProgressManagerImpl;
import com.bellatro.hd.ui.view.player.StandardVideoController;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {

    private Activity activity;
    /**
     * Held by reference: addData appends into this same list and like results write into its
     * beans, so the caller's list changes too.
     */
    private ArrayList<ShortVideoBean> commList;
    private ItemClickListener mItemClickListener;
    private ProgressManagerImpl mProgressManager;

    public VideoRecyclerViewAdapter(Activity activity, ArrayList<ShortVideoBean> commList) {
        this.commList = commList;
        this.activity = activity;
    }


    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_video_auto_play, viewGroup, false);
        return new VideoHolder(itemView);
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches the row click only when
     * a listener exists; rows bound earlier stay unclickable until they are bound again.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Receives the video id and the adapter position captured when the row was bound.
     */
    public interface ItemClickListener {
        void onItemClick(int id, int position);
    }


    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, final int position) {
        if (!(holder instanceof VideoHolder)) return;

        final String backgroundUrl = commList.get(position).backgroundUrl;
        final int id = commList.get(position).id;
        final int relation_course_id = commList.get(position).relationCourseId;
        String name = commList.get(position).name;
        String courseName = commList.get(position).courseName;
        int mduration = commList.get(position).duration;
        int hasPoint = commList.get(position).hasPoint;
        //该条短视频的点赞数量
        int pointNum = commList.get(position).pointNum;
        // Duration is stored in seconds and multiplied by 1000 for TimeFormater.formatMs, e.g. 90
        // becomes 90000.
        String stringLong = TimeFormater.formatMs(mduration * 1000);

        String wan = XgxUtils.numToWan(pointNum);

        ImageView thumb = holder.controller.getThumb();
        TextView tex_time = holder.controller.getTexTime();

        StandardVideoController controller = holder.controller;
        // The controller title joins position and id with "@", e.g. position 3 and id 57 give
        // "3@57".
        controller.setTitle(position + "@" + id);
        //加载封面
        GlideApp.with(thumb.getContext())
                .load(backgroundUrl)
                .fitCenter()
                .placeholder(android.R.color.white)
                .into(thumb);
        // The controller was built once in the VideoHolder constructor and is attached again on
        // every bind of that holder.
        holder.mVideoView.setVideoController(holder.controller);
        holder.title.setText("" + id);
        holder.tvPosition.setText("" + position);
        holder.texTitle.setText(name);

        // A non-null, non-empty course name shows the course link. Otherwise the link is hidden
        // and its text cleared, so a recycled row keeps no old name. imgHand is hidden in both
        // cases.
        if (courseName != null && !"".equals(courseName)) {
            holder.imgHand.setVisibility(View.GONE);
            holder.texClassTitle.setVisibility(View.VISIBLE);
            holder.texClassTitle.setText(courseName);
        } else {
            holder.imgHand.setVisibility(View.GONE);
            holder.texClassTitle.setVisibility(View.GONE);
            holder.texClassTitle.setText("");
        }
        holder.texTime.setText(stringLong);
        // The same duration text goes to the row label and to the controller's own time label.
        tex_time.setText(stringLong);

        holder.texZanNums.setText(wan);
        // Only 0 and 1 are handled; any other value leaves both icons as the recycled row last had
        // them.
        if (hasPoint == 0) {
            holder.imgZan.setVisibility(View.VISIBLE);
            holder.imgZanned.setVisibility(View.GONE);
        } else if (1 == hasPoint) {
            holder.imgZan.setVisibility(View.GONE);
            holder.imgZanned.setVisibility(View.VISIBLE);
        }

        // After a successful like, the shown and kept count is this captured value plus one, not a
        // fresh server value, e.g. 9999 is shown as numToWan(10000).
        int finalPointNum = pointNum;
        // The bean is captured so a successful like updates it in place, and a later rebind of
        // this position then shows the liked icon and the new count.
        ShortVideoBean video = commList.get(position);
        // throttleFirst passes the first click and drops any further clicks within one second.
        RxView.clicks(holder.imgShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        String token = SpUtils.getString(activity, "token");
                        // A null or empty stored token stops at XgxUtils.initAlertDialog; the
                        // "".equals check comes first and handles null without throwing. Next,
                        // when XgxUtils.goToBInd is true, XgxUtils.bindPhone runs and the click
                        // goes no further.
                        if ("".equals(token) || token == null) {
                            XgxUtils.initAlertDialog(activity);
                            return;
                        }
                        if (XgxUtils.goToBInd(activity)){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        // The intent carries the video name, cover URL and both ids to
                        // VideoBackActivity.
                        Intent intent = new Intent(activity, VideoBackActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("backgroundUrl", backgroundUrl);
                        intent.putExtra("lessonId", relation_course_id);
                        intent.putExtra("relationCourseId", id);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(holder.imgZan)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒内只响应第一次点击
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The same two gates as the share button, checked in the same order, run
                        // before any request is sent.
                        String token = SpUtils.getString(activity, "token");
                        if ("".equals(token) || token == null) {
                            XgxUtils.initAlertDialog(activity);
                            return;
                        }
                        if (XgxUtils.goToBInd(activity)){
                            XgxUtils.bindPhone(activity);
                            return;
                        }

                        // The request map starts from MapUtils.getDotMap and adds the video id
                        // under shortVideoId. It is then sent through ApiModfiedMethods.setPoint
                        // with a MyObserver that wraps the listener below.
                        Map<String, Object> map = MapUtils.getDotMap(activity);
                        map.put("shortVideoId", id);
                        // The response type is this package's BaseAdapter, read here only for its
                        // status and message fields.
                        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
                            @Override
                            public void onNext(BaseAdapter baseAdapter) {
                                int status = baseAdapter.status;
                                String message = baseAdapter.message;
                                // Only status 200 marks the video liked, swaps the icons and bumps
                                // the count locally. Any other status shows the server's message and
                                // leaves the row unchanged.
                                if (200 == status) {
                                    video.hasPoint = 1;
                                    video.pointNum = finalPointNum + 1;
                                    holder.imgZan.setVisibility(View.GONE);
                                    holder.imgZanned.setVisibility(View.VISIBLE);
                                    String finalLiulan = XgxUtils.numToWan((finalPointNum + 1));
                                    holder.texZanNums.setText(finalLiulan);
                                    ShowUtils.showShort(activity, "点赞成功", true);
                                } else {
                                    ShowUtils.showShort(activity, message, false);
                                }
                            }

                            // Empty, so this listener changes nothing on error and the row keeps
                            // its unliked state.
                            @Override
                            public void onError(Throwable e) {
                            }
                        };
                        // 点赞
                        ApiModfiedMethods.setPoint(
                                new MyObserver<BaseAdapter>(activity, listener), map);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // The liked icon sends no request; tapping it only shows a toast, so a like can't be
        // undone from this row.
        RxView.clicks(holder.imgZanned)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        ShowUtils.showShort(activity, "不可重复点赞", false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(holder.texClassTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // An id of 0 means the video has no related course, and the click is
                        // ignored.
                        if (0 != relation_course_id) {
                            XgxUtils.JumpToLesstion(activity, relation_course_id);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // position is fixed at bind time. addData only appends, so existing rows keep their
        // positions and the captured value stays right for them.
        if (null != mItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(id, position);
                }
            });
        }

        // One manager is created on the first bind and then handed to every VideoView, so all rows
        // share one store for saving playback progress.
        if (mProgressManager == null) {
            mProgressManager = new ProgressManagerImpl();
        }
        //设置进度管理器，用于保存播放进度
        holder.mVideoView.setProgressManager(mProgressManager);
    }


    @Override
    public int getItemCount() {

        // A null list gives zero rows, but addData still needs a non-null list because it calls
        // size on it.
        return commList == null ? 0 : commList.size();

    }

    public void addData(ArrayList<ShortVideoBean> HotCommList) {
        // startIndex is the old size, so 10 entries plus 5 new ones notify an insertion of 5 items
        // at 10 and leave the other rows alone.
        int startIndex = commList.size();
        commList.addAll(HotCommList);
        notifyItemRangeInserted(startIndex, HotCommList.size());
    }

    /**
     * Finds the row's views, sizes the player and builds its controller once per holder, and every
     * later bind reuses them.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        TextView texTitle, tvPosition, texTime, texClassTitle, texZanNums;

        ImageView imgZanned, imgZan, imgShare, imgHand;

        private VideoView mVideoView;

        private StandardVideoController controller;
        private TextView title;


        VideoHolder(View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(R.id.video_player);

            texTitle = itemView.findViewById(R.id.tex_title);
            tvPosition = itemView.findViewById(R.id.tv_position);
            texTime = itemView.findViewById(R.id.tex_time);
            texClassTitle = itemView.findViewById(R.id.tex_class_title);
            texZanNums = itemView.findViewById(R.id.tex_zan_nums);
            imgZanned = itemView.findViewById(R.id.img_zanned);
            imgZan = itemView.findViewById(R.id.img_zan);
            imgShare = itemView.findViewById(R.id.img_share);
            imgHand = itemView.findViewById(R.id.img_hand);
            DisplayMetrics metrics = itemView.getContext().getResources().getDisplayMetrics();
            int mScreenWidth = metrics.widthPixels;// 获取屏幕宽度

            //视频区域按屏幕宽度以16:9显示
            LinearLayout.LayoutParams lyParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenWidth * 9 / 16 + 1);
            // Height is width * 9 / 16 in integer math plus 1; a 1080-pixel-wide screen gives 607
            // + 1 = 608.
            mVideoView.setLayoutParams(lyParams);

            // Each holder gets its own controller, kept across binds and attached to mVideoView in
            // onBindViewHolder.
            controller = new StandardVideoController(itemView.getContext());
            //不根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(false);
            // tv_title receives the video id as text on each bind.
            title = itemView.findViewById(R.id.tv_title);

        }
    }


}

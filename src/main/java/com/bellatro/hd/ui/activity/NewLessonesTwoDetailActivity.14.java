package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.alipalyer.AliyunScreenMode;
import com.bellatro.hd.ui.view.alipalyer.ControlView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Lesson detail screen. It holds the current lesson id and its loaded detail, and shows its
 * collected state through four pairs of layouts that are always switched together.
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {

    private int lessonId;
    private Activity activity;
    private ClassDetailBean.ContentBean content;
    @BindView(R.id.ll_uncollect)
    LinearLayout llUncollect;
    @BindView(R.id.ll_collected)
    LinearLayout llCollected;
    @BindView(R.id.ll_uncollect1)
    LinearLayout llUncollect1;
    @BindView(R.id.ll_uncollect2)
    LinearLayout llUncollect2;
    @BindView(R.id.ll_collected2)
    LinearLayout llCollected2;
    @BindView(R.id.ll_collected3)
    LinearLayout llCollected3;
    @BindView(R.id.ll_uncollect3)
    LinearLayout llUncollect3;
    @BindView(R.id.ll_collected1)
    LinearLayout llCollected1;
    /**
     * 收藏课程
     */

    private void collectMethod() {

        // Request parameters start from the shared dot map and add the lesson id as courseId.
        Map<String,Object> params= MapUtils.getDotMap(activity);
        params.put("courseId",lessonId);

        MyObserver<SendZlBean> sendZlBeanMyObserver = new MyObserver<SendZlBean>(activity, new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean data) {
                int status = data.getStatus();
                if (200==status){
                    // With no detail loaded, a successful response always ends with the four
                    // uncollected layouts shown and the four collected ones hidden.
                    if (content==null){
                        llUncollect.setVisibility(View.VISIBLE);
                        llUncollect1.setVisibility(View.VISIBLE);
                        llUncollect2.setVisibility(View.VISIBLE);
                        llUncollect3.setVisibility(View.VISIBLE);

                        llCollected.setVisibility(View.GONE);
                        llCollected1.setVisibility(View.GONE);
                        llCollected2.setVisibility(View.GONE);
                        llCollected3.setVisibility(View.GONE);
                    }else {
                        if (200==status) {
                            // The local flag is flipped only after the server answers 200, so it
                            // mirrors the request that was sent. 0 means not collected and any
                            // other value means collected. For example, 0 sends collect and
                            // becomes 1, and 1 sends cancel and becomes 0.
                            if (content.isCollection == 0) {
                                content.isCollection = 1;
                            } else {
                                content.isCollection = 0;
                            }

                            // Each uncollected layout is shown exactly when its collected
                            // counterpart is hidden, so the four pairs never disagree.
                            if (content.isCollection == 0) {
                                llUncollect.setVisibility(View.VISIBLE);
                                llUncollect1.setVisibility(View.VISIBLE);
                                llUncollect2.setVisibility(View.VISIBLE);
                                llUncollect3.setVisibility(View.VISIBLE);

                                llCollected.setVisibility(View.GONE);
                                llCollected1.setVisibility(View.GONE);
                                llCollected2.setVisibility(View.GONE);
                                llCollected3.setVisibility(View.GONE);

                            } else {
                                llUncollect.setVisibility(View.GONE);
                                llUncollect1.setVisibility(View.GONE);
                                llUncollect2.setVisibility(View.GONE);
                                llUncollect3.setVisibility(View.GONE);

                                llCollected.setVisibility(View.VISIBLE);
                                llCollected1.setVisibility(View.VISIBLE);
                                llCollected2.setVisibility(View.VISIBLE);
                                llCollected3.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }

            // A failed request leaves the layouts and isCollection as they were.
            @Override
            public void onError(Throwable e) {

            }
        });

        // The observer reads content when the response arrives. The request itself is chosen here
        // from the flag as it stands before the flip. Without a detail, collect is always sent.
        if (content==null){
            ApiModfiedMethods.collect(sendZlBeanMyObserver,params);
        }else{
            if (content.isCollection==0){//收藏
                ApiModfiedMethods.collect(sendZlBeanMyObserver,params);
            }else{
                ApiModfiedMethods.cancelCollect(sendZlBeanMyObserver,params);
            }
        }

    }


    private void getVideoUrl(int videoQuality) {
        // The result of isVip is sent as isCurrentPhone.
        int isLogin = XgxUtils.isVip(activity);

        Map<String,Object> params=MapUtils.getDotMap(activity);

        // periodId comes from stored preferences, not from this screen's own fields.
        params.put("periodId", SpUtils.getInt(activity, "periodId"));
        params.put("courseId",lessonId);//课程id
        params.put("definitionType",videoQuality);//清晰度
        params.put("isCurrentPhone",isLogin);
        // The server expects 2 for WiFi and 1 for any other connection.
        params.put("netType",NetSrevice.isWiFi(this)?2:1);//网络类型（1-移动网络，2-WIFI）

        MyObserver<YzmBean> yzmBeanMyObserver = new MyObserver<YzmBean>(activity, new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean yzmBean) {
                int status = yzmBean.getStatus();
                String message = yzmBean.getMessage();

                if (200==status){
                    String content = yzmBean.getContent();
                    // Inside this callback, content is the returned play URL string and shadows
                    // the detail field. Playback starts only for a non-empty URL when courseType
                    // is 1. Other course types receive the URL but play nothing.
                    if (null!=content&&!"".equals(content)&&1==courseType) {
                        playVideo(content);
                    }

                }else{
                    // Any status other than 200 shows the server message as a short toast, and
                    // nothing is played.
                    ShowUtils.showShort(activity, message,false);
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        });

        ApiIndexMethods.getResoursePlayUrl(yzmBeanMyObserver,params);

        }


    /**
     * Only the value 1 lets getVideoUrl start playback.
     */
    private int courseType;
    /**
     * The player callbacks are static classes holding only a weak reference. This way the player
     * keeps no strong path to the activity after the activity has finished.
     */
    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;
        public MyStoppedListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onStopped() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            // A collected activity means the callback is dropped.
            if(activity != null){
                activity.onStopped();
            }
        }
    }

    private void onStopped() {
    }

    /**
     * 准备完成回调
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {
        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;

        public MyPrepareListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onPrepared() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }


    /**
     * 首帧开始回调
     */
    private static class MyFrameInfoListener implements IAliyunVodPlayer.OnFirstFrameStartListener {

        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;
        public MyFrameInfoListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if(activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;
        public MyCompletionListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onCompletion() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if(activity != null) {
                activity.onCompletion();
            }
        }
    }

    private void onCompletion() {
    }

    /**
     * On a screen mode change, passes the previous-mode flag and the new mode to both
     * dialog-hiding methods, the download one first.
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<NewLessonesTwoDetailActivity> weakReference;
        public MyOrientationChangeListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }


        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            activity.hideDownloadDialog(from, currentMode);
            activity.hideShowMoreDialog(from, currentMode);
        }
    }

    private void hideDownloadDialog(boolean from, AliyunScreenMode currentMode) {

    }


    /**
     * 播放状态按钮点击，交给onPlayStateSwitch处理
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MyPlayStateBtnClickListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    /**
     * 显示更多按钮点击事件
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MyShowMoreClickLisener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void showMore() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }

    /**
     * seek完成时候回调
     */
    private static class MySeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MySeekCompleteListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onSeekComplete() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    /**
     * seek开始的时候回调
     */
    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MySeekStartListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onSeekStart() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart();
            }
        }
    }


}

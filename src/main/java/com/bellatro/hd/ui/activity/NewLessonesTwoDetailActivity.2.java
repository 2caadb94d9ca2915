package com.bellatro.hd.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.BubbleSeekBar;
import com.bellatro.hd.ui.view.alipalyer.AliyunScreenMode;
import com.bellatro.hd.ui.view.alipalyer.ControlView;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 视屏详情界面
 */

public class NewLessonesTwoDetailActivity extends BaseActivity {
    public static boolean isLt = false;
    private int lessonId;

    private Activity activity;
    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;
    private AliyunLocalSource.AliyunLocalSourceBuilder alsb;

    private String surfacePlot;

    private void intListeener() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        String mCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        int mMaxDuration = 3600;
        // Playback caching is turned off. The directory and limits are only passed along.
        mAliyunVodPlayerView.setPlayingCache(false, mCacheDir, mMaxDuration, 300L);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        // Circle play is on, so this fires each time the video starts over. The loop is paused
        // there, and a study record is sent only when a non-empty token is stored.
        mAliyunVodPlayerView.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.pause();
                    String token = SpUtils.getString(activity, "token");
                    if (!"".equals(token) && token != null) {
                        dotDatas();
                    }
                }
            }
        });
        // Each listener holds the activity only through a WeakReference. The player's callbacks
        // therefore do not keep a finished activity alive.
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.setOnSeekListener(new ControlView.OnSeekListener() {
            @Override
            public void onSeekEnd(int position) {
                // Position is kept in whole seconds, so 125400 ms becomes 125.
                startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
            }

            @Override
            public void onSeekStart() {
                // Runs as the seek begins, before the position changes.
                dotData();
            }
        });

        mAliyunVodPlayerView.enableNativeLog();
        // This builder is created once and reused by every playVideo call. playVideo depends on
        // this method having run first.
        alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();

    }

    private int startPoint = 0;


    public void playVideo(String url) {
        // A null url skips the flag update, so isLt and the broadcast state keep their previous
        // values.
        if (url != null) {
            if (url.contains("203.0.113.7")) {
                // Listeners get the same choice as an EventBus string, "isLt" or "noLt", at the
                // same moment the static flag is set.
                EventBus.getDefault().post("isLt");
                isLt = true;
            } else {
                EventBus.getDefault().post("noLt");
                isLt = false;
            }
        }
            lessont.setVisibility(View.GONE);

        mAliyunVodPlayerView.setCoverUri(surfacePlot);
        SpUtils.saveString(activity, "localUrl", url);
        videoPostion = 0;
        alsb.setSource(url);
        String title = SpUtils.getString(activity, "videoTitle");
        // The title is set only when one is stored. Because the builder is reused, an empty title
        // does not clear one set on an earlier call.
        if (title != null && !"".equals(title)) {
            alsb.setTitle(title);  //设置视频标题
        }
        final AliyunLocalSource mAliyunLocalSource = alsb.build();  //获取AliyunLocalSource对象

        mAliyunVodPlayerView.setLocalSource(mAliyunLocalSource);
        // The lesson whose video was loaded last is saved under "lessonId11".
        SpUtils.saveInt(activity, "lessonId11", lessonId);
    }

    private void dotDatas() {
        videoId = SpUtils.getInt(activity, "periodId");
        // getDuration is in milliseconds and is divided by 1000 before rounding, so learnRate is
        // whole seconds: 754300 ms gives 754. The value is the full length, not the position
        // reached.
        int end = Math.round(mAliyunVodPlayerView.getDuration() / 1000);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("periodId", videoId);
        dotMap.put("learnRate", end);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(DdBean ddBean) {

            }
        };
        // The reply and any error are both ignored, so a failed report changes nothing here.
        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<>(activity, observerOnNextListener), dotMap);
    }

    /**
     * A static nested class carries no hidden reference to the outer activity. When the reference
     * has been cleared, the callback does nothing.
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

    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {

        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;

        public MyCompletionListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onCompletion() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }

    }

    private static class MyFrameInfoListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;

        public MyFrameInfoListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<NewLessonesTwoDetailActivity> weakReference;

        public MyOrientationChangeListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            NewLessonesTwoDetailActivity detailActivity = weakReference.get();
            detailActivity.hideDownloadDialog(from, currentMode);
            detailActivity.hideShowMoreDialog(from, currentMode);
        }
    }

    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {

        WeakReference<NewLessonesTwoDetailActivity> weakReference;

        MyShowMoreClickLisener(NewLessonesTwoDetailActivity fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void showMore() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            activity.showMore(activity);
        }

    }

    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;

        MyPlayStateBtnClickListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    private static class MySeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;

        MySeekCompleteListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;

        MySeekStartListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart();
            }
        }
    }

    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;

        public MyStoppedListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onStopped() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }


    @SuppressLint("HandlerLeak")
    @Override
    protected void setUpView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Each message of type 1 moves the clock on by 1000 ms. The activity
                        // window is then chosen by comparing that clock with beginTime and
                        // endTime.
                        time = time + 1000;
                        if (beginTime != null && endTime != null) {
                            if (time < beginTime) {//倒计时还没开始
                                // The countdown views are updated only when texLimint, csv and
                                // endcsv all exist. Otherwise this tick changes nothing on screen.
                                if (texLimint != null && csv != null && endcsv != null) {
                                    texLimint.setText("距活动开始时间：");
                                    csv.setVisibility(View.VISIBLE);
                                    endcsv.setVisibility(View.GONE);
                                    texBuy.setText("加入学习");
                                    texTobuy.setText("加入学习");
                                    classIntroduceFragment.setTextPrice(doubleString + "币");
                                    classIntroduceFragment.setTextPriceVisibility(false);
                                }

                            } else if (time == beginTime) {
                                initData();
                            } else if (time > beginTime && time <= endTime) {
                                if (texLimint != null && csv != null && endcsv != null) {
                                    texLimint.setText("距活动结束时间: ");
                                    csv.setVisibility(View.GONE);
                                    endcsv.setVisibility(View.VISIBLE);
                                    // When timeLimitType is 2, the window shows doubleString2 as
                                    // the price. Every other type keeps doubleString.
                                    if (2 == timeLimitType) {
                                        texBuy.setText("加入学习");
                                        texTobuy.setText("加入学习");
                                        classIntroduceFragment.setTextPrice(doubleString2 + "币");
                                        classIntroduceFragment.setTextPriceVisibility(false);
                                        texBuyYuanjia.setVisibility(View.GONE);
                                        texBuyYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                    } else {
                                        texBuy.setText("加入学习");
                                        texTobuy.setText("加入学习");
                                        classIntroduceFragment.setTextPrice(doubleString + "币");
                                        classIntroduceFragment.setTextPriceVisibility(false);
                                    }
                                }

                            } else if (time > endTime) {
                                // After endTime both countdowns are hidden and the label is
                                // cleared.
                                if (texLimint != null && csv != null && endcsv != null) {
                                    texLimint.setText("");
                                    csv.setVisibility(View.GONE);
                                    endcsv.setVisibility(View.GONE);
                                }

                            }
                        }
                        break;
                    case 10:
                        startTime++;
                        // Voice progress is reported on every 30th message of type 10, and only
                        // for courseType 2.
                        if (startTime % 30 == 0) {
                            if (courseType == 2) {
                                dotVoiceData();
                            }
                        }

                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void setUpData() {
        if (!NetSrevice.isNetworkConnected(activity)) {
            ShowUtils.showShort(activity, "似乎已断开与互联网的连接", false);
            // When offline, the last cached detail is read under the lesson id plus "xqyBean", for
            // example "42xqyBean" for lesson 42. If nothing is cached, only the toast appears.
            ClassDetailBean.ContentBean voiceBean = (ClassDetailBean.ContentBean) SpUtils.getBean(activity, lessonId + "xqyBean");
            if (voiceBean != null) {
                setData(voiceBean);
            }
        } else {
            initData();
        }
    }

    private void initSeek() {
        final TextView textView = new TextView(this);
        FrameLayout.LayoutParams params
                = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.bubble_bg);
        textView.setText("");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        bubbleSeekBar.addBubbleFL(textView);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
                // This value is replaced a few lines below by the "current/max" text built from
                // TimeFormater.
                String content = XgxUtils.makeTimeString(progress);

                String current = TimeFormater.formatMs((int) progress);
                String max = TimeFormater.formatMs(PlayVoiceService.duration);

                // Progress and duration are both in milliseconds, as formatMs expects.
                content = current + "/" + max;
                bubbleSeekBar.updateThumbText(content);
                textView.setText(content);
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                dotVoiceData();
            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                // The periodic runnable is removed before the seek is handed to the service. That
                // keeps it from moving the thumb back while the jump is pending.
                if (runnable != null)
                    handler.removeCallbacks(runnable);

                // PlayVoiceService.currentPosition is in milliseconds, so 93500 becomes a
                // startPoint of 93.
                startPoint = PlayVoiceService.currentPosition / 1000;

                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.VISIBLE);
                float progress = bubbleSeekBar.getProgress();
                // The target in milliseconds goes through preferences under "seekTo", and the
                // "seekTo" event tells the service to read it.
                SpUtils.saveInt(NewLessonesTwoDetailActivity.this, "seekTo", (int) progress);
                EventBus.getDefault().post("seekTo");
                // Position refresh restarts after 2000 ms only while the service is not loading.
                // Otherwise it stays stopped.
                if (!PlayVoiceService.load)
                    handler.postDelayed(runnable, 2000);
            }
        });
        if (PlayVoiceService.playState == 1002) {
            voiceFlag = 1001;
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);

        } else if (PlayVoiceService.playState == 1001) {
            voiceFlag = 1001;

            int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
            // A stored ypVoiceId of 0 counts as this lesson. Audio from another lesson leaves the
            // play button showing.
            if (ypVoiceId == lessonId || ypVoiceId == 0) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.VISIBLE);

            } else {
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);

            }
        } else if (PlayVoiceService.playState == 0) {
            voiceFlag = 0;
            // With playState 0, the play button is shown only when task1 is 0. The stop button is
            // hidden either way.
            if (task1 == 0) {
                imaPlay.setVisibility(View.VISIBLE);
            }

            imaStop.setVisibility(View.GONE);

        }
        // Removing the runnable before posting it again keeps a single refresh loop queued.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
        }

        bubbleSeekBar.setMax(PlayVoiceService.duration);
        bubbleSeekBar.setMin(0);
        bubbleSeekBar.setProgress(1);
        textView.setText(TimeFormater.formatMs(PlayVoiceService.currentPosition) + "/" + TimeFormater.formatMs(PlayVoiceService.duration));
        bubbleSeekBar.setProgress(PlayVoiceService.currentPosition);
        // startPoint is shared by the audio and video paths. Here it ends up taken from the video
        // player, in seconds.
        startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The share dialog is shown again on each resume while toFriend is 1.
        if (1 == toFriend) {
            initKSAlertDialog(shareNum + "", surplusNum + "");
        }
        // The course data is reloaded on resume only when loadAgain is 101.
        if (101 == loadAgain) {
            initData();
        }

        StatService.onEvent(this, "lessonDetail", "进入课程详情页", 1);
        StatService.onPageStart(this, "课程详情页");


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1.
        lessonId = intent.getIntExtra("lessonId", -1);
        // The new lesson opens as a fresh instance and this one finishes, so no state from the old
        // lesson carries over.
        Intent toLessonDetail = new Intent(this, NewLessonesTwoDetailActivity.class);
        toLessonDetail.putExtra("lessonId", lessonId);
        startActivity(toLessonDetail);
        finish();
    }

}

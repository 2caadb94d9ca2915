package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.BubbleSeekBar;
import com.bellatro.hd.ui.view.alipalyer.AlivcShowMoreDialog;
import com.bellatro.hd.ui.view.alipalyer.AliyunShowMoreValue;
import com.bellatro.hd.ui.view.alipalyer.PlayParameter;
import com.bellatro.hd.ui.view.alipalyer.ScreenUtils;
import com.bellatro.hd.ui.view.alipalyer.ShowMoreView;
import com.bellatro.hd.ui.view.alipalyer.SpeedValue;
import com.bellatro.hd.ui.view.lessones.FlingScrollDetailsLayout;
import com.bellatro.hd.utils.L;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class NewLessonesTwoDetailActivity extends BaseActivity {

    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.bubbleSeekBar)
    BubbleSeekBar bubbleSeekBar;
    @BindView(R.id.drag_content)
    FlingScrollDetailsLayout dragContent;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.item_buy_orno)
    LinearLayout itemBuyOrno;
    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;
    @BindView(R.id.ll_heigh)
    LinearLayout llHeigh;
    @BindView(R.id.ll_xianshi)
    RelativeLayout llXianshi;
    @BindView(R.id.tex_bac)
    TextView tex_bac;

    private int lessonId;
    private Activity activity;
    private int startTime = 0; //计时器初始数
    private int videoId;
    private int startPoint = 0;
    private AlivcShowMoreDialog showMoreDialog;
    private MemoryTimeDao memoryTimeDao;
    private MemoryTime memoryTime;
    private TimerTask mTask1;
    private Timer mTimer1;
    private Handler handler;
    private int isFree;
    private int isBuy;
    private int noVip;
    private ClassDetailBean.ContentBean content;
    private int courseType1;
    private int id;

    private void showMore(final NewLessonesTwoDetailActivity activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue saveValue = new AliyunShowMoreValue();
        // The dialog opens showing the player's current speed, volume and brightness.
        saveValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        saveValue.setVolume(mAliyunVodPlayerView.getCurrentVolume());
        saveValue.setScreenBrightness(mAliyunVodPlayerView.getCurrentScreenBrigtness());
        ShowMoreView showMoreView = new ShowMoreView(activity, saveValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        //下载点击事件
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {
                showMoreDialog.dismiss();
                // Only the "vidsts" play type gets past this check. Every other type shows a toast
                // and stops.
                if (!"vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
                    ShowUtils.showShort(activity, "Url类型不支持下载", false);
                    return;
                }
            }
        });

        //投屏点击
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "功能开发中, 敬请期待...", false);
            }
        });

        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "功能开发中, 敬请期待...", false);
            }
        });

        //倍速播放选择
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Ids outside these four buttons leave the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress is passed straight to the player, with no scaling.
                mAliyunVodPlayerView.setCurrentScreenBrigtness(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                mAliyunVodPlayerView.setCurrentVolume(progress);

            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

    }

    private void onSeekComplete() {
        // startPoint moves to the landing position before the report, so this report's studyPoint
        // holds only the landing second.
        startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
        dotData();

    }

    private void onSeekStart() {
        int seekPosition = mAliyunVodPlayerView.getCurrentPosition();
        startPoint = seekPosition / 1000;
        L.d("----------seekPosition" + seekPosition + "-------" + mAliyunVodPlayerView.getDuration());
    }

    private void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            String token1 = SpUtils.getString(activity, "token");
            // Without a saved token, nothing is reported and no resume position is stored.
            if ("".equals(token1) || token1 == null) {
                return;
            }
            // The report runs before startPoint moves, so it covers the span from the previous
            // startPoint up to now.
            dotData();
            startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
            int seekPosition = mAliyunVodPlayerView.getCurrentPosition();
            int periodId = SpUtils.getInt(activity, "periodId");
            boolean con = SpUtils.getBoolean(activity, "periodId1");
            // The position is stored in milliseconds and keyed by periodId. insertOrReplace keeps
            // one row per period, which reuses the memoryTime object. Position 0 is never written.
            if (seekPosition != 0 && con == true) {
                memoryTime.setId(periodId);
                memoryTime.setShiPinId(periodId);
                memoryTime.setCurrentTime(seekPosition);
                memoryTimeDao.insertOrReplace(memoryTime);
            }

        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
            //每隔1s发送一条Handler消息
            startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
            // Both fields are null only at first use or after onPause has cleared them. Repeated
            // Paused states therefore never start a second timer.
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();
                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        // 通过handler.sendMessage(msg); 告诉消息队列
                        Message msg = handler.obtainMessage(10);
                        handler.sendMessage(msg);
                    }
                };
                // Runs at once and then every 1000 ms on the Timer's own thread. The task only
                // posts message 10 to handler, so handler must be set before the first pause.
                mTimer1.schedule(mTask1, 0, 1000);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Also runs when the window regains focus, so visibility and fullscreen flags are applied
        // again after dialogs or returning to the screen.
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {

        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //切换为竖屏
                dragContent.setVisibility(View.VISIBLE);
                //返回
                tex_bac.setVisibility(View.VISIBLE);
                if (courseType1 == 2) {
                    imgShare.setVisibility(View.VISIBLE);
                } else if (courseType1 == 1) {

                }
                // Any one of the three flags equal to 1 shows the bottom bars, whatever content
                // holds.
                if (1 == isBuy || 1 == isFree || 1 == noVip) {
                    llBottom.setVisibility(View.VISIBLE);
                    lessonBottom.setVisibility(View.VISIBLE);
                    llXianshi.setVisibility(View.GONE);
                    llHeigh.setVisibility(View.GONE);
                } else if (content != null) {
                    // A timeLimitType of 0 is treated like a bought lesson. Any other value hides
                    // the bars and passes content to setLimit.
                    if (content.getTimeLimitType() == 0) {
                        llBottom.setVisibility(View.VISIBLE);
                        lessonBottom.setVisibility(View.VISIBLE);
                        llXianshi.setVisibility(View.GONE);
                        llHeigh.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                        lessonBottom.setVisibility(View.GONE);
                        setLimit(content, 1);
                    }

                } else {
                    llBottom.setVisibility(View.GONE);
                    lessonBottom.setVisibility(View.GONE);
                }


                if (content != null) {
                    if (content.getTimeLimitType() == 0) {
                        itemBuyOrno.setVisibility(View.GONE);
                    } else {
                        itemBuyOrno.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no content loaded yet, the buy area stays visible.
                    itemBuyOrno.setVisibility(View.VISIBLE);
                }

                //视频播放
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //重新设定宽高
                RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // getLayoutParams returns the view's own params object, so params33 and parmas are
                // the same instance.
                RelativeLayout.LayoutParams params33 = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // 16:9 height from the screen width: a width of 1080 gives 607, after 607.5 is
                // truncated.
                parmas.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                parmas.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params33.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params33.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dragContent.setVisibility(View.GONE);
                //切换到横屏
                llBottom.setVisibility(View.GONE);
                lessonBottom.setVisibility(View.GONE);
                itemBuyOrno.setVisibility(View.GONE);
                imgBack.setVisibility(View.GONE);
                imgShare.setVisibility(View.GONE);
                tex_bac.setVisibility(View.GONE);
                llXianshi.setVisibility(View.GONE);
                llHeigh.setVisibility(View.GONE);

                // When isStrangePhone() is true, the window keeps its system bars in landscape.
                // Only the layout size changes.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these
                    // flags.
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                RelativeLayout.LayoutParams params33 = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                parmas.height = ViewGroup.LayoutParams.MATCH_PARENT;
                parmas.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params33.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params33.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Queued message 10 is removed here, and the timer is cancelled and nulled below. A later
        // Paused state can then schedule a fresh one.
        if (handler != null) {
            handler.removeMessages(10);
        }
        if (mAliyunVodPlayerView != null) {
            // The report runs before pause() so it reads the last playing position.
            dotData();
            mAliyunVodPlayerView.pause();
            if (mTimer1 != null) {
                mTimer1.cancel();
                mTimer1 = null;
            }
            if (mTask1 != null) {
                mTask1.cancel();
                mTask1 = null;
            }
        }
        StatService.onPageEnd(this, "课程详情页");

    }

    //上报视频学习进度打点
    private void dotData() {
        int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
        videoId = SpUtils.getInt(activity, "periodId");
        int position = currentPosition / 1000;
        int studytime = Math.round(position);
        // Whole seconds, with a floor of 1, so a report at 0.4 s still sends learnRate 1.
        if (studytime < 1) {
            studytime = 1;
        }
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("periodId", videoId);
        dotMap.put("learnRate", studytime);
        dotMap.put("realLearnRate", startTime);
        StringBuilder builder = new StringBuilder();
        // One entry per whole second from startPoint to position, both ends included, each
        // followed by a comma: startPoint 3 and position 6 give "3,4,5,6,". If startPoint is past
        // position, an empty string is sent.
        for (int i = startPoint; i <= position; i++) {
            builder.append(i);
            builder.append(",");
        }
        dotMap.put("studyPoint", builder.toString());
        dotMap.put("lastStudyPoint", studytime);
        // 2 means Wi-Fi and 1 means any other network.
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1); //网络状态

        ObserverOnNextListener message = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onNext(DdBean ddBean) {
                // startTime is cleared only on a successful reply. After an error, the next report
                // sends the same count again.
                startTime = 0;
            }

            @Override
            public void onError(Throwable e) {

            }

        };

        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<DdBean>(activity, message), dotMap);
    }

    //请求打点数据
    private void dotVoiceData() {
        float progressFloat = bubbleSeekBar.getProgress();
        videoId = SpUtils.getInt(activity, "periodId");
        // Float division, so Math.round can move up: a progress of 6500 gives position 6.5 and
        // studytime 7, while the loop below stops at 6. Unlike dotData, studytime has no floor of
        // 1 here.
        float position = progressFloat / 1000;
        int studytime = Math.round(position);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("periodId", videoId);
        dotMap.put("learnRate", studytime);
        dotMap.put("realLearnRate", startTime);
        StringBuilder builder = new StringBuilder();
        for (int i = startPoint; i <= position; i++) {
            builder.append(i);
            builder.append(",");

        }
        dotMap.put("studyPoint", builder.toString());
        dotMap.put("lastStudyPoint", studytime);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1); //网络状态

        ObserverOnNextListener message = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onNext(DdBean ddBean) {
                startTime = 0;
                // The cast applies before the division. A progress of 6500.0 becomes 6500, then 6,
                // so the next report starts at second 6.
                startPoint = (int) bubbleSeekBar.getProgress() / 1000;
            }

            @Override
            public void onError(Throwable e) {

            }

        };

        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<DdBean>(activity, message), dotMap);
    }


}

package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ClassVideoAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.service.XiaoJieService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.alipalyer.AlivcShowMoreDialog;
import com.bellatro.hd.ui.view.alipalyer.AliyunScreenMode;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class NewLessonesTwoDetailActivity extends BaseActivity {

    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.imgplay)
    ImageView imaPlay;
    private AlivcShowMoreDialog showMoreDialog;
    private ClassVideoAdapter classCatalogAdapter;
    private ClassDetailBean.ContentBean content;
    private MemoryTimeDao memoryTimeDao;
    private Long beginTime, endTime;
    private long time;
    private int xiaojieId;
    private int lessonId;
    private String doubleString, doubleString2, channelAvaliDay;
    private double pintuJia;
    public static boolean isLt;
    private long oldTimeBuy;
    private PromptDialog promptDialog;

    private Activity activity;
    private int noVip;
    private int courseType;
    private int omy;
    private int id;

    /**
     * This differs from initListData. It refreshes section state and posts the "shuaxin" and
     * "noice" events first, and it does not set the periodId1 flag.
     */
    private void initListDatas(int periodId) {

        int currentPhone = XgxUtils.isVip(activity);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", periodId);
        dotMap.put("courseId", lessonId);
        dotMap.put("definitionType", 1);
        dotMap.put("isCurrentPhone", currentPhone);
        // netType is 2 on Wi-Fi and 1 otherwise.
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1);
        ObserverOnNextListener observer5 = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean result) {
                int status = result.getStatus();
                String message = result.getMessage();
                if (200 == status) {
                    initYqData(xiaojieId);
                    EventBus.getDefault().post("shuaxin" + xiaojieId);
                    EventBus.getDefault().post("noice" + xiaojieId);
                    String playUrl = result.getContent();
                    // A null or empty URL is accepted silently, and nothing plays.
                    if (playUrl != null && !"".equals(playUrl)) {
                        if (1 == courseType) {
                            playVideo(playUrl);
                        }

                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.getResoursePlayUrl(new MyObserver<>(activity, observer5), dotMap);
    }


    /**
     * This looks up xiaoId in the course list and decides whether it can play. Free sections play
     * for anyone. Paid ones need a login and noVip equal to 1.
     */
    private void initDatass(int xiaoId) {

        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observer1 = new ObserverOnNextListener<VideoListBean>() {
            private int id2;
            boolean isCanPlay = false;

            @Override
            public void onNext(VideoListBean result) {
                if (200 == result.getStatus()) {
                    List<VideoListBean.ContentBean> content = result.getContent();

                    for (int i = 0; i < content.size(); i++) {
                        VideoListBean.ContentBean bean = content.get(i);
                        int id = bean.getId();
                        id2 = content.get(0).getId();
                        // A match counts as playable even if nothing below starts playback. A paid
                        // section with noVip other than 1, or an isTry value other than 0 and 1,
                        // shows no message.
                        if (xiaoId == id) {
                            isCanPlay = true;
                            int isTry = bean.getIsTry();
                            if (isTry == 0) {//收费
                                String userId = SpUtils.getString(activity, "token");
                                // A null token fails the second check, so a missing token and an
                                // empty token both count as logged out.
                                if (!"".equals(userId) && userId != null) {
                                    if (noVip == 1) {
                                        initYqData(xiaoId);
                                        imaPlay.setVisibility(View.GONE);
                                        EventBus.getDefault().post("shuaxin" + xiaoId);
                                        EventBus.getDefault().post("noice" + xiaoId);
                                        // courseType 2 fetches audio. Any other type fetches a
                                        // video URL, which plays only for type 1.
                                        if (2 == courseType) {
                                            initVoiceData(xiaoId, 0);
                                        } else {
                                            initListData(xiaoId);
                                        }
                                        if (classCatalogAdapter != null) {
                                            classCatalogAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    promptDialog.showError("请先登陆之后再观看该小节");
                                }
                            } else if (1 == isTry) {
                                initYqData(xiaoId);
                                imaPlay.setVisibility(View.GONE);
                                EventBus.getDefault().post("shuaxin" + xiaoId);
                                EventBus.getDefault().post("noice" + xiaoId);
                                if (2 == courseType) {
                                    initVoiceData(xiaoId, 0);
                                } else {
                                    initListData(xiaoId);
                                }
                                if (classCatalogAdapter != null) {
                                    classCatalogAdapter.notifyDataSetChanged();
                                }

                            }
                        }

                    }
                    // If no entry matched xiaoId, the message depends on login state, and the
                    // screen falls back to the first listed section.
                    if (!isCanPlay) {
                        String userId = SpUtils.getString(activity, "token");
                        if (!"".equals(userId) && userId != null) {
                            promptDialog.showError("该课时已下架");
                        } else {
                            promptDialog.showError("请先登陆之后再观看该小节");
                        }

                        initYqData(id2);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<>(activity, observer1), map);
    }

    /**
     * This fetches the audio URL with definitionType 0. It starts the playback service and the
     * XiaoJieService, then starts the shared progress timer and reports.
     */
    private void initVoiceData(final int courseId, final int postion) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", courseId);
        dotMap.put("courseId", lessonId);
        dotMap.put("definitionType", 0);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1);
        ObserverOnNextListener observer4 = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean result) {
                int status = result.getStatus();
                String message = result.getMessage();
                if (200 == status) {
                    String voiceUrl = result.getContent();
                    // Voice state is saved and the voice bar is announced before the services
                    // start.
                    SpUtils.saveInt(activity, "voiceLessonId", lessonId);
                    SpUtils.saveBoolean(activity, "playShow", false);
                    SpUtils.saveBoolean(activity, "yinpinShow", false);
                    String videoimg = SpUtils.getString(activity, "videoimg");
                    SpUtils.saveString(activity, "yinpinImg", videoimg);
                    EventBus.getDefault().post("yinpinShow");

                    Intent intent = new Intent(activity, PlayVoiceService.class);
                    intent.putExtra("voiceId", courseId);
                    intent.putExtra("voiceLessonId", lessonId);
                    intent.putExtra("postion", postion);
                    intent.putExtra("url", voiceUrl);
                    activity.startService(intent);
                    Intent intent5 = new Intent(activity, XiaoJieService.class);
                    intent5.putExtra("voiceId", courseId);
                    intent5.putExtra("voiceLessonId", lessonId);
                    startService(intent5);
                    // This is the same guard as in onFirstFrameStart. Whichever path runs first
                    // owns mTimer1 and mTask1.
                    if (mTimer1 == null && mTask1 == null) {
                        mTimer1 = new Timer();
                        mTask1 = new TimerTask() {
                            @Override
                            public void run() {
                                Message message = handler.obtainMessage(10);
                                handler.sendMessage(message);
                            }
                        };
                        // The first tick is immediate, then one follows every 1000 ms. Each tick
                        // posts message 10 to handler.
                        mTimer1.schedule(mTask1, 0, 1000);
                    }
                    dotVoiceData();
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            // On failure, the voice bar is closed and removed, the same as when a video starts.
            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(activity, "yinpinShow", true);

                EventBus.getDefault().post("remove");
            }
        };
        ApiIndexMethods.getResoursePlayUrl(new MyObserver<>(activity, observer4), dotMap);
    }

    /**
     * This plays only when courseType is 1. After a successful start, it marks periodId1 so
     * onPrepared restores the saved position.
     */
    private void initListData(int periodId) {
        int currentPhone = XgxUtils.isVip(activity);

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", periodId);
        dotMap.put("courseId", lessonId);
        dotMap.put("definitionType", 1);
        dotMap.put("isCurrentPhone", currentPhone);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1);

        ObserverOnNextListener observer5 = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean result) {
                int status = result.getStatus();
                String message = result.getMessage();
                if (200 == status) {
                    String playUrl = result.getContent();
                    if (playUrl != null && !"".equals(playUrl)) {
                        if (1 == courseType) {
                            imaPlay.setVisibility(View.GONE);
                            playVideo(playUrl);
                            SpUtils.saveBoolean(activity, "periodId1", true);
                        }
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(activity, "yinpinShow", true);
                EventBus.getDefault().post("remove");
            }
        };
        ApiIndexMethods.getResoursePlayUrl(new MyObserver<>(activity, observer5), dotMap);
    }

    private void showBuyDialog(int goTye) {
        View view = LayoutInflater.from(activity).inflate(R.layout.first_dialog, null);
        TextView texTs = (TextView) view.findViewById(R.id.tex_ts);
        ImageView imgclose = (ImageView) view.findViewById(R.id.imgclose);
        LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        TextView texTime = (TextView) view.findViewById(R.id.tex_time);

        PxToDpUtils.px2dp(activity, 736.0F);
        // The validity row stays hidden when channelAvaliDay is null or "0".
        if (channelAvaliDay != null && !"0".equals(channelAvaliDay)) {
            llTime.setVisibility(View.VISIBLE);
            texTime.setText("课程有效期至 " + channelAvaliDay);

        }
        // A goTye of 2 always shows pintuJia, whatever the time limit.
        if (goTye == 2) {
            texTs.setText("立即购买：" + pintuJia + "币");
        } else {
            // The price is doubleString2 only when timeLimitType is 2, both bounds are set, and
            // time falls in [beginTime, endTime). The end is exclusive. Every other case uses
            // doubleString.
            if (2 == timeLimitType) {
                if (beginTime != null && endTime != null) {
                    if (time >= beginTime && time < endTime) {
                        texTs.setText("立即购买：" + doubleString2 + "币");
                    } else {
                        texTs.setText("立即购买：" + doubleString + "币");
                    }
                } else {
                    texTs.setText("立即购买：" + doubleString + "币");
                }
            } else {
                texTs.setText("立即购买：" + doubleString + "币");
            }
        }
        AlertDialog.Builder mDialog = new AlertDialog.Builder(activity, R.style.dialog);
        mDialog.create();
        mDialog.setCancelable(true);
        final AlertDialog dialog = mDialog.show();
        // The custom layout replaces the window content only after show(), once the window exists.
        dialog.getWindow().setContentView(view);

        //点击事件
        texTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long timeClick = System.currentTimeMillis();
                // Taps at most 2000 ms apart are ignored, and only an accepted tap moves
                // oldTimeBuy. Taps at 0, 1500 and 2500 ms run the first and third. An ignored tap
                // returns before dismiss, so the dialog stays open.
                if ((timeClick - oldTimeBuy) > 2000) {
                    oldTimeBuy = timeClick;
                } else {
                    return;
                }
                // A null or "0" channelAvaliDay goes straight to payment. Any other value goes
                // through initBuyDialog first.
                if (channelAvaliDay != null) {
                    if (!"0".equals(channelAvaliDay)) {
                        initBuyDialog(goTye);
                    } else {
                        goToPay();
                    }

                } else {
                    goToPay();
                }
                dialog.dismiss();
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private int videoPostion;

    private List<String> logStrs = new ArrayList<>();
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");
    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;
    private Handler handler;
    private int timeLimitType = -1;
    private int startPoint = 0;

    private void onPrepared() {
        boolean isLt = SpUtils.getBoolean(activity, "isLt");
        // The notice needs both the stored flag and the static isLt. It fires only off Wi-Fi, and
        // clearing the stored flag keeps it from repeating on later prepares.
        if (isLt) {
            if (NewLessonesTwoDetailActivity.isLt) {
                boolean isWifi = NetSrevice.isWifiConnecteds(activity);
                if (!isWifi) {

                    ShowUtils.showShort(activity, "免流服务使用中", true);
                    SpUtils.saveBoolean(activity, "isLt", false);

                }
            }
        }
        imaPlay.setVisibility(View.GONE);

        loading_pbar.setVisibility(View.GONE);
        bottomContainers.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        imgShare.setVisibility(View.GONE);

        // Video playback stops any voice playback and hides the voice bar. These are the same
        // three steps the URL error handlers use.
        EventBus.getDefault().post("closeVoice");
        SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);

        EventBus.getDefault().post("remove");
        logStrs.add(format.format(new Date()) + getString(R.string.log_prepare_success));
        if (mAliyunVodPlayerView != null) {
            // If the app went to the background during preparation, the video is paused instead of
            // starting.
            if (XgxUtils.isApplicationBroughtToBackground(activity)) {
                mAliyunVodPlayerView.pause();
            }
            // The seek waits 1000 ms after prepare. The saved position is applied first, then
            // videoPostion, so a nonzero videoPostion wins.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    int periodId = SpUtils.getInt(activity, "periodId");
                    // The periodId1 flag is set only after initListData starts a video. Without
                    // it, the stored position for periodId is ignored.
                    boolean show = SpUtils.getBoolean(activity, "periodId1");
                    if (periodId != 0) {
                        if (show) {
                            MemoryTime memoryTime = memoryTimeDao.load((long) periodId);
                            if (memoryTime != null) {
                                //毫秒ms
                                long currentTime = memoryTime.getCurrentTime();
                                if (1 == omy) {
                                    if (mAliyunVodPlayerView != null) {
                                        mAliyunVodPlayerView.onStop();
                                    }
                                } else {
                                    // currentTime is in milliseconds and startPoint is in seconds.
                                    // For example, 95500 ms gives a seek to 95500 and a startPoint
                                    // of 95.
                                    startPoint = ((int) currentTime) / 1000;
                                    mAliyunVodPlayerView.seekTo(((int) currentTime));

                                }
                            }

                        }
                    }
                    if (videoPostion != 0) {
                        if (mAliyunVodPlayerView != null) {
                            if (1 == omy) {
                                mAliyunVodPlayerView.onStop();
                            } else {
                                mAliyunVodPlayerView.seekTo(videoPostion);

                            }


                        }
                    }
                }
            }, 1000);
        }
        // This runs right away, not after the delayed runnable posted above.
        omy = 0;

    }

    private Timer mTimer1;
    private TimerTask mTask1;

    /**
     * Only logged-in users start the progress timer and the reporting.
     */
    private void onFirstFrameStart() {
        String userId = SpUtils.getString(activity, "token");
        if (!"".equals(userId) && userId != null) {
            // Both the video and the voice path share one timer. The null check keeps a second
            // start from scheduling a second 1-second tick.
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();
                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage(10);
                        handler.sendMessage(message);

                    }
                };
                mTimer1.schedule(mTask1, 0, 1000);
            }
            // The position is reported in milliseconds and kept in seconds. For example, 12345
            // gives 12.
            startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;

            dotData();
        }
    }

    private void hideShowMoreDialog(boolean finish, AliyunScreenMode mode) {
        //隐藏更多弹窗
        if (showMoreDialog != null && mode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
            currentScreenMode = mode;
        }

    }

}

package com.bellatro.hd.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.VoiceTeacherAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.ClassLikeBean;
import com.bellatro.hd.bean.ShareModelStateBean;
import com.bellatro.hd.bean.VoiceDetailBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.receiver.NetStatusReceiver;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.BubbleSeekBar;
import com.bellatro.hd.ui.view.LoadingView;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FrequencyActivity extends BaseActivity {

    /**
     * ButterKnife.bind in setUpContentView fills every BindView field, so none of them may be
     * touched before that call. Most views come in pairs that are toggled together to mirror
     * state: liked and not liked, play and stop, left and disabled left, next and disabled next,
     * repeat and normal, and the four speed icons.
     */
    @BindView(R.id.tex_voc_title)
    TextView texVocTitle;
    /**
     * Shown when the current section is already liked; initVoiceDatas and giveLike flip it against
     * imgNozan.
     */
    @BindView(R.id.img_zanned)
    ImageView imgZanned;
    @BindView(R.id.img_nozan)
    ImageView imgNozan;
    /**
     * imaStop is shown while audio is meant to be playing and imaPlay while it is paused; the
     * "playShow" preference records which of the two should show when a new intent arrives.
     */
    @BindView(R.id.ima_stop)
    ImageView imaStop;
    @BindView(R.id.ima_play)
    ImageView imaPlay;
    @BindView(R.id.bubbleSeekBar)
    BubbleSeekBar bubbleSeekBar;
    @BindView(R.id.recy_yp)
    RecyclerView recyYp;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_voice_share)
    ImageView imgVoiceShare;
    /**
     * The four speed icons form a cycle: tapping one posts a speed command and shows the icon for
     * the speed just posted, so only one of the four is visible after each tap.
     */
    @BindView(R.id.img_of_speed)
    ImageView imgOfSpeed;
    @BindView(R.id.img_one_speed)
    ImageView imgOneSpeed;
    @BindView(R.id.img_otf_speed)
    ImageView imgOtfSpeed;
    @BindView(R.id.img_two_speed)
    ImageView imgTwoSpeed;
    @BindView(R.id.img_play_again)
    ImageView imgPlayAgain;
    @BindView(R.id.img_play_normal)
    ImageView imgPlayNormal;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Shown while PlayVoiceService reports loading, and after a previous/next tap; "Prepared" or
     * "endLoading" hides it again.
     */
    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;
    @BindView(R.id.yp_class_name)
    TextView ypClassName;
    @BindView(R.id.img_voice_close)
    ImageView imgVoiceClose;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_noleft)
    ImageView imgNoleft;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.img_nonext)
    ImageView imgNonext;
    /**
     * Refilled from the "intro" preference on each share and used as the share description.
     */
    private String intro;

    /**
     * Created with the activity, so the seek-bar runnable is posted to and run from this handler's
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * One timestamp shared by every debounce check, both in onViewClicked and in the share dialog,
     * so a tap on one button can block a tap on another. For example, play tapped at 10000 ms sets
     * oldTime to 10000; next tapped at 10800 gives 800, which is not above 1000, so that tap is
     * dropped.
     */
    private long oldTime;
    /**
     * Cover image URL of the course, null until setData runs; it feeds Glide, the share thumbnails
     * and the poster screen.
     */
    private String surfacePlot;
    /**
     * Course id read from the "voiceLessonId" preference; it is sent in requests and built into
     * the share links.
     */
    private int voiceLessonId;
    private NetStatusReceiver netReceiver;

    /**
     * Used only to show the copy-link success prompt.
     */
    private PromptDialog promptDialog;

    //绑定布局和代码
    @Override
    protected void setUpContentView() {
        // setContentView must come before ButterKnife.bind, and the bind must come before
        // leftOrRight and loading_pbar, which both use bound views.
        setContentView(R.layout.activity_frequency);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        // Registering here, before any request is made, lets service events posted while the
        // screen loads reach getEventBus.
        EventBus.getDefault().register(this);
        leftOrRight();
        // Mirrors the service's loading flag so the bar is correct when the screen opens while
        // audio is still being prepared.
        if (PlayVoiceService.load) {
            loading_pbar.setVisibility(View.VISIBLE);
        } else {
            loading_pbar.setVisibility(View.GONE);
        }
        promptDialog = new PromptDialog(this);
        netReceiver = new NetStatusReceiver();
        // The receiver listens for connectivity broadcasts for as long as the activity lives;
        // onDestroy unregisters it.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runnable reposts itself every second, so without this removal it would keep running
        // and keep touching bubbleSeekBar after the screen is gone.
        handler.removeCallbacks(runnable);
        // The isRegistered check keeps the unregister call to the case where this instance is
        // still subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null when the screen was not set up (the app was restarted or the user kicked out).
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (PlayVoiceService.load) {
            loading_pbar.setVisibility(View.VISIBLE);
        } else {
            loading_pbar.setVisibility(View.GONE);
        }
        voiceLessonId = SpUtils.getInt(this, "voiceLessonId");
        int voiceLessonIdCopy = SpUtils.getInt(this, "voiceLessonIdCopy");
        // A course change is detected by comparing the id with its saved copy. With copy 12 and id
        // 15, the detail for 15 is loaded and the copy becomes 15; with copy 0, meaning none was
        // saved, nothing is reloaded.
        if (voiceLessonIdCopy != 0) {
            if (voiceLessonId != voiceLessonIdCopy) {
                initData(voiceLessonId);
                SpUtils.saveInt(FrequencyActivity.this, "voiceLessonIdCopy", voiceLessonId);
            }
        }
        if (!SpUtils.getBoolean(this, "canSetTitle")) {
            getTitles();
            initSeek();
        }
        leftOrRight();
        // "playShow" true means playback was paused, so the play icon is shown; false shows the
        // stop icon.
        if (SpUtils.getBoolean(this, "playShow")) {
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);
        } else {
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
        }
        // The list lookup expects arrayListId to be non-empty and voicePostion to be a valid index
        // in it.
        Integer periodId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
        getZan(periodId);
    }

    //查询当前小节是否已点赞
    private void getZan(Integer periodId) {
        initVoiceDatas(periodId);
    }

    /**
     * courseType is fixed at 2 here, the same value the share links carry.
     */
    private void initVoiceDatas(int periodId) {
        Map<String, Object> map = MapUtils.getDotMap(FrequencyActivity.this);
        map.put("periodId", periodId);
        map.put("courseType", 2);
        ObserverOnNextListener<VoiceDetailBean> code = new ObserverOnNextListener<VoiceDetailBean>() {
            private String message;

            @Override
            public void onNext(VoiceDetailBean voiceDetailBean) {
                int status = voiceDetailBean.getStatus();
                message = voiceDetailBean.getMessage();
                VoiceDetailBean.ContentBean content = voiceDetailBean.getContent();
                // Only status 200 with a flag of 0 or 1 changes the icons; any other status or
                // flag leaves them as they were.
                if (200 == status) {
                    int thumbsUpPeriodFlag = content.getThumbsUpPeriodFlag();
                    if (thumbsUpPeriodFlag == 0) {//是否点赞了该课程，0代表没有，1代表点赞了
                        imgNozan.setVisibility(View.VISIBLE);
                        imgZanned.setVisibility(View.GONE);
                    } else if (1 == thumbsUpPeriodFlag) {
                        imgNozan.setVisibility(View.GONE);
                        imgZanned.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The network toast is shown on any error, without checking connectivity the way
                // initData does.
                ShowUtils.showShort(FrequencyActivity.this, "请检查您的网络连接", false);
            }
        };
        MyObserver<VoiceDetailBean> entityMyObserver = new MyObserver<>(this, code);
        ApiIndexMethods.getVioiceDetail(entityMyObserver, map);
    }

    @Override
    protected void setUpView() {
        // initSeek runs before the course id is read because it depends only on the service's
        // duration and position, not on the course.
        initSeek();
        //取到上个页面传来的课程id
        voiceLessonId = SpUtils.getInt(this, "voiceLessonId");
        // Saving the copy here gives onNewIntent a baseline for noticing that another course was
        // chosen.
        SpUtils.saveInt(this, "voiceLessonIdCopy", voiceLessonId);//把这个id保存在本地
        initData(voiceLessonId);
    }

    @Override
    protected void setUpData() {
        // The preference title is a fallback: getTitles overwrites it with the section title
        // whenever the service's title list is not empty.
        String videoTitle = SpUtils.getString(this, "videoTitle");
        if (videoTitle != null) {
            texVocTitle.setText(videoTitle);
        }
        getTitles();
    }


    /**
     * Loads the course detail. Status 200 fills the screen through setData, 500 shows the server
     * message, and 401 or 405 show the same alert the share button shows when no token is stored;
     * any other status does nothing.
     */
    private void initData(int voiceLessonId) {
        Map<String, Object> map = MapUtils.getDotMap(this);
        map.put("courseId", voiceLessonId);
        ObserverOnNextListener<ClassDetailBean> observerOnNextListener = new ObserverOnNextListener<ClassDetailBean>() {
            private String message;

            @Override
            public void onNext(ClassDetailBean classDetailBean) {
                int status = classDetailBean.getStatus();
                message = classDetailBean.getMessage();
                ClassDetailBean.ContentBean content = classDetailBean.getContent();

                if (200 == status) {
                    setData(content);
                } else if (500 == status) {
                    ShowUtils.showShort(FrequencyActivity.this, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(FrequencyActivity.this);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(FrequencyActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error, the exception message is shown only if a connection exists; otherwise
                // the generic network toast is shown.
                if (NetSrevice.isNetworkConnected(FrequencyActivity.this)) {
                    ShowUtils.showShort(FrequencyActivity.this, e.getMessage(), false);
                } else {
                    ShowUtils.showShort(FrequencyActivity.this, "请检查您的网络连接", false);
                }
            }
        };
        MyObserver<ClassDetailBean> entityMyObserver = new MyObserver<>(this, observerOnNextListener);
        ApiIndexMethods.getClassDetail(entityMyObserver, map);
    }

    /**
     * Fills the course name, the cover and the teacher list from one detail response; a null title
     * or cover leaves the current view content untouched.
     */
    private void setData(ClassDetailBean.ContentBean content) {

        surfacePlot = content.getSurfacePlot();
        String title = content.getTitle();
        if (title != null) {
            ypClassName.setText(title);
        }
        if (surfacePlot != null) {
            //圆角的大小（以像素为单位）
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), roundedCorners).error(R.mipmap.big_xue);
            // Glide is started only when this is called on the main thread; on any other thread
            // the cover is skipped.
            if (Util.isOnMainThread()) {
                Glide.with(this).load(surfacePlot).apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgVoice);
            }
        }
        List<ClassDetailBean.ContentBean.LectureTeacherListBean> lectureTeacherList = content.getLectureTeacherList();

        // A new layout manager and adapter are created on every response, replacing the previous
        // teacher list completely.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        VoiceTeacherAdapter adapter = new VoiceTeacherAdapter(this, lectureTeacherList);
        if (recyYp != null && manager != null && adapter != null) {
            recyYp.setLayoutManager(manager);
            recyYp.setAdapter(adapter);
        }
    }

    @OnClick({R.id.ima_play, R.id.ima_stop, R.id.img_one_speed, R.id.img_otf_speed, R.id.img_of_speed, R.id.img_two_speed,
            R.id.img_play_again, R.id.img_play_normal, R.id.img_nozan, R.id.img_zanned, R.id.img_voice_close, R.id.img_voice_share, R.id.img_left, R.id.img_next})
    public void onViewClicked(View view) {
        // Debounce windows differ by button: 1000 ms for play, stop, repeat, normal, previous and
        // next; 3000 ms for share, checked only once login and binding pass. The speed, like and
        // close buttons are not debounced. Each window is checked before the network test, so
        // oldTime is updated even when the tap then fails for lack of a connection.
        switch (view.getId()) {
            // Repeat and normal toggle each other: this posts "noOnecAgain" and shows the repeat
            // icon, while the repeat icon posts "onecAgain" and shows this one.
            case R.id.img_play_normal:
                long time22 = System.currentTimeMillis();
                if (time22 - oldTime <= 1000L) {
                    return;
                }
                oldTime = time22;
                EventBus.getDefault().post("noOnecAgain");
                imgPlayAgain.setVisibility(View.VISIBLE);
                imgPlayNormal.setVisibility(View.GONE);
                break;
            case R.id.img_left:
                long time23 = System.currentTimeMillis();
                if (time23 - oldTime <= 1000L) {
                    return;
                }
                oldTime = time23;
                // A previous move always leaves at least one next item, which is why the next
                // arrow is re-enabled here; the stop icon and the false "playShow" assume playback
                // restarts on the new section.
                if (NetSrevice.isNetworkConnected(FrequencyActivity.this)) {
                    loading_pbar.setVisibility(View.VISIBLE);
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.VISIBLE);
                    imgNonext.setVisibility(View.GONE);
                    SpUtils.saveBoolean(FrequencyActivity.this, "playShow", false);
                    // The period id is saved and "left" is posted before the position is lowered,
                    // as "next" is, so subscribers read the old position. From 1 the position
                    // drops to 0 and the left button is disabled. At 0 nothing moves, but the
                    // icons above have already changed.
                    if (PlayVoiceService.voicePostion > 1) {
                        SpUtils.saveInt(FrequencyActivity.this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion - 1));
                        EventBus.getDefault().post("left");
                        PlayVoiceService.voicePostion = PlayVoiceService.voicePostion - 1;
                    } else if (PlayVoiceService.voicePostion == 1) {
                        SpUtils.saveInt(FrequencyActivity.this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion - 1));
                        EventBus.getDefault().post("left");
                        PlayVoiceService.voicePostion = PlayVoiceService.voicePostion - 1;
                        imgLeft.setVisibility(View.GONE);
                        imgNoleft.setVisibility(View.VISIBLE);
                    }
                    getTitles();
                    initSeek();
                } else {
                    ShowUtils.showShort(FrequencyActivity.this, "请检查您的网络连接", false);
                }
                break;
            case R.id.img_next:
                long time24 = System.currentTimeMillis();
                if (time24 - oldTime <= 1000L) {
                    return;
                }
                oldTime = time24;
                if (NetSrevice.isNetworkConnected(FrequencyActivity.this)) {
                    loading_pbar.setVisibility(View.VISIBLE);
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    imgLeft.setVisibility(View.VISIBLE);
                    imgNoleft.setVisibility(View.GONE);
                    SpUtils.saveBoolean(FrequencyActivity.this, "playShow", false);
                    // With five sections, position 3 moves to 4 because 4 < 5. At 4 the first test
                    // fails and 4 == 4 only disables the next arrow, so nothing is posted.
                    if (PlayVoiceService.voicePostion + 1 < PlayVoiceService.arrayListId.size()) {
                        SpUtils.saveInt(FrequencyActivity.this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion + 1));
                        EventBus.getDefault().post("next");
                        PlayVoiceService.voicePostion = PlayVoiceService.voicePostion + 1;
                    } else if (PlayVoiceService.voicePostion == PlayVoiceService.arrayListId.size() - 1) {
                        imgNext.setVisibility(View.GONE);
                        imgNonext.setVisibility(View.VISIBLE);
                    }
                    // Runs only after the network check passes, refreshing the title and seek bar
                    // from the current position.
                    getTitles();
                    initSeek();
                } else {
                    ShowUtils.showShort(FrequencyActivity.this, "请检查您的网络连接", false);
                }
                break;
            case R.id.img_voice_share:
                // Without a token the login alert is shown, and when XgxUtils.goToBInd reports
                // true the phone-binding screen is opened; the dialog opens only in the remaining
                // case.
                String token = SpUtils.getString(this, "token");
                if (token != null && !"".equals(token)) {
                    if (XgxUtils.goToBInd(FrequencyActivity.this)) {
                        XgxUtils.bindPhone(this);
                    } else {
                        long time = System.currentTimeMillis();
                        if (time - oldTime <= 3000L) {
                            return;
                        }
                        oldTime = time;
                        shareDialog();
                    }

                } else {
                    XgxUtils.initAlertDialog(this);
                }
                break;
            case R.id.img_voice_close:
                // Sends the whole task to the background instead of finishing, so the activity and
                // playback stay alive; the back key does the same.
                moveTaskToBack(true);
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.ima_play:
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - oldTime <= 1000L) {
                    return;
                }
                oldTime = currentTimeMillis;
                if (NetSrevice.isNetworkConnected(FrequencyActivity.this)) {
                    // The activity also receives its own "playVoice" post in getEventBus, which
                    // repeats the icon and runnable steps below.
                    EventBus.getDefault().post("playVoice");
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    // Removing before posting keeps a single chain of the self-reposting runnable;
                    // two chains would each move the bar every second.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 200);
                    SpUtils.saveBoolean(FrequencyActivity.this, "playShow", false);
                } else {
                    ShowUtils.showShort(FrequencyActivity.this, "请检查您的网络连接", false);
                }
                break;
            case R.id.ima_stop:
                long currentTimeMillis1 = System.currentTimeMillis();
                if (currentTimeMillis1 - oldTime <= 1000L) {
                    return;
                }
                oldTime = currentTimeMillis1;
                // The "closeVoice" post also reaches getEventBus here, which shows the play icon
                // as well.
                EventBus.getDefault().post("closeVoice");
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
                SpUtils.saveBoolean(FrequencyActivity.this, "playShow", true);
                break;
            case R.id.img_nozan:
                // Liking needs a connection, a stored token and a bound phone, checked in that
                // order, and each failure takes its own path.
                if (NetSrevice.isNetworkConnected(this)) {
                    String token2 = SpUtils.getString(this, "token");
                    if ("".equals(token2) || token2 == null) {
                        XgxUtils.initAlertDialog(this);
                    } else {
                        if (XgxUtils.goToBInd(FrequencyActivity.this)) {
                            XgxUtils.bindPhone(this);
                        } else {
                            giveLike();
                        }
                    }
                } else {
                    ShowUtils.showShort(this, "请检查您的网络连接", false);
                }
                break;
            case R.id.img_zanned:
                // No request is sent once the section shows as liked.
                ShowUtils.showShort(this, "请勿重复点赞", false);
                break;
            // The cycle runs one, otf, of, two and back to one, and each tap posts the command for
            // the icon it reveals.
            case R.id.img_one_speed:
                EventBus.getDefault().post("otFiveSpeed");
                imgOneSpeed.setVisibility(View.GONE);
                imgOtfSpeed.setVisibility(View.VISIBLE);
                imgOfSpeed.setVisibility(View.GONE);
                imgTwoSpeed.setVisibility(View.GONE);
                break;
            case R.id.img_otf_speed:
                EventBus.getDefault().post("oFiveSpeed");
                imgOneSpeed.setVisibility(View.GONE);
                imgOtfSpeed.setVisibility(View.GONE);
                imgOfSpeed.setVisibility(View.VISIBLE);
                imgTwoSpeed.setVisibility(View.GONE);
                break;
            case R.id.img_of_speed:
                EventBus.getDefault().post("twoSpeed");
                imgOneSpeed.setVisibility(View.GONE);
                imgOtfSpeed.setVisibility(View.GONE);
                imgOfSpeed.setVisibility(View.GONE);
                imgTwoSpeed.setVisibility(View.VISIBLE);
                break;
            case R.id.img_two_speed:
                EventBus.getDefault().post("oneSpeed");
                imgOneSpeed.setVisibility(View.VISIBLE);
                imgOtfSpeed.setVisibility(View.GONE);
                imgOfSpeed.setVisibility(View.GONE);
                imgTwoSpeed.setVisibility(View.GONE);
                break;
            case R.id.img_play_again:
                long time2 = System.currentTimeMillis();
                if (time2 - oldTime <= 1000L) {
                    return;
                }
                oldTime = time2;
                EventBus.getDefault().post("onecAgain");
                imgPlayAgain.setVisibility(View.GONE);
                imgPlayNormal.setVisibility(View.VISIBLE);
                break;
        }
    }

    //分享弹窗
    private void shareDialog() {
        // Fetches only whether the poster option is enabled. A 200 status passes isSet from the
        // response; any other status or an error passes 0, so the dialog opens in every case and
        // only hides the poster entry on failure.
        Map<String, Object> map = MapUtils.getDotMap(FrequencyActivity.this);
        ObserverOnNextListener<BaseAdapter<ShareModelStateBean>> code = new ObserverOnNextListener<BaseAdapter<ShareModelStateBean>>() {
            @Override
            public void onNext(BaseAdapter<ShareModelStateBean> selectImg) {
                if (200 == selectImg.status) {
                    int isSet = selectImg.content.isSet;
                    shareDialogs(isSet);
                } else {
                    shareDialogs(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                shareDialogs(0);
            }
        };
        MyObserver<BaseAdapter<ShareModelStateBean>> entityMyObserver = new MyObserver<>(this, code);
        ApiLoginMethods.getCourseShareModelState(entityMyObserver, map);
    }

    /**
     * Builds a bottom-sheet share dialog on each call. isSet 0 hides the poster entry and 1 shows
     * it; any other value leaves the layout's own visibility.
     */
    private void shareDialogs(int isSet) {
        //填充布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.yinpin_share, null);
        //创建dialog对象  第一个参数上下文，第二个参数样式
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        //设置dialog中显示的布局
        dialog.setContentView(inflate);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy link and both WeChat entries leave the dialog open; only cancel and the
                // poster entry dismiss it.
                switch (v.getId()) {
                    case R.id.view_share_fzlj:
                        ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        Integer periodId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
                        // The link joins the course id and the current section id; with course 15
                        // and period 301 its query ends in courseId=15&periodId=301&courseType=2.
                        String targetUrl = "https://share.example?wxshare=true&type=period&courseId=" + voiceLessonId + "&periodId=" + periodId + "&courseType=2";
                        systemService.setPrimaryClip(ClipData.newPlainText(null, targetUrl));
                        promptDialog.showSuccess("复制链接成功");
                        break;
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixin:
                        long time1 = System.currentTimeMillis();
                        // The 2000 ms window uses the same oldTime as the screen buttons, so a
                        // share tap shortly after opening the dialog can be ignored.
                        if (time1 - oldTime <= 2000L) {
                            return;
                        }
                        oldTime = time1;
                        gotoShare(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        long time2 = System.currentTimeMillis();
                        if (time2 - oldTime <= 2000L) {
                            return;
                        }
                        oldTime = time2;
                        gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_zshb:
                        long zshbTime = System.currentTimeMillis();
                        if (zshbTime - oldTime <= 500L) {
                            return;
                        }
                        oldTime = zshbTime;
                        // The poster screen gets the title of the current section, so the title
                        // list must be non-empty; otherwise an error toast is shown instead. The
                        // dialog is dismissed either way.
                        if (PlayVoiceService.arrayListTtle != null && PlayVoiceService.arrayListTtle.size() > 0) {
                            String voiceTtle = PlayVoiceService.arrayListTtle.get(PlayVoiceService.voicePostion);
                            Intent intent = new Intent(FrequencyActivity.this, ShareActivity.class);
                            intent.putExtra("surfacePlot", surfacePlot);
                            intent.putExtra("id", voiceLessonId);
                            intent.putExtra("type", "voice");
                            intent.putExtra("voiceTtle", voiceTtle);
                            startActivity(intent);
                        } else {
                            ShowUtils.showShort(FrequencyActivity.this, "分享参数出错了~", false);
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };

        //获取布局中的每一个控件
        ViewGroup weixin = (ViewGroup) inflate.findViewById(R.id.view_share_weixin);
        // These casts require the layout's share entries to be ViewGroups and the cancel entry to
        // be a TextView.
        ViewGroup weixinfriend = (ViewGroup) inflate.findViewById(R.id.view_share_weixinfriend);
        ViewGroup zshb = (ViewGroup) inflate.findViewById(R.id.view_share_zshb);
        ViewGroup fzlj = (ViewGroup) inflate.findViewById(R.id.view_share_fzlj);
        TextView tv_cenel = (TextView) inflate.findViewById(R.id.share_cancel_btn);

        if (isSet == 0) {
            zshb.setVisibility(View.GONE);
        } else if (1 == isSet) {
            zshb.setVisibility(View.VISIBLE);
        }
        //给每一个控件设置监听对象，
        weixin.setOnClickListener(listener);
        weixinfriend.setOnClickListener(listener);
        zshb.setOnClickListener(listener);
        fzlj.setOnClickListener(listener);
        tv_cenel.setOnClickListener(listener);

        //获取dialog所在的窗口
        Window dialogWindow = dialog.getWindow();
        //将窗口的padding设置为0
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取当前窗口的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //设置宽  -1代表全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置对话框的位置低端
        params.gravity = Gravity.BOTTOM;
        //当我们设置好需要的样式之后，调用该方法，所设置的参数生效
        dialogWindow.setAttributes(params);
    }

    /**
     * Shares the current section as a web link. The title is the "nameTeacher" and "videoTitle"
     * preferences joined by a colon, the description is the "intro" preference, and the thumbnail
     * is the cover URL with an image-processing query appended that asks for a padded 200 by 200
     * image at quality 90.
     */
    private void gotoShare(SHARE_MEDIA media) {
        String nameTeacher = SpUtils.getString(this, "nameTeacher");
        String videoTitle = SpUtils.getString(this, "videoTitle");
        UMImage image = new UMImage(this, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");//压缩图片
        intro = SpUtils.getString(this, "intro");
        // The section id comes from the service's current position, so the link points at the
        // section playing now, not at the one the screen opened on.
        Integer periodId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
        UMWeb web = new UMWeb("https://share.example?wxshare=true&type=period&courseId=" + voiceLessonId + "&periodId=" + periodId + "&courseType=2");
        web.setTitle(nameTeacher + ":" + videoTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(intro);//描述
        new ShareAction(FrequencyActivity.this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Passed as the callback to each ShareAction built in this class.
     */
    private UMShareListener shareListener;

    /**
     * Builds the same link share as gotoShare for the chosen platform, except that the thumbnail
     * uses the cover URL without the resize query.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
            if (media == null) {
                snsPlatform.mKeyword.equals("11");
            } else {
                String nameTeacher = SpUtils.getString(FrequencyActivity.this, "nameTeacher");
                String videoTitle = SpUtils.getString(FrequencyActivity.this, "videoTitle");
                UMImage image = new UMImage(FrequencyActivity.this, surfacePlot);
                intro = SpUtils.getString(FrequencyActivity.this, "intro");
                Integer periodId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
                UMWeb web = new UMWeb("https://share.example?wxshare=true&type=period&courseId=" + voiceLessonId + "&periodId=" + periodId + "&courseType=2");
                web.setTitle(nameTeacher + ":" + videoTitle);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(intro);//描述
                new ShareAction(FrequencyActivity.this)
                        .setPlatform(media)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        }
    };


    /**
     * Sends a like for the current section. The section id from the service list goes in as
     * courseId, and the saved "periodId" preference is added only when it is not 0.
     */
    private void giveLike() {
        Integer periodId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
        String token = SpUtils.getString(FrequencyActivity.this, "token");
        Map<String, Object> dotMap = MapUtils.getDotMap(FrequencyActivity.this);
        dotMap.put("token", token);
        dotMap.put("courseId", periodId);
        int periodIdSave = SpUtils.getInt(FrequencyActivity.this, "periodId");//获取保存的小节id
        if (periodIdSave != 0) {
            dotMap.put("periodId", periodIdSave);
        }
        ObserverOnNextListener<ClassLikeBean> listener = new ObserverOnNextListener<ClassLikeBean>() {
            @Override
            public void onNext(ClassLikeBean classLikeBean) {
                int status = classLikeBean.getStatus();
                String message = classLikeBean.getMessage();
                // On success the icons flip at once, points are shown only when totalNum is not 0
                // (for example "+5积分" for 5), and the service's like counter goes up by one.
                if (200 == status) {
                    ClassLikeBean.ContentBean content = classLikeBean.getContent();
                    imgNozan.setVisibility(View.GONE);//点赞后ui的改变
                    imgZanned.setVisibility(View.VISIBLE);
                    int totalNum = content.getTotalNum();
                    if (totalNum != 0) {
                        ShowUtils.showShort(FrequencyActivity.this, "+" + totalNum + "积分", true);
                    }
                    PlayVoiceService.courseUserLikeCount = PlayVoiceService.courseUserLikeCount + 1;
                } else if (401 == status) {
                    ShowUtils.showShort(FrequencyActivity.this, "您还没有登录，请登录", false);
                } else if (405 == status) {
                    ShowUtils.showShort(FrequencyActivity.this, "您还没有登录，请登录", false);
                } else {
                    ShowUtils.showShort(FrequencyActivity.this, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        MyObserver<ClassLikeBean> entityMyObserver = new MyObserver<>(this, listener);
        ApiIndexMethods.giveClassLike(entityMyObserver, dotMap);
    }

    /**
     * Does nothing while the service has no titles. Otherwise, with voicePostion 2 it shows "第3节"
     * followed by two spaces and the title at index 2, so the shown number is the position plus
     * one.
     */
    private void getTitles() {
        if (PlayVoiceService.arrayListTtle != null && PlayVoiceService.arrayListTtle.size() > 0) {
            String voiceTtle = PlayVoiceService.arrayListTtle.get(PlayVoiceService.voicePostion);
            texVocTitle.setText("第" + (PlayVoiceService.voicePostion + 1) + "节" + "  " + voiceTtle);
        }
    }

    @Override
    public void finish() {
        // moveTaskToBack still runs after super.finish, so finishing also sends the task to the
        // background.
        super.finish();
        moveTaskToBack(true);//应用退到后台运行
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key by returning true stops the default back handling from finishing
        // the activity; the task goes to the background with the close animation instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);//应用退到后台运行
            overridePendingTransition(0, R.anim.activity_close);//用自己的效果来执行该操作
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the seek bar for the current section: each call adds a new bubble view and replaces
     * the progress listener, then resets the range to the service's duration and restarts polling.
     */
    private void initSeek() {
        final TextView textView = new TextView(this);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setBackgroundResource(R.drawable.bubble_bg);
        textView.setText("");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        bubbleSeekBar.addBubbleFL(textView);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
                // Progress and duration are both taken as milliseconds, formatted by TimeFormater
                // and joined with "/" for both the thumb text and the bubble.
                String currentTime = TimeFormater.formatMs((int) progress); // 当前的时间
                String duration = TimeFormater.formatMs(PlayVoiceService.duration); // 加载总时间
                String subTime = currentTime + "/" + duration; // 设置显示时间
                bubbleSeekBar.updateThumbText(subTime);
                textView.setText(subTime);
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {

                // Polling stops while the seek is handed over, so a timer tick cannot move the bar
                // away from the dragged value.
                if(runnable!=null){
                    handler.removeCallbacks(runnable); // 移除任务队列
                }
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.VISIBLE);
                float progressFloat = bubbleSeekBar.getProgress();//获取拖动条的进度
                int postion = (int) progressFloat;
                // The position is passed through the "seekTo" preference, and the bare "seekTo"
                // event only signals that a new value is there.
                SpUtils.saveInt(FrequencyActivity.this, "seekTo", postion);
                EventBus.getDefault().post("seekTo");
                // Polling resumes 3000 ms later, so for that time the bar keeps the dragged value
                // instead of being reset to currentPosition on the next tick.
                handler.postDelayed(runnable, 3000);

            }
        });
        loading.showContentView();
        imaPlay.setVisibility(View.GONE);
        imaStop.setVisibility(View.VISIBLE);
        // Restarting polling 200 ms later brings the bar to the real position soon after the reset
        // below.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
        }
        // The maximum is the service's duration at this moment; when duration is still 0, the
        // range stays empty until a later initSeek, for example on "Prepared".
        bubbleSeekBar.setMax(PlayVoiceService.duration);//音频总时长
        bubbleSeekBar.setMin(0);
        bubbleSeekBar.setProgress(1);
    }

    /**
     * Each run reposts itself 1000 ms later, so one post starts an endless one-second loop that
     * only removeCallbacks stops; the bar moves only once a duration is known.
     */
    private Runnable runnable = new Runnable() {//定时滚动
        @Override
        public void run() {
            if (PlayVoiceService.duration > 0) {
                bubbleSeekBar.setProgress(PlayVoiceService.currentPosition);
            }
            handler.postDelayed(this, 1000);
        }
    };


    @Subscribe
    public void getEventBus(String messageEvent) {
        // Receives every String posted on the default bus, including this activity's own
        // "playVoice" and "closeVoice" posts. "Prepared" refreshes everything for the new section:
        // arrows, title, seek bar, the saved periodId, the like state and the loading bar.
        if (messageEvent != null && !"".equals(messageEvent) && "Prepared".equals(messageEvent)) {
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
            leftOrRight();
            getTitles();
            initSeek();
            Integer periodId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
            SpUtils.saveInt(FrequencyActivity.this, "periodId", periodId);
            getZan(periodId);
            loading_pbar.setVisibility(View.GONE);
        } else if (messageEvent != null && !"".equals(messageEvent) && "Completion".equals(messageEvent)) {
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);
        } else if (messageEvent != null && !"".equals(messageEvent) && "closeVoice".equals(messageEvent)) {
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);
        } else if (messageEvent != null && !"".equals(messageEvent) && "playVoice".equals(messageEvent)) {
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
        } else if (messageEvent != null && !"".equals(messageEvent) && "startLoading".equals(messageEvent)) {
            loading_pbar.setVisibility(View.VISIBLE);
        } else if (messageEvent != null && !"".equals(messageEvent) && "endLoading".equals(messageEvent)) {
            loading_pbar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the arrows from position and list size. With four sections, position 3 disables next,
     * position 0 disables previous, and positions 1 or 2 enable both; a single section disables
     * both. The last-position test comes before the zero test, so with two sections position 1 is
     * handled as last.
     */
    private void leftOrRight() {
        if (PlayVoiceService.arrayListId.size() == 1) {
            imgNext.setVisibility(View.GONE);
            imgNonext.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.GONE);
            imgNoleft.setVisibility(View.VISIBLE);
        } else if ((PlayVoiceService.voicePostion + 1) == PlayVoiceService.arrayListId.size()) {
            imgNext.setVisibility(View.GONE);
            imgNonext.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.VISIBLE);
            imgNoleft.setVisibility(View.GONE);
        } else if (PlayVoiceService.voicePostion == 0) {
            imgLeft.setVisibility(View.GONE);
            imgNoleft.setVisibility(View.VISIBLE);
            imgNext.setVisibility(View.VISIBLE);
            imgNonext.setVisibility(View.GONE);
        } else {
            imgLeft.setVisibility(View.VISIBLE);
            imgNoleft.setVisibility(View.GONE);
            imgNext.setVisibility(View.VISIBLE);
            imgNonext.setVisibility(View.GONE);
        }
    }
}

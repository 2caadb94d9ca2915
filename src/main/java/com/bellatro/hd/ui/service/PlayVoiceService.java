/*
 * Runs one course's audio lessons in the background through a player view and talks to the screens
 * through EventBus string messages and public static fields. onStartCommand stores the course and
 * item ids, requests the course's item list (full or trial, chosen by stored purchase flags) into
 * the shared static lists, and starts the given URL. Player callbacks then handle preparation,
 * resuming saved positions, moving to the next item on completion, and fetching a fresh play URL
 * after errors or expiry. getEventBus handles pause, resume, next, previous, speed, seek and
 * sleep-timer commands. Positions are saved through greenDAO, and listening progress is reported
 * to the server by dotData and dotDatas.
 */
package com.bellatro.hd.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import cn.iwgang.countdownview.CountdownView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.bean.MemoryPlay;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.bean.TrySeePeriodBean;
import com.bellatro.hd.bean.VideoDetailBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.greenDao.db.MemoryPlayDao;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.receiver.MediaButtonIntentReceiver;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.AliyunVoice;
import com.bellatro.hd.ui.view.alipalyer.SpeedValue;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayVoiceService extends Service {

    private static final String TAG = "PlayVoiceService";
    private static final boolean D = true;

    public static final String TOGGLEPAUSE_ACTION = "com.bellatro.hd.togglepause";
    public static final String PAUSE_ACTION = "com.bellatro.hd.pause";
    public static final String STOP_ACTION = "com.bellatro.hd.stop";
    public static final String PREVIOUS_ACTION = "com.bellatro.hd.previous";
    public static final String PREVIOUS_FORCE_ACTION = "com.bellatro.hd.force";
    public static final String NEXT_ACTION = "com.bellatro.hd.next";
    public static final String FROM_MEDIA_BUTTON = "frommediabutton";


    public static final String SERVICECMD = "com.bellatro.hd.musicservicecommand";
    public static final String CMDNAME = "command";
    public static final String CMDTOGGLEPAUSE = "togglepause";
    public static final String CMDPAUSE = "pause";
    public static final String CMDSTOP = "stop";
    public static final String CMDPREVIOUS = "previous";
    public static final String CMDNEXT = "next";
    public static final String CMDPLAY = "play";


    /**
     * Playback position in milliseconds. The runnable refreshes it once a second after
     * preparation, onPrepared sets it, and the "remove" command resets it to 0.
     */
    public static int currentPosition = 0;
    /**
     * Sleep-timer mode. 0 is off. 1 to 3 pause after that many items have finished, counted in
     * jieShu and checked by stop(). 4 to 6 pause after 10, 20 or 30 minutes, counted down by
     * countdownView and polled by mHandler.
     */
    public static int dsType = 0;

    public static  int voiceState = 0;//播放状态---初始为没有状态
    private  int voiceLessonId;//课程id
    private  int voiceId;//列表id
    /**
     * Index into arrayListId of the item now playing. The list callbacks set it by matching
     * voiceId, and onCompletion advances it. Readers check it against arrayListId.size() before
     * indexing.
     */
    public static  int voicePostion = 0;//该条id在列表中的位置
    private  String url;
    /**
     * 1001 after playback starts in onPrepared or on the "playVoice" command. 1002 after
     * "closeVoice" pauses. 0 after onDestroy or "remove".
     */
    public static  int playState =0 ;//当前音频播放状态--初始为0

    private AliyunVoice mAliyunVodPlayerView ;
    /**
     * Number of finished items since a count-based sleep mode was chosen. onCompletion and each
     * loop restart add one. stop() compares it with dsType and resets it.
     */
    private int jieShu=0;

    private Timer timer;//倒计时定时器，1秒检查一次
    /**
     * Position captured at every load start. onPrepared seeks back to it when errorCurrent is 444,
     * so a reload after an error resumes where it stalled.
     */
    private int errorCurrentPosition;//加载失败后保存的时间
    /**
     * True while a source is loading. onStartCommand, playVideo and onLoadStart set it. onLoadEnd
     * and a successful onPrepared clear it.
     */
    public static boolean load =false;

    private MemoryTime memoryTime;
    private MemoryTimeDao memoryTimeDao;

    //课程下的所有音频列表id列表
    public static ArrayList<Integer> arrayListId = new ArrayList<>();
    /**
     * Parallel lists describing the course's items: id, title, sort value and introduction. Both
     * list callbacks clear and refill all four together in the same order, so index i in each list
     * refers to the same item.
     */
    public static ArrayList<String> arrayListTtle = new ArrayList<>();
    public static ArrayList<Integer> arrayLisort = new ArrayList<>();
    public static ArrayList<String> arrayLij = new ArrayList<>();
    private TimerTask mTask1;
    /**
     * Timer with mTask1 that posts message 10 to mHandler every second while audio is playing.
     * "playVoice" creates the pair only when both are null, and stopTickTimer nulls both so the
     * next resume can create a fresh pair.
     */
    private Timer mTimer1;
    /**
     * Set to 1 once the last item has completed, so the following onPrepared pauses instead of
     * starting. onStartCommand and the "left" command reset it.
     */
    private int isLast = 0;
    /**
     * 444 marks a reload triggered by the player's error callback, which makes onPrepared seek
     * back to errorCurrentPosition. 400 is the normal value, restored on completion and on the
     * next and previous commands.
     */
    private int errorCurrent =400;
    public static String app_name = "示例课堂";

    private MemoryPlay memoryPlay;
    private MemoryPlayDao memoryPlayDao;
    /**
     * Never attached to a layout here. It only keeps the remaining time of a minute-based sleep
     * timer, which mHandler polls through getRemainTime.
     */
    public static CountdownView countdownView;
    private boolean isLt;
    /**
     * Like count of the current item, refreshed from the detail request that onPrepared issues
     * after each preparation.
     */
    public static int courseUserLikeCount = 0;
    /**
     * Seconds of actual playback counted by the one-second tick. It is sent as realLearnRate and
     * reset after every 30-tick report and on "closeVoice".
     */
    public static int startTime = 0;
    private ComponentName mComponent;
    public static final String CHANNEL_ID_STRING = "nyd001";
    private Notification mPlayBarNotification;
    private AudioManager mAudioManager;
    public static final int NOTICE_ID = 100;
    private ComponentName mMediaButtonReceiverComponent;
    public int ypTime = 0;
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any command can arrive. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        load = true;
        dsType = 0;
        // Created up front so that the cancel calls made by sleep-timer commands always have a
        // target. startCountDown replaces it with a new timer.
        timer = new Timer();

        if (mAliyunVodPlayerView == null){
            mAliyunVodPlayerView = new AliyunVoice(CustomApplication.getContext());
        }

        isLast = 0;
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMediaButtonReceiverComponent = new ComponentName(getPackageName(),
                MediaButtonIntentReceiver.class.getName());
        // Routes hardware media buttons to MediaButtonIntentReceiver. onDestroy unregisters it
        // with the same component.
        mAudioManager.registerMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        memoryTimeDao = CustomApplication.getDaoSession().getMemoryTimeDao();
        memoryTime = new MemoryTime();

        memoryPlayDao = CustomApplication.getDaoSession().getMemoryPlayDao();
        memoryPlay = new MemoryPlay();

        countdownView = new CountdownView(CustomApplication.getContext());

        // setNotice is annotated for API 21, so the call is guarded. Below that level the service
        // does not enter the foreground.
        if (Build.VERSION.SDK_INT >= 21)setNotice();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
         if (mAliyunVodPlayerView == null){
            mAliyunVodPlayerView = new AliyunVoice(CustomApplication.getContext());
        }else {
            mAliyunVodPlayerView.getPlayerState();
        }
        isLast = 0;
        // Purchase flags are read from shared preferences. If any of the three equals 1, the full
        // item list is requested; otherwise the trial list is requested.
        int isFree = SpUtils.getInt(this, "isFree");
        int isBuy = SpUtils.getInt(this, "isBuy");
        int isVip = SpUtils.getInt(this, "IsVip");
        // The extra defaults to -1 when it is missing. getFreeList then leaves courseId out of its
        // request.
        voiceLessonId = intent.getIntExtra("voiceLessonId", -1);
        memoryPlay.setId(voiceLessonId);

        // Stored as ypVoiceId so other screens can tell which course is playing. onDestroy writes
        // 0 back.
        SpUtils.saveInt(this, "ypVoiceId", voiceLessonId);
        if ( 1 == isBuy || 1 == isFree || 1 == isVip){
            //购买了
            getAllList(voiceLessonId);
        }else {
            getFreeList(voiceLessonId);
        }
        //每次点击音频时候触发加载中的回调--没有回调-在准备好时候把该参数取消赋值了
        load =true;
        // The list callbacks compare this id against the fetched ids to set voicePostion. If no id
        // matches, voicePostion keeps its previous value.
        voiceId = intent.getIntExtra("voiceId", -1);
        SpUtils.saveInt(this, "onceId", voiceId);
        url = intent.getStringExtra("url");
        playVoice(url);
        return START_NOT_STICKY;
    }

    /**
     * Requests every item of the course. On status 200 it refills the four parallel lists, locates
     * voiceId among them, clears the "canSetTitle" preference and posts "titleCompltion" so
     * screens reload the titles. Any other status, or an error, leaves the lists as they were.
     */
    private void getAllList(int courseIds) {
        Map map = MapUtils.getDotMap(this);
        map.put("courseId",courseIds);
        ObserverOnNextListener<VideoListBean> onNextListener = new ObserverOnNextListener<VideoListBean>() {

            private String voiceTitle;

            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                if (200 == status){
                    List<VideoListBean.ContentBean> loadContent = videoListBean.getContent();

                    arrayListId.clear();
                    arrayListTtle.clear();
                    arrayLisort.clear();
                    arrayLij.clear();
                    for (int i = 0; i< loadContent.size(); i++){
                        int id = loadContent.get(i).getId();
                        arrayListId.add(id);
                    }
                    for (int i = 0; i< loadContent.size(); i++){
                        String title = loadContent.get(i).getTitle();
                        arrayListTtle.add(title);
                    }
                    for (int i = 0; i< loadContent.size(); i++){
                        int sort = loadContent.get(i).getSort();
                        arrayLisort.add(sort);
                    }
                    for (int i = 0; i< loadContent.size(); i++){
                        String introduce = loadContent.get(i).getIntroduce();
                        arrayLij.add(introduce);
                    }

                    // If an id repeats, the last match wins. For example, with ids [11, 12, 13]
                    // and voiceId 12, voicePostion becomes 1.
                    for ( int i = 0; i < arrayListId.size(); i++){
                        Integer integer = arrayListId.get(i);
                        if(voiceId ==integer){
                            voicePostion =i;
                        }
                    }
                    SpUtils.saveBoolean(CustomApplication.getContext(), "canSetTitle", false);
                    EventBus.getDefault().post("titleCompltion");
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };


        MyObserver<VideoListBean> myObserver = new MyObserver<VideoListBean>(PlayVoiceService.this,onNextListener);
        ApiIndexMethods.getVideoList(myObserver, map);
    }
    /**
     * Fetches the item's details with courseType 2. On status 200 it stores the like count in the
     * shared static field; errors are ignored.
     */
    private void initData(int periodId) {

        Map map = MapUtils.getDotMap(this);
        map.put("periodId",periodId);
        map.put("courseType",2);
        ObserverOnNextListener<VideoDetailBean> onNextListener = new ObserverOnNextListener<VideoDetailBean>() {
            private String message;
            @Override
            public void onNext(VideoDetailBean videoDetailBean) {
                 int status = videoDetailBean.getStatus();
                 message = videoDetailBean.getMessage();

                VideoDetailBean.ContentBean content = videoDetailBean.getContent();

                 if (200 == status){
                     courseUserLikeCount = content.getPeriodUserLikeCount();
                 }


            }
            @Override
            public void onError(Throwable t) {


            }

        };
        MyObserver<VideoDetailBean> myObserver = new MyObserver<VideoDetailBean>(PlayVoiceService.this,onNextListener);
        ApiIndexMethods.getVideoDetail(myObserver,map);
    }
    /**
     * Same flow as getAllList, but it calls the trial endpoint, which nests the items under
     * content.periodsList.
     */
    private void getFreeList(int courseId) {
        Map map = MapUtils.getDotMap(this);
        // A missing course id (-1) is left out, so the request goes without a courseId parameter.
        if (-1!= courseId){
            map.put("courseId",courseId);
        }
        ObserverOnNextListener<TrySeePeriodBean> onNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {

            private String voiceTitle;

            @Override
            public void onNext(TrySeePeriodBean trySeePeriodBean) {
                int status = trySeePeriodBean.getStatus();
                String message = trySeePeriodBean.getMessage();
                if (200 == status){
                    TrySeePeriodBean.ContentBean content = trySeePeriodBean.getContent();
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();

                    arrayListId.clear();
                    arrayListTtle.clear();
                    arrayLisort.clear();
                    arrayLij.clear();
                    for (int i = 0; i< periodsList.size(); i++){
                        int id = periodsList.get(i).getId();
                        arrayListId.add(id);
                    }
                    for (int i = 0; i< periodsList.size(); i++){
                        String title = periodsList.get(i).getTitle();
                        arrayListTtle.add(title);
                    }
                    for (int i = 0; i< periodsList.size(); i++){
                        int sort = periodsList.get(i).getSort();
                        arrayLisort.add(sort);
                    }
                    for (int i = 0; i< periodsList.size(); i++){
                        String introduce = periodsList.get(i).getIntroduce();
                        arrayLij.add(introduce);
                    }
                    for ( int i = 0; i < arrayListId.size(); i++){
                        Integer integer = arrayListId.get(i);
                        if(voiceId ==integer){
                            voicePostion =i;
                        }
                    }
                    SpUtils.saveBoolean(CustomApplication.getContext(), "canSetTitle", false);
                    EventBus.getDefault().post("titleCompltion");
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };


        MyObserver<TrySeePeriodBean> myObserver = new MyObserver<TrySeePeriodBean>(PlayVoiceService.this,onNextListener);
        ApiModfiedMethods.getTrySeePeriodList(myObserver, map);
    }


    /**
     * Installs every player listener first, then hands the URL to playVideo, so no callback from
     * the new source is missed.
     */
    private void playVoice(String url) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        // Caching is disabled. The last two arguments are a maximum duration in seconds and a
        // maximum size in MB, as their inline notes say.
        mAliyunVodPlayerView.setPlayingCache(false, path, 60 * 60 /*时长, s */, 300 /*大小，MB*/);
        //必须：点播的自动播放状态必须手动设置否则在准备好时候会自己播放，这个状态是默认开启的
        mAliyunVodPlayerView.setAutoPlay(false);
        //开始准备回调
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        //设置缓存和准备好后的手动控制播放状态是由加载回调处理
        mAliyunVodPlayerView.setOnLoadingListener(new MyLoadingListener(this) {
            @Override
            public void onLoadStart() {
                load =true;
                Log.i(TAG, "onLoadStart: ");
                EventBus.getDefault().post("startLoading");
                // The position is taken at every load start so that an error during loading can
                // resume from it.
                errorCurrentPosition = mAliyunVodPlayerView .getCurrentPosition();
            }

            @Override
            public void onLoadEnd() {
                load =false;
                Log.i(TAG, "onLoadEnd: ");
                EventBus.getDefault().post("endLoading");
            }

            @Override
            public void onLoadProgress(int percent) {

            }
        });

        //url时效过期
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                Log.i(TAG, "onTimeExpiredError: ");
                //url时效过期,应该重新获取当前视时视频的url
                boolean yinpinShow = SpUtils.getBoolean(CustomApplication.getContext(), "yinpinShow");
                if (!yinpinShow &&
                        voicePostion <arrayListId.size()){
                    Integer aLong = arrayListId.get(voicePostion);
                    getNextRul(aLong) ;
                }

            }
        });
        //得到的数据的URL有误
        mAliyunVodPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1, String s) {
                Log.i(TAG, "onError: " + s);
                boolean yinpinShow = SpUtils.getBoolean(CustomApplication.getContext(), "yinpinShow");
                if (!yinpinShow &&
                        voicePostion <arrayListId.size()){
                    Integer categoryId = arrayListId.get(voicePostion);
                    getNextRul(categoryId);
                    errorCurrent = 444;
                }

            }
        });
        //播放地址过期
        mAliyunVodPlayerView.setOnUrlTimeExpiredListener(new IAliyunVodPlayer.OnUrlTimeExpiredListener() {
            @Override
            public void onUrlTimeExpired(String old, String newer) {
                Log.i(TAG, "onError: " + old + ">>>>>>>" + newer);
                //url时效过期,应该重新获取当前视时视频的url
                boolean yinpinShow = SpUtils.getBoolean(CustomApplication.getContext(), "yinpinShow");

                if (!yinpinShow &&
                        voicePostion <arrayListId.size()){
                    Integer categoryId = arrayListId.get(voicePostion);
                    getNextRul(categoryId) ;
                }
            }
        });
        //循环播放开始
        mAliyunVodPlayerView.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                if (dsType!=0) {
                    ++jieShu;
                    stop();
                }
            }
        });
        //播放结束回调
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        playVideo(url);
    }
    /**
     * 视频加载完成
     */
    private void onPrepared() {

        if (isLast==1){
            //已经播放到最后一个了
            mAliyunVodPlayerView.pause();
            EventBus.getDefault().post("canStop");
        }else {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.start();
                if (errorCurrent ==444){//如果是加载失败后我有加载了，继续播放失败前的时间（准备完时候需要设置播放的位置）
                    mAliyunVodPlayerView.seekTo(errorCurrentPosition);
                    Log.i(TAG, "onPrepared: 加载失败后我又加载了");
                }
                playState = 1001;
                duration = mAliyunVodPlayerView.getDuration();
                currentPosition = mAliyunVodPlayerView.getCurrentPosition();

                // Returns before load is cleared and before the position polling restarts when no
                // list has arrived yet.
                if(arrayListId.size()==0)return;
                Integer integer = arrayListId.get(voicePostion);
                EventBus.getDefault().post("Prepared");
                initData(integer) ;
                // Restarts the one-second position polling. The remove call comes first so that
                // repeated preparations never run two loops at once.
                if (runnable !=null){
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable,100);
                }
                SpUtils.saveInt(this, "duration", duration);
                SpUtils.saveInt(this, "currentPosition", currentPosition);
                load =false;

                // This local handler shadows the field of the same name. Its callbacks run on the
                // thread that prepared the player.
                Handler handler = new Handler();
                // Half a second after start, playback jumps to the position saved for this item,
                // if there is one. When a saved record exists, this seek replaces the error-resume
                // seek made above.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(arrayListId.size()==0)return;
                        if (voicePostion <arrayListId.size()){
                            Integer integer = arrayListId.get(voicePostion);
                            if (0 != integer){
                                // The saved record is keyed by the item id. onDestroy and the
                                // "closeVoice", "loginSucess" and "onStop" commands write it in
                                // milliseconds.
                                MemoryTime memoryTime = memoryTimeDao.load((long) integer);
                                if(memoryTime != null){
                                    long currentTime = memoryTime.getCurrentTime();
                                    mAliyunVodPlayerView.seekTo((int)currentTime);
                                }
                                // A second later stop() checks whether a count-based sleep timer
                                // has been reached, so the pause comes about 1.5 seconds into the
                                // new item.
                                handler.postDelayed( new Runnable() {
                                    @Override
                                    public void run() {
                                        stop();
                                    }
                                } , 1000);
                            }
                        }
                    }
                }, 500);


            }
        }


    }
    /**
     * Pauses once jieShu reaches the count chosen in dsType, then resets both and posts "canStop".
     * For example, with dsType 2: item A completes and jieShu becomes 1, so B plays; B completes
     * and jieShu becomes 2, so stop() pauses C shortly after it is prepared.
     */
    private void stop() {
        if (dsType == 1){
            if (jieShu == 1) {
                mAliyunVodPlayerView.pause();
                jieShu = 0;
                dsType = 0;
                EventBus.getDefault().post("canStop");
            }

        }else if (dsType == 2){
            if (jieShu == 2) {
                mAliyunVodPlayerView.pause();
                jieShu = 0;
                dsType = 0;
                EventBus.getDefault().post("canStop");
            }

        }else if(dsType==3){
            if (jieShu == 3){
                mAliyunVodPlayerView.pause();
                jieShu = 0;
                dsType = 0;
                EventBus.getDefault().post("canStop");
            }
        }
    }

    /**
     * Holds the service only weakly, so the player keeping this listener does not keep a destroyed
     * service reachable. Callbacks that arrive after the service is collected are dropped.
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener{
    private WeakReference<PlayVoiceService> activityWeakReference ;
        public MyPrepareListener(PlayVoiceService activity){
        activityWeakReference = new WeakReference<>(activity);
    }
        @Override
        public void onPrepared() {
            PlayVoiceService activity = activityWeakReference.get();
            if (activity!=null) {
            activity.onPrepared();
        }
        }
    }
    /**
     * All three bodies are empty; playVoice supplies the real behaviour by overriding them.
     */
    private static class MyLoadingListener implements IAliyunVodPlayer.OnLoadingListener{
        private WeakReference<PlayVoiceService> activityWeakReference;
        public MyLoadingListener(PlayVoiceService activity){
            activityWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadEnd() {
        }

        @Override
        public void onLoadProgress(int i) {

        }
    }

    /**
     * 播放完成
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener{
    /**
     * Same weak-reference forwarding as MyPrepareListener, here for the end of playback.
     */
    private WeakReference<PlayVoiceService> activityWeakReference ;
        public MyCompletionListener(PlayVoiceService activity){
        activityWeakReference = new WeakReference<>(activity);
    }
        @Override
        public void onCompletion() {
            PlayVoiceService activity = activityWeakReference.get();
            if (activity!=null) {
            activity.onCompletion();
        }
        }
    }
    /**
     * Reports the finished item, posts "Completion", then either moves on to the next item or,
     * after the last one, reloads that same item and marks isLast so that onPrepared pauses
     * instead of playing.
     */
    private void onCompletion() {
        errorCurrent = 400;//播放结束后，重置加载失败状态
        // Called before voicePostion changes, so the report is filed against the item that just
        // finished.
        dotDatas();
        EventBus.getDefault().post("Completion");
        //可以在此继续下一个视频的播放
        if (voicePostion+1 <arrayListId.size()){
            Integer aLong = arrayListId.get(voicePostion + 1);
            getNextRul(aLong);
            voicePostion ++;
            XiaoJieService.xiaoJiePotion ++;
            jieShu++;
        }else if (voicePostion+1 == arrayListId.size()){
            //以及播放最后一个了，之后就没有纪录了（从开始到最后一个纪录完成播放历程）
            Integer aLong = arrayListId.get(voicePostion);
            getNextRul(aLong);
            isLast = 1;
        }
    }
    /**
     * 切换播放状态按钮点击事件
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {

        WeakReference<PlayVoiceService> weakReference;
        MyPlayStateBtnClickListener(PlayVoiceService tt){
            weakReference = new WeakReference<>(tt);
        }
        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            PlayVoiceService playVoiceService = weakReference.get();
            if (playVoiceService!=null){
                playVoiceService.onPlayStateSwitch(playerState);
            }
        }
    }
    /**
     * Only the Started state does anything. It moves startPoint to the current second before
     * reporting, so that report lists just this second.
     */
    private void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {
        //点击播放按钮时回调
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            String token = SpUtils.getString(this, "token");
            int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
            startPoint = currentPosition/1000;
            dotData();
        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused) {

        }
    }

//====================播放下一个（从完成回调）或手动再点击下一个或点击一个具体列表项的 设置URL==================
    /**
     * 获取下一个url播放项(播放下一个所以视不在准备好的回调里面判断其他状态)
     */
    private void getNextRul(Integer aLong) {
        Map map = MapUtils.getDotMap(this);
        map.put("periodId", aLong);
        map.put("courseId", voiceLessonId);
        map.put("definitionType", 0);
        map.put("netType",NetSrevice.isWiFi(this) ?2:1);
        ObserverOnNextListener<YzmBean> onNextListener = new ObserverOnNextListener<YzmBean>() {


            @Override
            public void onNext(YzmBean yzmBean) {

                int status = yzmBean.getStatus();
                if (200 == status){
                    String content = yzmBean.getContent() ;
                    playVideo(content);
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };


        MyObserver<YzmBean> myObserver = new MyObserver<YzmBean>(PlayVoiceService.this,onNextListener);
        ApiIndexMethods.getResoursePlayUrl(myObserver, map);
    }
//===============根据URL播放=======================================================================================
    public void playVideo(String url){
        //把状态设置成加载中
        load =true;
        // 设置播放源
        AliyunLocalSource.AliyunLocalSourceBuilder aslb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        // Each call replaces the player's source. Because autoplay is off, sound starts only when
        // onPrepared calls start().
        aslb.setSource(url);
        AliyunLocalSource build = aslb.build();
        mAliyunVodPlayerView.setLocalSource(build);
        setToast(url);
    }
    /**
     * Empty URLs are skipped. isLt records whether the URL contains the fixed host address. When
     * it does, the "isLt" preference is set and the device is not on Wi-Fi, a short notice is
     * shown and the preference is cleared, so the notice appears once until the preference is set
     * again.
     */
    private void setToast(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.contains("203.0.113.63")) {
            //是免流接口  有视频播放接口标记使用情况
            isLt = true;
        }else {
            isLt = false;
        }
        if (SpUtils.getBoolean(this,"isLt")&& isLt) {
            if (!NetSrevice.isWifiConnecteds(this)){
                ShowUtils.showShort(this,"免流服务使用中",true);
                SpUtils.saveBoolean(this,"isLt",false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAliyunVodPlayerView != null){
            //记录播放位置，把停留进度保存
            int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
            if (voicePostion <arrayListId.size()){
                Integer categoryId = arrayListId.get(voicePostion);
                setPlayStatu(categoryId);
                // A position of 0 is not saved, so a stored resume point is never overwritten with
                // the start of the item.
                if (currentPosition != 0){
                    memoryTime.setId(categoryId);
                    memoryTime.setShiPinId(categoryId);
                    // Dividing by 1.0 and casting back leaves the millisecond value as it was. It
                    // is stored in milliseconds because onPrepared passes it straight to seekTo.
                    currentPosition = (int) (currentPosition/1.0);
                    memoryTime.setCurrentTime(currentPosition);
                    memoryTimeDao.insertOrReplace(memoryTime);
                }
            }
        }
        //清楚倍速值
        SpUtils.saveInt(this, "beisu", 0);
        SpUtils.saveInt(this, "ypVoiceId", 0);
        playState = 0;
        dsType = 0;
        handler.removeCallbacks(runnable);
        if (timer != null) timer.cancel();
        stopTickTimer();
        mHandler.removeCallbacksAndMessages(null);
        mAudioManager.unregisterMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        if (mAliyunVodPlayerView != null) mAliyunVodPlayerView.onDestroy();
        if (Build.VERSION.SDK_INT >= 18) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(NOTICE_ID);
        }
    }

//----------------------------------------------------------------------------------------------
//---------------------------开始说明手动控制阶段------------------------------------------------------------
    @Subscribe
    public void getEventBus(String message){
        // Reports progress with the old startPoint first, then restarts counting from the current
        // second, saves the position and the last-played item, and pauses.
        if(message!=null && !"".equals(message)&&"closeVoice".equals(message)){
            if (mAliyunVodPlayerView != null){
                //关闭后记录进度
                //清空之前
                if (timer != null) timer.cancel();
                stopTickTimer();
                dotData();
                startTime = 0;
                startPoint = mAliyunVodPlayerView.getCurrentPosition()/1000;
                int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                if (voicePostion < arrayListId.size()){
                    Integer categoryId = arrayListId.get(voicePostion);
                    memoryTime.setId(categoryId);
                    memoryTime.setShiPinId(categoryId);
                    currentPosition = (int) (currentPosition/1.0);
                    memoryTime.setCurrentTime(currentPosition);
                    memoryTimeDao.insertOrReplace(memoryTime);

                    setPlayStatu(categoryId);
                }
                mAliyunVodPlayerView.pause();
                playState = 1002;

            }
        }else if(message!=null && !"".equals(message)&&"playVoice".equals(message)){
            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.start();
                startPoint = mAliyunVodPlayerView.getCurrentPosition()/1000;
                // The tick starts only when none is running, so repeated resumes do not stack
                // timers.
                if (mTimer1 == null && mTask1 == null){
                    mTimer1 = new Timer();
                    mTask1 = new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so it hands the count
                            // to mHandler rather than changing startTime itself.
                            Message message = mHandler.obtainMessage(10);
                            mHandler.sendMessage(message);
                        }
                    };
                    mTimer1.schedule(mTask1, 0, 1000);
                }
                playState = 1001;
            }
        }else if(message!=null && !"".equals(message)&&"next".equals(message)){
            // Reports the current item, then requests the URL of the following one, if there is
            // one.
            if (mAliyunVodPlayerView != null){
                errorCurrent = 400;
                dotData();

                if (voicePostion+1 <arrayListId.size()){
                    Integer aLong = arrayListId.get(voicePostion + 1);
                    getNextRul(aLong);
                }

            }
        }else if(message!=null && !"".equals(message)&&"left".equals(message)){
            if (mAliyunVodPlayerView != null){
                errorCurrent = 400;
                dotData();
                // Requires a previous item to exist. isLast is cleared so that the earlier item
                // plays after it is prepared.
                if (voicePostion >=1 && voicePostion - 1 < arrayListId.size()) {
                    isLast = 0;
                    Integer aLong = arrayListId.get(voicePostion - 1);
                    getNextRul(aLong);
                }

            }
        }
        else if(message!=null && !"".equals(message)&&"otFiveSpeed".equals(message)){

            if (mAliyunVodPlayerView != null){
                // Each speed message selects one SpeedValue constant; the player applies it right
                // away.
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
            }

        }
        else if(message!=null && !"".equals(message)&&"osFiveSpeed".equals(message)){

            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneFSeven);
            }

        }
        else if(message!=null && !"".equals(message)&&"zFiveSpeed".equals(message)){

            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneFive);
            }

        }
        else if(message!=null && !"".equals(message)&&"oFiveSpeed".equals(message)){

            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
            }

        }
        else if(message!=null && !"".equals(message)&&"twoSpeed".equals(message)){

            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
            }

        }
        else if(message!=null && !"".equals(message)&&"oneSpeed".equals(message)){

            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
            }

        }else if(message!=null && !"".equals(message)&&"seekTo".equals(message)){
            if (mAliyunVodPlayerView != null){
                // The sender stores the target under the "seekTo" preference before posting this
                // message.
                int seekTo = SpUtils.getInt(this, "seekTo");
                mAliyunVodPlayerView.seekTo(seekTo);
            }

        }else if(message!=null && !"".equals(message)&&"onecAgain".equals(message)){

            if (mAliyunVodPlayerView != null){
                // "onecAgain" turns looping off and "noOnecAgain" turns it on. While looping is
                // on, onCircleStart counts loops toward a count-based sleep timer.
                mAliyunVodPlayerView.setCirclePlay(false);
            }

        }else if(message!=null && !"".equals(message)&&"noOnecAgain".equals(message)){

            if (mAliyunVodPlayerView != null){
                mAliyunVodPlayerView.setCirclePlay(true);
            }

        }else if(message!=null && !"".equals(message)&&message.startsWith("buy")){

            // The text after "buy" must equal the course id. For example, "buy57" with
            // voiceLessonId 57 reloads the full item list; any other id is ignored.
            String substring = message.substring(3);
            if((voiceLessonId + "").equals(substring )){
                //购买了
                getAllList(voiceLessonId);
            }

        }else if (message!=null && !"".equals(message) && message.equals("remove")){
            // Full teardown: stops the tick and drops queued ticks, destroys the player, empties
            // the shared lists and stops the service, which then runs onDestroy.
            stopTickTimer();
            mHandler.removeMessages(10);
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.onDestroy();
            arrayListId.clear();
            arrayListTtle.clear();
            arrayLisort.clear();
            arrayLij.clear();
            currentPosition = 0;
            playState = 0;
            stopSelf();

        }else if (message!=null && !"".equals(message) && message.equals("loginSucess")){
            if (mAliyunVodPlayerView != null){
                // After login, progress is reported and the position saved in the same way as in
                // onDestroy.
                dotData();
                //登录成功后记录播放位置，把停留进度保存
                int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                if (voicePostion >= arrayListId.size()) return;
                Integer categoryId = arrayListId.get(voicePostion);
                if (currentPosition != 0){
                    memoryTime.setId(categoryId);
                    memoryTime.setShiPinId(categoryId);
                    currentPosition = (int) (currentPosition/1.0);
                    memoryTime.setCurrentTime(currentPosition);
                    memoryTimeDao.insertOrReplace(memoryTime);

                }
                setPlayStatu(categoryId);
            }
        }else if (message!=null && !"".equals(message) && message.equals("onStop")){
            if (mAliyunVodPlayerView != null){
                int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                if (voicePostion <arrayListId.size()){
                    Integer categoryId = arrayListId.get(voicePostion);
                    setPlayStatu(categoryId);
                    if (currentPosition != 0){
                        memoryTime.setId(categoryId);
                        memoryTime.setShiPinId(categoryId);
                        currentPosition = (int) (currentPosition/1.0);
                        memoryTime.setCurrentTime(currentPosition);
                        memoryTimeDao.insertOrReplace(memoryTime);
                    }
                }
            }
        }else if (message!=null && !"".equals(message) && message.equals("zeroVoice")){
            // Count-based modes reset jieShu so counting starts from the current item. Each mode
            // also cancels any minute-based countdown timer.
            dsType = 0;
            if (timer != null) timer.cancel();
        }
        else if (message!=null && !"".equals(message) && message.equals("oneVoice")){
            dsType = 1;
            jieShu = 0;
            if (timer != null) timer.cancel();
        }
        else if (message!=null && !"".equals(message) && message.equals("twoVoice")){
            dsType = 2;
            jieShu = 0;
            if (timer != null) timer.cancel();
        }
        else if (message!=null && !"".equals(message) && message.equals("threeVoice")){
            dsType = 3;
            jieShu = 0;
            if (timer != null) timer.cancel();
        }
        else if (message!=null && !"".equals(message) && message.equals("tenMinutes")){
            // Starts a 600000 ms (10 minute) countdown. startCountDown then polls it every second.
            dsType = 4;
            if (countdownView != null ){
                countdownView.start(600000);
                ypTime = 1;
                startCountDown();
            }
        }
        else if (message!=null && !"".equals(message) && message.equals("twentyMinutes")){
            dsType = 5;
            if (countdownView != null ) {
                countdownView.start(1200000);
                ypTime = 1;
                startCountDown();
            }
        }
        else if (message!=null && !"".equals(message) && message.equals("thirtyMinutes")){
            dsType = 6;
            if (countdownView != null ){
                countdownView.start(1800000);
                ypTime = 1;
                startCountDown();
            }
        }

    }
    /**
     * Created with the service on its main thread. Message 0 comes from the countdown timer, and
     * message 10 comes from the one-second listening tick.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            if (msg.what== 0) {
                // With 1000 ms or less remaining, playback pauses. Because this service is
                // registered with EventBus, the "closeVoice" post also reaches getEventBus here,
                // which cancels the countdown and saves progress.
                if (null != countdownView &&countdownView.getRemainTime() <= 1000) {
                    if (mAliyunVodPlayerView!= null) mAliyunVodPlayerView.pause();
                    dsType = 0;
                    EventBus.getDefault().post("closeVoice");
                    EventBus.getDefault().post("seeWhite");

                }

                super.handleMessage(msg);
            }else if (msg.what == 10){
                startTime++;
                // For example, when startTime reaches 30 the progress is reported and the count
                // restarts, so a report goes out about every 30 seconds of playback.
                if (startTime%30== 0){
                    dotData();
                    startTime = 0;
                }
            }
        };

    };

    /**
     * Cancels the one-second listening tick that "playVoice" starts, so a later "playVoice" starts a
     * new one.
     */
    private void stopTickTimer() {
        if (mTimer1 != null){
            mTimer1.cancel();
            mTimer1 = null;
        }
        if (mTask1 != null){
            mTask1.cancel();
            mTask1 = null;
        }
    }

    /**
     * Cancels any running countdown before scheduling the new one, so only one timer ever polls
     * the countdown. The first check runs at once, then one every second.
     */
    private void startCountDown() {
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what =0;
                message.obj = "aaaa";
                mHandler.sendMessage(message);
            }
        }, 0, 1000);

    }

    /**
     * Records, keyed by course id, which item of the course was played last.
     */
    private void setPlayStatu(int categoryId) {
        memoryPlay.setId(voiceLessonId);
        memoryPlay.setXiaoJIeId(categoryId);
        memoryPlayDao.insertOrReplace(memoryPlay);
    }

    /**
     * The second where the next dotData point list begins. It is moved forward after each
     * successful report, on resume and on close.
     */
    public static int startPoint = 0;
    /**
     * Item length in milliseconds, read from the player in onPrepared.
     */
    public static int duration = 0;
    /**
     * Completion report. It sends the stored duration in whole seconds as learnRate; for example,
     * 125400 ms becomes 125. An empty list skips the report.
     */
    private void dotDatas() {
        if (arrayListId == null || arrayListId.size()==0)return;
        Integer periodId = arrayListId.get(voicePostion);
        int durations = SpUtils.getInt(this,"duration") ;
        durations = Math.round(durations/1000);
        Map map = MapUtils.getDotMap(this);
        map.put("courseId",voiceLessonId);
        map.put("periodId",periodId);
        map.put("learnRate",durations);
        ObserverOnNextListener<DdBean> onNextListener = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(DdBean ddBean) {
            }
        };

        MyObserver<DdBean> myObserver = new MyObserver<DdBean>(PlayVoiceService.this,onNextListener);
        ApiLoginMethods.savePeriodStudyRecords(myObserver,map);
    }
    /**
     * Reports the current item with the current second, the counted listening seconds, and every
     * second from startPoint to now. The server response is ignored apart from moving startPoint
     * forward.
     */
    private void dotData() {
        if (voicePostion >= arrayListId.size()) return;
        Integer periodId = arrayListId.get(voicePostion);
        int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
        int duration = mAliyunVodPlayerView.getDuration();
        int fenzi = currentPosition/1000;
        currentPosition = Math.round(fenzi);

        // 从开始点到当前秒数的逗号分隔列表
        String times = "";
        // For example, startPoint 3 and a position of 6500 ms give fenzi 6 and times "3,4,5,6"
        // once the trailing comma is cut.
        for (int j = startPoint; j <= fenzi;j++){
            times += j + ",";
        }
        int i1 = times.lastIndexOf(",");
        // After a backward seek startPoint can exceed fenzi. The loop then adds nothing,
        // lastIndexOf returns -1, substring throws, the exception is caught and times stays empty.
        try {
            times = times.substring(0, i1);
        }catch (Exception e){
            e.printStackTrace();
        }

        Map map = MapUtils.getDotMap(this);
        map.put("courseId",voiceLessonId);
        map.put("periodId",periodId);
        map.put("learnRate",currentPosition);
        map.put("realLearnRate",startTime);
        map.put("studyPoint",times);
        map.put("lastStudyPoint",currentPosition);
        map.put("netType",NetSrevice.isWiFi(this) ?2:1);
        ObserverOnNextListener<DdBean> onNextListener = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(DdBean ddBean) {
                // The next report begins at the second reached when this response arrives.
                startPoint =mAliyunVodPlayerView.getCurrentPosition()/1000;
            }
        };

        MyObserver<DdBean> myObserver = new MyObserver<DdBean>(PlayVoiceService.this,onNextListener);
        ApiLoginMethods.savePeriodStudyRecords(myObserver,map);
    }
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported. Callers can only start the service with an intent.
        return null;
    }

    private Handler handler = new Handler();
    /**
     * Polls the player position into the static field once a second. onPrepared starts it and
     * onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentPosition = mAliyunVodPlayerView.getCurrentPosition();
            handler.postDelayed(this,1000);
        }
    };

/**
 * Puts the service in the foreground with a silent notification. API 26 and above needs a channel
 * first, with its sound turned off. Levels 18 to 25 use a builder with the app name as title and
 * also start CancelNoticeService. Lower levels use an empty notification.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
private void setNotice(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager manager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, app_name,
                NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null,null);
        manager.createNotificationChannel(channel);

        Notification notification = new Notification.Builder(getApplicationContext(),
                CHANNEL_ID_STRING).build();
        // The notification uses the same NOTICE_ID that onDestroy cancels.
        startForeground(NOTICE_ID, notification );

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

        Notification.Builder builder = new Notification.Builder(this);
        builder.setSound(null,null);
        builder.setContentTitle(app_name);
        startForeground(NOTICE_ID, builder.build());
        Intent intent = new Intent(this,CancelNoticeService.class);
        startService(intent);
    }else {
        startForeground(NOTICE_ID, new Notification());
    }
}
}

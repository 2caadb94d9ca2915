package com.bellatro.hd.ui.activity;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.Utils;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ClassVideoAdapter;
import com.bellatro.hd.bean.MemoryPlay;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.bean.VideoListHeroBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.greenDao.db.MemoryPlayDao;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.alipalyer.SpeedValue;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.LoadingFragmentDialog;
import com.bellatro.hd.utils.chatrow.PeerDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewLessonesTwoDetailActivity extends BaseActivity {

    private Activity activity;

    /**
     * This flag is static, so it is shared by every instance and outlives the activity.
     */
    public static boolean isLt = false;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;
    @BindView(R.id.img_right)
    ImageView imgNext;
    @BindView(R.id.img_nonext)
    ImageView imgNonext;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_noleft)
    ImageView imgNoleft;

    private ClassVideoAdapter classCatalogAdapter;
    private Timer mTimer1;
    private TimerTask mTask1;
    private Handler handler;
    private long oldTime;
    private int lessonId;
    private int omy;
    private int courseType;
    private int id;
    private int voiceFlag;
    private int ptCourseId;
    private double pintuJia;
    private MemoryPlay memoryPlay;
    private MemoryPlayDao memoryPlayDao;
    private MemoryTime memoryTime;
    private MemoryTimeDao memoryTimeDao;
    private List<VideoListHeroBean.ContentBean> xiaoJcontent;
    private LoadingFragmentDialog loadingDialog;
    @BindView(R.id.img_back)
    ImageView imgBack;


    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.yinlin_rll)
    RelativeLayout yinpinRll;
    @BindView(R.id.yinlin_rlr)
    RelativeLayout yinpinRlr;
    @BindView(R.id.lessont)
    ImageView lessont;
    @BindView(R.id.ll_yinpin)
    LinearLayout llYinpin;
    @BindView(R.id.imgpause)
    ImageView imaStop;
    @BindView(R.id.imgplay)
    ImageView imaPlay;
    @BindView(R.id.imglock)
    ImageView imgLock;
    private int loadAgain = 0;
    private int startTime = 0;
    private int startPoint = 0;
    @BindView(R.id.white_clovk)
    ImageView white_clovk;
    @BindView(R.id.red_clovk)
    ImageView red_clovk;

    // Refreshes the seek bar with the voice service position once a second
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Progress is pushed only once the service reports a positive duration. The runnable
            // keeps reposting itself until removeCallbacks stops it.
            if (PlayVoiceService.duration > 0) {
                bubbleSeekBar.setProgress(PlayVoiceService.currentPosition);
            }
            handler.postDelayed(this, 1000);
        }
    };


    @Subscribe
    public void getEventBus(String msg) {
        if (msg != null && !"".equals(msg) && "otFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
            }
        } else if (msg != null && !"".equals(msg) && "osFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneFSeven);
            }
        } else if (msg != null && !"".equals(msg) && "zFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneFive);
            }
        } else if (msg != null && !"".equals(msg) && "oFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
            }
        } else if (msg != null && !"".equals(msg) && "twoSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
            }
        } else if (msg != null && !"".equals(msg) && "oneSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
            }
        } else if (msg != null && !"".equals(msg) && "Prepared".equals(msg)) {
            loading_pbar.setVisibility(View.GONE);
            if (SpUtils.getInt(activity, "ypVoiceId") == lessonId) {
                voiceFlag = 1001;
                llYinpin.setVisibility(View.VISIBLE);
                yinpinRll.setVisibility(View.VISIBLE);
                yinpinRlr.setVisibility(View.VISIBLE);
                leftOrRight();
                // voicePostion must be a valid index into arrayListId, or get throws
                // IndexOutOfBoundsException.
                Integer xiaoJieId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
                initYqData(xiaoJieId);
                SpUtils.saveInt(this, "periodId", xiaoJieId);
            }
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
            showOrNo();
            final Handler handler = new Handler();
            // initSeek is delayed one second after Prepared instead of running at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSeek();
                }
            }, 1000);

        } else if (msg != null && !"".equals(msg) && "startLoading".equals(msg)) {
            loading_pbar.setVisibility(View.VISIBLE);
            handler.removeCallbacks(runnable);
        } else if (msg != null && !"".equals(msg) && "endLoading".equals(msg)) {
            loading_pbar.setVisibility(View.GONE);
            handler.postDelayed(runnable, 1000);
        } else if (msg != null && !"".equals(msg) && "closeVoice".equals(msg)) {
            // Only course types 1 and 2 change the buttons; any other type leaves them as they
            // are.
            if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.GONE);
            } else if (2 == courseType) {
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
            }
            // Milliseconds to whole seconds; for example, 65400 becomes 65.
            startPoint = PlayVoiceService.currentPosition / 1000;
            startTime = 0;
        } else if (msg != null && !"".equals(msg) && "playVoice".equals(msg)) {
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
            // The pending runnable is removed before re-posting. Since it reposts itself every
            // run, a second copy would otherwise tick twice per second.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
            // A new timer is created only when none exists, so repeated playVoice events never
            // start a second ticker. It is cancelled and cleared on closePlayState.
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();
                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the tick goes through the
                        // handler's message queue instead of touching views directly.
                        Message message = handler.obtainMessage(10);
                        handler.sendMessage(message);
                    }
                };
                mTimer1.schedule(mTask1, 0, 1000);
            }
            startPoint = PlayVoiceService.currentPosition / 1000;
            startTime = 0;
        } else if (msg != null && !"".equals(msg) && "Completion".equals(msg)) {
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);
        } else if (msg != null && msg.length() > 15) {

            if (1 == courseType) {
                if (msg.contains("203.0.113.63")) {
                    isLt = true;
                } else {
                    isLt = false;
                }
                imgLock.setVisibility(View.GONE);
                // With default EventBus delivery, these posts run synchronously on the poster's
                // thread. If this activity is registered, its closeVoice and remove branches
                // therefore run before the split below.
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);
                EventBus.getDefault().post("remove");
                if (msg.contains("%%")) {
                    // The message is split as lesson id %% section id %% optional start second.
                    // For example, "12%%34%%90" plays section 34 of lesson 12 from 90 s. A
                    // non-numeric third part makes parseInt throw.
                    String[] stringList = msg.split("%%");
                    String xiaoJiaId = stringList[1];
                    String lessonesId = stringList[0];
                    int startSecond;
                    if (stringList.length > 2) {
                        String time = stringList[2];
                        startSecond = Integer.parseInt(time);
                    } else {
                        startSecond = 0;
                    }
                    // Seconds become milliseconds for seekToSpecial, so 90 becomes 90000.
                    startPoint = startSecond * 1000;
                    // The section is played only when the lesson part matches the lesson shown
                    // here. Otherwise only the flags and list refresh below take effect.
                    if (StringUtils.toInt(lessonesId, 0) == lessonId) {
                        playVideo(xiaoJiaId);
                        mAliyunVodPlayerView.seekToSpecial(startPoint);
                    }
                }
                if (classCatalogAdapter != null) {
                    classCatalogAdapter.notifyDataSetChanged();
                }
                int periodId = SpUtils.getInt(activity, "periodId");
                if (periodId != 0) {
                    initYQData(periodId);
                }
            }
            // voiceFlag is cleared for every long message, whatever the course type. loadAgain is
            // set only for type 2.
            voiceFlag = 0;
            if (2 == courseType) {
                loadAgain = 101;
            }
        } else if (msg != null && !"".equals(msg) && "remove".equals(msg)) {
            if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.GONE);
            } else if (2 == courseType) {
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
            }
            showQuickControl(false);
            bottomContainers.setVisibility(View.GONE);
        } else if (msg != null && msg.contains("shuaxin")) {
            if (2 == courseType && PlayVoiceService.playState != 1001) {
                loading_pbar.setVisibility(View.VISIBLE);
            } else if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
            }
            // "shuaxin" is 7 characters, so "shuaxin42" yields 42. A non-numeric tail throws
            // NumberFormatException.
            Integer catelogId = Integer.valueOf(msg.substring(7));
            if (xiaoJcontent != null) {
                // Every entry is cleared first, so at most the matching ids stay selected. If
                // nothing matches, nothing is selected and "periodId" is left as it was.
                for (int i = 0; i < xiaoJcontent.size(); i++) {
                    xiaoJcontent.get(i).setSelect(false);
                }
                for (int i = 0; i < xiaoJcontent.size(); i++) {
                    int id = xiaoJcontent.get(i).getId();
                    // The Integer is unboxed here, so values are compared rather than object
                    // references.
                    if (catelogId == id) {
                        xiaoJcontent.get(i).setSelect(true);
                        SpUtils.saveInt(activity, "periodId", id);
                    }
                }
            }
            if (classCatalogAdapter != null) {
                classCatalogAdapter.notifyDataSetChanged();
            }
        } else if (msg != null && msg.equals("loginSucess")) {
            loadAgain = 101;
            initData();
        } else if (msg != null && msg.equals("toShare")) {
            long newTime = System.currentTimeMillis();
            // Share taps within one second of the last accepted one are ignored. oldTime starts at
            // 0, so the first tap always passes.
            if ((newTime - oldTime) <= 1000) {
                return;
            }
            oldTime = newTime;
            String token = SpUtils.getString(activity, "token");
            if (token == null || "".equals(token)) {
                XgxUtils.initAlertDialog(activity);
            } else {
                if (XgxUtils.goToBInd(activity)) {
                    XgxUtils.bindPhone(activity);
                } else {
                    shareDialog();
                }
            }
        } else if (msg != null && msg.equals("canStop")) {
            if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.GONE);
            } else if (2 == courseType) {
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
                white();
            }
        } else if (msg != null && msg.equals("closeActivity")) {
            // Below API 23 this message has no effect, but it still returns early.
            if (Build.VERSION.SDK_INT >= 23) {
                onBackPressed();
            }
            return;
        } else if (msg.equals("oneVoice") || msg.equals("twoVoice") || msg.equals("threeVoice") || msg.equals("tenMinutes")
                || msg.equals("twentyMinutes") || msg.equals("thirtyMinutes")) {
            red();
        } else if (msg != null && msg.equals("seeWhite")) {
            white();
        } else if (msg != null && msg.equals("noUse4g")) {
            imgBack.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else if (msg != null && msg.equals("closePlayState")) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.pause();
                String token = SpUtils.getString(activity, "token");
                // Without a token the player is only paused. Timers keep running and no position
                // is saved.
                if ("".equals(token) || token == null) {
                    return;
                }
                dotData();
                if (mTimer1 != null) {
                    mTimer1.cancel();
                    mTimer1 = null;
                }
                if (mTask1 != null) {
                    mTask1.cancel();
                    mTask1 = null;
                }
                startTime = 0;
                int current = mAliyunVodPlayerView.getCurrentPosition();
                int periodId = SpUtils.getInt(activity, "periodId");
                boolean periodId1 = SpUtils.getBoolean(activity, "periodId1");
                // A position of 0 is never written, so an existing saved time is not reset to the
                // start. Writing also requires the "periodId1" flag.
                if (current != 0) {
                    if (periodId1) {
                        memoryTime.setId(periodId);
                        memoryTime.setShiPinId(periodId);
                        memoryTime.setCurrentTime(current);
                        memoryTimeDao.insertOrReplace(memoryTime);
                    }
                }
            }
        } else if (msg != null && msg.contains("goToTuiJian")) {
            // The keyword's own final "n" is the separator. "goToTuiJian57" splits into
            // "goToTuiJia" and "57", giving lesson 57.
            lessonId = Integer.valueOf(msg.split("n")[1]);
            SpUtils.saveInt(activity, "lessonId", lessonId);
            // Type 1 courses reload in place after stopping the player. Other types open a new
            // lesson screen and close this one.
            if (courseType == 1) {
                lessont.setVisibility(View.GONE);
                omy = 1;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.onStop();
                }
                initData();
            } else {
                XgxUtils.JumpToLesstion(activity, lessonId);
                finish();
            }
            return;
        } else if (msg.equals("gaoqing")) {
            getVideoUrl(3);
        } else if (msg.equals("biaoqing")) {
            getVideoUrl(2);
        } else if (msg.equals("liuchang")) {
            getVideoUrl(1);
        }
    }

    private void red() {
        white_clovk.setVisibility(View.GONE);
        red_clovk.setVisibility(View.VISIBLE);
    }

    private void white() {
        white_clovk.setVisibility(View.VISIBLE);
        red_clovk.setVisibility(View.GONE);
    }

    /**
     * Without a network connection, no dialog is shown and nothing is started.
     */
    private void init() {
        if (!Utils.isNetWorkConnected(activity)) {
            ShowUtils.showShort(activity, "当前没有网络连接", false);
            return;
        }
        loadingDialog.show(getFragmentManager(), "");
        // The SDK is already initialised, so the dialog closes at once and peers are fetched
        // directly.
        if (CustomApplication.isKFSDK) {
            loadingDialog.dismiss();
            getPeers();
        } else {
            startKFService();
        }
    }

    private void getPeers() {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> peers) {
                // With several peers the user picks one in a dialog. With exactly one, chat opens
                // directly; with none, chat opens with an empty peer id.
                if (peers.size() > 1) {
                    PeerDialog peerDialog = new PeerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Peers", (Serializable) peers);
                    bundle.putString("type", "init");
                    peerDialog.setArguments(bundle);
                    peerDialog.show(getFragmentManager(), "");
                } else if (peers.size() == 1) {
                    startChatActivity(peers.get(0).getId());
                } else {
                    startChatActivity("");
                }

            }

            // A failed peer fetch does nothing further; the loading dialog was already dismissed.
            @Override
            public void onFailed() {

            }
        });

    }

    /**
     * init runs on a new background thread, and the callbacks dismiss the loading dialog on either
     * outcome.
     */
    private void startKFService() {
        new Thread() {
            @Override
            public void run() {

                IMChatManager.getInstance().setOnInitListener(new InitListener() {

                    @Override
                    public void oninitSuccess() {
                        CustomApplication.isKFSDK = true;
                        loadingDialog.dismiss();
                        getPeers();
                        Log.d("MobileApplication", "sdk初始化成功");

                    }

                    @Override
                    public void onInitFailed() {
                        CustomApplication.isKFSDK = false;
                        loadingDialog.dismiss();
                        ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "客服初始化失败", false);
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }
                });
                IMChatManager.getInstance().init(CustomApplication.getInstance(), "action", "YOUR_ACCESS_ID", "userName", "userId");

            }
        }.start();
    }

    private void startChatActivity(String peerId) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("PeerId", peerId);
        startActivity(intent);
    }

    /**
     * The single-item case must come first, because there position 0 is also the last position.
     * With three items, position 2 hides next and position 0 hides previous.
     */
    private void leftOrRight() {
        if (1 == PlayVoiceService.arrayListId.size()) {
            imgNext.setVisibility(View.GONE);
            imgNonext.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.GONE);
            imgNoleft.setVisibility(View.VISIBLE);
        } else if (PlayVoiceService.voicePostion + 1 == PlayVoiceService.arrayListId.size()) {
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

    /**
     * Saves the playback position whenever the player is playing, started or paused. The same
     * periodId is used as both the record id and shiPinId.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post("onStop");
        loadAgain = 0;
        if (mAliyunVodPlayerView != null) {
            IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayerView.getPlayerState();
            IAliyunVodPlayer.PlayerState playStateStatrt = IAliyunVodPlayer.PlayerState.Started;
            IAliyunVodPlayer.PlayerState playStatePAUSED = IAliyunVodPlayer.PlayerState.Paused;
            boolean playing = mAliyunVodPlayerView.isPlaying();
            if (playing || playerState == playStateStatrt || playerState == playStatePAUSED) {
                int current = mAliyunVodPlayerView.getCurrentPosition();
                int periodId = SpUtils.getInt(activity, "periodId");
                // Unlike the closePlayState branch, this write is not gated by "periodId1"; only
                // setPlayStatu checks it.
                if (current != 0) {
                    memoryTime.setId(periodId);
                    memoryTime.setShiPinId(periodId);
                    memoryTime.setCurrentTime(current);
                    memoryTimeDao.insertOrReplace(memoryTime);
                }
                setPlayStatu(periodId);
            }
        }
    }

    /**
     * Keyed by lessonId, so each lesson keeps a single last-played section that insertOrReplace
     * overwrites.
     */
    private void setPlayStatu(int periodId) {
        if (SpUtils.getBoolean(activity, "periodId1")) {
            memoryPlay.setId(lessonId);
            memoryPlay.setXiaoJIeId(periodId);
            memoryPlayDao.insertOrReplace(memoryPlay);
        }
    }

    /**
     * Only type 2 courses change the bottom container. It is shown when another lesson's audio id
     * is stored; 0 counts as none stored.
     */
    private void showOrNo() {
        if (2 == courseType) {
            int ypId = SpUtils.getInt(activity, "ypVoiceId");
            if (ypId != lessonId && ypId != 0) {
                bottomContainers.setVisibility(View.VISIBLE);
            } else {
                bottomContainers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only goUrl 2 opens the group-buy checkout with ptCourseId and pintuJia. Any other value goes
     * to goToPay.
     */
    private void initBuyDialog(int goUrl) {
        if (2 == goUrl) {
            Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("buyType", 2);
            intent.putExtra("assembleType", 1);
            intent.putExtra("joinAssembleRecordId", ptCourseId);
            intent.putExtra("price", pintuJia);
            startActivity(intent);
        } else {
            goToPay();
        }
    }
}

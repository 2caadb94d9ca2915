package com.bellatro.hd.ui.activity;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.ProhibitedWordBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.fragment.BottomDialogFragment;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.service.XiaoJieService;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.ClickUtils;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Lesson detail screen. Playback is driven through the static fields of PlayVoiceService and
 * XiaoJieService plus plain string events on the default EventBus, so the field writes here and
 * the event names must match what those services read.
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {
    private Activity activity;

    @BindView(R.id.activity_chat_ll)
    LinearLayout chatll;
    private ClassDetailBean.ContentBean content;
    @BindView(R.id.imgplay)
    ImageView imaPlay;
    @BindView(R.id.imgpause)
    ImageView imaStop;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgNext;
    @BindView(R.id.img_noleft)
    ImageView imgNoleft;
    @BindView(R.id.img_nonext)
    ImageView imgNonext;
    @BindView(R.id.img_play_again)
    ImageView imgPlayAgain;
    @BindView(R.id.img_play_normal)
    ImageView imgPlayNormal;
    private InputMethodManager imm;
    private int isBuy;
    private int isFree;
    private int isJoinAssemble;
    private int isTrySee;
    @BindView(R.id.chat_input_et)
    EditText keyboardLayout;
    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;
    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;
    private int noVip;
    private PromptDialog promptDialog;
    private String surfacePlot;

    /**
     * oldTime is one debounce stamp shared by play, the repeat toggles, previous/next, share, like
     * and transcript, so a tap on any of them blocks the others for a second. Pause has its own
     * stamp in oldTime1, so pausing right after starting still goes through.
     */
    private long oldTime = 0;
    private long oldTime1 = 0;

    /**
     * The value 1001 sends the play button down the resume path; any other value loads the lesson
     * data first.
     */
    private int voiceFlag = 0;//音频播放是否暂停
    /**
     * Copied into PlayVoiceService right before each "playVoice" or "closeVoice" post, so the
     * service sees the current values when it handles the event.
     */
    private int startPoint = 0;
    private int startTime = 0;


    private int lessonId = 0;


    private int courseType;

    private String channelAvaliDay;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({
            R.id.add_menu_btn,

            R.id.allView,

            R.id.collectIv,
            R.id.collectIv1,
            R.id.collectIv2,
            R.id.collectIv3,

            R.id.img_left,
            R.id.img_play_again,
            R.id.img_play_normal,
            R.id.img_right,
            R.id.img_wengao,
            R.id.img_zanned,
            R.id.imgbeisu,
            R.id.imgplay,
            R.id.imgpause,
            R.id.imglock,
            R.id.kefu,
            R.id.ll_kefu,
            R.id.ll_kefu1,
            R.id.ll_buy_zx,
            R.id.ll_pinglun,
            R.id.ll_pinlun,
            R.id.ll_pinlun1,
            R.id.ll_pinlun2,
            R.id.ll_ptzixun,
            R.id.ll_tobuto,
            R.id.ll_tobuy,
            R.id.pintuan_tv,
            R.id.red_clovk,
            R.id.send_msg_tv,
            R.id.tex_dandu_buy,
            R.id.tex_free,
            R.id.tex_kaituan,
            R.id.white_clovk,
            R.id.img_back,
            R.id.img_share,
            R.id.img_zan,
    })
    public void onViewClicked(View view) {
        boolean netWork = NetSrevice.isNetworkConnected(activity);
        String token;
        switch (view.getId()) {
            case R.id.white_clovk:
            case R.id.red_clovk:
                FragmentManager fm = getSupportFragmentManager();
                BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
                bottomDialogFragment.show(fm, "fragment_bottom_dialog");
                // 展示底部对话框

                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.imgplay://播放
                imaPlay.setVisibility(View.GONE);
                if (voiceFlag == 1001) {
                    if (netWork) {
                        voiceFlag = 1001;
                        PlayVoiceService.startPoint = startPoint;
                        PlayVoiceService.startTime = startTime;
                        EventBus.getDefault().post("playVoice");
                        imaPlay.setVisibility(View.GONE);
                        imaStop.setVisibility(View.VISIBLE);
                        // "playShow" is saved false while playing and true on pause, so it tracks
                        // whether the play button should be visible.
                        SpUtils.saveBoolean(this, "playShow", false);
                    } else {
                        ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "请检查您的网络连接", false);
                    }
                } else {
                    // Taps within 1000 ms of the last accepted one are dropped. Taps at 1500 and
                    // 2300 ms differ by 800, so the second returns. The stamp is not updated on a
                    // dropped tap, so the window still counts from the accepted one.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - oldTime <= 1000) {
                        return;
                    }
                    oldTime = currentTime;
                    // For courseType 2 the spinner replaces the play button while data loads.
                    if (2 == courseType){
                        imaPlay.setVisibility(View.GONE);
                        loading_pbar.setVisibility(View.VISIBLE);
                    }
                    // Full data loads when the lesson is bought, free or noVip, or when
                    // timeLimitType is 0. Otherwise only the trial data loads, and only when
                    // isTrySee is 1.
                    if (1 == isBuy || 1 == isFree || 1 == noVip || content.getTimeLimitType() == 0) {
                        imaPlay.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        lessonBottom.setVisibility(View.VISIBLE);
                        int ypCourseId = SpUtils.getInt(activity, "ypVoiceId");
                        if (ypCourseId != lessonId || ypCourseId != 0) {
                            initAllData();
                        }
                    } else if (1 == isTrySee) {
                        int ypTrySeeCourseId = SpUtils.getInt(activity, "ypVoiceId");
                        if (ypTrySeeCourseId != lessonId || ypTrySeeCourseId != 0) {
                            initFreeData();
                        }
                    }
                }

                break;
            case R.id.imgpause://暂停
                long currentTime2 = System.currentTimeMillis();
                if (currentTime2 - oldTime1 <= 1000) {
                    return;
                }
                oldTime1 = currentTime2;
                PlayVoiceService.startPoint = startPoint;
                PlayVoiceService.startTime = startTime;
                // The start values are assigned before the post so the service reads them when it
                // pauses.
                EventBus.getDefault().post("closeVoice");
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
                SpUtils.saveBoolean(this, "playShow", true);
                break;
            case R.id.img_play_again:
                long currentTime7 = System.currentTimeMillis();
                if (currentTime7 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime7;
                // The repeat buttons swap on each tap, so exactly one of the two stays visible.
                EventBus.getDefault().post("onecAgain");
                imgPlayAgain.setVisibility(View.GONE);
                imgPlayNormal.setVisibility(View.VISIBLE);
                break;
            case R.id.img_play_normal:
                long currentTime9 = System.currentTimeMillis();
                if (currentTime9 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime9;
                EventBus.getDefault().post("noOnecAgain");
                imgPlayAgain.setVisibility(View.VISIBLE);
                imgPlayNormal.setVisibility(View.GONE);
                break;
            case R.id.img_left://上一小节

                long currentTime3 = System.currentTimeMillis();
                if (currentTime3 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime3;

                if (NetSrevice.isNetworkConnected(this)) {
                    loading_pbar.setVisibility(View.VISIBLE);
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.VISIBLE);
                    imgNonext.setVisibility(View.GONE);
                    SpUtils.saveBoolean(this, "playShow", false);
                    // Above 1, back moves one step and keeps the left arrow. At exactly 1 it moves
                    // to 0 and swaps in the disabled arrow. At 0 the position does not change. The
                    // saved "periodId" is taken at voicePostion - 1 before the decrement, which is
                    // the target item. From 3 it saves arrayListId[2] and the position becomes 2.
                    // xiaoJiePotion moves in step with it.
                    if (PlayVoiceService.voicePostion > 1) {

                        if (null != PlayVoiceService.arrayListId && PlayVoiceService.arrayListId.size() > 0){
                            SpUtils.saveInt(this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion-1));
                        }
                        PlayVoiceService.voicePostion--;
                        XiaoJieService.xiaoJiePotion--;
                        EventBus.getDefault().post("left");
                    } else if (PlayVoiceService.voicePostion == 1) {
                        if (null != PlayVoiceService.arrayListId && PlayVoiceService.arrayListId.size() > 0){
                            SpUtils.saveInt(this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion-1));
                        }
                        PlayVoiceService.voicePostion--;
                        XiaoJieService.xiaoJiePotion--;
                        EventBus.getDefault().post("left");
                        imgLeft.setVisibility(View.GONE);
                        imgNoleft.setVisibility(View.VISIBLE);
                    }
                    initSeek();
                } else {
                    ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "请检查您的网络连接", false);
                }

                break;
            case R.id.img_right://下一小节

                long currentTime4 = System.currentTimeMillis();
                if (currentTime4 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime4;

                if (NetSrevice.isNetworkConnected(this)) {
                    loading_pbar.setVisibility(View.VISIBLE);
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    imgLeft.setVisibility(View.VISIBLE);
                    imgNoleft.setVisibility(View.GONE);
                    SpUtils.saveBoolean(this, "playShow", false);
                    // Next only moves while a later item exists. With 5 ids at position 3, id [4]
                    // is saved as "periodId", "next" is posted and the position becomes 4. At
                    // position 4 (size - 1) nothing is posted and the arrow is swapped for the
                    // disabled one. "next" is posted before the increment, while "left" is posted
                    // after the decrement, so a subscriber that reads voicePostion during delivery
                    // sees the old index here.
                    if (PlayVoiceService.voicePostion + 1 < PlayVoiceService.arrayListId.size()) {
                        SpUtils.saveInt(this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion+1));
                        EventBus.getDefault().post("next");
                        PlayVoiceService.voicePostion++;
                        XiaoJieService.xiaoJiePotion++;
                    } else if (PlayVoiceService.voicePostion == PlayVoiceService.arrayListId.size() - 1) {
                        imgNext.setVisibility(View.GONE);
                        imgNonext.setVisibility(View.VISIBLE);
                    }

                } else {
                    ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "请检查您的网络连接", false);
                }
                initSeek();
                break;
            case R.id.imgbeisu:
                initBeiSu();
                break;
            case R.id.img_share:
                if (netWork) {
                    long currentTime5 = System.currentTimeMillis();
                    if (currentTime5 - oldTime <= 1000) {
                        return;
                    }
                    oldTime = currentTime5;
                    // Sharing needs a non-empty token. If goToBInd returns true, the user is sent
                    // to bindPhone and the share dialog is not opened. Like, comment and group buy
                    // use the same gate.
                    token = SpUtils.getString(activity, "token");
                    if (null != token && !"".equals(token)) {
                        boolean goToBInd = XgxUtils.goToBInd(activity);
                        if (goToBInd){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        shareDialog();
                    } else {
                        XgxUtils.initAlertDialog(activity);
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }

                break;
            case R.id.img_zan:
                long currentTime6 = System.currentTimeMillis();
                if (currentTime6 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime6;
                if (netWork) {
                    token = SpUtils.getString(activity, "token");
                    if ("".equals(token) || null == token) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        boolean b = XgxUtils.goToBInd(activity);
                        if (b){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        giveLike();
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // Already-liked state: only a toast, no request.
            case R.id.img_zanned:
                ShowUtils.showShort(activity, "不可重复点赞", false);
                break;
            case R.id.ll_pinlun:
            case R.id.ll_pinlun1:
            case R.id.ll_pinlun2:
            case R.id.ll_pinglun://评论
                if (netWork) {
                    token = SpUtils.getString(activity, "token");
                    if ("".equals(token) || null == token) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        boolean b = XgxUtils.goToBInd(activity);
                        if (b){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        // Comment mode hides both bottom bars and shows the input. Leaving it
                        // restores the bars only for users with full access. send_msg_tv does not
                        // check timeLimitType, but allView does.
                        llBottom.setVisibility(View.GONE);
                        lessonBottom.setVisibility(View.GONE);
                        chatll.setVisibility(View.VISIBLE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // Collecting checks only the token, not the network or phone binding.
            case R.id.collectIv:
            case R.id.collectIv1:
            case R.id.collectIv2:
            case R.id.collectIv3:
                token = SpUtils.getString(activity, "token");
                if (null == token || "".equals(token)) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    collectMethod();
                }
                break;
            case R.id.send_msg_tv:
                hideKeyboard();
                if (netWork) {
                    if (1 == isBuy || 1 == isFree || 1 == noVip) {
                        llBottom.setVisibility(View.VISIBLE);
                        lessonBottom.setVisibility(View.VISIBLE);
                    }
                    chatll.setVisibility(View.GONE);
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.allView:
                if (1 == isBuy || 1 == isFree || 1 == noVip || content.getTimeLimitType() == 0) {
                    llBottom.setVisibility(View.VISIBLE);
                    lessonBottom.setVisibility(View.VISIBLE);
                }
                chatll.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.add_menu_btn://发送评论
                // The comment is handled only when isFastClick returns true. It then goes through
                // the banned-word check before being sent.
                if (ClickUtils.isFastClick()){
                    if (netWork){
                        StatService.onEvent(this, "comment", "课程评论", 1);
                        verifyProhibitedWord();
                    } else {
                        promptDialog.showError("请检查您的网络连接");
                    }
                }
                break;
            case R.id.tex_dandu_buy:
            case R.id.ll_tobuto:
            case R.id.ll_tobuy:
                if (netWork){
                    goToLoginPay();
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.ll_kefu:
            case R.id.kefu:
            case R.id.ll_kefu1:
            case R.id.ll_ptzixun:
                init();
                break;
            case R.id.ll_buy_zx:
                if (netWork){
                    init();
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.imglock:
                showBuyDialog(0);
                break;
            case R.id.tex_kaituan:
            case R.id.pintuan_tv:
                if (netWork){
                    // Group buy reacts only when isJoinAssemble is 1. Any other value makes the
                    // tap do nothing.
                    if (1 == isJoinAssemble){
                        token = SpUtils.getString(activity, "token");
                        if ("".equals(token) || null == token) {
                            XgxUtils.initAlertDialog(activity);
                        } else {
                            boolean b = XgxUtils.goToBInd(activity);
                            if (b){
                                XgxUtils.bindPhone(activity);
                                return;
                            }
                            pinTuan();
                        }
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.tex_free:
                if (netWork) {
                    if (Build.VERSION.SDK_INT >= 23){
                        onBackPressed();
                    }
                    gotoFree();
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.img_wengao:

                long currentTime8 = System.currentTimeMillis();
                if (currentTime8 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime8;
                // All three section lists must be non-empty. They are read at the same
                // voicePostion index, so they are treated as parallel lists. courseType 1 shows
                // the text in a dialog. Other types open YpxjActivity, passing the document id as
                // "courseId".
                if (null != XiaoJieService.arrayListxj && XiaoJieService.arrayListxj.size() > 0 ) {
                    if (null != XiaoJieService.arrayListxjId && XiaoJieService.arrayListxjId.size() > 0) {
                        if (null != XiaoJieService.arrayListxjTtle && XiaoJieService.arrayListxjTtle.size() > 0){
                            String introduce = XiaoJieService.arrayListxj.get(PlayVoiceService.voicePostion);
                            Integer documentId = XiaoJieService.arrayListxjId.get(PlayVoiceService.voicePostion);
                            String title = XiaoJieService.arrayListxjTtle.get(PlayVoiceService.voicePostion);
                            if (1 == courseType){
                                initAlertDialog(introduce, title);
                            } else {
                                Intent intent = new Intent(activity, YpxjActivity.class);
                                intent.putExtra("courseId", documentId);
                                intent.putExtra("videoimg", surfacePlot);
                                intent.putExtra("title", title);
                                intent.putExtra("introduce", introduce);
                                startActivity(intent);
                            }


                        }
                    }
                }
                break;
                default:
                break;
        }
    }

    /**
     * Empty or whitespace-only input shows a toast and sends no request.
     */
    private void verifyProhibitedWord() {
        String s = keyboardLayout.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            ShowUtils.showShort(activity, "请输入评论内容", false);
            return;
        }
        Map<String,Object> params = MapUtils.getDotMap(activity);
        params.put("content", s);
        ObserverOnNextListener<ProhibitedWordBean> listener = new ObserverOnNextListener<ProhibitedWordBean>() {
            @Override
            public void onNext(ProhibitedWordBean prohibitedWordBean) {
                // A 200 status with content that prints as empty or "{}" means no banned words, so
                // the comment is sent. Any other content is passed to initDelete. A non-200 status
                // or an error sends nothing and shows nothing.
                if (200 == prohibitedWordBean.getStatus()){
                    String containSensitiveWord = prohibitedWordBean.getContent().toString();
                    if (null == containSensitiveWord || "".equals(containSensitiveWord) || "{}".equals(containSensitiveWord)){
                        sendContent();
                    } else {
                        initDelete(containSensitiveWord);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.verifyProhibitedWord(new MyObserver<>(activity,listener), params);
    }

    /**
     * This looks up its own InputMethodManager and skips hiding when the input view is not bound.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (keyboardLayout != null){
            imm.hideSoftInputFromWindow(keyboardLayout.getApplicationWindowToken(), 0);
        }
    }

    /**
     * The "gotoBuy" event is logged before the login check, so taps from logged-out users are
     * counted too.
     */
    private void goToLoginPay() {
        StatService.onEvent(this, "gotoBuy", "加入学习", 1);
        String token = SpUtils.getString(activity, "token");
        if (null != token && !"".equals(token)) {
            boolean b = XgxUtils.goToBInd(activity);
            if (b){
                XgxUtils.bindPhone(activity);
                return;
            }
            // If channelAvaliDay is null or "0", the user goes straight to payment. Any other
            // value shows the buy dialog instead.
            if (null != channelAvaliDay) {
                if ("0".equals(channelAvaliDay)) {
                    goToPay();
                } else {
                    showBuyDialog(0);
                }
            } else {
                goToPay();
            }

        } else {
            XgxUtils.initAlertDialog(activity);
        }
    }
}

package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.InvitationCodeBean;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.bean.sharePeriodToFriendsBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.CountDownTextView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.util.Map;

public class NewLessonesTwoDetailActivity extends BaseActivity {


    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;

    @BindView(R.id.imgpause)
    ImageView imaStop;

    private int videoId;

    private Activity activity;
    private UMShareListener shareListener;


    private MemoryTime memoryTime;
    private MemoryTimeDao memoryTimeDao;
    private String intro;
    private int surplusNum;
    private double sellingPrice;


    private int flage;
    /**
     * This holds the time in milliseconds of the last accepted share-platform tap. It is used for
     * the 2-second tap filter.
     */
    private long oldTime;
    private int courseType;
    /**
     * This is 0 until a friend share is launched through gotoYhykShare, which sets it to 1.
     */
    private int toFriend = 0;
    private sharePeriodToFriendsBean.ContentBean yhykContent;
    private int shareNum;

    /**
     * This and startTime are copied into PlayVoiceService when the user backs out.
     */
    private int startPoint = 0;

    private int startTime = 0;


    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;


    private IAliyunVodPlayer.PlayerState playerStates;
    private IAliyunVodPlayer.PlayerState starteds;


    private int id;

    private int lessonId;

    private String commissionProportion, surfacePlot;

    private ClassDetailBean.ContentBean content;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBackPressed() {
        if (mAliyunVodPlayerView != null) {
            IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayerView.getPlayerState();
            IAliyunVodPlayer.PlayerState star = IAliyunVodPlayer.PlayerState.Idle;
            IAliyunVodPlayer.PlayerState pplayerState = IAliyunVodPlayer.PlayerState.Prepared;
            boolean playing = mAliyunVodPlayerView.isPlaying();

            // These static fields of PlayVoiceService are overwritten whenever the player view
            // exists, before any state check.
            PlayVoiceService.startPoint = startPoint;
            PlayVoiceService.startTime = startTime;

            // Position is saved only while the player is playing, Idle or Prepared. In any other
            // state the back press just falls through to the finish logic below.
            if (playing || playerState == star || playerState == pplayerState) {
                dotData();
                int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                int periodId = SpUtils.getInt(activity, "periodId");
                boolean flag = SpUtils.getBoolean(activity, "periodId1");
                // Nothing is stored when the position is 0 or the "periodId1" preference is false,
                // so an earlier saved position stays as it was.
                if (currentPosition == 0||!flag) {
                } else {
                    // periodId serves as both the row id and shiPinId, so insertOrReplace keeps
                    // exactly one saved position per period and overwrites it on each exit.
                    memoryTime.setId(periodId);
                    memoryTime.setShiPinId(periodId);
                    memoryTime.setCurrentTime(currentPosition);
                    memoryTimeDao.insertOrReplace(memoryTime);
                }
                setPlayStatu(periodId);

            }

        }
        // When flage is 1, MainActivityReal is started before this screen finishes. Every path
        // below still reaches finish().
        if (1 == flage) {
            startActivity(new Intent(activity, MainActivityReal.class));
            finish();
        }
        if (mAliyunVodPlayerView != null) {
            playerStates = mAliyunVodPlayerView.getPlayerState();
            starteds = IAliyunVodPlayer.PlayerState.Started;
        }
        // Course type 2 only hides the loading and pause views. Type 1 tears down the player view
        // explicitly. Any other type just finishes.
        if (2 == courseType) {
            loading_pbar.setVisibility(View.GONE);
            imaStop.setVisibility(View.GONE);
            finish();
        } else if (1 == courseType) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.onDestroy();
            }
        }
        finish();

    }

    /**
     * Type 1 hides the view_share_zshb row and uses the gift-to-friend texts, and its platform
     * buttons go through gotoYhykShare. Any other type shows the commission amount, and its
     * buttons go through gotoYjShare.
     */
    private void showShareDialog(final int type) {
        View shareView = LayoutInflater.from(activity).inflate(R.layout.yongjin_share, null);
        TextView share_mony = (TextView) shareView.findViewById(R.id.share_mony);
        TextView tex_zhyk = (TextView) shareView.findViewById(R.id.tex_zhyk);

        RelativeLayout view_share_zshb = (RelativeLayout) shareView.findViewById(R.id.view_share_zshb);

        // The commission percentage arrives as a string such as "30", so Float.parseFloat throws
        // if it is null or not numeric. For example, "30" with a selling price of 99.9 gives 0.3 ×
        // 99.9 = 29.97, then ×100 = 2997, rounded, then ÷100 = 29.97 shown.
        float bili = Float.parseFloat(commissionProportion) / 100;
        float increased_money = Math.round(bili * sellingPrice * 100.0d) / 100.0f;
        if (1 == type) {
            view_share_zshb.setVisibility(View.GONE);
            share_mony.setText("把该课时分享给好友，好友可以免费观看");
            tex_zhyk.setText("赠好友看");
        } else {
            view_share_zshb.setVisibility(View.VISIBLE);
            tex_zhyk.setText("分享赚佣金");
            share_mony.setText("佣金以用户实际支付金额为准本课程最高可赚\u00a5" + increased_money + "元");
        }

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(shareView);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    // This path opens ShareActivity with share type 1 and lessonId, and it
                    // dismisses the dialog. The platform buttons leave the dialog open.
                    case R.id.view_share_zshb:
                        Intent intent = new Intent(activity, ShareActivity.class);
                        intent.putExtra("surfacePlot", surfacePlot);
                        intent.putExtra("shareType", 1);
                        intent.putExtra("id", lessonId);
                        startActivity(intent);
                        dialog.dismiss();
                        return;

                    case R.id.view_share_weixin:
                        long l1 = System.currentTimeMillis();
                        // oldTime is shared by every share button, so a tap within 2000 ms of the
                        // last accepted tap is dropped even when it targets another platform. The
                        // return skips both the share and the dismiss.
                        if (l1 - oldTime > 2000) {
                            oldTime = l1;
                        } else {
                            return;
                        }

                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.WEIXIN);
                            break;
                        } else {
                            gotoYjShare(SHARE_MEDIA.WEIXIN);
                            break;
                        }
                    case R.id.view_share_weixinfriend:
                        long l2 = System.currentTimeMillis();
                        if (l2 - oldTime > 2000) {
                            oldTime = l2;
                        } else {
                            return;
                        }
                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        } else {
                            gotoYjShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        }

                    case R.id.view_share_qq:
                        long ll = System.currentTimeMillis();
                        if (ll - oldTime > 2000) {
                            oldTime = ll;
                        } else {
                            return;
                        }
                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.QQ);
                            break;
                        } else {
                            gotoYjShare(SHARE_MEDIA.QQ);
                            break;
                        }

                    case R.id.share_qqzone:

                        long l6 = System.currentTimeMillis();
                        if (l6 - oldTime > 2000) {
                            oldTime = l6;
                        } else {
                            return;
                        }
                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.SINA);
                        } else {
                            gotoYjShare(SHARE_MEDIA.SINA);
                        }


                        break;
                    case R.id.img_wenti:
                        if (1 == type) {
                            XgxUtils.inityhykAlertDialog(activity);
                        } else {
                            XgxUtils.inityjAlertDialog(activity);
                        }

                        break;
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                }

            }
        };
        ViewGroup weixin = (ViewGroup) shareView.findViewById(R.id.view_share_weixin);
        ViewGroup weixinfriend = (ViewGroup) shareView.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qq = (ViewGroup) shareView.findViewById(R.id.view_share_qq);
        ViewGroup qzone = (ViewGroup) shareView.findViewById(R.id.share_qqzone);
        ViewGroup zshb = (ViewGroup) shareView.findViewById(R.id.view_share_zshb);
        ImageView wenti = (ImageView) shareView.findViewById(R.id.img_wenti);
        TextView cancel = (TextView) shareView.findViewById(R.id.share_cancel_btn);
        weixin.setOnClickListener(onClickListener);
        weixinfriend.setOnClickListener(onClickListener);
        qq.setOnClickListener(onClickListener);
        qzone.setOnClickListener(onClickListener);
        zshb.setOnClickListener(onClickListener);
        wenti.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the dialog spans the full width and sits
        // at the bottom edge with no decor padding.
        lp.width = -1;
        lp.gravity = 80;
        win.setAttributes(lp);
    }

    /**
     * addJifen runs before the share is launched, so it is called whether or not the share
     * completes. The link carries shareType=normal and the caller's wxsharetype as source.
     */
    private void gotoShare(SHARE_MEDIA platform, int wxsharetype) {

        addJifen();
        String nameTeacher = SpUtils.getString(activity, "nameTeacher");
        int userid = SpUtils.getInt(activity, "userid");
        String videoTitle = SpUtils.getString(activity, "videoTitle");
        // The OSS processing suffix asks for a 200×200 padded, interlaced thumbnail at quality 90.
        // surfacePlot must be a plain image URL with no query string of its own.
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb web = new UMWeb("https://lessons.example?wxshare=true" + "&type=course" + "&courseId=" + id + "&shareUserId=" + userid + "&shareType=normal" + "&source=" + wxsharetype);
        web.setTitle(nameTeacher + ":" + videoTitle);
        web.setThumb(thumb);
        web.setDescription(intro);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();


    }

    /**
     * This builds the same course link as gotoShare but without the shareType and source
     * parameters, and it does not call addJifen.
     */
    private void gotoYjShare(SHARE_MEDIA platform) {

        String nameTeacher = SpUtils.getString(activity, "nameTeacher");
        int userid = SpUtils.getInt(activity, "userid");
        String videoTitle = SpUtils.getString(activity, "videoTitle");
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb web = new UMWeb("https://lessons.example?wxshare=true" + "&type=course" + "&courseId=" + id + "&shareUserId=" + userid);
        web.setTitle(nameTeacher + ":" + videoTitle);
        web.setThumb(thumb);
        web.setDescription(intro);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();


    }


    /**
     * yhykContent must already be loaded, or the first line throws. shareNum, surplusNum and
     * toFriend are set before the share is launched, not in the share callback.
     */
    private void gotoYhykShare(SHARE_MEDIA platform) {
        shareNum = yhykContent.getShareNum();
        surplusNum = yhykContent.getSurplusNum();
        toFriend = 1;

        int friendId = SpUtils.getInt(activity, "userid");
        String nameTeacher = SpUtils.getString(activity, "nameTeacher");
        String videoTitle = SpUtils.getString(activity, "videoTitle");
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        // Unlike the other share links, courseId here is lessonId rather than id, and videoId goes
        // out as periodId.
        UMWeb web = new UMWeb("https://lessons.example/invitation/inviteFriendDoorwayPage.html?wxshare=true" + "&type=friendShare" + "&courseId=" + lessonId + "&periodId=" + videoId + "&courseType=" + courseType + "&friendId=" + friendId);
        web.setTitle(nameTeacher + ":" + videoTitle);
        web.setThumb(thumb);
        web.setDescription(intro);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();

    }



    /**
     * The code is trimmed, and an empty value is rejected locally without a request. On status 200
     * the dialog closes and initData reloads the screen. Any other status shows the server
     * message, and onError shows nothing.
     */
    private void initYqmAlertDialog() {

        View noticeView = LayoutInflater.from(activity).inflate(R.layout.bindphone_yaoqm_dialog, null);

        final EditText edx1 = (EditText) noticeView.findViewById(R.id.edxbind_yaoqm);

        TextView tex_bind = (TextView) noticeView.findViewById(R.id.tex_bind);


        CountDownTextView countDownTextView = (CountDownTextView) noticeView.findViewById(R.id.tex_send_again);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(noticeView);
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM when its original content has no text field.
        // Because the content view is swapped in after show, clearing the flag lets the EditText
        // bring up the soft keyboard.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tex_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yaoqm = edx1.getText().toString().trim();


                if ("".equals(yaoqm)) {
                    ShowUtils.showShort(activity, "邀请码不能为空", false);
                } else {

                    // The request starts from the common map returned by MapUtils.getDotMap, and
                    // the code and lessonId are added on top of it.
                    Map<String, Object> data = MapUtils.getDotMap(activity);
                    data.put("tokenType", "1");
                    data.put("invitationCode", yaoqm);
                    data.put("courseId", lessonId);

                    ObserverOnNextListener onNextListener = new ObserverOnNextListener<InvitationCodeBean>() {


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(InvitationCodeBean model) {
                            int status = model.getStatus();
                            String message = model.getMessage();
                            if (200 == status) {
                                ShowUtils.showShort(activity, "使用成功", true);
                                dialog.dismiss();
                                initData();

                            } else {
                                ShowUtils.showShort(activity, message, false);
                            }

                        }
                    };

                    ApiLoginMethods.useInvitationCode(new MyObserver<InvitationCodeBean>(activity, onNextListener), data);

                }


            }
        });



    }

    /**
     * The HTML is loaded with a null base URL, so relative links and images in ykContent do not
     * resolve against any site.
     */
    private void initAlertDialog(String ykContent, String title) {

        View noticeView = LayoutInflater.from(activity).inflate(R.layout.yaoqm_dialog, null);

        TextView tex_title = (TextView) noticeView.findViewById(R.id.tex_title);

        WebView web = (WebView) noticeView.findViewById(R.id.web);

        ImageView imgclose = (ImageView) noticeView.findViewById(R.id.imgclose);


        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(noticeView);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // ykContent goes through ShowUtils.getNewContent before display, and the raw string is not
        // rendered directly.
        web.loadDataWithBaseURL(null, ShowUtils.getNewContent(ykContent), "text/html", "utf-8", null);

        tex_title.setText(title);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }

            private void useYqm(final String goodsId, String cellphone, String verCode) {
                Map<String, Object> data = MapUtils.getDotMap(activity);
                data.put("cellphone", cellphone);
                data.put("veriCode", verCode);
                data.put("tokenType", "1");
                data.put("invitationCode", goodsId);
                data.put("courseId", lessonId);

                ObserverOnNextListener onNextListener = new ObserverOnNextListener<InvitationCodeBean>() {


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InvitationCodeBean model) {
                        int status = model.getStatus();
                        String message = model.getMessage();
                        if (200 == status) {

                            InvitationCodeBean.ContentBean content = model.getContent();
                            String access_token = content.getAccessToken();
                            String nickname = content.getNickname();
                            int id = content.getId();
                            String cellphone = content.getCellphone();
                            String isVip = content.getIsVip();


                            SpUtils.saveString(activity, "cellphone", cellphone);
                            SpUtils.saveInt(activity, "userid", id);

                            SpUtils.saveString(activity, "token", access_token);
                            SampleWelcomeActivity.token = access_token;
                            SampleWelcomeActivity.userid = id;
                            SpUtils.saveString(activity, "nickname", nickname);

                            if ("0".equals(isVip)) {
                                SpUtils.saveBoolean(activity, "noVip", true);
                            } else if ("1".equals(isVip)) {
                                SpUtils.saveBoolean(activity, "noVip", false);
                            }

                            ShowUtils.showShort(activity, "使用成功", true);
                            dialog.dismiss();
                            initData();

                        } else {
                            ShowUtils.showShort(activity, message, false);
                        }

                    }
                };

                ApiLoginMethods.useInvitationCode(new MyObserver<InvitationCodeBean>(activity, onNextListener), data);
            }
        });

    }

}

/*
 * Shows an audio lesson's text page: a cover image, a title and an HTML introduction in a WebView,
 * with close and share actions. The BaseActivity hooks run in order. setUpContentView binds the
 * views and registers with EventBus. setUpView reads the title, introduction and course id from
 * the intent, and the cover and lesson id from SpUtils. setUpData then renders them. Sharing first
 * asks the server whether the poster option is enabled, then opens a bottom dialog whose buttons
 * share to WEIXIN platforms, open ShareActivity or copy a link. The share button and the dialog
 * buttons all use the same oldTime field, so a tap on one throttles the others.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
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
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.ShareModelStateBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @des 音频详情
 */
public class YpxjActivity extends BaseActivity {


    /**
     * The close and share icons are routed to onViewClicked through the ButterKnife binding.
     */
    @BindView(R.id.img_voice_close)
    ImageView imgVoiceClose;
    @BindView(R.id.img_voice_share)
    ImageView imgVoiceShare;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    /**
     * Bound to the tex_xiaojie id, but it holds the WebView that renders the introduction HTML.
     */
    @BindView(R.id.tex_xiaojie)
    WebView webView;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.root)
    RelativeLayout root;
    //分享接口
    private UMShareListener shareListener;
    /**
     * Title and introduce come from intent extras with the same names and stay null when those
     * extras are absent.
     */
    private String title;
    private String introduce;
    /**
     * Defaults to -1 when the intent has no courseId; the share links send it as the periodId
     * parameter.
     */
    private int courseId;
    private Activity activity;
    //防止频繁点击
    private long oldTime;
    private PromptDialog promptDialog;
    /**
     * Cover image URL, read from SpUtils under "videoimg" rather than from the intent.
     */
    private String surfacePlot;
    //音频
    private int voiceLessonId;

    @Override
    protected void setUpContentView() {
        // ButterKnife.bind must come after setContentView, because the binding searches the decor
        // view.
        setContentView(R.layout.activity_ypxj);
        ButterKnife.bind(this);
        activity = this;
        //为状态栏留出高度
        try {
            // If root's layout params are not FrameLayout.LayoutParams, the cast throws and the
            // exception is caught and printed, and no top margin is set.
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) root.getLayoutParams();
            param.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //注册广播
        EventBus.getDefault().register(this);
        // Used only by the copy-link action, to show its success message.
        promptDialog = new PromptDialog(this);
        //恢复状态栏
        XgxUtils.setDrakBack(this);
    }

    @Override
    protected void setUpView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        introduce = intent.getStringExtra("introduce");
        surfacePlot = SpUtils.getString(activity,"videoimg");
        // voiceLessonId is read from SpUtils under "lessonId" just below, not from the intent.
        courseId = intent.getIntExtra("courseId",-1);

        //音频id
        voiceLessonId = SpUtils.getInt(activity,"lessonId");
        //隐藏分享
        imgVoiceShare.setVisibility(View.GONE);
    }

    @Override
    protected void setUpData() {
        // With no cover URL, no image request is made and imgVoice keeps what the layout gives it.
        if(surfacePlot!=null){
            //设置圆角角度
            RoundedCorners roundedCorners = new RoundedCorners(15);
            //通过RequestOptions扩展功能
            RequestOptions options = new RequestOptions();
            // Crops to fill the view, then rounds the corners by 15; a failed load shows big_xue
            // instead.
            options.transforms(new CenterCrop(),roundedCorners).error(R.mipmap.big_xue);
            // Glide is called only on the main thread; on any other thread the cover is skipped.
            if(Util.isOnMainThread()){
                Glide.with(this)
                        .load(surfacePlot)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgVoice);
            }
        }


        if(title!=null){
            texTitle.setText(title);
        }

        if(introduce!=null&&webView!=null){
            //匹配头,不让文字小与屏幕
            if (!introduce.contains("xgx-editor")) {
                // Content already marked with "xgx-editor" is loaded as it is; other content gets
                // a viewport meta tag and a style that keeps images within the page width.
                introduce = "<meta name=\"viewport\" content=\"width-device-width,initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0,user-scalable=no, minimal-ui\">"
                        + "<style type=\"text/css\"> img {max-width:100%;}</style>" + introduce;
            }
            //图片宽度处理
            String html = ShowUtils.getNewContent(introduce);
            // With a null base URL, relative paths in the HTML have no site to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }


    }

    @Override
    protected void onResume() {
        // Page start and page end use the same label, so the statistics SDK can pair them into one
        // page visit.
        super.onResume();
        //百度统计sdk
        StatService.onPageStart(this,"音频小节文稿页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计sdk
        StatService.onPageEnd(this,"音频小节文稿页面");
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in setUpContentView, so getEventBus stops getting events
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.img_voice_close, R.id.img_voice_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_voice_close:
                finish();
                break;
            case R.id.img_voice_share:
                // Sharing needs a stored token. A missing or empty token calls
                // XgxUtils.initAlertDialog, and a true goToBInd leads to bindPhone, before any
                // sharing happens.
                String token = SpUtils.getString(this, "token");
                if(token==null||"".equals(token)){
                    XgxUtils.initAlertDialog(this);
                }else if(XgxUtils.goToBInd(this)){
                    //跳转到绑定手机号
                    XgxUtils.bindPhone(this);
                }else{
                    //防止频繁点击
                    long currentTimeMillis = System.currentTimeMillis();
                    // Taps within 3000 ms of the last accepted tap are ignored. For example, with
                    // oldTime at 10000, a tap at 12000 gives 2000, so the method returns.
                    if (currentTimeMillis - oldTime <= 3000L) {
                        return;
                    } else {
                        oldTime = currentTimeMillis;
                    }
                    shareDialog();
                }

                break;
        }
    }

    /**
     * 获取分享状态
     */
    private void shareDialog() {
        // The request sends the map from MapUtils.getDotMap; both failure paths fall back to isSet
        // 0, which hides the poster option.
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        //接口
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<ShareModelStateBean>>() {
            @Override
            public void onNext(BaseAdapter<ShareModelStateBean> data) {
                // Only status 200 uses content.isSet; any other status is handled the same way as
                // an error.
                if (200 == data.status) {
                    int isSet = data.content.isSet;
                    //跳转到弹窗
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
        ApiLoginMethods.getCourseShareModelState(new MyObserver(this, onNextListener), dotMap);
    }

    /**
     * 分享功能
     * @param isSet
     */
    private void shareDialogs(int isSet) {
        // Inflated with a null parent, so the layout's root params are dropped and the window
        // settings below decide the dialog's size.
        View view = LayoutInflater.from(this).inflate(R.layout.yinpin_share, null);

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        // The dialog is shown before the window attributes are changed; setAttributes then updates
        // the dialog that is already visible.
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All five buttons share this one listener, and the switch tells them apart by id.
                switch (v.getId()) {
                    //微信分享
                    case R.id.view_share_weixin: {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Dialog shares use a 2000 ms window on the same oldTime. A WEIXIN tap 500
                        // ms after the share button was accepted is ignored.
                        if (currentTimeMillis - oldTime <= 2000L) {
                            return;
                        } else {
                            oldTime = currentTimeMillis;
                        }
                        gotoShare(SHARE_MEDIA.WEIXIN);
                    }
                    break;
                    //朋友圈分享
                    case R.id.view_share_weixinfriend: {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - oldTime <= 2000L) {
                            return;
                        } else {
                            oldTime = currentTimeMillis;
                        }
                        gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                    break;
                    //赚时海报分享
                    case R.id.view_share_zshb: {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The poster button uses a shorter window of 500 ms on the shared oldTime.
                        if (currentTimeMillis - oldTime <= 500L) {
                            return;
                        } else {
                            oldTime = currentTimeMillis;
                        }
                        // ShareActivity gets the cover, voiceLessonId as "id", the type "voice"
                        // and the title under "voiceTtle".
                        Intent intent = new Intent(YpxjActivity.this, ShareActivity.class);

                        intent.putExtra("surfacePlot", surfacePlot);
                        intent.putExtra("id", voiceLessonId);
                        intent.putExtra("type", "voice");
                        intent.putExtra("voiceTtle",title);
                        startActivity(intent);
                        // Only the poster and cancel buttons close the dialog; after a WEIXIN
                        // share or a copied link it stays open.
                        dialog.dismiss();
                    }
                    break;
                    //复制链接
                    case R.id.view_share_fzlj: {
                        ClipboardManager systemService = (ClipboardManager) YpxjActivity.this
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // voiceLessonId fills the courseId parameter and courseId fills periodId;
                        // gotoShare builds the same link for the web share.
                        systemService.setPrimaryClip(ClipData.newPlainText(null, "https://share.example?wxshare=true&type=period&courseId="+voiceLessonId+"&periodId="+courseId+"&courseType=2"));
                        promptDialog.showSuccess("复制链接成功");
                    }
                    break;
                    //取消分享
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                }
            }


        };

        //微信分享
        ViewGroup weixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        //朋友圈分享
        ViewGroup weixinfriend = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        //赚时海报
        ViewGroup zshb = (ViewGroup) view.findViewById(R.id.view_share_zshb);
        //复制连接
        ViewGroup fzlj = (ViewGroup) view.findViewById(R.id.view_share_fzlj);
        //取消分享
        TextView shareCancel = (TextView) view.findViewById(R.id.share_cancel_btn);
        //是否显示海报分享
        if (isSet == 0) {
            // isSet 1 shows the poster option and 0 hides it; any other value keeps the visibility
            // set in the layout.
            zshb.setVisibility(View.GONE);
        }else if(1==isSet){
            zshb.setVisibility(View.VISIBLE);
        }
        //监听事件
        weixin.setOnClickListener(listener);
        weixinfriend.setOnClickListener(listener);
        zshb.setOnClickListener(listener);
        fzlj.setOnClickListener(listener);
        shareCancel.setOnClickListener(listener);

        //修改Dialog的显示方式
        Window window = dialog.getWindow();
        // Zero decor padding and MATCH_PARENT width let the dialog span the whole screen width,
        // and gravity BOTTOM pins it to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //dialog居底端显示
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }


    /**
     * 分享接口
     * @param share_media
     */
    private void gotoShare(SHARE_MEDIA share_media) {
        //分享标题

        String nameTeacher = SpUtils.getString(this, "nameTeacher");
        String videoTitle = SpUtils.getString(this, "videoTitle");

        // The query string appended to the cover URL asks the image host for an auto-oriented,
        // interlaced 200x200 padded thumbnail at quality 90.
        UMImage image = new UMImage(
                this, surfacePlot +
                "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        //分享 连接  音频分享
        UMWeb web = new UMWeb("https://share.example?wxshare=true&type=period&courseId="+voiceLessonId+"&periodId="+courseId+"&courseType=2");
        //标题
        web.setTitle(nameTeacher+":"+videoTitle);
        //缩略图
        web.setThumb(image);
        //描述
        String text = getIntent().getStringExtra("introduce");
        // Html.fromHtml strips the markup so the description is plain text; a null introduce stays
        // null.
        web.setDescription(text == null ? null : Html.fromHtml(text).toString());

        // The title is built from the stored teacher name and video title, not the intent's title.
        // The description is the intent's introduce as plain text.
        new ShareAction(this).setPlatform(share_media).
                withMedia(web).setCallback(shareListener).share();
    }


    @Subscribe
    public void getEventBus(String string){

        // Only the string "remove" has an effect, and it passes false to showQuickControl; null,
        // empty and other strings are ignored.
        if(string!=null&&!"".equals(string)){
            if("remove".equals(string)){
                showQuickControl(false);
            }
        }
    }
}

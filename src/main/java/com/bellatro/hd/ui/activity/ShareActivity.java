/*
 * Builds a shareable course poster: it shows the cover, title, the user's avatar and nickname from
 * a user-info request, a QR code for a share link, and a horizontal list of background templates
 * fetched from the server. Tapping share or long-pressing the preview inflates a separate poster
 * layout offscreen and fills it with the same data. It then waits three seconds for the image
 * loads, draws the poster to a bitmap and writes it as a PNG to external storage. After a share
 * tap the saved file goes to a bottom dialog of share targets; after a long press it is only
 * passed to the media scanner. The fields avatar, nickname, erwMa, url and picture are set by the
 * requests and list clicks and read later by gotoMake and the share handlers, so the poster is
 * only complete once those requests have finished.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.HorizontalRecyclerItemMargin;
import com.bellatro.hd.adapter.ShareBackAdapter;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.shareModelListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.QRCode;
import com.bellatro.hd.utils.RoundImageView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.tex_nikname)
    TextView texNikname;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.img_avr)
    RoundImageView imgAvr;
    @BindView(R.id.img_lesson)
    ImageView imgLesson;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.recy_back)
    RecyclerView recyBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Self reference used inside the anonymous callbacks and runnables below, where this would
     * mean the inner object.
     */
    private Activity activity;
    private String surfacePlot;
    private int id;
    private String url;
    private int shareType;
    /**
     * Index of the selected background template; it also enters the saved file's name, so each
     * template choice writes its own file.
     */
    private int picture = 0; //默认选中第一个
    /**
     * Share link encoded into both QR codes: the 500 px preview one and the 600 px poster one.
     */
    private String erwMa;
    private String videoTitle;
    private String avatar;
    private String nickname;
    private UMShareListener shareListener;
    /**
     * Time of the last accepted click, shared by the template list (500 ms window) and the share
     * buttons (2000 ms window), so a recent tap on one also blocks the other.
     */
    private long oldTime;
    private PromptDialog promptDialog;
    /**
     * When true, viewSaveToImage stops after writing the file; when false it opens the share
     * dialog.
     */
    private boolean saveOnly;
    /**
     * Set true only after the PNG is written; the long-press runnable reads it to decide whether
     * to announce the file.
     */
    private boolean saved;

    @Override
    protected void setUpContentView() {
        ViewUtils.BlackBar(this);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        activity = this;
        // Posts this activity instance on the default EventBus, so any subscriber for
        // ShareActivity receives it.
        EventBus.getDefault().post(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void setUpView() {
        // Dismissed by the user-info callback on every path: status 200, any other status and
        // onError.
        promptDialog.showLoading("");
        Intent intent = getIntent();
        surfacePlot = intent.getStringExtra("surfacePlot");
        // Defaults to -1 when the extra is missing; the value goes into the share link and the
        // file name.
        id = intent.getIntExtra("id", -1);
        shareType = intent.getIntExtra("shareType", 0);
        String type = intent.getStringExtra("type");
        String voiceTtle = intent.getStringExtra("voiceTtle");
        // Only type "voice" takes the title from the intent; otherwise it is read from preferences
        // under "videoTitless".
        if ("voice".equals(type)) {
            videoTitle = voiceTtle;
        } else {
            videoTitle = SpUtils.getString(activity, "videoTitless");
        }
        //课程封面
        //圆角
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners)
                .placeholder(R.mipmap.middle_xue) //占位图
                .error(R.mipmap.middle_xue); //错误图

        if (surfacePlot != null && imgLesson != null) {
            // Glide is only started on the main thread; otherwise the cover stays empty.
            if (Util.isOnMainThread()) {
                Glide.with(CustomApplication.getContext()).load(surfacePlot)
                        .apply(options).into(imgLesson);
            }
        }
        //标题
        if (videoTitle != null) {
            texTitle.setText(videoTitle);
        }
        //用户信息
        int userid = SpUtils.getInt(activity, "userid");
        if (shareType == 1) {
            // The link carries the course id and the current user id from preferences.
            erwMa = "https://share.example?wxshare=true&type=course&courseId=" + id + "&shareUserId=" + userid + "&shareType=normal&source=1";
        } else {
            erwMa = "https://share.example?wxshare=true&type=course&courseId=" + id + "&shareUserId=" + userid + "&shareType=normal&source=1";
        }
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<UserInfoBean> observerOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                int status = bean.getStatus();
                String message = bean.getMessage();
                // Only status 200 fills avatar and nickname; otherwise they stay null, and the
                // poster later shows an empty nickname.
                if (200 == status) {
                    UserInfoBean.ContentBean content = bean.getContent();
                    avatar = content.getAvatar();
                    nickname = content.getNickname();
                    if (nickname != null) {
                        texNikname.setText(nickname);
                    }
                    if (imgAvr != null && avatar != null) {
                        if (Util.isOnMainThread()) {
                            Glide.with(activity).load(avatar)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(imgAvr);
                        }
                    }
                    //生成二维码

                    Drawable drawable = getResources().getDrawable(R.drawable.logos);
                    Bitmap bitmap = XgxUtils.drawableToBitmap(drawable);
                    // The logo drawable is converted to a bitmap and embedded in a 500 px QR code
                    // for the preview.
                    Bitmap bitmap1 = QRCode.createQRCodeWithLogo5(erwMa, 500, bitmap);
                    imgErweima.setImageBitmap(bitmap1);
                    promptDialog.dismiss();
                } else {
                    promptDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
            }
        };
        // The request completes asynchronously; results arrive in the observer above.
        ApiModfiedMethods.getUserInfoById(new MyObserver<>(activity, observerOnNextListener), dotMap);


        // A long press saves the poster without opening the share dialog.
        llBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                promptDialog.showLoading("图片保存中...");
                // Reset before each run so a success from an earlier save is not reported again.
                saveOnly = true;
                saved = false;
                gotoMake();
                // Posted with the same 3000 ms delay as the capture runnable in gotoMake, but
                // after it, so the capture runs first and saved is already set when this checks
                // it.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!saved) {
                            return;
                        }
                        File sdDir = Environment.getExternalStorageDirectory();   //获取根目录
                        // id + picture is integer addition before concatenation: id 12 and picture
                        // 3 give "15share.png". viewSaveToImage and the share handlers use the
                        // same expression, so they find this file.
                        File file = new File(sdDir, id + picture + "share.png");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        // The scan broadcast makes the gallery pick up the new file.
                        sendBroadcast(intent);
                        ShowUtils.showShort(activity, "已保存至手机相册", true);
                    }
                };
                new Handler().postDelayed(runnable, 3000);
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu page tracking; start and end use the same page name so they pair up.
        StatService.onPageStart(ShareActivity.this, "分享APP页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(ShareActivity.this, "分享APP页面");
    }

    @Override
    protected void setUpData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>>() {

            @Override
            public void onNext(BaseAdapter<ArrayList<shareModelListBean>> bean) {
                int status = bean.status;
                String message = bean.message;
                if (200 == status) {
                    ArrayList<shareModelListBean> content = bean.content;
                    // A null or empty list leaves url null and the template list unset.
                    if (content != null && content.size() > 0) {
                        String backgroundUrl = content.get(0).backgroundUrl;
                        // The first template is selected by default, matching picture's initial 0,
                        // and its URL is used by gotoMake if no template is clicked.
                        content.get(0).setSelected(true);
                        url = backgroundUrl;
                        RoundedCorners roundedCorners = new RoundedCorners(20);
                        RequestOptions options = new RequestOptions()
                                .transforms(new FitCenter(), roundedCorners)
                                .placeholder(R.mipmap.big_xue) //占位图
                                .error(R.mipmap.big_xue); //错误图

                        if (backgroundUrl != null && imgBackground != null) {
                            if (Util.isOnMainThread()) {
                                Glide.with(CustomApplication.getContext()).load(backgroundUrl).apply(options).into(imgBackground);
                            }
                        }
                        // setAdapter runs once per successful response; each call adds another
                        // item decoration.
                        setAdapter(content);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiLoginMethods.getShareModelList(new MyObserver<>(activity, observerOnNextListener), dotMap);
    }

    //分享背景图列表
    private void setAdapter(ArrayList<shareModelListBean> content) {
        // 3 dp converted to pixels for the gap between template items.
        int px = XgxUtils.dip2px(activity, 3);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        ShareBackAdapter adapter = new ShareBackAdapter(activity, content);
        recyBack.setLayoutManager(manager);
        HorizontalRecyclerItemMargin horizontalRecyclerItemMargin = new HorizontalRecyclerItemMargin(0, 0, 0, px);
        recyBack.addItemDecoration(horizontalRecyclerItemMargin);
        recyBack.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, String bUrl) {
                long newTime = System.currentTimeMillis();
                // Taps within 500 ms of the last accepted click are ignored.
                if (newTime - oldTime <= 500) {
                    return;
                }
                oldTime = newTime;
                // Clear every flag, then set one, so exactly one template is marked;
                // notifyDataSetChanged redraws the marks.
                for (int i = 0; i < content.size(); i++) {
                    content.get(i).setSelected(false);
                }
                content.get(position).setSelected(true);
                // Changes the file name and background used by the next save.
                picture = position;
                url = bUrl;
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = new RequestOptions()
                        .transforms(new FitCenter(), roundedCorners)
                        .error(R.mipmap.big_xue); //错误图
                if (bUrl != null && imgBackground != null) {
                    GlideApp.with(activity).load(bUrl).apply(options).into(imgBackground);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                promptDialog.showLoading("图片生成中...");
                saveOnly = false;
                gotoMake();
                break;
        }
    }

    /**
     * isDestroyed needs API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void shareDialogs() {
        // Runs from a delayed runnable, so the activity may already be finishing or gone.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        View root = LayoutInflater.from(activity).inflate(R.layout.lessones_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(root);
        dialog.show();
        //监听事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //分享到微信朋友
                    case R.id.view_share_weixin: {
                        // A 2-second debounce; an ignored tap returns without closing the dialog.
                        long newTime = System.currentTimeMillis();
                        if (newTime - oldTime <= 2000) {
                            return;
                        }
                        oldTime = newTime;
                        File sdDir = Environment.getExternalStorageDirectory();   //获取根目录
                        File file = new File(sdDir, id + picture + "share.png");
                        // Shares the file written by the last save; the image also serves as its
                        // own thumbnail.
                        UMImage image = new UMImage(activity, file);
                        image.setThumb(image);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;
                    }
                    //朋友圈
                    case R.id.view_share_weixinfriend: {
                        long newTime1 = System.currentTimeMillis();
                        if (newTime1 - oldTime <= 2000) {
                            return;
                        }
                        oldTime = newTime1;
                        File sdDir1 = Environment.getExternalStorageDirectory();   //获取根目录
                        File file = new File(sdDir1, id + picture + "share.png");
                        UMImage image = new UMImage(activity, file);
                        image.setThumb(image);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();

                        break;
                    }
                    case R.id.view_share_qq: {
                        long newTime2 = System.currentTimeMillis();
                        if (newTime2 - oldTime <= 2000) {
                            return;
                        }
                        oldTime = newTime2;
                        File sdDir2 = Environment.getExternalStorageDirectory();   //获取根目录
                        File file = new File(sdDir2, id + picture + "share.png");
                        UMImage image = new UMImage(activity, file);
                        image.setThumb(image);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;
                    }
                    // This button shares to the SINA platform.
                    case R.id.share_qqzone: {
                        long newTime3 = System.currentTimeMillis();
                        if (newTime3 - oldTime <= 2000) {
                            return;
                        }
                        oldTime = newTime3;
                        File sdDir3 = Environment.getExternalStorageDirectory();   //获取根目录
                        File file = new File(sdDir3, id + picture + "share.png");
                        UMImage image = new UMImage(activity, file);
                        image.setThumb(image);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;
                    }
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                }
            }
        };
        //微信朋友
        ViewGroup shareweixin = root.findViewById(R.id.view_share_weixin);
        //微信朋友圈
        ViewGroup wxfriend = root.findViewById(R.id.view_share_weixinfriend);
        //QQ
        ViewGroup shareqq = root.findViewById(R.id.view_share_qq);
        //微博
        ViewGroup sharewb = root.findViewById(R.id.share_qqzone);
        //取消
        TextView cancelBtn = root.findViewById(R.id.share_cancel_btn);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.llapp);
        // The llapp section of the share layout is made visible.
        linearLayout.setVisibility(View.VISIBLE);
        shareweixin.setOnClickListener(listener);
        wxfriend.setOnClickListener(listener);
        shareqq.setOnClickListener(listener);
        sharewb.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);

        //Dialog展示的背景部分，为了和内容隔开
        Window dialogWindow = dialog.getWindow();
        // Removing decor padding and setting full width with bottom gravity makes the dialog a
        // sheet along the bottom edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog的页面参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    //布局生成图片
    private void gotoMake() {
        // Screen size serves as the layout bounds for the offscreen poster.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Inflated without a parent and never attached; it is only measured and laid out by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.picture_share, null, false);
        ImageView imgAvr = view.findViewById(R.id.img_avr);
        TextView texNikname = view.findViewById(R.id.tex_nikname);
        TextView texTitle = view.findViewById(R.id.tex_title);
        RoundImageView imgavr = view.findViewById(R.id.img_avr);
        ImageView imglessons = view.findViewById(R.id.img_lessons);
        ImageView imgbackgroud = view.findViewById(R.id.img_background);
        ImageView imgerweima = view.findViewById(R.id.img_erweima);
        // avatar may still be null if the user-info request failed or is pending.
        Glide.with(activity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgavr);
        //课程封面
        RoundedCorners roundedCorners = new RoundedCorners(2);
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners)
                .error(R.mipmap.middle_xue); //错误图
        //标题
        if (videoTitle != null) {
            texTitle.setText(videoTitle);
        }
        //昵称
        texNikname.setText(nickname);
        //二维码
        Drawable drawable = getResources().getDrawable(R.drawable.logos);
        Bitmap bitmap = XgxUtils.drawableToBitmap(drawable);
        // 600 px, larger than the 500 px preview code, for the saved image.
        Bitmap bitmap1 = QRCode.createQRCodeWithLogo5(erwMa, 600, bitmap);
        imgerweima.setImageBitmap(bitmap1);
        // Lays the poster out at screen size so rl_back has real dimensions when it is captured.
        layoutView(view, width, height);
        // Only this container is drawn into the saved bitmap.
        LinearLayout rlBack = view.findViewById(R.id.rl_back);

        //课程封面
        Glide.with(activity).load(surfacePlot)
                .apply(options).into(imglessons);
        //背景图
        Glide.with(activity).load(url)
                .apply(options).into(imgbackgroud);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                viewSaveToImage(rlBack);
            }
        };
        // The loads above are asynchronous; the capture draws whatever the views hold after three
        // seconds.
        new Handler().postDelayed(runnable, 3000); //3秒后生成图片
    }

    //xml生成View
    private void layoutView(View v, int width, int height) {
        // Width is measured exactly at screen width and height at most screen height, then laid
        // out at the measured size: on a 1080×1920 screen, content 1500 px tall ends at 1080×1500.
        v.layout(0, 0, width, height);
        int measuw = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuh = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuw, measuh);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    /**
     * 将布局生成图片并保存
     */
    public void viewSaveToImage(View view) {
        Bitmap cachebmp = loadBitmapFromView(view);
        FileOutputStream fos;
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {

                File sdRoot = Environment.getExternalStorageDirectory();
                Log.e("ssh", sdRoot.toString());
                File file = new File(sdRoot, id + picture + "share.png");
                fos = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality of 50.
                cachebmp.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.flush();
                fos.close();
                saved = true;
            } else throw new Exception("创建文件失败!");
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
            return;
        }
        //清除view的缓存。
        view.destroyDrawingCache();
        promptDialog.dismiss();
        // The share dialog opens only for a share tap, not for a long-press save.
        if (!saveOnly) {
            shareDialogs();
        }
    }

    //加载图像在给view
    private Bitmap loadBitmapFromView(View v) {
        // Size comes from the last layout of the view.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // An ARGB_8888 bitmap starts transparent; the white fill gives the poster an opaque
        // background.
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    //eventbus接收消息
    @Subscribe
    public void getEventBus(String msg) {
        // Only the message "remove" has an effect; it passes false to showQuickControl.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }
}

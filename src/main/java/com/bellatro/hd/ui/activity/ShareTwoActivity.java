/*
 * Shows a share card for a video or voice item and turns it into a shareable image. It reads the
 * cover, title and id from the launching intent, fetches the user's profile to fill the avatar,
 * nickname and QR code, and fetches a list of background templates shown in a horizontal list
 * whose selection sets the preview background and the template index. Tapping share or
 * long-pressing the card fills a separate detached layout with the same data, captures it after a
 * three-second delay, writes it as a PNG to external storage, and then opens a bottom sheet of
 * share targets that send that file. The fields avatar, nickname, erwMa, url and picture are
 * shared between the network callbacks and the render path, so a render started before the profile
 * callback uses whatever values are set at that moment.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.umeng.socialize.UMShareAPI;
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
import com.bellatro.hd.utils.DisplayUtils;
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

public class ShareTwoActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_lesson)
    ImageView imgLesson;
    @BindView(R.id.img_avr)
    RoundImageView imgAvr;
    @BindView(R.id.tex_nikname)
    TextView texNikname;
    @BindView(R.id.recy_back)
    RecyclerView recyBack;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Holds the bitmap last rendered by loadBitmapFromView and is replaced on every capture.
     */
    private Bitmap bmp;
    private Activity activity;
    private String videoTitle;
    private String surfacePlot;
    /**
     * Item id from the intent, or -1 if the extra is absent; it goes into both the QR text and the
     * saved file name.
     */
    private int id;
    private String avatar;
    private String nickname;
    private String title;
    /**
     * QR code content built in setUpView from id; it is drawn at 500 px on screen and at 600 px in
     * the rendered card.
     */
    private String erwMa;
    private PromptDialog promptDialog;
    /**
     * Index of the selected template; it starts at 0 to match the first item that setUpData marks
     * as selected, and it is part of the saved file name.
     */
    private int picture = 0;//分享图片
    /**
     * Background URL of the selected template, used by gotoMake for the background of the rendered
     * card; it stays null if the template list is empty or fails.
     */
    private String url;
    private UMShareListener shareListener;
    /**
     * Time of the last accepted click, shared by the template list (500 ms window) and the share
     * buttons (2000 ms window), so picking a template also blocks a share tap for the next two
     * seconds.
     */
    private long oldTime;
    /**
     * Reset to false at the start of every save and set true only when a non-null bitmap was
     * written and the stream closed; the long-press runnable checks it before announcing the file.
     */
    private boolean imageSaved;

    @Override
    protected void setUpContentView() {
        ViewUtils.BlackBar(this);
        setContentView(R.layout.activity_sharetwo);
        ButterKnife.bind(this);
        activity = this;
        // Posts this activity instance on the default EventBus, so subscribers for this type
        // receive it.
        EventBus.getDefault().post(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void setUpView() {
        // This loader is dismissed only by the user-info callback, whether the call succeeds,
        // returns another status or fails.
        promptDialog.showLoading("");
        Intent intent = getIntent();
        surfacePlot = intent.getStringExtra("surfacePlot");
        id = intent.getIntExtra("id", -1);
        String type = intent.getStringExtra("type");
        String voiceTtle = intent.getStringExtra("voiceTtle");
        title = intent.getStringExtra("title");
        // Only type "voice" takes its title from the intent; every other type, including a missing
        // type, reads the stored preference instead.
        if ("voice".equals(type)) {
            videoTitle = voiceTtle;
        } else {
            videoTitle = SpUtils.getString(activity, "videoTitless");
        }
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        options.transforms(new CenterCrop(), roundedCorners) //圆角设置
                .placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
        if (surfacePlot != null && imgLesson != null) {
            if (Util.isOnMainThread()) {
                // The cover is the screen width minus 150 dp, with a 1.79:1 aspect ratio; for
                // example, a 1080 px screen at 3x density gives 1080 - 450 = 630 px wide and 630 /
                // 1.79 = 351 px tall.
                int width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 150);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) (width / 1.79));
                ShareTwoActivity.this.imgLesson.setLayoutParams(params);
                GlideApp.with(CustomApplication.getContext()).load(surfacePlot).apply(options).into(imgLesson);
            }
        }
        if (title != null) {
            texTitle.setText(title);
        }

        // The QR text depends only on id, so every template for the same item gets the same code.
        erwMa = "https://app.example/?wxshare=true&type=shortVideoShare&id=" + id;

        Map<String, Object> maps = MapUtils.getDotMap(activity);

        ObserverOnNextListener<UserInfoBean> userInfoBeanObserverOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean loginBean) {
                int status = loginBean.getStatus();
                loginBean.getMessage();
                // Only status 200 fills the profile; any other status just closes the loader and
                // leaves avatar and nickname null, and gotoMake later renders them that way.
                if (200 == status) {
                    UserInfoBean.ContentBean content = loginBean.getContent();
                    avatar = content.getAvatar();
                    nickname = content.getNickname();
                    if (nickname != null) {
                        texNikname.setText(nickname);
                    }
                    if (imgAvr != null && avatar != null && Util.isOnMainThread()) {
                        Glide.with(activity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgAvr);
                    }
                    imgErweima.setImageBitmap(QRCode.createQRCode(erwMa, 500));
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

        // Sends the request with the dot map from MapUtils; the listener above runs when the
        // observer delivers the result.
        ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(activity, userInfoBeanObserverOnNextListener), maps);

        llBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press runs the same render-and-save path as the share button, so a
                // successful save also opens the share sheet.
                promptDialog.showLoading("图片保存中...");
                gotoMake();
                //延迟时间
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // gotoMake posted its capture first on the same main-thread queue with the
                        // same delay, so that capture has already run when this check does, and
                        // imageSaved shows its result.
                        if (!imageSaved) {
                            return;
                        }
                        File path = Environment.getExternalStorageDirectory();
                        // The id and template index are joined with "_", so id 12 with template 3
                        // gives "12_3share.png". This must match the name built in viewSaveToImage
                        // and in every share branch.
                        File share = new File(path, id + "_" + picture + "share.png");
                        // Asks the media scanner to index the saved file so it appears in the
                        // gallery.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(share);
                        intent.setData(uri);
                        ShareTwoActivity.this.sendBroadcast(intent);
                        ShowUtils.showShort(activity, "已保存至手机相册", true);
                    }
                };
                new Handler().postDelayed(runnable, 3000);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same label, so Baidu statistics can pair them into one
        // visit.
        StatService.onPageStart(this, "短视频更换模板页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "短视频更换模板页面");
    }

    @Override
    protected void setUpData() {

        Map<String, Object> maps = MapUtils.getDotMap(activity);

        // On status 200 with a non-empty list, the first template becomes the selected background
        // and the list is bound; an error or empty list leaves the preview and url unchanged.
        ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>> getMenuInfoList = new ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<shareModelListBean>> loginBean) {
                int status = loginBean.status;
                String message = loginBean.message;
                if (200 == status) {
                    ArrayList<shareModelListBean> content = loginBean.content;
                    if (content != null && content.size() > 0) {
                        String backgroundUrl = content.get(0).backgroundUrl;
                        // Marks item 0 as selected so the adapter highlights it, matching picture
                        // starting at 0.
                        content.get(0).setSelected(true);
                        url = backgroundUrl;
                        RoundedCorners roundedCorners = new RoundedCorners(20);
                        RequestOptions options = new RequestOptions();
                        options.transforms(new FitCenter(), roundedCorners) //圆角设置
                                .placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue);
                        if (backgroundUrl != null && imgBackground != null) {
                            if (Util.isOnMainThread()) {
                                Glide.with(CustomApplication.getContext()).load(backgroundUrl).apply(options).into(imgBackground);
                            }
                        }
                        setAdapter(content);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };


        ApiLoginMethods.getShareModelList(new MyObserver<BaseAdapter<ArrayList<shareModelListBean>>>(activity, getMenuInfoList), maps);
    }

    private void setAdapter(ArrayList<shareModelListBean> content) {
        // Converts 3 dp to pixels and passes it as the last margin argument of the item decoration
        // to space the template items.
        int ranking = XgxUtils.dip2px(activity, 3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        ShareBackAdapter adapter = new ShareBackAdapter(activity, content);
        recyBack.setLayoutManager(layoutManager);

        HorizontalRecyclerItemMargin itemDecoration = new HorizontalRecyclerItemMargin(0, 0, 0, ranking);
        recyBack.addItemDecoration(itemDecoration);
        recyBack.setAdapter(adapter);

        adapter.setOnItemClickListener(new ShareBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int positio, String backUrl) {
                long nowTime = System.currentTimeMillis();
                // Ignores taps within 500 ms of the last accepted one; for example, taps at 1000
                // ms and 1400 ms keep only the first, and oldTime stays 1000.
                if (nowTime - oldTime <= 500) {
                    return;
                }
                oldTime = nowTime;
                // Clears every flag before setting the tapped one, so exactly one template shows
                // as selected after notifyDataSetChanged.
                for (int i = 0; i < content.size(); i++) {
                    content.get(i).setSelected(false);
                }
                content.get(positio).setSelected(true);
                // Changing picture changes the output file name, so each template index writes its
                // own PNG.
                picture = positio;
                url = backUrl;
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = new RequestOptions();
                options.transforms(new FitCenter(), roundedCorners).error(R.mipmap.big_xue);
                if (backUrl != null && imgBackground != null) {
                    GlideApp.with(activity).load(backUrl).apply(options).into(imgBackground);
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
                // The loader opened here is dismissed in viewSaveToImage, on both success and
                // failure.
                promptDialog.showLoading("图片生成中...");
                gotoMake();
                break;
        }
    }

    private void shareDialogs() {
        //加载布局
        View view = LayoutInflater.from(activity).inflate(R.layout.lessones_share, null);
        // A new dialog is built for each successful save; only the cancel button dismisses it from
        // this code.
        final Dialog builder = new Dialog(this, R.style.common_dialog);
        builder.setContentView(view);
        builder.show();
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.view_share_weixin:
                        // Each share branch follows the same steps: apply a 2000 ms debounce on
                        // oldTime, rebuild the file path exactly as viewSaveToImage does, wrap the
                        // file in a UMImage with SCALE compression and the image as its own
                        // thumbnail, and share it with shareListener.
                        long nowTime = System.currentTimeMillis();
                        if (nowTime - oldTime <= 2000) {
                            return;
                        }
                        oldTime = nowTime;
                        File path = Environment.getExternalStorageDirectory();
                        File share = new File(path, id + "_" + picture + "share.png");
                        if (share != null && activity != null) {
                            UMImage image = new UMImage(ShareTwoActivity.this, share);
                            if (image != null) {
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                image.setThumb(image);
                                // Sends to SHARE_MEDIA.WEIXIN.
                                new ShareAction(ShareTwoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).withText("hello")
                                        .setCallback(shareListener).share();
                            }
                        }
                        break;
                    case R.id.view_share_weixinfriend:
                        long nowTimes = System.currentTimeMillis();
                        if (nowTimes - oldTime <= 2000) {
                            return;
                        }
                        oldTime = nowTimes;
                        File paths = Environment.getExternalStorageDirectory();
                        File shares = new File(paths, id + "_" + picture + "share.png");
                        if (shares != null && activity != null) {
                            UMImage image = new UMImage(ShareTwoActivity.this, shares);
                            if (image != null) {
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                image.setThumb(image);
                                // Sends to SHARE_MEDIA.WEIXIN_CIRCLE.
                                new ShareAction(ShareTwoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).withText("hello")
                                        .setCallback(shareListener).share();
                            }
                        }
                        break;
                    case R.id.view_share_qq:
                        long nowTimess = System.currentTimeMillis();
                        if (nowTimess - oldTime <= 2000) {
                            return;
                        }
                        oldTime = nowTimess;
                        File pathss = Environment.getExternalStorageDirectory();
                        File sharess = new File(pathss, id + "_" + picture + "share.png");
                        if (sharess != null && activity != null) {
                            UMImage image = new UMImage(ShareTwoActivity.this, sharess);
                            if (image != null) {
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                image.setThumb(image);
                                // Sends to SHARE_MEDIA.QQ.
                                new ShareAction(ShareTwoActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).withText("hello")
                                        .setCallback(shareListener).share();
                            }
                        }
                        break;
                    case R.id.share_qqzone:
                        long nowTimesss = System.currentTimeMillis();
                        if (nowTimesss - oldTime <= 2000) {
                            return;
                        }
                        oldTime = nowTimesss;
                        File pathsss = Environment.getExternalStorageDirectory();
                        File shasress = new File(pathsss, id + "_" + picture + "share.png");
                        if (shasress != null && activity != null) {
                            UMImage image = new UMImage(ShareTwoActivity.this, shasress);
                            if (image != null) {
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                image.setThumb(image);
                                // Sends through SHARE_MEDIA.SINA.
                                new ShareAction(ShareTwoActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(image).withText("hello")
                                        .setCallback(shareListener).share();
                            }
                        }
                        break;

                    case R.id.share_cancel_btn:
                        builder.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };

        // These five views are the only ones given the listener above; the default branch covers
        // any other id.
        ViewGroup vgWeiXin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup vgWeiXinFriend = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup vgQQ = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup vgQQZone = (ViewGroup) view.findViewById(R.id.share_qqzone);
        TextView tvCancel = (TextView) view.findViewById(R.id.share_cancel_btn);

        LinearLayout llApp = (LinearLayout) view.findViewById(R.id.llapp);
        llApp.setVisibility(View.VISIBLE);

        vgWeiXin.setOnClickListener(mOnClickListener);
        vgWeiXinFriend.setOnClickListener(mOnClickListener);
        vgQQ.setOnClickListener(mOnClickListener);
        vgQQZone.setOnClickListener(mOnClickListener);
        tvCancel.setOnClickListener(mOnClickListener);
        // Zero decor padding, full width and bottom gravity make the dialog a sheet that spans the
        // screen edge to edge at the bottom.
        Window window = builder.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * 生成布局
     **/
    private void gotoMake() {

        // The screen size is the bound for measuring the detached layout below.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The layout is inflated with no parent and never attached, so it has no size until
        // layoutView measures and lays it out by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.picture_sharetwo, null, false);
        ImageView imgAvr = (ImageView) view.findViewById(R.id.img_avr);
        TextView texNikname = (TextView) view.findViewById(R.id.tex_nikname);
        TextView texTitle = (TextView) view.findViewById(R.id.tex_title);
        RoundImageView imgAvrs = view.findViewById(R.id.img_avr);
        ImageView imgLesson = view.findViewById(R.id.img_lessons);
        ImageView imgBackground = view.findViewById(R.id.img_background);
        ImageView imgErweima = view.findViewById(R.id.img_erweima);
        // Loads the circular avatar into the detached layout, using whatever avatar the profile
        // callback stored.
        Glide.with(activity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgAvrs);
        RoundedCorners roundedCorners = new RoundedCorners(2);
        RequestOptions options = new RequestOptions();
        options.transforms(new CenterCrop(), roundedCorners) //圆角设置
                .error(R.mipmap.middle_xue);
        if (title != null) {
            texTitle.setText(title);
        }
        texNikname.setText(nickname);
        // The QR code is regenerated at 600 px for the saved image; a null result leaves the view
        // empty.
        Bitmap bitmaps = QRCode.createQRCode(erwMa, 600);
        if (bitmaps != null) {
            imgErweima.setImageBitmap(bitmaps);
        }
        // Lays out the card before the image loads start, so its views have real sizes when the
        // loads fill them.
        layoutView(view, width, height);


        // Only the rl_back subtree is captured, not the whole inflated view.
        final LinearLayout ll_ptlook = (LinearLayout) view.findViewById(R.id.rl_back);

        Glide.with(activity).load(surfacePlot).apply(options).into(imgLesson);
        Glide.with(activity).load(url).apply(options).into(imgBackground);
        //延迟时间
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (ll_ptlook != null) {
                    viewSaveToImage(ll_ptlook);
                }
            }
        };
        // The three-second delay gives the asynchronous Glide loads time to fill the detached
        // views before they are drawn to a bitmap.
        new Handler().postDelayed(runnable, 3000);
    }

    /**
     * 提供一个layoutView 方法。　指定布局样式布局
     */
    private void layoutView(View view, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        view.layout(0, 0, width, height);
        // Width is fixed to the screen width, and height may grow only up to the screen height; on
        // a 1080x1920 screen, content wraps to its own height but is capped at 1920 px.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        // measure完后并不会实际改变View的尺寸，需要按测量结果重新布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public void viewSaveToImage(View a) {
        //得到要保存的图片
        Bitmap cachebmp = loadBitmapFromView(a);
        imageSaved = false;
        FileOutputStream fos;
        try {
            // If external storage is not mounted, the thrown exception goes to the catch, which
            // closes the loader; no file is written, no sheet opens and imageSaved stays false.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
                File path = Environment.getExternalStorageDirectory();//获取SD卡的根目录
                Log.e("ssh", path.toString());
                // The name is built from id and picture in the same way as in the share branches
                // and the long-press check, for example 12_3share.png.
                File file = new File(path, id + "_" + picture + "share.png");//指定输出文件
                fos = new FileOutputStream(file);
                if (null != fos) {
                    if (cachebmp != null) {
                        // PNG is lossless, so Android ignores the quality value 30 for this
                        // format.
                        cachebmp.compress(Bitmap.CompressFormat.PNG, 30, fos);
                    }
                    fos.flush();
                    fos.close();
                    // A null bitmap still leaves an empty file and still opens the share sheet,
                    // but imageSaved stays false.
                    imageSaved = cachebmp != null;
                    a.destroyDrawingCache();
                    promptDialog.dismiss();
                    shareDialogs();
                }
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }


    private Bitmap loadBitmapFromView(View w) {
        try {
            int width = w.getWidth();
            int height = w.getHeight();
            // Bitmap.createBitmap throws for a zero width or height, for example a view that laid
            // out with no height; the catch then returns null.
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // Fills the canvas white so any transparent areas of the card become white in the PNG.
            c.drawColor(Color.WHITE);
            w.layout(0, 0, width, height);
            w.draw(c);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bmp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can complete its callbacks after the
        // user returns from the target app.
        UMShareAPI.get(ShareTwoActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void getEventBus(String msg) {
        // Acts only on the exact message "remove", which calls showQuickControl(false); null,
        // empty and any other string are ignored.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }
}

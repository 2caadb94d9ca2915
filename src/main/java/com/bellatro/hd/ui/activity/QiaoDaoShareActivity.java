/*
 * Shows an invite poster (a background template picked from a horizontal list, the user's avatar
 * and a QR code for a share link) and turns it into a PNG that can be saved to the gallery or
 * shared. Setup loads the avatar and draws the QR code, then loads the template list and selects
 * its first entry. Both saving and sharing call gotoMake, which builds a detached copy of the
 * poster and, three seconds later, draws it to a file named from the selected template index. A
 * second callback posted with the same delay then checks saveOk before it broadcasts a media scan
 * or opens the share sheet. The fields picture, url, avatar and erwMa carry the current choice
 * from the list and network callbacks into that capture, and oldTime is a single debounce clock
 * shared by template clicks and share buttons.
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

public class QiaoDaoShareActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.img_avr)
    RoundImageView imgAvr;
    @BindView(R.id.recy_back)
    RecyclerView recyBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Time of the last accepted template or share-button click, in milliseconds. Both kinds of
     * click use this one clock, so a template click at 1000 ms blocks a share tap at 2500 ms,
     * because 1500 is within the 2000 ms window.
     */
    private long oldTime;
    private Activity activity;
    private String surfacePlot;
    private int id;
    private int shareType;
    private String avatar;
    private String nickname;
    /**
     * Background URL of the selected template. It is set from the first list entry and then on
     * each template click, and gotoMake loads it into the capture copy.
     */
    private String url;
    /**
     * Index of the selected template, which also names the output file: 2 gives 2sharejf.png in
     * the external storage root. The writer and every reader rebuild the path from this value.
     */
    private int picture = 0;
    private String videoTitle;
    /**
     * Share link embedded in both QR codes, built in setUpView. gotoMake reads it, so it must be
     * set before any save or share.
     */
    private String erwMa;
    private PromptDialog promptDialog;
    /**
     * True only after viewSaveToImage has written the file. It is reset to false at the start of
     * each capture, so the delayed callbacks see the result of the latest attempt.
     */
    private boolean saveOk;

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_qd_share);
        ButterKnife.bind(this);
        // activity is the context used below for requests, dialogs, Glide loads and the share
        // actions.
        activity = this;
        // Posts this activity instance itself as an event on the default EventBus.
        EventBus.getDefault().post(this);
        // promptDialog is created here and shown at the start of setUpView, so this method must
        // run before it.
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void setUpView() {
        // The loading prompt stays up until the user-info request answers; it is dismissed on
        // success, on a non-200 status and on error.
        promptDialog.showLoading("");
        Intent intent = getIntent();
        surfacePlot = intent.getStringExtra("surfacePlot");
        // Missing extras give id -1 and shareType 0.
        id = intent.getIntExtra("id", -1);
        shareType = intent.getIntExtra("shareType", 0);
        // The link ends with the stored user id, so each user's QR code carries their own shareId.
        erwMa = "https://share.example/?wxshare=true&type=siginShare&shareId=" + SpUtils.getInt(activity, "userid");
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean shareModelListBean) {
                int status = shareModelListBean.getStatus();
                String message = shareModelListBean.getMessage();
                if (200 == status) {
                    UserInfoBean.ContentBean content = shareModelListBean.getContent();
                    avatar = content.getAvatar();
                    // The avatar is skipped when the bound view is gone, the avatar is null or the
                    // callback is off the main thread.
                    if (imgAvr != null && avatar != null && Util.isOnMainThread()) {
                        Glide.with(QiaoDaoShareActivity.this.activity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgAvr);
                    }
                    // The on-screen QR code is drawn only for a 200 status; 600 is the size passed
                    // to QRCode.
                    imgErweima.setImageBitmap(QRCode.createQRCode(erwMa, 600));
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
        ApiModfiedMethods.getUserInfoById(new MyObserver<>(activity, onNextListener), map);
        // A long press on the poster saves it to the gallery, using the same capture path as
        // sharing.
        llBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                promptDialog.showLoading("图片保存中...");
                gotoMake();
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        //开始执行
                        if (!saveOk) {
                            return;
                        }
                        // The path is rebuilt from picture, the same way viewSaveToImage named the
                        // file it wrote.
                        File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard目录
                        File file = new File(sdCardDir, picture + "sharejf" + ".png");
                        //然后通知系统刷新相册，代码如下其中file为刚才保存的文件：
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        // The scan broadcast makes the gallery index the new file.
                        sendBroadcast(intent);
                        ShowUtils.showShort(activity, "已保存至手机相册", true);
                    }
                };
                handler.postDelayed(runnable, 3000);//延时3秒执行run()中的代码，延时执行一次。
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so the two statistics calls pair
        // up.
        StatService.onPageStart(this, "邀请好友送积分页面");
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "邀请好友送积分页面");
    }

    @Override
    protected void setUpData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<shareModelListBean>> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                // Only a 200 status with a non-empty list changes anything. Errors and empty lists
                // leave the background, url and template strip unset.
                if (200 == status) {
                    ArrayList<shareModelListBean> content = baseAdapter.content;
                    if (content != null && content.size() > 0) {
                        String backgroundUrl = content.get(0).backgroundUrl;
                        // The first template starts selected, which matches picture's initial 0.
                        // It also sets url, so a capture made before any click uses this
                        // background.
                        content.get(0).setSelected(true);
                        url = backgroundUrl;
                        // Corner radius 20 applies to the on-screen preview; template clicks use
                        // 10 and the captured copy uses 2.
                        RoundedCorners roundedCorners = new RoundedCorners(20);
                        RequestOptions requestOptions = new RequestOptions();
                        RequestOptions transforms = requestOptions.transforms(new FitCenter(), roundedCorners).placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue);
                        if (backgroundUrl != null && imgBackground != null && Util.isOnMainThread() ) {
                            // Loaded with the application context, unlike the click path, which
                            // uses GlideApp with the activity.
                            Glide.with(CustomApplication.getContext()).load(backgroundUrl).apply(transforms).into(imgBackground);
                        }
                        setAdapter(content);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.getShareModelList(new MyObserver<>(activity, onNextListener), map);
    }

    /**
     * Builds the horizontal template strip with 3 dp spacing. Item clicks update the selection
     * flags, picture, url and the preview image.
     */
    private void setAdapter(ArrayList<shareModelListBean> list) {
        int space = XgxUtils.dip2px(activity, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        ShareBackAdapter adapter = new ShareBackAdapter(activity, list);
        recyBack.setLayoutManager(layoutManager);
        HorizontalRecyclerItemMargin itemMargin = new HorizontalRecyclerItemMargin(0, 0, 0, space);
        recyBack.addItemDecoration(itemMargin);
        recyBack.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos, String picUrl) {
                long nowTime = System.currentTimeMillis();
                // Clicks within 500 ms of the last accepted one are dropped: after an accepted
                // click at 1000 ms, one at 1300 ms is ignored and one at 1600 ms is accepted.
                if (nowTime - oldTime <= 500) {
                    //时间小于500毫秒，不让其点击
                    return;
                }
                oldTime = nowTime;
                // Every flag is cleared before one is set, so exactly one entry is marked selected
                // for the adapter to draw.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(pos).setSelected(true);
                // Changing picture changes the file name that the next capture writes and that the
                // share and scan code reads.
                picture = pos;
                url = picUrl;
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions requestOptions = new RequestOptions();
                RequestOptions transforms = requestOptions.transforms(new FitCenter(), roundedCorners).error(R.mipmap.big_xue);
                if (picUrl != null && imgBackground != null ) {
                    GlideApp.with(activity).load(picUrl).apply(transforms).into(imgBackground);
                }
                // Every item is redrawn so the previous highlight disappears.
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Back closes the activity; share makes the poster and then opens the share sheet.
     */
    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                promptDialog.showLoading("图片生成中...");
                gotoMake();
                // Posted after gotoMake's capture with the same delay, so the poster is written
                // before the sheet that shares it opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a failed capture no sheet opens; viewSaveToImage has already
                        // dismissed the loading prompt.
                        if (saveOk) {
                            shareDialogs();
                        }
                    }
                }, 3000);
                break;
        }
    }

    /**
     * Opens a bottom sheet of share targets, each of which shares the saved poster file for the
     * currently selected template.
     */
    private void shareDialogs() {
        // This method runs from a delayed callback, so it skips showing the dialog once the
        // activity is finishing or destroyed.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        View rootViews = LayoutInflater.from(activity).inflate(R.layout.lessones_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(rootViews);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        // Each target uses a 2000 ms window on the shared oldTime, so a double tap
                        // launches only one share.
                        long nowTime = System.currentTimeMillis();
                        if (nowTime - oldTime <= 2000) {
                            //时间小于2000毫秒，不让其点击
                            return;
                        }
                        oldTime = nowTime;
                        //分享到微信好友
                        File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard目录
                        // The poster that viewSaveToImage wrote for the selected template.
                        File file = new File(sdCardDir, picture + "sharejf" + ".png");
                        // The image is built from the saved file and also serves as its own
                        // thumbnail.
                        UMImage image = new UMImage(activity, file);
                        image.setThumb(image);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;

                    case R.id.view_share_weixinfriend:
                        long nowTime1 = System.currentTimeMillis();
                        if (nowTime1 - oldTime <= 2000) {
                            //时间小于2000毫秒，不让其点击
                            return;
                        }
                        oldTime = nowTime1;
                        //分享到微信朋友圈
                        File sdCardDir1 = Environment.getExternalStorageDirectory();//获取SDCard目录
                        File file1 = new File(sdCardDir1, picture + "sharejf" + ".png");
                        UMImage image1 = new UMImage(activity, file1);
                        image1.setThumb(image1);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image1)
                                .setCallback(shareListener)
                                .share();
                        break;

                    case R.id.view_share_qq:
                        long nowTime2 = System.currentTimeMillis();
                        if (nowTime2 - oldTime <= 2000) {
                            //时间小于2000毫秒，不让其点击
                            return;
                        }
                        oldTime = nowTime2;
                        //分享到QQ好友
                        File sdCardDir2 = Environment.getExternalStorageDirectory();//获取SDCard目录
                        File file2 = new File(sdCardDir2, picture + "sharejf" + ".png");
                        UMImage image2 = new UMImage(activity, file2);
                        image2.setThumb(image2);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(image2)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.share_qqzone:
                        long nowTime3 = System.currentTimeMillis();
                        if (nowTime3 - oldTime <= 2000) {
                            //时间小于2000毫秒，不让其点击
                            return;
                        }
                        oldTime = nowTime3;
                        //分享到新浪微博
                        File sdCardDir3 = Environment.getExternalStorageDirectory();//获取SDCard目录
                        File file3 = new File(sdCardDir3, picture + "sharejf" + ".png");
                        UMImage image3 = new UMImage(activity, file3);
                        image3.setThumb(image3);
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(image3)
                                .setCallback(shareListener)
                                .share();
                        break;
                    // Cancel only closes the sheet; the saved file stays on disk.
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;


                }
            }
        };

        ViewGroup weixin = (ViewGroup) rootViews.findViewById(R.id.view_share_weixin);
        ViewGroup weixinFriend = (ViewGroup) rootViews.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qqFriend = (ViewGroup) rootViews.findViewById(R.id.view_share_qq);
        ViewGroup qqfz = (ViewGroup) rootViews.findViewById(R.id.share_qqzone);
        TextView shareCancelBtn = (TextView) rootViews.findViewById(R.id.share_cancel_btn);

        LinearLayout ll_app = (LinearLayout) rootViews.findViewById(R.id.llapp);
        // The llapp row is made visible explicitly, whatever its default in the layout.
        ll_app.setVisibility(View.VISIBLE);
        weixin.setOnClickListener(onClickListener);
        weixinFriend.setOnClickListener(onClickListener);
        qqFriend.setOnClickListener(onClickListener);
        qqfz.setOnClickListener(onClickListener);
        shareCancelBtn.setOnClickListener(onClickListener);

        // Removing the decor padding and setting full width with bottom gravity makes the sheet
        // span the bottom edge of the screen.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

    }

    private UMShareListener shareListener;

    /**
     * Builds an offscreen copy of the poster sized to the screen and schedules its capture; the
     * on-screen views are never drawn to the file.
     */
    private void gotoMake() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        View view = LayoutInflater.from(this).inflate(R.layout.qd_picture_share, null, false);
        RoundImageView imgAvr1 = view.findViewById(R.id.img_avr);
        ImageView imgBackground1 = view.findViewById(R.id.img_background);
        ImageView imgErweima1 = view.findViewById(R.id.img_erweima);
        // Reads avatar and, further down, url as the earlier callbacks left them.
        Glide.with(activity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgAvr1);
        RoundedCorners roundedCorners = new RoundedCorners(2);
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions transforms = requestOptions.transforms(new CenterCrop(), roundedCorners).error(R.mipmap.middle_xue);

        imgErweima1.setImageBitmap(QRCode.createQRCode(erwMa, 600));
        // The inflated view has no parent, so it must be measured and laid out by hand before it
        // can be drawn.
        layoutView(view, screenWidth, screenHeight);
        // Only the rl_back container is captured, not the whole inflated root.
        LinearLayout tv = view.findViewById(R.id.rl_back);
        Glide.with(activity).load(url).apply(transforms).into(imgBackground1);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //开始执行
                viewSaveToImage(tv);
            }
        };
        // Glide fills the detached views asynchronously, so the capture waits 3 s; an image that
        // has not loaded by then is missing from the file.
        handler.postDelayed(runnable, 3000);//延时3秒执行run()中的代码，延时执行一次。
    }

    /**
     * 调整ShareViewContent的宽，高与控件本身大小一致
     *
     * @param view
     * @param width
     * @param height
     */
    private void layoutView(View view, int width, int height) {
        // Width is fixed at the screen width and height is capped at the screen height: on a
        // 1080x1920 screen, a layout that wants 2400 px of height is measured at no more than
        // 1920.
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec
                .AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 将View绘制成图片并保存到SDCard
     *
     * @param view
     */
    public void viewSaveToImage(View view) {
        // Cleared first so that a failed write leaves saveOk false for the delayed readers.
        saveOk = false;
        Bitmap cachebmp = loadBitmapFromView(view);
        FileOutputStream fos;
        try {
            // Without mounted external storage, control jumps to the catch block and saveOk stays
            // false.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");

            }
            File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard目录
            Log.e("ssh", sdCardDir.toString());
            // The name is the template index plus sharejf.png; capturing the same template again
            // overwrites the earlier poster.
            File file = new File(sdCardDir, picture + "sharejf" + ".png");
            fos = new FileOutputStream(file);
            if (null != fos) {
                // PNG is lossless, so the quality argument of 50 is ignored.
                cachebmp.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.flush();
                fos.close();
                saveOk = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }

        view.destroyDrawingCache();
        // The prompt is dismissed on both the success and the failure path.
        promptDialog.dismiss();
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of its current laid-out size, filled white first
     * so that uncovered areas are not transparent.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明

        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    /**
     * Handles String events. Only "remove" has an effect, calling showQuickControl(false); null,
     * empty and other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String str) {
        if (str != null && !"".equals(str)) {
            if ("remove".equals(str)) {
                showQuickControl(false);
            }
        }
    }
}

/*
 * Builds a shareable poster for a lesson and lets the user save or share it. setUpView requests
 * the poster info and shows the poster image, placing the QR view by a server-given fraction of
 * the screen height. gotoMake then inflates a separate off-screen copy of the poster layout. After
 * two delayed steps, getEwmCode draws a QR code into both copies, and viewSaveToImage renders the
 * off-screen copy to a PNG on external storage and sets posterSaved. The buttons share that file
 * to the chosen platform or ask the media scanner to index it. The loading dialog opened in
 * setUpContentView stays up until one of these paths dismisses it.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.SharePosterInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HaiBaoActivity extends BaseActivity {
    @BindView(R.id.rl_style_back)
    RelativeLayout rlStyleBack;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.img_haibao)
    ImageView imgHaibao;
    @BindView(R.id.tex_save_phone)
    TextView texSavePhone;
    @BindView(R.id.tex_cancle)
    TextView texCancle;
    @BindView(R.id.tex_qq_login)
    TextView texQqLogin;
    @BindView(R.id.tex_weibo_login)
    TextView texWeiboLogin;
    @BindView(R.id.tex_frieng_quan)
    TextView texFriengQuan;
    @BindView(R.id.tex_weichat_login)
    TextView texWeichatLogin;
    /**
     * -1 when the "lessonId" extra is absent; the poster request then omits courseId.
     */
    private int lessonId;
    private Activity activity;
    private PromptDialog promptDialog;
    private String posterUrl;
    /**
     * Top margin of the on-screen QR view in pixels, derived from the response in setUpView.
     */
    private int round;
    /**
     * Set only after the PNG has been written; the save-to-album button checks it.
     */
    private boolean posterSaved;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_haibao);
        ButterKnife.bind(this);
        activity = this;
        lessonId = getIntent().getIntExtra("lessonId", -1);
        promptDialog = new PromptDialog(activity);
        // Dismissed by viewSaveToImage on success, or by the request's failure paths.
        promptDialog.showLoading("海报生成中");
        // Undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "海报界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "海报界面");
    }

    @Override
    protected void setUpView() {
        Map<String, Object> map = MapUtils.getDotMap(this);
        if (lessonId != -1){
            map.put("courseId",lessonId);
        }
        ObserverOnNextListener<BaseAdapter<SharePosterInfoBean>> observerOnNextListener
                = new ObserverOnNextListener<BaseAdapter<SharePosterInfoBean>>() {
            @Override
            public void onNext(BaseAdapter<SharePosterInfoBean> informationBaseAdapter) {
                int status = informationBaseAdapter.status;
                String message = informationBaseAdapter.message;
                if (200 == status){
                    posterUrl = informationBaseAdapter.content.posterUrl;
                    String qrCodeTop = informationBaseAdapter.content.qrCodeTop;
                    // qrCodeTop arrives as text holding a fraction of the screen height; null or
                    // non-numeric text makes parseFloat throw.
                    float v = Float.parseFloat(qrCodeTop);
                    int screenHeight = XgxUtils.getScreenHeight(((Activity) HaiBaoActivity.this));
                    // Example: a 2000 px screen and "0.3" give 600.5, which Math.round turns into
                    // a 601 px top margin.
                    float v1 = (float) (screenHeight * v + 0.5);
                    round = Math.round(v1);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, round, 0, 0);
                    imgErweima.setLayoutParams(layoutParams);
                    // Without a URL nothing is drawn or saved, so the dialog closes here and
                    // posterSaved stays false.
                    if (posterUrl!= null) {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.middle_xue)
                                .error(R.mipmap.middle_xue)
                                .centerCrop();
                        Glide.with(HaiBaoActivity.this).
                                load(posterUrl).
                                apply(options).
                                into(imgHaibao);
                        // The same URL is loaded again into the off-screen layout that becomes the
                        // saved image.
                        gotoMake(posterUrl);
                    } else {
                        promptDialog.dismiss();
                    }
                }else{
                    promptDialog.dismiss();
                    ShowUtils.showShort(HaiBaoActivity.this,message,false);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(HaiBaoActivity.this,"请检查您的网络",false);
            }
        };
        ApiIndexMethods.getSharePosterInfo(new MyObserver<BaseAdapter<SharePosterInfoBean>>(this, observerOnNextListener), map);
    }

    /**
     * Inflates the off-screen poster layout, sizes it to the display width and schedules
     * getEwmCode two seconds later. Together with getEwmCode's own delay, the image is drawn about
     * four seconds after the response.
     */
    private void gotoMake(String posterUrl) {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        View view = LayoutInflater.from(this).inflate(R.layout.haibao_picture, null, false);
        // Stored in the field so getEwmCode can put the QR bitmap on this off-screen copy.
        img = (ImageView) view.findViewById(R.id.img);
        ImageView imgHaiBao = (ImageView) view.findViewById(R.id.img_haibao);
        LinearLayout tv1 = (LinearLayout) view.findViewById(R.id.textView);
        // Glide loads asynchronously, so the saved bitmap holds whatever this view shows at the
        // moment it is drawn.
        Glide.with(this).load(posterUrl).into(imgHaiBao);
        layoutView(view,width,height);
        // Same view as tv1 above; this final reference is the one the delayed runnables capture.
        final LinearLayout tv = (LinearLayout) view.findViewById(R.id.textView);
        Runnable runnable2 = new Runnable(){
            public void run() {
                Runnable runnable = new Runnable(){
                    public void run() {
                        getEwmCode(tv);
                    }
                };
                // new Handler() binds to the looper of the thread that creates it. The nested
                // handlers are created inside these runnables, so every delayed step, including
                // drawing and file writing, runs on that same thread.
                new Handler().post(runnable);
            }
        };
        new Handler().postDelayed(runnable2, 2000);
    }

    // 离屏测量并布局海报视图
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * The QR view of the off-screen layout; null until gotoMake runs.
     */
    private ImageView img;

    private void getEwmCode(final View view) {
        Runnable runnable1 = new Runnable() {
            public void run() {
                // 生成二维码
                int userid = SpUtils.getInt(activity, "userid");
                // The QR text combines lessonId with the user id stored in preferences, rendered
                // at 350 by 350 pixels. The same bitmap goes into both the off-screen and the
                // on-screen poster.
                Bitmap bitmap = XgxUtils.createQRImage("https://share.example?wxshare=true&type=course&courseId=" + lessonId + "&shareUserId=" + userid + "&source=1", 350, 350, null);
                img.setImageBitmap(bitmap);
                imgErweima.setImageBitmap(bitmap);
                Runnable saveRunnable = new Runnable() {
                    @Override
                    public void run() {
                        viewSaveToImage(view);
                    }
                };
                new Handler().post(saveRunnable);
            }
        };
        new Handler().postDelayed(runnable1, 2000);
    }

    /**
     * 把布局文件保存成图片
     */
    public void viewSaveToImage(View view) {
        // Rendered before the try block, so only the storage and file steps below fall into the
        // error path.
        Bitmap cacheBitmap = loadBitmapFromView(view);
        try {
            //判断手机SD卡状态
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sd = Environment.getExternalStorageDirectory();//获取外部存储目录即 SDCard
                Log.e("ssh",sd.toString());
                // Fixed file name, so each poster overwrites the previous one; the share and save
                // buttons read this same path.
                File file = new File(sd, "xgxhaibao.png");
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                posterSaved = true;
                // Dismissed only on success; on failure the error prompt stays visible.
                promptDialog.dismiss();
            }else{
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("海报生成失败");
        }
        view.destroyDrawingCache();
    }

    /**
     * 把布局绘制成位图
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // 如果不设置canvas画布为白色，则生成透明
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    @OnClick({R.id.tex_weichat_login, R.id.tex_frieng_quan, R.id.tex_save_phone,
            R.id.tex_qq_login, R.id.tex_weibo_login, R.id.tex_cancle})
    public void onViewClicked(View view) {
        UMShareListener shareListener = null;
        switch (view.getId()) {
            case R.id.tex_weichat_login:
                //分享至微信
                File sd = Environment.getExternalStorageDirectory();
                File file = new File(sd, "xgxhaibao.png");
                // Each share case wraps the saved PNG in a UMImage and uses it as its own
                // thumbnail; only the target platform differs from case to case.
                UMImage image = new UMImage(activity, file);
                image.setThumb(image);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image).setCallback(shareListener).share();
                break;
            case R.id.tex_frieng_quan:
                //分享到朋友圈
                File sd1 = Environment.getExternalStorageDirectory();
                File file1 = new File(sd1, "xgxhaibao.png");
                UMImage image1 = new UMImage(activity, file1);
                image1.setThumb(image1);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image1).setCallback(shareListener).share();
                break;
            case R.id.tex_save_phone:
                // Stops the scan broadcast from announcing a file that has not been written yet.
                if (!posterSaved) {
                    ShowUtils.showShort(activity,"海报尚未生成",false);
                    break;
                }
                File sd2 = Environment.getExternalStorageDirectory();
                File file2 = new File(sd2, "xgxhaibao.png");
                // The file is already on disk; this broadcast only asks the media scanner to index
                // it so it shows up in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file2);
                intent.setData(uri);
                sendBroadcast(intent);
                ShowUtils.showShort(activity,"已保存至相册",true);
                break;
            case R.id.tex_qq_login:
                File sd3 = Environment.getExternalStorageDirectory();
                File file3 = new File(sd3, "xgxhaibao.png");
                UMImage image3 = new UMImage(activity, file3);
                image3.setThumb(image3);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image3).setCallback(shareListener).share();
                break;
            case R.id.tex_weibo_login:
                File sd4 = Environment.getExternalStorageDirectory();
                File file4 = new File(sd4, "xgxhaibao.png");
                UMImage image4 = new UMImage(activity, file4);
                image4.setThumb(image4);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image4).setCallback(shareListener).share();
                break;
            case R.id.tex_cancle:
                // Cancel closes the screen and leaves the saved file in place.
                finish();
                break;
        }
    }

    /**
     * EventBus的响应事件
     */
    @Subscribe
    public void getEventBus(String event) {
        // Only "remove" acts, calling the base class's showQuickControl with false; null and empty
        // events are ignored.
        if (event != null && !"".equals(event)) {
            if ("remove".equals(event)) {
                showQuickControl(false);
            }
        }
    }

}

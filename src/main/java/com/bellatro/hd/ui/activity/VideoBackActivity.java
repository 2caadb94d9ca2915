/*
 * Shows a short-video share page: the course title, a cover image scaled from the screen width,
 * and a QR code for a share link built from relationCourseId, all taken from the launching intent.
 * A horizontal grid of share targets drives the actions. The poster item opens ShareTwoActivity,
 * and the link item copies the share link. The other recognised items ask for permissions, inflate
 * an off-screen poster layout and snapshot it after a fixed delay. They then write it as a PNG to
 * external storage and hand that file to the share SDK. Two network requests fill the avatar,
 * nickname and template background fields that the poster uses.
 */
package com.bellatro.hd.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.shareModelListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.QRCode;
import com.bellatro.hd.utils.RoundImageView;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.PermissionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoBackActivity extends BaseActivity {
    /**
     * Holds the most recent poster snapshot made by loadBitmapFromView; it is replaced on each
     * share.
     */
    private Bitmap bmp;
    @BindView(R.id.img_class)
    ImageView imgClass;
    /**
     * Passed as the callback to every ShareAction built in shareDialogs.
     */
    private UMShareListener shareListener;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;


    @BindView(R.id.tex_class)
    TextView texClass;
    private String name;
    @BindView(R.id.tex_name)
    TextView texName;
    @BindView(R.id.img_ewm)
    ImageView imgEwm;
    @BindView(R.id.llapp)
    LinearLayout llapp;

    @BindView(R.id.view_share_qq)
    RelativeLayout viewShareQq;
    @BindView(R.id.view_share_weixin)
    RelativeLayout viewShareWeixin;
    @BindView(R.id.view_share_weixinfriend)
    RelativeLayout viewShareWeixinfriend;

    @BindView(R.id.view_share_zshb)
    RelativeLayout viewShareZshb;
    @BindView(R.id.view_share_fzlj)
    RelativeLayout viewShareFzlj;
    @BindView(R.id.view_share_fzlj1)
    RelativeLayout viewShareFzlj1;


    private Activity activity;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.share_qqzone)
    RelativeLayout shareQqzone;
    @BindView(R.id.share_cancel_btn)
    TextView shareCancelBtn;
    @BindView(R.id.share_icon)
    ImageView shareIcon;
    @BindView(R.id.share_icon2)
    ImageView shareIcon2;
    @BindView(R.id.share_icon3)
    ImageView shareIcon3;
    @BindView(R.id.share_icon4)
    ImageView shareIcon4;
    @BindView(R.id.share_icon5)
    ImageView shareIcon5;

    @BindView(R.id.share_icon6)
    ImageView shareIcon6;
    @BindView(R.id.share_icon61)
    ImageView shareIcon61;
    /**
     * Background URL of the first share template returned by getUrl; it is used for the poster's
     * img_background and stays null until that request succeeds with a non-empty list.
     */
    private String url;
    @BindView(R.id.index_grades)
    MyGridView gridView;
    @BindView(R.id.scrollView)
    HorizontalScrollView horizontalScrollView;
    private String avatar;
    private String nickname;
    private String backgroundUrl;
    /**
     * The loading state is opened in gotoShare and closed in viewSaveToImage on both its success
     * and exception paths; the link-copy branch also uses it to show a success prompt.
     */
    private PromptDialog promptDialog;
    /**
     * Share link that is encoded into both QR codes and copied by the link item.
     */
    private String erwMa;
    /**
     * Read with a default of 0, so a missing extra still yields a share link and a poster file
     * name, both using id 0.
     */
    private int relationCourseId;
    /**
     * One timestamp shared by every debounced grid item, so a tap on any item also blocks the
     * others for the window of the item tapped next.
     */
    private long oldTime;
    /**
     * Copy of the intent title, passed to ShareTwoActivity; the click listener declares its own
     * local name, which shadows the field.
     */
    private String names;
    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_video_back);
        ButterKnife.bind(this);
        activity = this;
        // Posts this activity instance to the default bus, so subscribers to this type get a
        // reference to it.
        EventBus.getDefault().post(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        names=name;
        texClass.setText(name);
        backgroundUrl = intent.getStringExtra("backgroundUrl");
        // Cover width is the screen width minus 150dp, and its height keeps a 1.79 ratio; for
        // example, 1080px at density 3 gives 1080 - 450 = 630 wide and (int)(630 / 1.79) = 351
        // high.
        int mScreenWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 150);
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth / 1.79));
        imgClass.setLayoutParams(mParam);
        GlideApp.with(activity).load(backgroundUrl).into(imgClass);

        relationCourseId = intent.getIntExtra("relationCourseId", 0);

        promptDialog = new PromptDialog(this);
        erwMa = "https://share.example/?wxshare=true&type=shortVideoShare&id=" + relationCourseId;
        // The QR bitmap is rendered at 600 px and scaled by the ImageView.
        imgEwm.setImageBitmap(QRCode.createQRCode(erwMa, 600));
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
       horizontalScrollView.setHorizontalScrollBarEnabled(false);
        final List<Beauty> data = new ArrayList<>();
        data.add(new Beauty(getString(R.string.schb), R.mipmap.white_hb));
        data.add(new Beauty(getString(R.string.weichat), R.mipmap.white_wechat));
        data.add(new Beauty(getString(R.string.frieng_quan), R.mipmap.white_circle));
        data.add(new Beauty(getString(R.string.lianjie), R.mipmap.white_link));
        ShareAdapter shareAdapter = new ShareAdapter(data, activity);
        gridView.setAdapter(shareAdapter);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Height-to-width ratio of the display, used to pick the column width; for example,
        // 2340x1080 gives about 2.17.
        float ration = (float) dm.heightPixels / (float) screenWidth;
        int size = data.size();
        // Each column is a quarter of the screen minus 46px; for example, 1080 / 4 - 46 = 224.
        int gridviewWidth = dm.widthPixels / 4 - 46;

        // Taller screens (ratio 2.05 or more) get the full column width, 4 items x 224 = 896px,
        // while others get 4px less per column, 4 x 220 = 880px; the grid width is set explicitly
        // so that it can exceed its parent inside the scroll view.
        if (ration >= 2.05) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth * size, LinearLayout.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(gridviewWidth);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((gridviewWidth - 4) * size, LinearLayout.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(gridviewWidth - 4);
        }

        gridView.setStretchMode(GridView.NO_STRETCH);
        // One column per item with no stretching keeps all items in a single row, which the
        // HorizontalScrollView scrolls.
        gridView.setNumColumns(size);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by their displayed text against fixed literals, so a branch
                // fires only when the string resource text equals that literal exactly.
                String name = data.get(position).getName();
                if (name != null && "生成海报".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    // The poster item uses a 1-second debounce window; the share items use 2
                    // seconds.
                    if (nowTime - oldTime <= 1000) {
                        return;
                    }
                    oldTime = nowTime;
                    //生成海报
                    checkPermission(new PermissionActivity.CheckPermListener() {
                                        @Override
                                        public void superPermission() {
                                            // The poster path does no rendering here; it only
                                            // hands the cover URL, id and title to
                                            // ShareTwoActivity once permissions are granted.
                                            Intent intent = new Intent(activity, ShareTwoActivity.class);
                                            intent.putExtra("surfacePlot", backgroundUrl);
                                            intent.putExtra("id",relationCourseId);
                                            intent.putExtra("title",names);
                                            startActivity(intent);
                                        }
                                    }, R.string.shareread, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if (name != null && "微信".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    // Style codes passed to gotoShare reach shareDialogs unchanged: 1 maps to
                    // SHARE_MEDIA.WEIXIN, 2 to WEIXIN_CIRCLE, 3 to SINA and 4 to QQ.
                    oldTime = nowTime;
                    //微信
                    gotoShare(1);
                } else if (name != null && "朋友圈".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    //朋友圈
                    gotoShare(2);
                } else if (name != null && "微博".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    //微博
                    gotoShare(3);
                } else if (name != null && "QQ".equals(name)) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTime;
                    //QQ
                    gotoShare(4);
                } else if (name != null && "复制链接".equals(name)) {
                    //复制链接
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    // Copying the link has no debounce and needs no permissions.
                    ClipData clip;
                    clip = ClipData.newPlainText(null, erwMa);
                    clipboard.setPrimaryClip(clip);
                    promptDialog.showSuccess("复制链接成功");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start name must match the end name in onPause for the statistics library to pair the
        // two calls into one page visit.
        StatService.onPageStart(this, "短视频分享页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "短视频分享页面");
    }

    /**
     * Builds and shares the poster only after checkPermission grants the listed permissions,
     * because the image is written to external storage before sharing.
     */
    private void gotoShare(final int stlye) {

        checkPermission(new PermissionActivity.CheckPermListener() {
                            @Override
                            public void superPermission() {
                                // The loading dialog stays visible through gotoMake's 3-second
                                // wait until viewSaveToImage dismisses it.
                                promptDialog.showLoading("图片生成中...");//里面参数是String类型的字符串
                                gotoMake(stlye);
                            }
                        }, R.string.shareread, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);


    }

    /**
     * Inflates the poster layout without a parent, fills in the nickname, title, avatar, QR code
     * and two images, and lays it out at screen size. It then schedules the snapshot with the
     * style code kept for shareDialogs.
     */
    private void gotoMake(final int stlye) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeigh = dm.heightPixels;
        View inflate = LayoutInflater.from(this).inflate(R.layout.picture_sharetwo, null, false);
        TextView viewById1 = inflate.findViewById(R.id.tex_nikname);
        TextView viewById7 = inflate.findViewById(R.id.tex_title);
        RoundImageView imgAvr = inflate.findViewById(R.id.img_avr);
        ImageView imgLessons = inflate.findViewById(R.id.img_lessons);
        ImageView imgBackground = inflate.findViewById(R.id.img_background);
        ImageView imgErweima = inflate.findViewById(R.id.img_erweima);
        // The avatar is circle-cropped; it is null, and the avatar image is left unset, if
        // initPersonInfo has not succeeded yet.
        RequestOptions options = new RequestOptions().bitmapTransform(new CircleCrop());
        Glide.with(activity).load(avatar).apply(options).into(imgAvr);
        // Both the lesson and background images are center-cropped with 2px rounded corners, and
        // they fall back to R.mipmap.middle_xue on error.
        RoundedCorners roundedCorners = new RoundedCorners(2);
        RequestOptions options1 = new RequestOptions();
        options1.transforms(
                new CenterCrop(),
                roundedCorners
        ).error(R.mipmap.middle_xue);

        if (name != null) {
            viewById7.setText(name);
        }
        viewById1.setText(nickname);
        // A new QR bitmap is made for the poster, and the slot is left empty if createQRCode
        // returns null.
        Bitmap ewm = QRCode.createQRCode(erwMa, 600);
        if (ewm != null) {
            imgErweima.setImageBitmap(ewm);
        }
        // The inflated view is never attached to a window, so it must be measured and laid out by
        // hand before it has a size to draw at.
        layoutView(inflate, mScreenWidth, mScreenHeigh);
        LinearLayout rl_back = inflate.findViewById(R.id.rl_back);
        // The poster uses the page's cover image for img_lessons and the template background for
        // img_background.
        Glide.with(activity).load(backgroundUrl).apply(options1).into(imgLessons);
        Glide.with(activity).load(url).apply(options1).into(imgBackground);
        // 等待图片加载完成后再截图
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (rl_back != null) {
                    viewSaveToImage(rl_back, stlye);
                }
            }
        };
        // The delay is fixed at 3000 ms whatever the load times are, so images that arrive later
        // are missing from the snapshot. new Handler() binds to the looper of the calling thread.
        new Handler().postDelayed(runnable, 3000);
    }

    /**
     * Sizes a detached view tree: the width is forced to the given width, the height may grow up
     * to the given height, and the view is then laid out at its measured size.
     */
    private void layoutView(View v, int width, int height) {
        // 指定整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // AT_MOST lets the poster be shorter than the screen, so the snapshot matches its content
        // height.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    // View转图片，保存到SD卡根目录后分享
    public void viewSaveToImage(View view, int stlye) {
        // The snapshot is drawn from rl_back, the poster's inner container, at the size layoutView
        // gave it.
        Bitmap cachebmp = loadBitmapFromView(view, stlye);
        FileOutputStream fos;
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                // SD卡根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                Log.e("ssh", sdRoot.toString());
                // The file sits in the storage root and is named from the course id, for example
                // 42 gives "42sharess.png"; each share of the same course overwrites it, and
                // shareDialogs rebuilds the same path to read it back.
                File file = new File(sdRoot, relationCourseId + "sharess.png");
                fos = new FileOutputStream(file);
            } else {
                // Without mounted external storage nothing is written; the catch block only closes
                // the loading dialog.
                throw new Exception("创建文件失败!");
            }
            // When the snapshot failed, the empty file is still flushed and closed, but no share
            // starts.
            if (cachebmp != null)
                // 按照PNG图片格式保存图像
                cachebmp.compress(Bitmap.CompressFormat.PNG, 30, fos);
            fos.flush();
            fos.close();
            if (cachebmp != null) {
                shareDialogs(stlye);
            }
            view.destroyDrawingCache();

            // The dialog is dismissed right after the share is launched, not when the share
            // completes.
            promptDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }

    }

    /**
     * 将View转换成Bitmap
     */
    private Bitmap loadBitmapFromView(View view, int stlye) {
        try {
            // Uses the size from the earlier layout pass; a zero width or height makes
            // createBitmap throw, which is caught here and turned into null.
            int w = view.getWidth();
            int h = view.getHeight();
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // Painting white first makes the transparent areas of the poster white in the PNG.
            c.drawColor(Color.WHITE);
            // Re-lays the view at its current size so it draws at the origin of the new bitmap.
            view.layout(0, 0, w, h);
            view.draw(c);

            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //分享生成的图片
    private void shareDialogs(int stlye) {
        // Each style builds the same UMImage from the saved file and differs only in the
        // SHARE_MEDIA platform; unknown style codes share nothing.
        if (1 == stlye) {
//        微信
            File sdRoot = Environment.getExternalStorageDirectory();
            File fileBb = new File(sdRoot, relationCourseId + "sharess.png");
            if (fileBb != null && activity != null) {
                UMImage image = new UMImage(this, fileBb);//资源文件
                if (image != null) {
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    // The image is also used as its own thumbnail, scaled down by the SCALE
                    // compress style.
                    image.setThumb(image);
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText("hello").withMedia(image).setCallback(shareListener).share();
                }
            }
        } else if (2 == stlye) {
//        朋友圈
            File sdRoot = Environment.getExternalStorageDirectory();
            File fileBb = new File(sdRoot, relationCourseId + "sharess.png");
            if (fileBb != null && activity != null) {
                UMImage image = new UMImage(this, fileBb);//资源文件
                if (image != null) {
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.setThumb(image);
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("hello").withMedia(image).setCallback(shareListener).share();
                }
            }
        } else if (4 == stlye) {
            //QQ好友
            File sdRoot = Environment.getExternalStorageDirectory();
            File fileBb = new File(sdRoot, relationCourseId + "sharess.png");
            if (fileBb != null && activity != null) {
                UMImage image = new UMImage(this, fileBb);//资源文件
                if (image != null) {
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.setThumb(image);
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).withText("hello").setCallback(shareListener).share();
                }
            }
        } else if (3 == stlye) {
            File sdRoot = Environment.getExternalStorageDirectory();
            File fileBb = new File(sdRoot, relationCourseId + "sharess.png");
            if (fileBb != null && activity != null) {
                UMImage image = new UMImage(this, fileBb);//资源文件
                if (image != null) {
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.setThumb(image);
                    new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(image).withText("hello").setCallback(shareListener).share();
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results from the platform apps through this forwarding, so this
        // call must stay after super.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setUpData() {
        // Both requests only store their results; avatar, nickname and url are read later when
        // gotoMake builds a poster.
        initPersonInfo();
        getUrl();
    }

    /**
     * 获取分享模板
     */
    private void getUrl() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>> listener = new ObserverOnNextListener<BaseAdapter<ArrayList<shareModelListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<shareModelListBean>> baseadpter) {
                int status = baseadpter.status;
                String message = baseadpter.message;
                if (200 == status) {
                    ArrayList<shareModelListBean> shareModelList = baseadpter.content;
                    if (shareModelList != null && shareModelList.size() > 0) {
                        // Only the first template is used, and its background becomes url for
                        // later posters.
                        String url = shareModelList.get(0).backgroundUrl;
                        //默认选择第一个
                        shareModelList.get(0).setSelected(true);

                        VideoBackActivity.this.url = url;
                        // The template preview is shown in img_back, which is also the view whose
                        // click finishes the page.
                        GlideApp.with(activity).load(VideoBackActivity.this.url).fitCenter().into(img_back);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.getShareModelList(new MyObserver(activity, listener), dotMap);

    }

    //请求个人信息
    private void initPersonInfo() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<UserInfoBean> listener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean user) {
                int status = user.getStatus();
                String message = user.getMessage();
                if (200 == status) {
                    // This assumes content is present whenever status is 200, since getAvatar is
                    // called on it directly.
                    UserInfoBean.ContentBean content = user.getContent();
                    String avatar = content.getAvatar();
                    VideoBackActivity.this.avatar = avatar;
                    nickname = content.getNickname();
                    // The nickname is shown on the page and stored for the poster's tex_nikname.
                    texName.setText(nickname);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver(activity, listener), dotMap);

    }


    @OnClick({R.id.img_back})
    public void onViewClicked() {
        // Closes the page; the click is bound to img_back, the same view that shows the template
        // preview.
        finish();
    }
    
    @Subscribe
     public void getEventBus(String hot){
        // Only the exact string "remove" triggers the call; any other string event is ignored.
        if(hot!=null&&!"".equals(hot)&&"remove".equals(hot)) {
            showQuickControl(false);
        }
    }
}

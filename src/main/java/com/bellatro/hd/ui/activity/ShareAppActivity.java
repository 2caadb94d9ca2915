/*
 * Shows an invite screen with a horizontal carousel of poster cards, the user's invite count and a
 * coupon headline, and turns the selected card into a PNG that can be shared or saved. Loading
 * runs as a chain of server calls, each started from the previous call's success callback. The
 * chain is coupon info (which also builds the QR bitmap), then user info (nickname and invite
 * count), then the card list, which builds the adapter. A scroll listener keeps backgroundUrl, id
 * and picture pointing at the card that is settled in view. The make button re-inflates that card
 * off-screen, waits for its background, writes it to external storage and opens a bottom share
 * dialog that reads the same file back.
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
import android.support.v7.widget.CardView;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.CardAdapter;
import com.bellatro.hd.bean.AppShareListBean;
import com.bellatro.hd.bean.RegisterBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.shareapp.SpeedRecyclerView;
import com.bellatro.hd.utils.CardScaleHelper;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//分享App界面
public class ShareAppActivity extends BaseActivity {
    /**
     * The fields annotated with BindView are filled by ButterKnife.bind in setUpContentView, so
     * they are null until setContentView and that bind have run.
     */
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.recyclerView)
    SpeedRecyclerView recyclerView;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.tex_yqnum)
    TextView texYqnum;
    @BindView(R.id.tex_yqhyhq)
    TextView texYqhyhq;
    @BindView(R.id.tex_yqgz)
    TextView texYqgz;
    @BindView(R.id.tex_gotoyq)

    TextView texGotoyq;
    /**
     * Looked up by id in setUpView; it is the same view as the bound recyclerView and is the one
     * the layout manager, adapter and scroll listener are attached to.
     */
    private RecyclerView mRecyclerView;
    /**
     * Stays null until setAdapter runs; the scroll listener added after it reads the current card
     * position from this helper.
     */
    private CardScaleHelper mCardScaleHelper = null;
    private int mLastPos = -1;
    /**
     * Card list from the last successful share-list response; the scroll listener indexes it with
     * the helper's current position.
     */
    private ArrayList<AppShareListBean> content;
    private String backgroundUrl;
    private Activity activity;
    private CardAdapter cardAdapter;
    private String ewmUrl;
    /**
     * Built in initYhq and passed both to the carousel adapter and to the off-screen card in
     * gotoMake, so it has to exist before the card list arrives.
     */
    private Bitmap qrImage;
    private PromptDialog promptDialog;
    private String nickname;
    /**
     * Time in milliseconds of the last accepted share tap. One value is shared by every share
     * button, so a tap on any platform within 2000 ms of the previous accepted one is ignored.
     */
    private long oldTime;
    /**
     * Validity days of the share coupon; it keeps its previous value (0 on first load) if the
     * response carries no share coupon.
     */
    private int days;
    private UMShareListener shareListener;
    //优惠券 id
    private int cuponId;
    //优惠券领取制的钱数
    private int reducedPrice;
    //注册优惠券的钱数
    private int price;
    //邀请的人数
    private int inviteNum;
    //第几张图片
    private int picture=0;
    //图片的id
    private int id;
    @Override
    protected void setUpContentView() {
        // setContentView must come before ButterKnife.bind, otherwise the annotated views cannot
        // be found.
        setContentView(R.layout.activity_shareapp);
        ButterKnife.bind(this);
        activity = this;
        // Posts the activity instance itself on the default EventBus, so subscribers for this
        // activity type receive it.
        EventBus.getDefault().post(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void setUpView() {
        // The load chain starts at initYhq below; setUpData stays empty because all data arrives
        // through that chain.
        mRecyclerView = findViewById(R.id.recyclerView);
        XgxUtils.setDrakBack(activity);
        //初始化优惠券
        initYhq();
    }

    @Override
    protected void setUpData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart here and to onPageEnd in onPause so the
        // statistics service can pair the visit.
        StatService.onPageStart(this,"分享app页面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"分享app页面");
    }
    private void getEwmCode() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<YzmBean> listener = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean yzmBean) {
                int status = yzmBean.getStatus();
                if (200 == status) {
                        ewmUrl = yzmBean.getContent();
                    intiPerson();
                    Runnable getBitmap = new Runnable() {
                        @Override
                        public void run() {
                            qrImage = XgxUtils.createQRImage(ewmUrl, 200, 200, null);
                        }
                    };
                    Handler handler = new Handler();
                    handler.post(getBitmap);
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getShareCode(new MyObserver(this, listener), dotMap);

    }

    private void intiPerson() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<UserInfoBean> listener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean mineBean) {
                int status = mineBean.getStatus();
                String message = mineBean.getMessage();
                // On success the nickname is stored and the invite count shown, then the card list
                // is requested. initData has to follow this because CardAdapter receives the
                // nickname when it is constructed.
                if (200 == status) {
                    UserInfoBean.ContentBean content = mineBean.getContent();
                    nickname = content.getNickname();
                    inviteNum = content.getInviteNum();
                    texYqnum.setText("您已成功邀请" + inviteNum + "位好友加入学习 >>");
                    initData();
                } else if (401 == status || 405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }
            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver(activity, listener), dotMap);

    }
    //初始化优惠劵和生成二维码
    private void initYhq() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type",3);
        ObserverOnNextListener<RegisterBean> listener = new ObserverOnNextListener<RegisterBean>() {
            @Override
            public void onNext(RegisterBean dataBean) {
                int status = dataBean.getStatus();
                if (200 == status) {
                    // Each coupon block is optional. When the share coupon is missing, days,
                    // reducedPrice and cuponId keep their previous values, so on first load the QR
                    // link carries couponId=0.
                    if (dataBean.getContent().getShareCoupon()!=null){
                       days = dataBean.getContent().getShareCoupon().getValidDays();
                       reducedPrice = dataBean.getContent().getShareCoupon().getReducedPrice();
                       cuponId = dataBean.getContent().getShareCoupon().getId();
                    }
                    if (dataBean.getContent().getRegisterCoupon()!=null){
                        price = dataBean.getContent().getRegisterCoupon().getReducedPrice();
                    }
                    // Encodes the share page address with the stored user id and coupon id into a
                    // 200 by 200 QR bitmap. It is built before intiPerson is called, so it is
                    // ready when the adapter is created further down the chain.
                    qrImage = XgxUtils.createQRImage("https://share.example/h5/shareforcoupon/index.html?shareUserId="+ SpUtils.getInt(activity,"userid") +"&couponId="+cuponId, 200, 200, null);
                    // A reducedPrice of 0 leaves the headline with the text it already had.
                    if (reducedPrice!=0){
                        if (texYqhyhq!=null){
                            texYqhyhq.setText("邀请好友得"+ reducedPrice +"元优惠券");
                        }
                    }
                    // Continues the chain. If this call fails or returns a non-200 status, nothing
                    // further loads, because onError is empty.
                    intiPerson();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getActivityCouponInfo(new MyObserver(activity, listener), dotMap);

    }
    private void initData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<AppShareListBean>>> listener = new ObserverOnNextListener<BaseAdapter<ArrayList<AppShareListBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<AppShareListBean>> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                // A response that arrives after the activity is destroyed is dropped, so no
                // adapter is attached to views of a finished screen.
                if (isDestroyed()) {

                } else {
                    if (200 == status) {
                        content = baseAdapter.content;
                        setAdapter(content);
                    } else {
                        ShowUtils.showShort(activity, message, false);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getAppShareList(new MyObserver(activity, listener), dotMap);
    }

    private void setAdapter(ArrayList<AppShareListBean> strs) {
        // The adapter gets the density and the height-to-width ratio; a 1080 by 1920 screen gives
        // 1920 / 1080 = 1.777.
        int screenDpi = getScreenDpi();
        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float scaleHeight = (float) screenHeight / (float) screenWidth;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        cardAdapter = new CardAdapter(strs, activity, nickname,qrImage, screenDpi, scaleHeight);
        mRecyclerView.setAdapter(cardAdapter);
        mCardScaleHelper = new CardScaleHelper();
        // The helper starts on item 1. picture, id and backgroundUrl start from that item and are
        // updated after each scroll settles.
        mCardScaleHelper.setCurrentItemPos(1);
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
        // With a single-item list, startPos 1 fails the bounds check, and backgroundUrl, id and
        // picture keep their previous values (null, 0 and 0 on first load).
        int startPos = mCardScaleHelper.getCurrentItemPos();
        if (strs != null && startPos >= 0 && startPos < strs.size()) {
            backgroundUrl = strs.get(startPos).backgroundUrl;
            id = strs.get(startPos).id;
            picture = startPos;
        }
        // Must run after mCardScaleHelper is assigned, because the listener it adds reads the
        // position from that helper.
        initBlurBackground();

    }

    /**
     * 获取屏幕密度
     *
     * @return densityDpi
     */
    public int getScreenDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    private Runnable mBlurRunnable;

    private void initBlurBackground() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has fully stopped and at least one card is laid out, so
                // positions passed during a fling are not recorded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
                    try {
                        // backgroundUrl, id and picture are set in setAdapter for the starting card
                        // and updated here once a scroll comes to rest.
                        int pos = mCardScaleHelper.getCurrentItemPos();
                        // If content is null or pos falls outside it, get throws and the empty
                        // catch leaves the previous selection unchanged.
                        backgroundUrl = content.get(pos).backgroundUrl;
                        id = content.get(pos).id;
                        picture = pos;
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Subscribe
    public void getEventBus(String str) {
        // Only the exact string "remove" reaches showQuickControl(false); every other string is
        // ignored.
        if (str != null && !"".equals(str) && "remove".equals(str)) {
            showQuickControl(false);
        }
    }

    @OnClick({R.id.user_course_back_layout, R.id.right_img, R.id.tex_yqnum, R.id.tex_yqgz, R.id.tex_gotoyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_yqnum:
                startActivity(new Intent(activity, NewYaoQingMingXiActivity.class));
                break;
            case R.id.tex_yqgz:
                // The rule text is built at click time, so it shows the reducedPrice and days from
                // the latest coupon response, or 0 if none has arrived yet.
                String str ="1.邀请对象仅限未注册的新用户；\n\n" +
                        "2.被邀请的新用户通过邀请链接注册成功后，双方各得一张"+reducedPrice+"元无门槛通用优惠券，使用有效期"+days+"天；\n\n" +
                        "3.在参与活动过程中，如发现违规行为(违规行为包括但不限于恶意批量注册、无效手机、虚假信息等)示例网将封停账号，并撤销获得的相关赠品。";
                Intent intent = new Intent(activity, MingXiActivity.class);
                intent.putExtra("data",str);
                startActivity(intent);
                break;
            case R.id.tex_gotoyq:
                // The invite button and the header image both run the same generation;
                // viewSaveToImage dismisses the loading prompt on both success and failure.
                promptDialog.showLoading("图片生成中...");
                gotoMake();
                break;
            case R.id.right_img:
                promptDialog.showLoading("图片生成中...");
                gotoMake();
                break;
        }
    }

    private void gotoMake() {
        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        //拿到布局view
        final View view = LayoutInflater.from(this).inflate(R.layout.view_card_items, null, false);
        // The card view inflated above has no parent, so it is never attached to a window and gets
        // no layout pass unless layoutView forces one.
        TextView texName = view.findViewById(R.id.tex_name);
        final ImageView imgewm = view.findViewById(R.id.imgewm);
        final ImageView imageView = view.findViewById(R.id.imageView);
        texName.setText(nickname);
        // Uses whatever nickname and qrImage hold now; if the load chain has not finished, they
        // may still be null.
        imgewm.setImageBitmap(qrImage);
        //设置宽高
        layoutView(view, screenWidth, screenHeight);
        final CardView cardView = view.findViewById(R.id.card);
        // Loads the background of the card the scroll listener last recorded as selected.
        GlideApp.with(activity).load(backgroundUrl).fitCenter().into(imageView);
        // 等待背景图加载后再截图
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                viewSaveToImage(cardView);
            }
        };
        Handler handler = new Handler();
        // A fixed 1500 ms wait on a Handler created on the UI thread. If the image has not loaded
        // by then, the capture is drawn without it.
        handler.postDelayed(runnable, 1500);
    }

    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        // 宽度固定为屏幕宽度，高度最多为屏幕高度
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.AT_MOST);
        // On a 1080 by 1920 screen, content that wants 2200 px of height is capped at 1920 by
        // AT_MOST, while content needing 1500 px is measured as 1080 by 1500.
        v.measure(measuredWidth, measuredHeight);


        // 按测量结果重新布局
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    //自定义文件的保存路径及图片转换
    public void viewSaveToImage(View view) {
        // 获取bitmap
        Bitmap bitmap = loadBitmapFromView(view);
        // loadBitmapFromView runs before this try, so only the storage and write steps fall under
        // the failure handling below.
        try {
            // If external storage is not mounted, the thrown exception takes the same path as a
            // write failure.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File sdCardDirectory = Environment.getExternalStorageDirectory();
                Log.e("ssh", sdCardDirectory.toString());
                // id and picture are both ints, so they are added before concatenation: id 12 and
                // picture 3 give 15app.png. shareDialogs rebuilds the same name, so both values
                // must stay unchanged between saving and sharing.
                File file = new File(sdCardDirectory, id+picture+"app" + ".png");
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();

            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            // On any failure the prompt is dismissed and a toast shown, and the share dialog is
            // not opened.
            e.printStackTrace();
            promptDialog.dismiss();
            ShowUtils.showShort(activity, "图片生成失败", false);
            return;
        }
        view.destroyDrawingCache();
        promptDialog.dismiss();
        // The share dialog opens only after the file has been written and closed.
        shareDialogs();
    }

    /**
     * 获取bitmap
     *
     * @return 白色背景上绘制的view图像
     */
    private Bitmap loadBitmapFromView(View v) {
        // Uses the size that layoutView gave the view. A view never laid out has width or height
        // 0, and createBitmap rejects a zero size with an exception.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    private void shareDialogs() {
        View view = LayoutInflater.from(activity).inflate(R.layout.share_app, null);
        // Inflated fresh each time, so every generation opens a new dialog with its own listener.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File sdCardDirectory;
                File file;
                UMImage image;
                Intent mediaScanIntent;
                Uri contentUri;
                switch (view.getId()) {
                    case R.id.view_share_weixin:
                        long currentTime1 = System.currentTimeMillis();
                        // A tap at 10,000 ms followed by one at 11,500 ms is ignored (difference
                        // 1500, not above 2000), while one at 12,001 ms is accepted. oldTime
                        // starts at 0, so the first tap always passes.
                        if (currentTime1 - oldTime > 2000) {
                            oldTime = currentTime1;
                            sdCardDirectory = Environment.getExternalStorageDirectory();
                            file = new File(sdCardDirectory, id+picture+"app" + ".png");
                             // Reads the file written by viewSaveToImage and uses the same image
                             // as its own thumbnail.
                             image = new UMImage(activity, file);
                            image.setThumb(image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(shareListener).share();
                        } else {
                            // A tap that comes too soon returns without sharing and leaves the
                            // dialog open.
                            return;
                        }
                        break;
                    case R.id.view_share_weixinfriend:
                        long currentTime2 = System.currentTimeMillis();
                        if (currentTime2 - oldTime > 2000) {
                            oldTime = currentTime2;
                            sdCardDirectory  = Environment.getExternalStorageDirectory();
                            file = new File(sdCardDirectory, id+picture+"app" + ".png");
                            image = new UMImage(activity, file);
                            image.setThumb(image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(image)
                                    .setCallback(shareListener).share();
                        } else {
                            return;
                        }
                        break;
                    case R.id.view_share_qq:
                        long currentTime3 = System.currentTimeMillis();
                        if (currentTime3 - oldTime > 2000) {
                            oldTime = currentTime3;
                            sdCardDirectory  = Environment.getExternalStorageDirectory();
                            file = new File(sdCardDirectory, id+picture+"app" + ".png");
                            image = new UMImage(activity, file);
                            image.setThumb(image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(image)
                                    .setCallback(shareListener).share();
                        } else {
                            return;
                        }
                        break;
                    case R.id.share_qqzone:
                        long currentTime4 = System.currentTimeMillis();
                        if (currentTime4 - oldTime > 2000) {
                            oldTime = currentTime4;
                            sdCardDirectory  = Environment.getExternalStorageDirectory();
                            file = new File(sdCardDirectory, id+picture+"app" + ".png");
                            image = new UMImage(activity, file);
                            image.setThumb(image);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(image)
                                    .setCallback(shareListener).share();
                        } else {
                            return;
                        }
                        break;
                    case R.id.share_cancel_btn:
                        // Only the cancel button dismisses the dialog; the share and save buttons
                        // leave it showing.
                        dialog.dismiss();
                        break;
                    case R.id.tex_save_phone:
                        sdCardDirectory  = Environment.getExternalStorageDirectory();
                        file = new File(sdCardDirectory, id+picture+"app" + ".png");
                        // The file was already written in viewSaveToImage. This only asks the
                        // media scanner to index it so it appears in the gallery, then shows the
                        // success prompt without checking that the file exists.
                        mediaScanIntent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                         contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);
                        promptDialog.showSuccess("已保存至相册");
                        break;
                }
            }
        };

        TextView viewShareWeixin = view.findViewById(R.id.view_share_weixin);
        TextView viewShareWeixinFriend = view.findViewById(R.id.view_share_weixinfriend);
        TextView viewShareQQ = view.findViewById(R.id.view_share_qq);
        TextView viewShareQQzone = view.findViewById(R.id.share_qqzone);
        TextView shareCancel = view.findViewById(R.id.share_cancel_btn);
        TextView texSavePhone = view.findViewById(R.id.tex_save_phone);
        // All six buttons share one listener that switches on the clicked view's id.
        viewShareWeixin.setOnClickListener(onClickListener);
        viewShareWeixinFriend.setOnClickListener(onClickListener);
        viewShareQQ.setOnClickListener(onClickListener);
        viewShareQQzone.setOnClickListener(onClickListener);
        shareCancel.setOnClickListener(onClickListener);
        texSavePhone.setOnClickListener(onClickListener);

        // 设置Dialog对话框的属性，弹出一个view.xml布局界面
        Window window = dialog.getWindow();
        // Clearing the decor padding, then setting MATCH_PARENT width and BOTTOM gravity, makes
        // the dialog span the screen width at the bottom. setAttributes after show applies this to
        // the visible window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
    }


}

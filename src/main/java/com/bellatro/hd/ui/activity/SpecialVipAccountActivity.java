/*
 * Runs a VIP card purchase screen that shows a flippable card image and lets the user pay with the
 * coin balance, Alipay or WeChat Pay, with WeChat preselected. The three selection flags, set by
 * row clicks, decide which order request payCommit sends through payVipCard; each request differs
 * only in its paymentType and registerSource. Coin payment completes in a single response. The
 * Alipay flow runs the SDK on a worker thread and hands the result to mHandler on the main thread.
 * The WeChat flow passes a PayReq to the IWXAPI built in setUpData, then waits for the EventBus
 * strings handled in getEventBus to verify or cancel the order stored in wechatOrderId.
 */
package com.bellatro.hd.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.bean.WechatInfo;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.pay.PayResult;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself with EventBus in setUpContentView and unregisters in onDestroy, so getEventBus
 * only receives posted strings between those two calls.
 */
public class SpecialVipAccountActivity extends BaseActivity {


    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.img_vipback)
    ImageView imgVipBack;
    @BindView(R.id.tex_vipqy)
    TextView tex_vipqy;
    /**
     * Both sets are inflated in setAnimators and retargeted on every flip, so one pair of
     * animators serves both flip directions.
     */
    private AnimatorSet mRightOutAnimatorSet;
    private AnimatorSet mLeftInAnimatorSet;
    @BindView(R.id.card_main_container)
    FrameLayout mCardMainContainer;
    @BindView(R.id.card_back_container)
    LinearLayout mCardBackContainer;
    @BindView(R.id.card_font_container)
    RelativeLayout mCardFontContainer;
    /**
     * True while the back face is showing; flipCard toggles it as soon as the animations start,
     * not when they end.
     */
    private boolean mIsShowBack = false;
    @BindView(R.id.ll_topay)
    LinearLayout llTopay;

    @BindView(R.id.aliPay_image)
    ImageView aliPayImage;
    @BindView(R.id.aliPay_text)
    TextView aliPayText;
    @BindView(R.id.aliPay_layout)
    RelativeLayout aliPayLayout;
    @BindView(R.id.weiXin_image)
    ImageView weiXinImage;
    @BindView(R.id.weiXin_text)
    TextView weiXinText;
    @BindView(R.id.weiXin_pay_layout)
    RelativeLayout weiXinPayLayout;
    @BindView(R.id.aliPay_single_check)
    ImageView aliPaySingleCheck;
    @BindView(R.id.weiXin_single_check)
    ImageView weiXinSingleCheck;
    @BindView(R.id.fzb_cz)
    TextView fzbCz;
    @BindView(R.id.tex_days)
    TextView texDays;
    @BindView(R.id.tex_vipbuyxz)
    TextView texVipbuyxz;
    @BindView(R.id.fzb_image)
    ImageView fzbImage;
    @BindView(R.id.fzb_ye)
    TextView fzbYe;
    @BindView(R.id.fzb_ye_no)
    TextView fzbYeNo;
    @BindView(R.id.fzb_single_check)
    ImageView fzbSingleCheck;
    @BindView(R.id.fzb_pay_layout)
    RelativeLayout fzbPayLayout;
    @BindView(R.id.fzb_text)
    TextView fzbText;
    @BindView(R.id.tex_fzb)
    TextView texFzb;
    /**
     * Set to this in setUpContentView and used as the Context for requests, toasts and Glide.
     */
    private Activity activity;
    /**
     * After a row click or setUpContentView, exactly one of these three flags is true; payCommit
     * checks them in the order Alipay, WeChat, coin.
     */
    private boolean isAliPay = false;
    private boolean isWeiXinPay = false;
    private boolean isFzbPay = false;

    private IWXAPI wxapi;
    private String ImgUr;
    private String price;
    private Unbinder bind;
    /**
     * The outTradeNo of the last successful WeChat order. It stays null until one succeeds, and
     * getEventBus uses it to verify or cancel that order.
     */
    private String wechatOrderId;
    private String requestId;
    /**
     * Order id from the last Alipay order response, passed to cancelPay when the Alipay result
     * reports a cancel.
     */
    private String orderId;
    private static final int ID_PAYMENT = 0x01;
    private static final int ID_PAYMENT_ALI = 0x02;
    private static final int ID_PAYMENT_WX = 0x03;
    private static final int ID_INVALID_PARAMETER = 0x04;

    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Time of the last accepted pay tap; it starts at 0, so the first tap always passes the
     * two-second check.
     */
    private long oldTime;

    /**
     * 点击事件：返回、翻转卡片、选择支付方式和去支付
     */
    @OnClick({R.id.fzb_pay_layout,R.id.user_course_back_layout, R.id.ll_topay, R.id.card_main_container,R.id.weiXin_pay_layout, R.id.aliPay_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_main_container:
                flipCard();
                break;
            // Each payment row clears the other two flags and sets its own, then choosePayMethod
            // redraws the checkmarks and the price text.
            case R.id.aliPay_layout:
                isFzbPay = false;
                isAliPay = true;
                isWeiXinPay = false;
                choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
                break;
            case R.id.weiXin_pay_layout:
                isFzbPay = false;
                isAliPay = false;
                isWeiXinPay = true;
                choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
                break;
            case R.id.fzb_pay_layout:
                isFzbPay = true;
                isAliPay = false;
                isWeiXinPay = false;
                choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
                break;
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.ll_topay:
                // 防止两秒内重复提交
                long newTime = System.currentTimeMillis();
                // Ignored taps leave oldTime unchanged: with a tap accepted at 10000 ms, a tap at
                // 11500 (gap 1500) is dropped and one at 12100 (gap 2100) goes through.
                if (newTime - oldTime <= 2000) {
                    return;
                }
                oldTime = newTime;
                payCommit();
                break;
        }
    }

    /**
     * 翻转
     */
    private void flipCard() {
        // 正面朝上
        if (!mIsShowBack) {
            // The visible face rotates out while the hidden face rotates in; both sets start
            // together so the two halves play at the same time.
            mRightOutAnimatorSet.setTarget(mCardFontContainer);
            mLeftInAnimatorSet.setTarget(mCardBackContainer);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = true;
        }
        // 背面朝上
        else {
            mRightOutAnimatorSet.setTarget(mCardBackContainer);
            mLeftInAnimatorSet.setTarget(mCardFontContainer);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = false;
        }
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.sp_activity_vipbuy_account);
        // Binding must come before any use of the @BindView fields, starting with root just below.
        bind = ButterKnife.bind(this);
        activity = this;
        XgxUtils.setDrakBack(activity);
        // Registration needs at least one @Subscribe method, which getEventBus provides.
        EventBus.getDefault().register(activity);

        //布局延伸到状态栏
        try {
            // The cast expects a FrameLayout parent; any exception is caught and printed, and the
            // top margin is then left as it was. On success, content starts below the status bar
            // while the window background extends under it.
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aliPayLayout.setVisibility(View.VISIBLE);
        weiXinPayLayout.setVisibility(View.VISIBLE);
        isFzbPay = false;
        isAliPay = false;
        // WeChat is the preselected method whenever the screen opens.
        isWeiXinPay = true;
        choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.buy_vip);
        Intent intent = getIntent();
        // The "data" extra is handed to Glide as the card image source, and "price" is shown as
        // given.
        ImgUr = intent.getStringExtra("data");
        price = intent.getStringExtra("price");
        texFzb.setText(price);
        setAnimators();
        setCameraDistance();
        // The 15 px corner rounding is applied after CenterCrop, so the cropped image gets the
        // rounded corners; big_xue shows while loading and when loading fails.
        RoundedCorners vipCorners = new RoundedCorners(15);
        RequestOptions vipOptions = new RequestOptions();
        vipOptions =vipOptions
                .transforms(new CenterCrop(),vipCorners)
                .placeholder(R.mipmap.big_xue)
                .error(R.mipmap.big_xue);
        Glide.with(activity)
                .load(ImgUr)
                .apply(vipOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgVipBack);

    }

    /**
     * 卡牌反转动画
     * 从正面到反面
     * 从反面到正面
     */
    @SuppressLint("ResourceType")
    private void setAnimators() {
        // The casts expect both animator resources to have a set as their root element.
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this,
                R.anim.anim_right_out);
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.anim_left_in);

        // Clicks on the card are turned off when the out-animation starts and turned back on when
        // the in-animation ends, so a tap in mid-flip cannot restart the pair.
        mRightOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mCardMainContainer.setClickable(false);
            }
        });

        mLeftInAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCardMainContainer.setClickable(true);
            }
        });
    }

    private void setCameraDistance() {
        // The distance is scaled by screen density to reduce perspective distortion during the
        // rotation: density 3.0 gives 48000, density 2.0 gives 32000.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        mCardFontContainer.setCameraDistance(scale);
        mCardBackContainer.setCameraDistance(scale);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Asks the server whether the WeChat order wechatOrderId (paymentType 2) was paid. Only status
     * 200 leads on to goToOrder; other statuses and errors change nothing on screen.
     */
    private void getOrderStatus() {
        Map<String, Object> submap = MapUtils.getDotMap(activity);
        submap.put("outTradeNo", wechatOrderId);
        submap.put("paymentType", 2);
        ObserverOnNextListener<SendYzmBean> obserListener = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onNext(SendYzmBean BaseAdapter) {
                int statusCode = BaseAdapter.getStatus();
                switch (statusCode) {
                    case 200:
                        goToOrder();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.verifyWechatPayResult(new MyObserver<>(activity, obserListener), submap);
    }

    @Override
    protected void setUpData() {
        // wxapi must exist before goToWchatPayData runs, because that method calls sendReq on it.
        wxapi = WXAPIFactory.createWXAPI(activity, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds its own IWXAPI on each call only to ask whether the WeChat app is installed; the
     * instance-level wxapi is left untouched.
     */
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled();
    }



    private void payCommit() {
        if (isAliPay) {
            aliPay();
        } else if (isWeiXinPay) {
            if (isWxAppInstalled(this)) {
                wechatPay();
            } else {
                // No order request is sent when WeChat is missing; the user only sees the toast.
                ShowUtils.showLong(this, "您没有安装微信客户端", false);
            }
        } else if (isFzbPay) {
            fzbPay();
        } else {
            ShowUtils.showShort(activity, "请选择支付方式", false);
        }
    }

    /**
     * Coin payment settles in one call: status 200 shows success, posts the notify events and
     * closes the screen, and any other status shows the server's message.
     */
    private void fzbPay() {
        Map<String, Object> subMap = MapUtils.getDotMap(activity);
        subMap.put("paymentType", 1);
        subMap.put("registerSource", 2);
        ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {
            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> BaseAdapter) {

                int statusCode = BaseAdapter.status;
                String code_msg = BaseAdapter.message;
                switch (statusCode) {
                    case 200:
                        ShowUtils.showShort(activity, "支付成功", true);
                        sendNotify();
                        finish();
                        break;
                    default:
                        ShowUtils.showShort(activity, code_msg, false);
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.payVipCard(new MyObserver<>(activity, observerOnNextListener),subMap);
    }

    /**
     * Clears the stored "noVip" flag and then opens the main screen; this activity itself is not
     * finished here.
     */
    private void goToOrder() {
        SpUtils.saveBoolean(activity, "noVip", false);
        Intent intent = new Intent(activity, MainActivityReal.class);
        startActivity(intent);
    }


    /**
     * Creates a WeChat order on the server; a 200 response carries the signed fields that
     * goToWchatPayData needs to launch WeChat.
     */
    private void wechatPay() {
        Map<String, Object> subMap = MapUtils.getDotMap(activity);
        subMap.put("paymentType", 2); //支付类型（1-夫子币支付，2-微信支付，3-支付宝支付）
        subMap.put("registerSource", 4);
        ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>> observerOnNextListener = new
                ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {
                    @Override
                    public void onNext(BaseAdapter<WechatInfo<WechatBean>> BaseAdapter) {

                        int statusCode = BaseAdapter.status;
                        String code_msg = BaseAdapter.message;
                        WechatInfo<WechatBean> regInfo = BaseAdapter.content;
                        switch (statusCode) {
                            case 200:
                                // The trade number is stored before WeChat launches, so
                                // getEventBus can later verify or cancel this exact order.
                                wechatOrderId = regInfo.wechatInfo.outTradeNo;
                                WechatBean wechatBean = regInfo.wechatInfo;
                                String nonce_str = wechatBean.nonce_str;
                                String appid = wechatBean.appid;
                                String sign = wechatBean.sign;
                                String prepayid = wechatBean.prepay_id;
                                String partnerId = wechatBean.partner_id;
                                String string = wechatBean.timestamp;
                                String PackageValue = wechatBean.packageInfo;
                                goToWchatPayData(nonce_str, appid, sign, prepayid, partnerId, string, PackageValue);
                                break;
                            default:
                                // A message containing this marker is shown in the vip_dialog
                                // instead of a toast; the null check keeps contains() from failing
                                // on a missing message.
                                if (code_msg != null && code_msg.contains("010-55550000-0000")) {
                                    initAlertDialog(code_msg);
                                } else {
                                    ShowUtils.showShort(activity, code_msg, false);
                                }
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                };
        ApiModfiedMethods.payVipCard(new MyObserver<>(activity, observerOnNextListener), subMap);
    }

    private void initAlertDialog(String code_msg) {
        // The inflated layout replaces the dialog's content through its window after show();
        // tex_classes holds the server message and tex_bind closes the dialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.vip_dialog, null);
        TextView tex_bind = (TextView) inflate.findViewById(R.id.tex_bind);
        TextView tex_classes = (TextView) inflate.findViewById(R.id.tex_classes);
        tex_classes.setText(code_msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();

        window.setContentView(inflate);
        tex_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    private void goToWchatPayData(String nonce_str, String appId, String sign, String prepayId, String partner_id, String timestamp, String packageValue) {
        // Copies the server's signed fields unchanged into the PayReq and hands it to WeChat; no
        // result comes back here, because getEventBus handles the outcome strings.
        final PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partner_id;
        req.prepayId = prepayId;
        req.nonceStr = nonce_str;
        req.timeStamp = timestamp;
        req.packageValue = packageValue;
        req.sign = sign;
        wxapi.sendReq(req);
    }

    /**
     * Creates an Alipay order (paymentType 3); on 200 it stores orderId and passes the returned
     * order string to goToAliPay.
     */
    private void aliPay() {
        Map<String, Object> subMap = MapUtils.getDotMap(activity);
        subMap.put("paymentType", 3);
        subMap.put("registerSource", 2);
        ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {
            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> BaseAdapter) {
                int statusCode = BaseAdapter.status;
                String code_msg = BaseAdapter.message;
                WechatInfo<WechatBean> regInfo = BaseAdapter.content;
                switch (statusCode) {
                    case 200:
                        String alipayInfo = regInfo.alipayInfo;
                        orderId = regInfo.orderId;
                        goToAliPay(alipayInfo);
                        break;
                    default:
                        if (code_msg != null && code_msg.contains("010-55550000-0000")) {
                            initAlertDialog(code_msg);
                        } else {
                            ShowUtils.showShort(activity, code_msg, false);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.payVipCard(new MyObserver<>(activity, observerOnNextListener), subMap);
    }

    /**
     * Message code that goToAliPay uses to tag the Alipay result it posts to mHandler.
     */
    private final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2 in goToAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendNotify();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ShowUtils.showShort(activity, "支付取消", false);
                        cancelPay(orderId);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ShowUtils.showShort(activity, "支付失败", false);
                    }
                    break;
                }

                default:
                    break;
            }

        }

        ;
    };


    private void goToAliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result goes
        // back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    ArrayList<String> list = new ArrayList<>();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setUpContentView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server to cancel the given order; the response status is read but nothing on screen
     * changes.
     */
    private void cancelPay(String orderId) {
        Map<String, Object> subMap = MapUtils.getDotMap(activity);
        subMap.put("orderId", orderId);
        ObserverOnNextListener<SendYzmBean> observerOnNextListener = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onNext(SendYzmBean BaseAdapter) {
                BaseAdapter.getStatus();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.cancelPay(new MyObserver<SendYzmBean>(activity, observerOnNextListener), subMap);
    }


    /**
     * 获取EventBus广播过来的数据
     */
    @Subscribe
    public void getEventBus(String event) {
        // "wechatOk" triggers verification only when an order id is stored; "wechatCanle" cancels
        // using wechatOrderId even if it is null; "remove" hides the quick control. Null, empty
        // and other strings, including the two posted by sendNotify, do nothing.
        if (!"".equals(event) && event != null && "wechatOk".equals(event)) {
            if (wechatOrderId != null && !"".equals(wechatOrderId)) {
                getOrderStatus();
            }
        } else if (!"".equals(event) && event != null && "wechatCanle".equals(event)) {
            cancelPay(wechatOrderId);
        } else if (event != null && !"".equals(event)) {
            if ("remove".equals(event)) {
                showQuickControl(false);
            }

        }

    }
    /**
     * The coin option adds the "夫子币" suffix to the price. For the checkmarks, the first true flag
     * in the order Alipay, WeChat, coin wins, and all-false leaves the icons as they were.
     */
    public void choosePayMethod(boolean isFzbPay, boolean isAliPay, boolean isWeiXinPay) {
        if(isFzbPay){
            texFzb.setText(price+"夫子币");
        }else{
            texFzb.setText(price);
        }

        if (isAliPay) {
            aliPaySingleCheck.setImageResource(R.mipmap.single_checked);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
            fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);

        } else if (isWeiXinPay) {
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            weiXinSingleCheck.setImageResource(R.mipmap.single_checked);
            fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);

        }else if(isFzbPay){
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
            fzbSingleCheck.setImageResource(R.mipmap.single_checked);

        }

    }
    /**
     * Posts two strings to every EventBus subscriber; this activity's own getEventBus ignores
     * both.
     */
    private void sendNotify(){
        EventBus.getDefault().post("selectTabTwo");

        EventBus.getDefault().post("vipFinish");
    }
}

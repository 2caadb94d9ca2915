/*
 * Shows one VIP membership's price, validity and benefits on a card that flips between two faces,
 * lets the user pick Alipay or WeChat, and starts payment through the server. setUpView reads the
 * membership id from the intent and loads the card details; the pay button asks the server for a
 * signed order for the chosen method. Alipay runs its SDK on a worker thread and hands the result
 * to mHandler on the main thread, while WeChat results come back as String events on EventBus that
 * trigger a server check or an order cancel. A confirmed payment clears the "noVip" flag and
 * returns to MainActivityReal.
 */
package com.bellatro.hd.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bellatro.hd.bean.VipOrderInfoBean;
import com.bellatro.hd.bean.VipPayBean;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.pay.PayResult;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipAccountActivity extends BaseActivity {
    @BindView(R.id.ll_topay)
    LinearLayout llTopay;
    /**
     * Same object as this, kept for network callbacks and anonymous classes that need a Context or
     * Activity.
     */
    private Activity activity;

    /**
     * Selected payment method; after any choice in onViewClicked exactly one flag is true, and
     * WeChat is the default, matching the icons set in setUpView.
     */
    private boolean isAliPay = false;
    private boolean isWeiXinPay = true;
    private Unbinder bind;
    @BindView(R.id.aliPay_image)
    ImageView aliPayImage;
    @BindView(R.id.aliPay_layout)
    RelativeLayout aliPayLayout;
    @BindView(R.id.weiXin_image)
    ImageView weiXinImage;
    @BindView(R.id.weiXin_pay_layout)
    RelativeLayout weiXinPayLayout;
    @BindView(R.id.aliPay_single_check)
    ImageView aliPaySingleCheck;
    @BindView(R.id.weiXin_single_check)
    ImageView weiXinSingleCheck;
    @BindView(R.id.aliPay_text)
    TextView aliPayText;
    @BindView(R.id.weiXin_text)
    TextView weiXinText;


    private IWXAPI wxapi;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;

    /**
     * Message code marking an Alipay result sent from the pay thread to mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Time in milliseconds of the last accepted pay click; it starts at 0, so the first click
     * always passes the 2000 ms check.
     */
    private long oldTime;

    /**
     * Built with no Looper argument, so it is bound to the thread that creates the activity, the
     * main thread; handleMessage can therefore update views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the result map returned by PayTask.payV2 in goToAliPay.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        goToOrder();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 取消
                        ShowUtils.showShort(activity, "支付取消", false);
                        // orderId is the server's iosOrderId, stored by aliPay before the SDK was
                        // started.
                        cancelPay(orderId);
                    } else {
                        // 其他值判断为支付失败
                        ShowUtils.showShort(activity, "支付失败", false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * outTradeNo of the last WeChat order, read when the "wechatOk" or "wechatCanle" event
     * arrives.
     */
    private String wechatOrderId;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_vipbuy_account);
        // Binding must come before root is used below, since it fills every @BindView field.
        bind = ButterKnife.bind(this);
        activity = this;
        XgxUtils.setDrakBack(activity);
        // Registered here and unregistered in onDestroy, so WeChat result events reach getEventBus
        // for the activity's whole life.
        EventBus.getDefault().register(activity);
        // 设置状态栏高度
        try {
            // The cast assumes root's parent is a FrameLayout; if it is not, or the params are
            // missing, the exception is caught and only printed, and the margin stays unchanged.
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams)
                    root.getLayoutParams(); //取控件root当前的布局参数
            // The top margin equals the status bar height in pixels, so the content starts below
            // the bar.
            linearParams.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.buy_vip);
        // 获取VIP
        lessonId = getIntent().getIntExtra("vipId", -1);
        aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
        weiXinSingleCheck.setImageResource(R.mipmap.single_checked);
        // The animators and camera distance are set up here, before the card can be tapped, while
        // the card details arrive later from the network.
        getVipInfo(lessonId);
        setAnimators();
        setCameraDistance();

    }

    private AnimatorSet mRightOutAnimatorSet;
    private AnimatorSet mLeftInAnimatorSet;

    @SuppressLint("ResourceType")
    private void setAnimators() {
        // The two sets are reused for both directions; flipCard only swaps their targets.
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.anim_right_out);
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.anim_left_in);
        // 设置点击事件
        mRightOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Clicks on the card are blocked from the start of the outgoing half until the
                // incoming half ends, so a tap mid-flip cannot restart the animators on swapped
                // targets.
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
        int distance = 16000;
        // Scaling by screen density keeps the perspective the same across devices; with density
        // 3.0 the distance is 48000. Both faces get the same value so they rotate alike.
        float scale = getResources().getDisplayMetrics().density * distance;
        mCardFontContainer.setCameraDistance(scale);
        mCardBackContainer.setCameraDistance(scale);
    }

    @BindView(R.id.img_vipback)
    ImageView imgVipBack;
    @BindView(R.id.tex_days)
    TextView texDays;
    @BindView(R.id.tex_fzb)
    TextView texFzb;
    @BindView(R.id.tex_vipbuyxz)
    TextView texVipbuyxz;
    @BindView(R.id.tex_vipqy)
    TextView tex_vipqy;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.card_main_container)
    FrameLayout mCardMainContainer;
    @BindView(R.id.card_font_container)
    RelativeLayout mCardFontContainer;
    @BindView(R.id.card_back_container)
    LinearLayout mCardBackContainer;
    /**
     * Read from the intent extra "vipId", with -1 when it is absent; the same value is sent as
     * memberInfoId in getVipInfo, wechatPay and aliPay.
     */
    private int lessonId;


    /**
     * 获取vip信息
     *
     * @param vipId
     */
    private void getVipInfo(int vipId) {
        // Base params come from MapUtils.getDotMap, and each request in this class adds its own
        // keys to that map.
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("memberInfoId", vipId);
        ObserverOnNextListener<BaseAdapter<VipOrderInfoBean>> observer = new ObserverOnNextListener<BaseAdapter<VipOrderInfoBean>>() {
            @Override
            public void onNext(BaseAdapter<VipOrderInfoBean> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                if (200 == status) {
                    VipOrderInfoBean content = baseAdapter.content;
                    String backgroundUrl = content.backgroundUrl;
                    String andriodPrice = content.andriodPrice;
                    int validityDay = content.validityDay;
                    String equityDesc = content.equityDesc;

                    // CenterCrop runs first and the cropped image then gets corners of radius 15
                    // pixels; the same image serves as both placeholder and error image.
                    RoundedCorners roundedCornersTransform = new RoundedCorners(15);
                    RequestOptions options = new RequestOptions();
                    options.transforms(new CenterCrop(), roundedCornersTransform)
                            .placeholder(R.mipmap.big_xue)
                            .error(R.mipmap.big_xue);
                    Glide.with(activity).load(backgroundUrl).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imgVipBack);
                    // For example validityDay 30 shows "有效时间：30天" and andriodPrice "198" shows
                    // "¥198"; the price text is used exactly as the server sends it.
                    texDays.setText("有效时间：" + validityDay + "天");
                    texFzb.setText("¥" + andriodPrice);
                    texVipbuyxz.setText(equityDesc);
                } else {
                    ShowUtils.showShort(activity, message, false);
                    // A non-200 status posts "noVipCard" to other subscribers before closing; this
                    // activity's own getEventBus matches none of its branches for that string.
                    EventBus.getDefault().post("noVipCard");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.getOrderPageInfo(new MyObserver<BaseAdapter<VipOrderInfoBean>>(activity,
                observer), params);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取支付状态
     */
    private void getOrderStatus() {
        Map<String, Object> params = MapUtils.getDotMap(activity);
        // paymentType 2 is the same value wechatPay sends, and wechatOrderId is the outTradeNo
        // stored there.
        params.put("outTradeNo", wechatOrderId);
        params.put("paymentType", 2);
        ObserverOnNextListener<SendYzmBean> observer = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onNext(SendYzmBean sendYzmBean) {
                int status = sendYzmBean.getStatus();
                String message = sendYzmBean.getMessage();
                // Only status 200 leads on to goToOrder; other statuses and errors leave the
                // screen as it is.
                if (200 == status) {
                    goToOrder();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.verifyWechatPayResult(new MyObserver<SendYzmBean>(activity,
                observer), params);

    }

    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void setUpData() {
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @OnClick({R.id.user_course_back_layout, R.id.aliPay_layout, R.id.weiXin_pay_layout, R.id.ll_topay, R.id.card_main_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.aliPay_layout:
                isAliPay = true;
                isWeiXinPay = false;
                choosePayMethod(isAliPay, isWeiXinPay);
                break;
            case R.id.weiXin_pay_layout:
                isAliPay = false;
                isWeiXinPay = true;
                choosePayMethod(isAliPay, isWeiXinPay);

                break;
            case R.id.ll_topay:
                long newTime = System.currentTimeMillis();
                // Example: with oldTime 10000, a click at 11500 gives 1500 ≤ 2000 and is ignored
                // without updating oldTime, so a click at 12100 (2100 later) goes through.
                if (newTime - oldTime <= 2000) {
                    return;
                }
                oldTime = newTime;
                payCommit();
                break;
            case R.id.card_main_container:

                flipCard();
                break;
        }
    }

    /**
     * Which face is showing; it is toggled on each flip so the next flip runs the other way.
     */
    private boolean mIsShowBack = false;

    /**
     * 设置翻转动画
     */
    private void flipCard() {
        // 第一步：确定哪种效果并执行，第二步：同步需要更改视图方向，第三步，更新视图方向
        if (!mIsShowBack) {
            // 在正面执行
            mRightOutAnimatorSet.setTarget(mCardFontContainer);
            mLeftInAnimatorSet.setTarget(mCardBackContainer);
            // Both sets start together so one face turns out while the other turns in; mIsShowBack
            // changes at once, not when the animation ends.
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = true;
        } else {
            // 在反面执行
            mRightOutAnimatorSet.setTarget(mCardBackContainer);
            mLeftInAnimatorSet.setTarget(mCardFontContainer);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = false;
        }
    }

    /**
     * 确定支付按钮点击
     */
    private void payCommit() {
        // Alipay is checked first, and each branch returns right after starting its request.
        if (isAliPay) {
            // 选择了支付宝需要调用支付宝
            // 跳转到支付界面 调起支付宝
            aliPay();
            return;
        }
        if (isWeiXinPay) {
            // 微信
            wechatPay();
            return;
        } else {
            ShowUtils.showShort(activity, "请选择支付方式", false);
        }
    }

    /**
     * 返回主界面
     */
    private void goToOrder() {
        // Saves "noVip" as false, then opens MainActivityReal and finishes this screen so that
        // back does not return to it.
        SpUtils.saveBoolean(activity, "noVip", false);
        startActivity(new Intent(activity, MainActivityReal.class));
        finish();
    }

    /**
     * 微信支付
     */
    private void wechatPay() {
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("memberInfoId", lessonId);
        // WeChat sends paymentType 2 and registerSource 4, while aliPay sends 3 and 2; both use
        // the same VipPay call and response type.
        params.put("paymentType", 2);
        params.put("registerSource", 4);
        ObserverOnNextListener<BaseAdapter<VipPayBean<WechatBean>>> observer = new ObserverOnNextListener<BaseAdapter<VipPayBean<WechatBean>>>() {
            @Override
            public void onNext(BaseAdapter<VipPayBean<WechatBean>> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                VipPayBean<WechatBean> content = baseAdapter.content;

                if (200 == status) {
                    // outTradeNo is saved before the WeChat app opens, because the result comes
                    // back later as an EventBus string and getOrderStatus needs this id.
                    wechatOrderId = ((WechatBean) content.wechatInfo).outTradeNo;
                    WechatBean wechatInfo = (WechatBean) content.wechatInfo;
                    String nonce_str = wechatInfo.nonce_str;
                    String appid = wechatInfo.appid;
                    String sign = wechatInfo.sign;
                    String prepay_id = wechatInfo.prepay_id;
                    String partner_id = wechatInfo.partner_id;
                    String timestamp = wechatInfo.timestamp;
                    String myPackage = wechatInfo.packageInfo;
                    // Every PayReq field, the sign included, is copied unchanged from the server's
                    // wechatInfo, so no signing happens on the device.
                    PayReq req = new PayReq();
                    req.appId = appid;
                    req.partnerId = partner_id;
                    req.prepayId = prepay_id;
                    req.nonceStr = nonce_str;
                    req.timeStamp = timestamp;
                    req.packageValue = myPackage;
                    req.sign = sign;
                    // 发起请求
                    wxapi.sendReq(req);
                } else {
                    // Messages that contain this code get the dialog showing the full text; any
                    // other failure shows a short toast.
                    if (message != null && message.contains("000-55501234-0000")) {
                        initAlertDialog(message);
                    } else {
                        ShowUtils.showShort(activity, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.VipPay(new MyObserver<BaseAdapter<VipPayBean<WechatBean>>>(activity,
                observer), params);
    }

    private void initAlertDialog(String message) {
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.vip_dialog, null);
        TextView tex_bind = (TextView) layoutView.findViewById(R.id.tex_bind);
        TextView tex_classes = (TextView) layoutView.findViewById(R.id.tex_classes);
        tex_classes.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        // show creates and displays the dialog, and its window content is then replaced by the
        // inflated layout; because it is cancelable, back or a tap outside also closes it.
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(layoutView);

        // 关闭弹窗
        tex_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Alipay order id taken from the server's iosOrderId; mHandler passes it to cancelPay when the
     * user cancels in the Alipay SDK.
     */
    private String orderId;

    private void aliPay() {
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("memberInfoId", lessonId);
        params.put("paymentType", 3);
        // Alipay sends paymentType 3 and registerSource 2, unlike the 2 and 4 in wechatPay.
        params.put("registerSource", 2);
        ObserverOnNextListener<BaseAdapter<VipPayBean<WechatBean>>> observer = new ObserverOnNextListener<BaseAdapter<VipPayBean<WechatBean>>>() {
            @Override
            public void onNext(BaseAdapter<VipPayBean<WechatBean>> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                VipPayBean<WechatBean> content = baseAdapter.content;

                if (200 == status) {
                    String alipayInfo = content.alipayInfo;
                    // ordId
                    orderId = content.iosOrderId;
                    goToAliPay(alipayInfo);
                } else {
                    if (message != null && message.contains("000-55501234-0000")) {
                        initAlertDialog(message);
                    } else {
                        ShowUtils.showShort(activity, message, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.VipPay(new MyObserver<BaseAdapter<VipPayBean<WechatBean>>>(activity,
                observer), params);
    }

    /**
     * 调起支付
     *
     * @param alipayInfo
     */
    private void goToAliPay(final String alipayInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 是否选择了支付方式回调
     *
     * @param isAliPay
     * @param isWeiXinPay
     */
    public void choosePayMethod(boolean isAliPay, boolean isWeiXinPay) {
        // Both checks run in order, so if both flags were true the WeChat icon would end up
        // checked; if both were false the icons would stay as they were.
        if (isAliPay) {
            aliPaySingleCheck.setImageResource(R.mipmap.single_checked);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
        }
        if (isWeiXinPay) {
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            weiXinSingleCheck.setImageResource(R.mipmap.single_checked);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setUpContentView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscriber for String events: "wechatOk", "wechatCanle" and "remove" are handled, and any
     * other value is ignored.
     */
    @Subscribe
    public void getEventBus(String s) {
        // "wechatOk" leads to a server check only when an outTradeNo was stored, so the event by
        // itself never counts as a payment.
        if (!"".equals(s) && s != null && "wechatOk".equals(s)) {
            if ((wechatOrderId != null && !"".equals(wechatOrderId))) {
                // 查询该订单是否支付成功
                getOrderStatus();
            }
        } else if (!"".equals(s) && s != null && "wechatCanle".equals(s)) {
            // Cancels with wechatOrderId passed as the "orderId" param, the same key the Alipay
            // cancel uses.
            cancelPay(wechatOrderId);

        } else if (s != null && !"".equals(s) && "remove".equals(s)) {
            // On "remove", calls the inherited showQuickControl with false.
            showQuickControl(false);
        }
    }

    /**
     * 删除该订单
     *
     * @param orderId
     */
    private void cancelPay(String orderId) {
        // Sends the order id under "orderId"; the Alipay cancel from mHandler and the WeChat
        // cancel event both end here.
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("orderId", orderId);
        ObserverOnNextListener<SendYzmBean> observer = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onNext(SendYzmBean sendYzmBean) {
                int status = sendYzmBean.getStatus();
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.cancelPay(new MyObserver<SendYzmBean>(activity, observer),
                params);

    }

}

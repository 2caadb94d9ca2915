/*
 * Shows a top-up sheet offering WeChat Pay and Alipay for a coin package whose id arrives as the
 * "fzbId" intent extra. Either choice posts the package id, a payment type and a source code to
 * buyCoins. On status 200, WeChat Pay receives prepay fields that are sent to the WeChat app as a
 * PayReq. Alipay receives an order string that is paid on a worker thread, and the result returns
 * through mHandler to the main thread as a toast. Other statuses show the reply message, and
 * network errors are ignored. gotoCheck posts an order number and amount to a verification
 * endpoint and closes the screen on success.
 */
package com.bellatro.hd.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.bean.WechatInfo;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.pay.PayResult;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class PayActivity extends Activity {

    private Unbinder bind;
    private IWXAPI wxapi;
    /**
     * Same object as this, set in onCreate before regToWx, which needs it as the context. The
     * anonymous callbacks and the pay thread also use it.
     */
    private Activity activity;
    private String cpPayOrderNumber;
    /**
     * Coin package id from the intent, -1 when the extra is absent, sent unchanged as coinsId.
     */
    private int fzbId;
    private String cpOrderAmount;
    private PromptDialog promptDialog;
    private static final int ID_PAYMENT = 1;// 充值
    private static final int ID_PAYMENT_ALI = 2;// 支付宝充值
    private static final int ID_PAYMENT_WX = 3;// 微信充值
    private static final int ID_INVALID_PARAMETER = 4;// 参数无效

    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_wechatpay)
    LinearLayout llWechatpay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tex_cancle)
    TextView texCancle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        bind = ButterKnife.bind(this);
        activity = this;
        regToWx();
        fzbId = getIntent().getIntExtra("fzbId",-1);
        promptDialog = new PromptDialog(this);
        viewState();
    }

    private void viewState() {
        // Both payment rows are forced visible whatever the layout declares.
        llAlipay.setVisibility(View.VISIBLE);
        llWechatpay.setVisibility(View.VISIBLE);
    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "夫子币充值页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"夫子币充值页面");
    }

    @OnClick({R.id.ll_pay, R.id.ll_wechatpay, R.id.ll_alipay, R.id.tex_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechatpay:// 微信充值
                // WeChat must be installed before any request is made, so no order is created when
                // the app could not open the payment.
                if (!IsPhone.isWxInstall(activity)) {
                    ShowUtils.showShort(activity, "您还没有安装微信", false);
                    return;
                }
                wechatPay();
                break;
            // The container row is clickable, so taps on it land here, but they do nothing.
            case R.id.ll_pay:
                break;
            case R.id.ll_alipay://支付宝充值
                getAliInfo();
                break;
            case R.id.tex_cancle:
                finish();
                break;
        }
    }

    /**
     * 校验vivo支付结果
     * @param vivoOrderId
     * @param cpOrderAmount
     */
    private void gotoCheck(String vivoOrderId, String cpOrderAmount) {
        // Integer.valueOf throws NumberFormatException if the amount string is null or not a whole
        // number, before any request is made.
        Integer cpOrderAmount1 = Integer.valueOf(cpOrderAmount);
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("cpOrderNumber", vivoOrderId);
        map.put("orderAmount", cpOrderAmount1);
        ObserverOnNextListener onRepuListener = new ObserverOnNextListener<BaseAdapter>() {

            @Override
            public void onNext(BaseAdapter adapter) {
                int responseId = adapter.status;
                String message = adapter.message;
                // Only status 200 closes the screen; any other status keeps it open and shows the
                // server message.
                if (200 == responseId) {
                    finish();
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.verifyVivoPayResult(new MyObserver(activity, onRepuListener), map);
    }

    /**
     * 支付宝支付
     */
    private void getAliInfo() {
        Map<String, Object> posts = MapUtils.getDotMap(activity);
        // paymentType 3 with registerSource 2 is the pair the Alipay path sends; wechatPay sends 2
        // and 4 instead, and both read the same reply type.
        posts.put("coinsId", fzbId);
        posts.put("paymentType", 3);
        posts.put("registerSource", 2);
        ObserverOnNextListener onRepuListener = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {

            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> adapter) {
                int responseId = adapter.status;
                String message = adapter.message;
                if (200 == responseId) {
                    // On success only alipayInfo is read from content, and it is handed unchanged
                    // to payV2 as the order string.
                    String orderInfo = adapter.content.alipayInfo;
                    aliPay(orderInfo);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.buyCoins(new MyObserver(activity, onRepuListener), posts);
    }

    /**
     * 微信支付
     */
    private void wechatPay() {
        Map<String, Object> posts = MapUtils.getDotMap(activity);
        posts.put("coinsId", fzbId);
        posts.put("paymentType", 2);
        posts.put("registerSource", 4);
        ObserverOnNextListener onRepuListener = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {

            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> adapter) {
                int responseId = adapter.status;
                String message = adapter.message;
                if (200 == responseId) {
                    // All seven request fields are copied straight from the reply's wechatInfo.
                    // Nothing is computed locally, and the reply's sign is passed through as is.
                    String noncestr = adapter.content.wechatInfo.nonce_str;
                    String appid = adapter.content.wechatInfo.appid;
                    String sign = adapter.content.wechatInfo.sign;
                    String prepayid = adapter.content.wechatInfo.prepay_id;
                    String partnerid = adapter.content.wechatInfo.partner_id;
                    String timestamp = adapter.content.wechatInfo.timestamp;
                    String packageName = adapter.content.wechatInfo.packageInfo;
                    PayReq req = new PayReq();
                    req.appId = appid;
                    req.partnerId = partnerid;
                    req.prepayId = prepayid;
                    req.nonceStr = noncestr;
                    req.timeStamp = timestamp;
                    req.packageValue = packageName;
                    req.sign = sign;
                    // sendReq only hands the request to the WeChat app; this class never receives
                    // the payment outcome.
                    wxapi.sendReq(req);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.buyCoins(new MyObserver(activity, onRepuListener), posts);
    }

    /**
     * Message code for Alipay results; handleMessage acts only on this value.
     */
    private final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowUtils.showShort(activity, "支付成功",true);
                    } else {
                        // Any status other than the success code is reported as a failure.
                        ShowUtils.showShort(activity, "支付失败",false);
                    }
                    break;
                }

                default:
                    break;
            }
        };
    };

    /**
     * 支付宝支付业务
     *
     */
    public void aliPay(final String orderInfo) {
        // payV2 must not run on the main thread, so it runs on a new thread. Its result map goes
        // back through mHandler because the toast has to be shown on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and their click listeners; the view fields are null after this.
        bind.unbind();
    }
}

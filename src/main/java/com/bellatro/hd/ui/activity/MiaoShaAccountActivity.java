/*
 * Runs a course checkout screen that loads the product, lets the user pick one of three payment
 * methods and submits a group-buy or flash-sale order. setUpView picks the load request from the
 * intent extras and fills the title, image, price labels and coin balance. Tapping pay is
 * throttled and first checks with the server that the user has not already joined the group. It
 * then calls fzbPay, aliPay or wechatPay, which all post to the same pinTuanPay endpoint with a
 * different paymentType. When money is still owed, Alipay runs on a worker thread and reports back
 * through mHandler, while WeChat reports back through EventBus string events. In each case the
 * fields cached from the order response feed goToOrder, gotoKaiTuanSuccess or gotoCanTuanSuccess.
 */
package com.bellatro.hd.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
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
import com.bellatro.hd.bean.OrderBean;
import com.bellatro.hd.bean.PinTuanBean;
import com.bellatro.hd.bean.PlaceOrderInfoBean;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.VerifyUserAssembleBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.AlertDialog;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.pay.PayResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Checkout activity. The isFzbPay, isAliPay and isWeiXinPay flags hold the chosen method, and the
 * wechat- and ali-prefixed fields carry order data from the pay request to the later result
 * callback.
 */
public class MiaoShaAccountActivity extends BaseActivity {

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tex_money)
    TextView texMoney;
    @BindView(R.id.tex_fzb)
    TextView texFzb;
    @BindView(R.id.fzb_ye)
    TextView fzbYe;
    @BindView(R.id.fzb_cz)
    TextView fzbCz;
    @BindView(R.id.img_avr)
    ImageView imgAvr;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.fzb_image)
    ImageView fzbImage;
    @BindView(R.id.fzb_text)
    TextView fzbText;
    @BindView(R.id.fzb_ye_no)
    TextView fzbYeNo;
    @BindView(R.id.fzb_single_check)
    ImageView fzbSingleCheck;
    @BindView(R.id.fzb_pay_layout)
    RelativeLayout fzbPayLayout;
    @BindView(R.id.aliPay_image)
    ImageView aliPayImage;
    @BindView(R.id.aliPay_text)
    TextView aliPayText;
    @BindView(R.id.aliPay_single_check)
    ImageView aliPaySingleCheck;
    @BindView(R.id.aliPay_layout)
    RelativeLayout aliPayLayout;
    @BindView(R.id.weiXin_image)
    ImageView weiXinImage;
    @BindView(R.id.weiXin_text)
    TextView weiXinText;
    @BindView(R.id.weiXin_single_check)
    ImageView weiXinSingleCheck;
    @BindView(R.id.weiXin_pay_layout)
    RelativeLayout weiXinPayLayout;
    @BindView(R.id.ll_topay)
    LinearLayout llTopay;

    private String orderId;    //支付成功页需要订单id   阿里支付
    private String wechatOrderId;   //支付成功页需要订单id    微信
    /**
     * Exactly one of the three method flags is true after setup and after each method tap. WeChat
     * is the default, matching the checked icon that setUpView sets.
     */
    private boolean isAliPay = false;   //是否是阿里支付
    private boolean isWeiXinPay = true;   //是否是微信支付
    /**
     * Coin payment flag; when it is true, payCommit reads the price from the texFzb label in coin
     * form.
     */
    private boolean isFzbPay = false;
    private Activity activity;   //上下文
    /**
     * Filled from either load response. Exactly 0.0 shows the insufficient-balance text and the
     * recharge link, and payCommit compares this value with the label price.
     */
    private double coinBalance;  //币余额
    private int lessonId;  //课程id
    private double price;  //课程售价
    /**
     * Read from the intent, -1 if missing. The value 1 selects the flash-sale load and, after
     * payment, the OrderFinishActivity screen.
     */
    private int buyType;  //购买类型
    private PromptDialog promptDialog;  //提示对话框
    /**
     * Read from the intent, -1 if missing. After payment, 1 leads to KaiTuanSuccessActivity, 2 to
     * CanTuanSuccessActivity, and any other value to neither.
     */
    private int assembleType;
    /**
     * Sent with every pay request. It is also the id for getInfo when there is no courseId extra
     * and buyType is not 1.
     */
    private int joinAssembleRecordId;
    /**
     * Price shown on the labels and passed to the success screens. Only the load responses set it,
     * so it stays 0.0 until one of them succeeds.
     */
    private double courseSellingPrice;
    /**
     * Overwritten from each pay response and passed on to KaiTuanSuccessActivity.
     */
    private int assembleRecordId;
    /**
     * Order data copied from the WeChat pay response. It is kept because the WeChat result arrives
     * later in getEventBus, and getOrderStatus needs it to open the next screen.
     */
    private int wechatAssembleContiTime;
    private String wechatCourseTitle;
    private double wechatAssemblePrice;
    private String wechatCourseSurfacePlot;
    private double wechatRealPayPrice;
    private int wechatAssemblePeople;
    private int wechatIntegralDeductionPrice;
    private List<PinTuanBean.ContentBean.AssemblePeopleListBean> wechatAssemblePeopleList;
    /**
     * Same role for Alipay: filled in aliPay and read in mHandler once the Alipay result is back.
     */
    private int aliAssembleContiTime;
    private String aliCourseTitle;
    private double aliAssemblePrice;
    private String aliCourseSurfacePlot;
    private int aliAssemblePeople;
    private List<PinTuanBean.ContentBean.AssemblePeopleListBean> aliAssemblePeopleList;
    /**
     * The what code that marks an Alipay result Message for mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted pay tap. It starts at 0, so the first tap always
     * passes the 2000 ms throttle.
     */
    private long oldTime;
    private int aliIntegralDeductionPrice;
    /**
     * Created and registered in setUpData; wechatPay uses it to hand the signed request to WeChat.
     */
    private  IWXAPI wxapi;
    private static final int ID_INVALID_PARAMETER = 4;
    private static final int ID_PAYMENT = 1;
    private static final int ID_PAYMENT_ALI = 2;
    private static final int ID_PAYMENT_WX = 3;
    private String oppoOrderId;
    private double oppoRealPayPrice;
    private int oppoAssembleContiTime;
    private String oppoCourseTitle;
    private double oppoAssemblePrice;
    private String oppoCourseSurfacePlot;
    private int oppoAssemblePeople;
    private int oppoIntegralDeductionPrice;
    private String requestId;
    private String huaWeiOrderId;
    private double huaWeiRealPayPrice;
    private int huaWeiAssembleContiTime;
    private String huaWeiCourseTitle;
    private double huaWeiAssemblePrice;
    private String huaWeiCourseSurfacePlot;
    private int huaWeiAssemblePeople;
    private double huaWeiReducedPrices;
    private double wechatReducedPrices;
    private double aliReducedPrices;
    private double wechatTimeLimitDiscounts;
    private double oppoReducedPrices;
    private double oppoTimeLimitDiscounts;
    private double aliTimeLimitDiscounts;
    /**
     * Amount still owed from the Alipay response. Above 0 launches the Alipay SDK; otherwise the
     * next screen opens at once.
     */
    private double realPayPrice;
    private int wechatShowSharePoster;
    private int aliShowSharePoster;
    private int oppoShowSharePoster;
    private double wechatShowSharePosterPrice;
    private double aliShowSharePosterPrice;
    private double oppoShowSharePosterPrice;

    /**
     * Binds the views, registers this activity on EventBus and makes WeChat the default method
     * before any data is loaded.
     */
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_miaosha_account);
        ButterKnife.bind(this);
        activity = this;  //上下文
        XgxUtils.setDrakBack(activity);
        // The cast to FrameLayout.LayoutParams lets the top margin be set to the status bar
        // height. If the lookup or the cast throws, the error is only printed and the margin stays
        // as laid out.
        try {
            FrameLayout.LayoutParams relParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            int height= XgxUtils.getStatusBarHeight(this);
            relParams.topMargin=height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        isAliPay = false; //是否是阿里支付
        isWeiXinPay = true; //是否是微信支付
        isFzbPay = false;
        aliPayLayout.setVisibility(View.VISIBLE);
        weiXinPayLayout.setVisibility(View.VISIBLE);
        // Registration has to happen before any WeChat payment so that getEventBus receives its
        // result events; onDestroy undoes it.
        EventBus.getDefault().register(activity);
        // Clears the stored "listpostion" value each time the checkout opens.
        SpUtils.saveString(activity,"listpostion","");
        promptDialog = new PromptDialog(this);
    }

    /**
     * Reads the purchase extras, each defaulting to -1, and starts exactly one load request.
     */
    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.jiesuan);
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", -1);  //课程id
        buyType = intent.getIntExtra("buyType", -1);   //购买类型
        assembleType = intent.getIntExtra("assembleType", -1);
        joinAssembleRecordId = intent.getIntExtra("joinAssembleRecordId", -1);
        price = intent.getDoubleExtra("price", -1);  //课程售价
        int courseId = intent.getIntExtra("courseId", -1);   //课程id

        aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
        weiXinSingleCheck.setImageResource(R.mipmap.single_checked);
        fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);
        // Choosing the load: a courseId extra other than -1 loads getInfo with it. Otherwise,
        // buyType other than 1 loads getInfo with joinAssembleRecordId, and buyType 1 loads
        // getMiaoShaInfo with lessonId. For example, courseId 12 ignores buyType, while no
        // courseId and buyType 1 loads flash-sale data.
        if(-1!=courseId){
            getInfo(courseId,price);
        }else{
            if(1!=buyType) {
                getInfo(joinAssembleRecordId,price);
            }else{
                getMiaoShaInfo(lessonId);
            }
        }
    }

    //获取秒杀商品信息
    private void getMiaoShaInfo(int courseId) {
        //获取订单详情
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Loads the flash-sale order data for courseId and fills the screen. A non-200 status
        // shows the server message and closes the screen.
        dotMap.put("courseId", courseId);  //课程id
        ObserverOnNextListener miaoShaListener = new ObserverOnNextListener<BaseAdapter<OrderBean>>() {
            @Override
            public void onNext(BaseAdapter<OrderBean> bean) {
                int status = bean.status;
                String message = bean.message;
                if (200 == status) {
                    OrderBean orderInfo = bean.content;
                    String courseTitle = orderInfo.courseTitle;
                    String courseSurfacePlot = orderInfo.courseSurfacePlot;
                    coinBalance = orderInfo.coinBalance;

                    // Only setUpView calls this method, and only with buyType 1, so here the
                    // intent price always becomes the shown price.
                    if(1==buyType){
                        courseSellingPrice=price;
                    }

                    //图片显示
                    RoundedCorners roundedCorners = new RoundedCorners(15);
                    // Center-crops the image, then rounds the corners by 15; the same placeholder
                    // image is used while loading and on error.
                    RequestOptions options = new RequestOptions();
                    options = options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
                    Glide.with(activity)
                            .load(courseSurfacePlot)
                            .apply(options).transition(DrawableTransitionOptions.withCrossFade())
                            .into(imgAvr);
                    //加载数据
                    texTitle.setText(courseTitle);
                    // Both labels show the same price. texFzb starts in ¥ form because WeChat is
                    // the default, and changeText and changePayText switch it later. For example,
                    // price 4.0 shows "4.0币" and "¥4.0".
                    texMoney.setText(courseSellingPrice + "币");
                    texFzb.setText("¥" + courseSellingPrice);
                    //判断币余额
                    if (0.0 == coinBalance) {
                        // Only an exact 0.0 balance counts as empty. Any other balance, such as
                        // 0.5, is shown as is and hides the recharge link, even when it is below
                        // the price.
                        fzbYe.setText("0.0币(余额不足）");
                        fzbCz.setVisibility(View.VISIBLE);
                    } else {
                        fzbYe.setText(coinBalance + "币");
                        fzbCz.setVisibility(View.GONE);
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                    // A failed load closes the checkout, so payment is never offered without a
                    // loaded price.
                    finish();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getOrderForCourseInfo(new MyObserver<>(activity, miaoShaListener), dotMap);
    }

    //统计页面
    @Override
    protected void onResume() {
        // Page start here and page end in onPause use the same page name, so the statistics
        // service can pair them into one visit.
        super.onResume();
        StatService.onPageStart(this, "结算页");
    }

    //统计页面
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "结算页");
    }

    //微信支付成功之后确认接口
    private void getOrderStatus() {
        // Asks the server to confirm the WeChat order wechatOrderId with paymentType 2. It is only
        // called from getEventBus, after a "wechatOk" event while wechatOrderId is non-empty.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("outTradeNo", wechatOrderId);
        dotMap.put("paymentType", 2); //支付方式微信
        ObserverOnNextListener orderStatusListener = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onNext(SendYzmBean bean) {
                int status = bean.getStatus();
                String message = bean.getMessage();
                if (200 == status) {
                    // Unlike the coin and Alipay paths, this is one else-if chain, so at most one
                    // next screen opens and buyType 1 wins over assembleType. A non-200 status
                    // does nothing here.
                    if(buyType==1){
                        goToOrder(wechatOrderId, 2,wechatRealPayPrice,wechatReducedPrices,wechatTimeLimitDiscounts,lessonId,wechatIntegralDeductionPrice,wechatShowSharePoster,wechatShowSharePosterPrice);
                    }else if(1==assembleType){
                        gotoKaiTuanSuccess(wechatCourseTitle,wechatAssemblePrice,wechatCourseSurfacePlot,courseSellingPrice,wechatAssemblePeople,wechatAssembleContiTime,joinAssembleRecordId,assembleRecordId);
                    }else if(2==assembleType){
                        gotoCanTuanSuccess(wechatCourseTitle,wechatAssemblePrice,wechatCourseSurfacePlot,courseSellingPrice,wechatAssemblePeople,wechatAssembleContiTime,wechatAssemblePeopleList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.verifyWechatPayResult(new MyObserver<>(activity, orderStatusListener), dotMap);
    }

    //获取下单信息
    private void getInfo(int assembleCourseId, double price) {
        //获取下单信息
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Loads order data for the given id and shows it. The price comes from the price argument,
        // not from the response.
        dotMap.put("assembleCourseId",assembleCourseId );  //课程id
        ObserverOnNextListener placeOrderListener = new ObserverOnNextListener<BaseAdapter<PlaceOrderInfoBean>>() {
            @Override
            public void onNext(BaseAdapter<PlaceOrderInfoBean> bean) {
                int status = bean.status;
                String message = bean.message;
                if (200 == status) {
                    PlaceOrderInfoBean orderInfo = bean.content;
                    String courseTitle = orderInfo.courseTitle;
                    String courseSurfacePlot = orderInfo.courseSurfacePlot;
                    coinBalance = orderInfo.coinBalance;
                    // This is where the displayed price is set for every entry that is not a flash
                    // sale.
                    courseSellingPrice=price;

                    //图片显示
                    RoundedCorners roundedCorners = new RoundedCorners(15);
                    RequestOptions options = new RequestOptions();
                    options = options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
                    Glide.with(activity)
                            .load(courseSurfacePlot)
                            .apply(options).transition(DrawableTransitionOptions.withCrossFade())
                            .into(imgAvr);
                    //加载数据
                    texTitle.setText(courseTitle);
                    texMoney.setText(courseSellingPrice + "币");
                    texFzb.setText("¥" + courseSellingPrice);
                    //判断币余额
                    if (0.0 == coinBalance) {
                        fzbYe.setText("0.0币(余额不足）");
                        fzbCz.setVisibility(View.VISIBLE);
                    } else {
                        fzbYe.setText(coinBalance + "币");
                        fzbCz.setVisibility(View.GONE);
                    }

                } else {
                    // Same failure handling as the flash-sale load: show the server message and
                    // close the screen.
                    ShowUtils.showShort(activity, message, false);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // Unlike getMiaoShaInfo, this calls getPlaceOrderInfo and sends the id under the key
        // assembleCourseId.
        ApiIndexMethods.getPlaceOrderInfo(new MyObserver<>(activity, placeOrderListener), dotMap);
    }

    @Override
    protected void setUpData() {
        // Creates the WeChat API handle and registers the app id, so it is ready before any
        // wechatPay call uses it.
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Each method tap sets exactly one flag, converts the price label and updates the check icons.
     * Pay taps go through the throttle and then the group-membership check.
     */
    @OnClick({R.id.user_course_back_layout, R.id.fzb_pay_layout, R.id.aliPay_layout, R.id.weiXin_pay_layout, R.id.fzb_cz, R.id.ll_topay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:   //返回
                initNoBuyAlertDialog(this);
                break;
            case R.id.fzb_pay_layout:  //发展币支付
                isFzbPay = true;
                isAliPay = false; //是否是阿里支付
                isWeiXinPay = false; //是否是微信支付
                // Coin mode shows the price in 币 form; the Alipay and WeChat taps call
                // changePayText to return it to ¥ form.
                changeText();
                choosePayMethod(isFzbPay,isAliPay,isWeiXinPay);
                break;
            case R.id.aliPay_layout: //阿里支付
                isFzbPay = false;
                isAliPay = true; //是否是阿里支付
                isWeiXinPay = false; //是否是微信支付
                changePayText();
                choosePayMethod(isFzbPay,isAliPay,isWeiXinPay);
                break;
            case R.id.weiXin_pay_layout:  //微信支付
                isFzbPay = false;
                isAliPay = false; //是否是阿里支付
                isWeiXinPay = true; //是否是微信支付
                changePayText();
                choosePayMethod(isFzbPay,isAliPay,isWeiXinPay);
                break;
            case R.id.fzb_cz:  //充值
                startActivity(new Intent(activity, MyAccountActivity.class));
                break;
            case R.id.ll_topay:  //去支付
                // Taps within 2000 ms of the last accepted tap are dropped. For example, after a
                // tap accepted at 10000, a tap at 12000 (difference 2000) is ignored, while one at
                // 12001 goes on and becomes the new oldTime.
                long currentTime = System.currentTimeMillis();
                if (currentTime - oldTime <= 2000) {
                    return;
                }
                oldTime = currentTime;
                IsJoinPinTuan();
                break;
        }
    }

    //是否已经加入拼团
    private void IsJoinPinTuan() {
        // Asks the server whether the user already joined a group for lessonId. Only isJoin 0 goes
        // on to payCommit; any other value shows a duplicate-purchase toast, and a non-200 status
        // shows the server message.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        ObserverOnNextListener joinListener = new ObserverOnNextListener<BaseAdapter<VerifyUserAssembleBean>>() {
            @Override
            public void onNext(BaseAdapter<VerifyUserAssembleBean> bean) {
                int status = bean.status;
                String message = bean.message;
                if (200 == status) {
                    VerifyUserAssembleBean content = bean.content;
                    if (0 == content.isJoin) {  //未加入拼团
                        payCommit();
                    } else {
                        ShowUtils.showShort(activity, "您已加入拼团,请勿重复购买", false);
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.verifyUserAssemble(new MyObserver<>(activity, joinListener), dotMap);
    }

    //更改文案
    private void changeText() {
        // Converts the price label from ¥ form to coin form and leaves a label without ¥
        // untouched, so repeated calls are harmless. For example, "¥4.0" becomes "4.0" and then
        // "4.0币".
        String text = texFzb.getText().toString();
        if (!"".equals(text) && text != null && text.contains("¥")) {
            String replace = text.replace("¥", "");  //4
            String replaceAll = replace.replaceAll(replace, replace + "币");  //4币
            texFzb.setText(replaceAll);
        }
    }

    //更改文案
    private void changePayText() {
        // Reverse of changeText: "4.0币" becomes "4.0" and then "¥4.0"; a label without 币 stays as
        // it is.
        String text = texFzb.getText().toString();
        if (!"".equals(text) && text != null && text.contains("币")) {
            String replace = text.replace("币", "");  //4
            String replaceAll = replace.replaceAll(replace, "¥" + replace);  //¥4
            texFzb.setText(replaceAll);
        }
    }

    //调用接口进行支付
    private void payCommit() {
        // The coin price is parsed back from the label, so the label must be in coin form. Calling
        // changeText here guarantees this. For example, "4.0币" gives "4.0" and
        // then 4.0.
        if (isFzbPay) //发展币支付
        {
            changeText();
            String textMoney = texFzb.getText().toString().trim(); //发展币价格
            String money = textMoney.substring(0, textMoney.indexOf("币"));
            Double textMoneyNum = Double.valueOf(money);
            // For example, balance 5.0 with label "4.0币" goes on to fzbPay, while balance 3.0
            // shows the insufficient-balance toast and sends no request. A balance equal to the
            // price is enough.
            if (coinBalance >= textMoneyNum) { //余额充足拿发展币支付
                fzbPay();
            } else
            {
                ShowUtils.showShort(activity, "您的币余额不足", false);
            }
        }
       else
        {
            if (isAliPay) {  //阿里支付
                aliPay();
            } else if (isWeiXinPay) { //微信支付
                wechatPay();
            } else {
                ShowUtils.showShort(activity, "请选择支付方式", false);
            }
        }
    }

    //发展币支付
    private void fzbPay() {
        //创建订单
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Coin payment request with paymentType 1. There is no external SDK step, so a 200
        // response is treated as paid and the next screen opens from the response data.
        dotMap.put("courseId", lessonId);   //课程id
        dotMap.put("paymentType", 1);  //支付方式(1.发展币,2.微信,3.支付宝)
        dotMap.put("registerSource", 2);    //注册来源
        dotMap.put("buyType", buyType);
        dotMap.put("assembleType", assembleType);
        dotMap.put("joinAssembleRecordId", joinAssembleRecordId);
        ObserverOnNextListener payListener = new ObserverOnNextListener<PinTuanBean>() {
            @Override
            public void onNext(PinTuanBean bean) {
                int status = bean.getStatus();
                String message = bean.getMessage();
                if (200 == status) {

                    ShowUtils.showShort(activity, "支付成功", true);
                    PinTuanBean.ContentBean additionInfo = bean.getContent();

                    String courseTitle = additionInfo.getCourseTitle();
                    int assembleContiTime = additionInfo.getAssembleContiTime();
                    double assemblePrice = additionInfo.getAssemblePrice();
                    String courseSurfacePlot = additionInfo.getCourseSurfacePlot();
                    int assemblePeople = additionInfo.getAssemblePeople();
                    // The buyType and assembleType checks are separate ifs. With buyType 1 and
                    // assembleType 1 or 2, both goToOrder and a group success screen are started.
                    if(1==buyType){
                        String orderId = additionInfo.getOrderId(); //订单id
                        double realPayPrice = additionInfo.getRealPayPrice(); //实际支付价格
                        double reducedPrices = additionInfo.getReducedPrice();
                        double timeLimitDiscounts = additionInfo.getTimeLimitDiscount();
                        int integralDeductionPrice = additionInfo.getIntegralDeductionPrice();
                        int showSharePoster = additionInfo.getShowSharePoster();
                        double showSharePosterPrice = additionInfo.getShowSharePosterPrice();
                        goToOrder(orderId, 1,realPayPrice,reducedPrices,timeLimitDiscounts,lessonId,integralDeductionPrice,showSharePoster,showSharePosterPrice);
                    }
                    if(1==assembleType){
                        assembleRecordId = additionInfo.getAssembleRecordId();
                        gotoKaiTuanSuccess(courseTitle,assemblePrice,courseSurfacePlot,courseSellingPrice,assemblePeople,assembleContiTime,joinAssembleRecordId,assembleRecordId);
                    }else if(2==assembleType){
                        List<PinTuanBean.ContentBean.AssemblePeopleListBean> assemblePeopleList = additionInfo.getAssemblePeopleList();
                        gotoCanTuanSuccess(courseTitle,assemblePrice,courseSurfacePlot,courseSellingPrice,assemblePeople,assembleContiTime,assemblePeopleList);
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // All three payment methods use this same endpoint; only paymentType, registerSource and
        // the handling of the response differ.
        ApiModfiedMethods.pinTuanPay(new MyObserver<>(activity, payListener), dotMap);
    }

    /**
     * Opens the order-finished screen with the payment details, then finishes so back does not
     * return to this checkout. paymentType is 1, 2 or 3, as in the request maps.
     */
    private void goToOrder(String orderId, int paymentType, double realPayPrice, double reducedPrice, double timeLimitDiscount, int lessonId, int integralDeductionPrice, int showSharePoster, double showSharePosterPrice) {
        Intent intent = new Intent(activity, OrderFinishActivity.class);
        intent.putExtra("orderId", orderId); //订单id
        intent.putExtra("lessonId", lessonId); //课程id
        intent.putExtra("paymentType", paymentType);  //支付方式(1.发展币,2.微信,3.支付宝)
        intent.putExtra("realPayPrice", realPayPrice);
        intent.putExtra("reducedPrice", reducedPrice);
        intent.putExtra("timeLimitDiscount", timeLimitDiscount);
        intent.putExtra("integralDeductionPrice", integralDeductionPrice);
        intent.putExtra("showSharePoster", showSharePoster);
        intent.putExtra("showSharePosterPrice", showSharePosterPrice);
        startActivity(intent);
        finish();
    }

    /**
     * Posts "loginSucess" on EventBus, then opens the group-started screen and finishes. This
     * activity's own getEventBus also receives that event but matches no branch.
     */
    private void gotoKaiTuanSuccess(String courseTitle, double assemblePrice, String courseSurfacePlot, double courseSellingPrice, int assemblePeople, int assembleContiTime,int joinAssembleRecordId,int assembleRecordId) {
        Intent intent = new Intent(activity, KaiTuanSuccessActivity.class);
        EventBus.getDefault().post("loginSucess");
        intent.putExtra("courseTitle",courseTitle);
        intent.putExtra("assemblePrice",assemblePrice);
        intent.putExtra("courseSurfacePlot",courseSurfacePlot);
        intent.putExtra("courseSellingPrice",courseSellingPrice);
        intent.putExtra("assemblePeople",assemblePeople);
        intent.putExtra("assembleContiTime",assembleContiTime);
        intent.putExtra("joinAssembleRecordId",joinAssembleRecordId);
        intent.putExtra("assembleRecordId",assembleRecordId);
        startActivity(intent);
        finish();
    }

    /**
     * The cast selects the Serializable overload of putExtra, so the runtime list object must
     * implement Serializable for the cast to succeed. Like gotoKaiTuanSuccess, this posts
     * "loginSucess" and finishes.
     */
    private void gotoCanTuanSuccess(String courseTitle, double assemblePrice, String courseSurfacePlot, double courseSellingPrice, int assemblePeople, int assembleContiTime, List<PinTuanBean.ContentBean.AssemblePeopleListBean> assemblePeopleList) {
        Intent intent = new Intent(activity, CanTuanSuccessActivity.class);
        EventBus.getDefault().post("loginSucess");
        intent.putExtra("assemblePeopleList",(Serializable) assemblePeopleList);
        intent.putExtra("courseTitle",courseTitle);
        intent.putExtra("assemblePrice",assemblePrice);
        intent.putExtra("courseSurfacePlot",courseSurfacePlot);
        intent.putExtra("courseSellingPrice",courseSellingPrice);
        intent.putExtra("assemblePeople",assemblePeople);
        intent.putExtra("assembleContiTime",assembleContiTime);
        startActivity(intent);
        finish();
    }

    //微信支付
    private void wechatPay() {
        // WeChat payment request with paymentType 2. The response fields are cached before
        // branching because, when money is owed, the result comes back later through getEventBus
        // rather than here.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("paymentType", 2);
        dotMap.put("registerSource", 4);
        dotMap.put("buyType", buyType);
        dotMap.put("assembleType", assembleType);
        dotMap.put("joinAssembleRecordId", joinAssembleRecordId);
        ObserverOnNextListener payListener = new ObserverOnNextListener<PinTuanBean>() {
            @Override
            public void onNext(PinTuanBean bean) {
                int status = bean.getStatus();
                String message = bean.getMessage();
                PinTuanBean.ContentBean content = bean.getContent();
                if (200 == status) {
                    wechatRealPayPrice = content.getRealPayPrice();  //实际支付价格
                    wechatOrderId = content.getOrderId();
                    wechatCourseTitle = content.getCourseTitle();
                    wechatAssembleContiTime = content.getAssembleContiTime();
                    wechatAssemblePrice = content.getAssemblePrice();
                    wechatCourseSurfacePlot = content.getCourseSurfacePlot();
                    wechatAssemblePeople = content.getAssemblePeople();
                    wechatReducedPrices = content.getReducedPrice();
                    wechatTimeLimitDiscounts = content.getTimeLimitDiscount();
                    wechatIntegralDeductionPrice = content.getIntegralDeductionPrice();
                    wechatShowSharePoster = content.getShowSharePoster();
                    wechatShowSharePosterPrice = content.getShowSharePosterPrice();
                    assembleRecordId = content.getAssembleRecordId();
                    wechatAssemblePeopleList = content.getAssemblePeopleList();
                    // A positive amount builds a PayReq from the server-signed wechatInfo and
                    // hands it to WeChat, with no screen change until the result event arrives.
                    // Zero or less skips WeChat and opens the next screen at once.
                    if (wechatRealPayPrice > 0) {

                        String nonce_str = bean.getContent().getWechatInfo().getNonce_str();
                        String appid = bean.getContent().getWechatInfo().getAppid();
                        String sign = bean.getContent().getWechatInfo().getSign();
                        String prepay_id = bean.getContent().getWechatInfo().getPrepay_id();
                        String partner_id = bean.getContent().getWechatInfo().getPartner_id();
                        String timestamp = bean.getContent().getWechatInfo().getTimestamp();
                        String packageInfo = bean.getContent().getWechatInfo().getPackageInfo();
                        PayReq req = new PayReq();
                        req.appId = appid;//微信appid
                        req.partnerId = partner_id;//商户平台的微信商户号
                        req.prepayId = prepay_id;//预支付订单号
                        req.nonceStr = nonce_str;//随机字符串
                        req.timeStamp = timestamp;//时间戳
                        req.packageValue = packageInfo;//扩展包
                        req.sign = sign;//签名
                        // sendReq only hands the request to WeChat; the order is confirmed later
                        // through the "wechatOk" event and getOrderStatus.
                        wxapi.sendReq(req);
                    } else {
                        if(1==buyType){
                            // These reassignments repeat values already cached above, so the next
                            // screens get the same data on either branch.
                            wechatOrderId = content.getOrderId();
                            wechatRealPayPrice = content.getRealPayPrice();  //实际支付价格
                            wechatReducedPrices = content.getReducedPrice();
                            wechatTimeLimitDiscounts = content.getTimeLimitDiscount();
                            wechatIntegralDeductionPrice = content.getIntegralDeductionPrice();
                            wechatShowSharePoster = content.getShowSharePoster();
                            wechatShowSharePosterPrice = content.getShowSharePosterPrice();
                            goToOrder(wechatOrderId, 2,wechatRealPayPrice,wechatReducedPrices,wechatTimeLimitDiscounts,lessonId,wechatIntegralDeductionPrice,wechatShowSharePoster,wechatShowSharePosterPrice);
                        }
                        if(1==assembleType){
                            assembleRecordId = content.getAssembleRecordId();
                            gotoKaiTuanSuccess(wechatCourseTitle,wechatAssemblePrice,wechatCourseSurfacePlot,courseSellingPrice,wechatAssemblePeople,wechatAssembleContiTime,joinAssembleRecordId,assembleRecordId);
                        }else if(2==assembleType){
                            wechatAssemblePeopleList = content.getAssemblePeopleList();
                            gotoCanTuanSuccess(wechatCourseTitle,wechatAssemblePrice,wechatCourseSurfacePlot,courseSellingPrice,wechatAssemblePeople,wechatAssembleContiTime,wechatAssemblePeopleList);
                        }
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.pinTuanPay(new MyObserver<>(activity, payListener), dotMap);
    }

    //阿里支付
    private void aliPay() {
        // Alipay request with paymentType 3. Its data is cached in orderId and the ali-prefixed
        // fields so that mHandler can use it once the SDK returns.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("paymentType", 3);
        dotMap.put("registerSource", 2);
        dotMap.put("buyType", buyType);
        dotMap.put("assembleType", assembleType);
        dotMap.put("joinAssembleRecordId", joinAssembleRecordId);
        ObserverOnNextListener payListener = new ObserverOnNextListener<PinTuanBean>() {
            @Override
            public void onNext(PinTuanBean bean) {
                int status = bean.getStatus();
                String message = bean.getMessage();
                PinTuanBean.ContentBean content = bean.getContent();
                if (200 == status) {
                    realPayPrice = content.getRealPayPrice();  //实际支付价格
                    String alipayInfo = content.getAlipayInfo();
                    orderId = content.getOrderId();
                    aliCourseTitle = content.getCourseTitle();
                    aliAssembleContiTime = content.getAssembleContiTime();
                    aliAssemblePrice = content.getAssemblePrice();
                    aliCourseSurfacePlot = content.getCourseSurfacePlot();
                    aliAssemblePeople = content.getAssemblePeople();
                    aliReducedPrices = content.getReducedPrice();
                    aliTimeLimitDiscounts = content.getTimeLimitDiscount();
                    aliIntegralDeductionPrice = content.getIntegralDeductionPrice();
                    aliShowSharePoster = content.getShowSharePoster();
                    aliShowSharePosterPrice = content.getShowSharePosterPrice();
                    assembleRecordId = content.getAssembleRecordId();
                    aliAssemblePeopleList = content.getAssemblePeopleList();
                    if (realPayPrice > 0) {  //需要调用支付宝支付
                        // alipayInfo is the order string from the server, handed to the SDK
                        // unchanged.
                        goToAliPay(alipayInfo);
                    } else {
                        if(1==buyType){
                            aliReducedPrices = content.getReducedPrice();
                            aliTimeLimitDiscounts = content.getTimeLimitDiscount();
                            aliIntegralDeductionPrice = content.getIntegralDeductionPrice();
                            aliShowSharePoster = content.getShowSharePoster();
                            aliShowSharePosterPrice = content.getShowSharePosterPrice();
                            goToOrder(orderId, 3,realPayPrice,aliReducedPrices,aliTimeLimitDiscounts,lessonId,aliIntegralDeductionPrice,aliShowSharePoster,aliShowSharePosterPrice);
                        }
                        if(1==assembleType){
                            assembleRecordId = content.getAssembleRecordId();
                            gotoKaiTuanSuccess(aliCourseTitle,aliAssemblePrice,aliCourseSurfacePlot,courseSellingPrice,aliAssemblePeople,aliAssembleContiTime,joinAssembleRecordId,assembleRecordId);
                        }else if(2==assembleType){
                            aliAssemblePeopleList = content.getAssemblePeopleList();
                            gotoCanTuanSuccess(aliCourseTitle,aliAssemblePrice,aliCourseSurfacePlot,courseSellingPrice,aliAssemblePeople,aliAssembleContiTime,aliAssemblePeopleList);
                        }

                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.pinTuanPay(new MyObserver<>(activity, payListener), dotMap);
    }

    //支付宝支付宝(调用了支付宝接口)
    private void goToAliPay(final String orderInfo) {
        // payV2 blocks until the user is done in Alipay, so it runs on a new thread. The result
        // map goes back through mHandler to the main thread, where the screen can be changed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MiaoShaAccountActivity.this.activity);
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。


                        if(1==buyType) {
                            // Uses orderId and the ali-prefixed fields cached by aliPay. As on the
                            // coin path, buyType and assembleType are checked separately.
                            goToOrder(orderId, 3,realPayPrice,aliReducedPrices,aliTimeLimitDiscounts,lessonId,aliIntegralDeductionPrice,aliShowSharePoster,aliShowSharePosterPrice);
                        }
                        if(1==assembleType){
                            gotoKaiTuanSuccess(aliCourseTitle,aliAssemblePrice,aliCourseSurfacePlot,courseSellingPrice,aliAssemblePeople,aliAssembleContiTime,joinAssembleRecordId,assembleRecordId);
                        }else if(2==assembleType){
                            gotoCanTuanSuccess(aliCourseTitle,aliAssemblePrice,aliCourseSurfacePlot,courseSellingPrice,aliAssemblePeople,aliAssembleContiTime,aliAssemblePeopleList);
                        }

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // Status "6001" shows a cancel toast and asks the server to cancel
                            // orderId. Any other status that is not success only shows a failure
                            // toast and leaves the order as is.
                            ShowUtils.showShort(MiaoShaAccountActivity.this.activity, "支付取消", false);
                            //支付取消
                            cancelPay(orderId);
                        }else {
                            ShowUtils.showShort(MiaoShaAccountActivity.this.activity, "支付失败", false);
                            //支付失败
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Sends the order id to the cancel endpoint; the response status is read but not acted on, and
     * nothing is shown on error. Called for Alipay status "6001" and for the "wechatCanle" event.
     */
    private void cancelPay(String orderId) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this.activity);
        dotMap.put("orderId", orderId);
        ObserverOnNextListener cancelListener = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onNext(SendYzmBean bean) {
                bean.getStatus();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.cancelPay(new MyObserver<>(this.activity, cancelListener), dotMap);
    }

    /**
     * 微信支付结果等事件回调
     *
     * @param event 事件名
     */
    @Subscribe
    public void getEventBus(String event) {
        // Only three event strings act: "wechatOk" confirms the WeChat order if wechatOrderId is
        // set, "wechatCanle" cancels wechatOrderId, and "remove" hides the quick control. Any
        // other string, such as "loginSucess", is ignored.
        if (!"".equals(event) && event != null && "wechatOk".equals(event)) {
            if (wechatOrderId != null && !"".equals(wechatOrderId)) {
                getOrderStatus();
            }
        }else if (!"".equals(event) && event != null && "wechatCanle".equals(event)) {
            cancelPay(wechatOrderId);
        }else if (event != null && !"".equals(event) && "remove".equals(event)) {
            showQuickControl(false);
        }
    }

    //选择支付方式
    public void choosePayMethod(boolean isFzbPay,boolean isAliPay,boolean isWeiXinPay) {

        // The three checks are independent. Callers pass exactly one true flag, so exactly one
        // icon ends up checked; if several were true, the coin check, being last, would win.
        if (isAliPay) //ali
        {
            aliPaySingleCheck.setImageResource(R.mipmap.single_checked);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
            fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);
        }

        if (isWeiXinPay) //wechat
        {
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            weiXinSingleCheck.setImageResource(R.mipmap.single_checked);
            fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);
        }

        if (isFzbPay)  //fzb
        {
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
            fzbSingleCheck.setImageResource(R.mipmap.single_checked);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setUpContentView, so events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the user to confirm leaving; only the positive button finishes the activity.
     */
    private void initNoBuyAlertDialog(Context con) {
        new AlertDialog(this).builder().setGone()
                .setTitle("提示")
                .setMsg("您确定不购买了吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * 按返回键触发
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key only opens the confirm dialog and never closes the
        // screen by itself.
        initNoBuyAlertDialog(this);

    }




}

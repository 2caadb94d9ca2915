/*
 * Runs the checkout screen for one course. It loads the course's price, coin balance, coupons and
 * points settings from the server, lets the user pick a coupon, a points deduction and one of
 * three payment methods, then places the order. Prices flow from getInfo's server fields through
 * setPrice, setPrices, setOpen and setSpeer into texFzb. The ¥ or 币 text of texFzb is both what
 * the user sees and what payCommit and the spinner listener parse back, so every writer must keep
 * that format. The pay button is debounced and passes a group-buy check, then payCommit sends a
 * coin, WeChat or Alipay order to one endpoint with paymentType 1, 2 or 3. Alipay results return
 * through mHandler and WeChat results through EventBus strings in getEventBus, and each success
 * ends in goToOrder, which opens the order page and finishes this screen.
 */
package com.bellatro.hd.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellatro.hd.adapter.ChooseYhqAdapter;
import com.bellatro.hd.bean.OrderBean;
import com.bellatro.hd.bean.OrderYhqBean;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.VerifyUserAssembleBean;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.bean.WechatInfo;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.FSwitchButton;
import com.bellatro.hd.ui.view.SwitchButton;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.pay.PayResult;
import com.bellatro.hd.utils.spinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 结算页
 */
public class AccountActivity extends BaseActivity {

    private static final int ID_INVALID_PARAMETER = 4;
    private static final int ID_PAYMENT_WX = 3;
    private static final int ID_PAYMENT_ALI = 2;
    private static final int ID_PAYMENT = 1;
    private static final String TAG = "AccountActivity";
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.img_avr)
    ImageView imgAvr;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_money)
    TextView texMoney;
    @BindView(R.id.tex_fzb)
    TextView texFzb;
    @BindView(R.id.weiXin_image)
    ImageView weiXinImage;
    @BindView(R.id.weiXin_text)
    TextView weiXinText;
    @BindView(R.id.weiXin_single_check)
    ImageView weiXinSingleCheck;
    @BindView(R.id.weiXin_pay_layout)
    RelativeLayout weiXinPayLayout;
    @BindView(R.id.aliPay_image)
    ImageView aliPayImage;
    @BindView(R.id.aliPay_text)
    TextView aliPayText;
    @BindView(R.id.aliPay_single_check)
    ImageView aliPaySingleCheck;
    @BindView(R.id.aliPay_layout)
    RelativeLayout aliPayLayout;
    @BindView(R.id.fzb_single_check)
    ImageView fzbSingleCheck;
    @BindView(R.id.fzb_text)
    TextView fzbText;
    @BindView(R.id.fzb_pay_layout)
    RelativeLayout fzbPayLayout;
    @BindView(R.id.ll_topay)
    LinearLayout llTopay;
    @BindView(R.id.rc_jifen)
    RecyclerView rcJifen;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.ll_my_account)
    LinearLayout llMyAccount;
    @BindView(R.id.rv_yhq)
    RecyclerView rvYhq;
    @BindView(R.id.yhq_num)
    TextView yhqNum;
    @BindView(R.id.zk_num)
    TextView zkNum;
    @BindView(R.id.go_right)
    ImageView goRight;
    @BindView(R.id.fzb_ye_no)
    TextView fzbYeNo;
    @BindView(R.id.img_nojifen)
    ImageView imgNojifen;
    @BindView(R.id.fzb_cz)
    TextView fzbCz;
    @BindView(R.id.fzb_ye)
    TextView fzbYe;
    @BindView(R.id.slideswitch)
    FSwitchButton slideswitch;
    @BindView(R.id.ui_sp)
    MaterialSpinner spinner;
    @BindView(R.id.tex_canuse)
    TextView texCanuse;
    @BindView(R.id.tex_di)
    TextView texDi;
    @BindView(R.id.red_right_small)
    ImageView redRightSmall;
    @BindView(R.id.red_down)
    ImageView redDown;
    @BindView(R.id.ll_my_jf)
    LinearLayout llMyJf;
    @BindView(R.id.ll_use_jf)
    LinearLayout llUseJf;

    private Unbinder bind;
    /**
     * isAliPay, isWeiXinPay and isFzbPay hold the selected payment method. Each method row in
     * onViewClicked sets exactly one of the three to true, and setUpContentView resets them to
     * WeChat. They decide the ¥ or 币 form of texFzb and which request payCommit sends.
     */
    private boolean isAliPay = false;
    private String orderId;
    private boolean isWeiXinPay = true;
    private boolean isFzbPay = false;
    private PromptDialog promptDialog;
    /**
     * Course id from the launching Intent, -1 when the extra is absent. Every request here sends
     * it as courseId, and it is passed on to the order page.
     */
    private int lessonId;
    /**
     * Coin balance from getInfo. payCommit compares it with the amount in texFzb before a 币
     * payment, and a value of 0.0 shows the recharge link.
     */
    private double coinBalance;
    private IWXAPI wxapi;
    private float proportion;//多少积分=1元
    /**
     * Server discount from getInfo. A value of 0.0 selects the branches that show 0元 and use the
     * full selling price. Otherwise courseSellingPrice - reducePrice is the base for the points
     * limits.
     */
    private double reducePrice;
    private double courseSellingPrice;//课程售价
    /**
     * A value of 0.0 means no time-limited discount. When it is set, setPrice's first branch
     * charges courseSellingPrice * (timeLimitDiscount / 10), so 8 on a price of 100 gives 80.
     */
    private double timeLimitDiscount;//限时折扣
    private int userCouponsNum;//用户优惠券数量
    private Activity activity;
    private int yhqType;
    /**
     * Starts at 0 and returns to 0 when the chosen coupon is tapped again. setPrice subtracts it
     * from the price.
     */
    private int reducedPrice;//使用优惠券减免的价格
    /**
     * Set to -1 at creation, then to a coupon id or to 0 on each coupon tap. setPricess treats any
     * non-zero value as a coupon in use.
     */
    private int yhqid;//优惠券id
    private double realPayPrice;
    private String cpPayOrderNumber;
    private String cpOrderAmount;
    private boolean miui = false;
    private boolean vivo = false;
    private boolean oppo = false;
    private boolean isEmui = false;
    private int wechatShowSharePoster;
    private double wechatShowSharePosterPrice;
    private double wechatTimeLimitDiscounts;
    private double wechatReducedPrices;
    private double wechatRealPayPrice;
    private String wechatOrderId;
    private String vivoOrderId;
    private double vivoReducedPrices;
    private int oppoShowSharePoster;
    private double oppoShowSharePosterPrice;
    private int huaWeiShowSharePoster;
    private double huaWeiShowSharePosterPrice;
    private double vivoRealPayPrice;
    private int oppoIntegralDeductionPrice;
    private double oppoReducedPrices;
    private double oppoTimeLimitDiscounts;
    private double oppoRealPayPrice;
    private String oppoOrderId;
    private int huaWeiIntegralDeductionPrice;
    private double huaWeiReducedPrices;
    private double huaWeiTimeLimitDiscounts;
    private double huaWeiRealPayPrice;
    private String huaWeiOrderId;
    private int aliIntegralDeductionPrice;
    private double reducedPrices;
    private int aliShowSharePoster;
    private double aliShowSharePosterPrice;
    private int wechatIntegralDeductionPrice;
    private double timeLimitDiscounts;
    /**
     * Points the user holds, from getInfo. If it is below proportion, the points switch is not
     * offered.
     */
    private float availableNum;
    private double pointsRemainder;
    private String channelId;
    private String activityName;
    /**
     * Points figure that gotoList parses back out of texCanuse. It sets how many proportion-sized
     * steps the spinner lists.
     */
    private float use;
    private String requestId;
    /**
     * Server flag. The points section is shown only when it is 1 and isXgxCourse is true, and
     * hidden when it is 0 or isXgxCourse is false.
     */
    private int isEnable;
    /**
     * Price base stored by setOpen on the discounted path. Half of it caps the points deduction in
     * yuan.
     */
    private double sellMoney;
    private CountDownTimer countDownTimer;
    /**
     * Time of the last accepted pay tap. It starts at 0, so the first tap always passes the 2000
     * ms check.
     */
    private long oldTime;
    private boolean isXgxCourse;
    /**
     * Copy of the chosen coupon id. Payment requests add userCouponsId only when it is non-zero.
     */
    private int integerId;
    /**
     * Number part of texFzb with ¥ or 币 removed. The spinner listener adds the yuan difference to
     * it to rebuild the label.
     */
    private String money;

    /**
     * Binds views, moves root below the status bar and reads lessonId, channelId and activityName
     * from the Intent. It then selects WeChat, registers for EventBus events and starts the coupon
     * request.
     */
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_account);
        bind = ButterKnife.bind(this);
        activity = this;
        XgxUtils.setDrakBack(this);

        // 获取手机的状态栏高度 然后让自己需要实现状态栏的View的高度和手机的状态栏高度一致
        try {
            // The cast fails if root's layout params are not FrameLayout params. The exception is
            // printed and the margin is left unchanged.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", -1);

        channelId = intent.getStringExtra("channelId");
        activityName = intent.getStringExtra("activityName");

        // Resets the method to WeChat before anything is drawn, so the check marks in setInfo and
        // the ¥ form written by getInfo start out matching.
        isAliPay = false;
        isWeiXinPay = true;
        isFzbPay = false;
        aliPayLayout.setVisibility(View.VISIBLE);
        weiXinPayLayout.setVisibility(View.VISIBLE);

        // Registered here and unregistered in onDestroy. It receives the string events handled by
        // getEventBus, including the WeChat outcome.
        EventBus.getDefault().register(activity);
        // Clears the last picked points amount, so the spinner listener measures its first pick
        // against the figure the spinner showed when the listener was built.
        SpUtils.saveString(activity,"listpostion","");

        // -1 marks that no coupon has been tapped yet.
        yhqid = -1;

        StatService.onPageStart(this, "结算页");
        promptDialog = new PromptDialog(this);

        // Coupons are loaded once per creation, while course info is reloaded on every resume
        // through setInfo.
        getYhq();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page timing started in setUpContentView and onResume.
        StatService.onPageEnd(this, "结算页");
    }


    /**
     * Restores the pay check marks to the chosen method, loads the course info and connects the points switch.
     */
    private void setInfo() {
        texTopTitle.setText(getResources().getString(R.string.jiesuan));

        // Runs on every resume, so returning from another screen keeps the check marks in step
        // with the flags.
        choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);

        // The reply arrives asynchronously and rewrites the price and points text from server
        // data. Any deduction shown before is replaced.
        getInfo(lessonId);

        // Rebound on every resume. Switching on applies the largest allowed deduction; switching
        // off restores the price without points.
        slideswitch.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton v) {
                if(isChecked){
                    isOpen();
                }else{
                    isClose();
                }
                Log.i(TAG, "onCheckedChanged:" + isChecked);
            }
        });
    }

    /**
     * Order matters here. open must be 1 before setPrice so that setPrices subtracts the
     * deduction. gotoList runs last because it parses the texCanuse text the earlier calls have
     * just written.
     */
    private void isOpen() {
        open = 1;
        llUseJf.setVisibility(View.VISIBLE);
        rcJifen.getVisibility();
            // The base for the points limit is the selling price less any server discount.
            if (0.0 == reducePrice) {
                setOpen(courseSellingPrice, 0);
            } else {
                setOpen(courseSellingPrice - reducePrice, 0);
            }
            setPrice(0);
        gotoList();
    }

    /**
     * Takes the largest deduction in yuan as the floor of the smaller of availableNum / proportion
     * and half of sellMoney. It writes that into texCanuse, the spinner text and texDi. Example:
     * 350 points, proportion 100 and price 10 give 3.5 ≤ 5, so 3 yuan for 300 points. With 2000
     * points the cap is floor(5) = 5 yuan for 500 points.
     */
    private void setOpen(double sellMoney, int look) {
        if (0.0 == reducePrice) {
            zkNum.setText("0元");
            if (1 == isEnable && isXgxCourse) {
                    llMyJf.setVisibility(View.VISIBLE);
                    double decimal = sellMoney / 2;
                    // The user has fewer points than one yuan's worth, so the switch is hidden and
                    // the text states how many points are needed.
                    if (availableNum >= proportion) {
                        slideswitch.setVisibility(View.VISIBLE);
                        if (availableNum / proportion <= decimal) {
                            double na = Math.floor(availableNum / proportion);
                            texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                            spinner.setText("" + (int) (proportion * na));
                            // Drops a trailing .0, so a floor result of 3.0 shows as 抵¥3.
                            if (String.valueOf(na).contains(".")) {
                                String s = String.valueOf(na).split("\\.")[1];
                                if (s.equals("0")) {
                                    String k = String.valueOf(na).split("\\.")[0];
                                    texDi.setText("抵¥" + k);
                                } else {
                                    texDi.setText("抵¥" + na);
                                }
                            } else {
                                texDi.setText("抵¥" + na);
                            }
                            if (isFzbPay) {
                                XgxUtils.getDoubleString(sellMoney - na);
                            } else {
                                XgxUtils.getDoubleString(sellMoney - na);
                            }


                        }else{
                            double na = Math.floor(decimal);
                            // A price under 2 makes half of it floor to 0, for example 1.5 / 2 =
                            // 0.75, so nothing can be deducted and the switch is hidden.
                            if(na==0){
                                llUseJf.setVisibility(View.GONE);
                                slideswitch.setVisibility(View.GONE);
                                imgNojifen.setVisibility(View.VISIBLE);
                                texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                            }else{
                                texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                spinner.setText("" + (int) (proportion * na));
                                if (String.valueOf(na).contains(".")) {
                                    String s = String.valueOf(na).split("\\.")[1];
                                    if (s.equals("0")) {
                                        String k = String.valueOf(na).split("\\.")[0];
                                        texDi.setText("抵¥" + k);
                                    } else {
                                        texDi.setText("抵¥" + na);
                                    }
                                } else {
                                    texDi.setText("抵¥" + na);
                                }
                                if (isFzbPay) {
                                    XgxUtils.getDoubleString(sellMoney - na);
                                } else {
                                    XgxUtils.getDoubleString(sellMoney - na);
                                }
                            }


                        }
                    } else {
                        slideswitch.setVisibility(View.GONE);
                        imgNojifen.setVisibility(View.VISIBLE);
                        texCanuse.setText("共有" + availableNum + "积分，满" + proportion + "积分可用");
                    }

            } else if (0 == isEnable || !isXgxCourse) {
                llMyJf.setVisibility(View.GONE);
            }


        } else {
            // Stores the discounted base. The half-price cap below reads it back from the field.
            if (look == 1) {
                this.sellMoney = sellMoney;
            } else {
                this.sellMoney = sellMoney;
            }
            // Shows the server discount amount in the discount label.
            zkNum.setText(reducePrice + "元");
            if (1 == isEnable && isXgxCourse) {
                    llMyJf.setVisibility(View.VISIBLE);
                    double decimal = this.sellMoney / 2;
                    if (availableNum >= proportion) {
                        slideswitch.setVisibility(View.VISIBLE);
                        if (availableNum / proportion <= decimal) {
                            double na = Math.floor(availableNum / proportion);
                            texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                            spinner.setText("" + (int) (proportion * na));
                            if (String.valueOf(na).contains(".")) {
                                String s = String.valueOf(na).split("\\.")[1];
                                if (s.equals("0")) {
                                    String k = String.valueOf(na).split("\\.")[0];
                                    texDi.setText("抵¥" + k);
                                } else {
                                    texDi.setText("抵¥" + na);
                                }
                            } else {
                                texDi.setText("抵¥" + na);
                            }
                        }else{
                            double na = Math.floor(decimal);
                            if(na==0){
                                llUseJf.setVisibility(View.GONE);
                                slideswitch.setVisibility(View.GONE);
                                imgNojifen.setVisibility(View.VISIBLE);
                                texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                            }else{
                                texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                spinner.setText("" + (int) (proportion * na));
                                if (String.valueOf(na).contains(".")) {
                                    String s = String.valueOf(na).split("\\.")[1];
                                    if (s.equals("0")) {
                                        String k = String.valueOf(na).split("\\.")[0];
                                        texDi.setText("抵¥" + k);
                                    } else {
                                        texDi.setText("抵¥" + na);
                                    }
                                } else {
                                    texDi.setText("抵¥" + na);
                                }
                            }

                        }
                    } else {
                        slideswitch.setVisibility(View.GONE);
                        imgNojifen.setVisibility(View.VISIBLE);
                        texCanuse.setText("共有" + availableNum + "积分，满" + proportion + "积分可用");
                    }

            } else if (0 == isEnable || !isXgxCourse) {
                llMyJf.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Picks the same base as isOpen, clears the points state, then calls setPrice(0). Because open
     * is already 0 by then, setPrices writes the price without any deduction.
     */
    private void isClose() {
        if (0.0 == reducePrice) {
            setClose(courseSellingPrice);
        } else {
            setClose(courseSellingPrice - reducePrice);
        }
        setPrice(0);
    }

    /**
     * Emptying the spinner text matters: each payment request sends integralNum 0 when that text
     * is empty.
     */
    private void setClose(double v) {

        // Forgets the last picked amount, so the next time the switch is turned on the listener
        // measures from scratch.
        SpUtils.saveString(activity,"listpostion","");
        open = 0;
            if(rcJifen.getVisibility()==View.VISIBLE){
            rcJifen.setVisibility(View.GONE);}
            spinner.setText("");
            texDi.setText("抵¥0");
            llUseJf.setVisibility(View.GONE);
            if (0.0 == reducePrice) {
                zkNum.setText("0元");
            } else {
                zkNum.setText(reducePrice + "元");
            }
    }

    /**
     * Calls setInfo on every return to the screen, which fetches course info again and rebinds the
     * points switch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "结算页");
        setInfo();
    }

    /**
     * Requests the user's coupons for this course. On status 200 with a list, the picker is built;
     * any other status shows the server message; network errors are ignored.
     */
    private void getYhq() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);

        ObserverOnNextListener<OrderYhqBean> orderYhqBean = new ObserverOnNextListener<OrderYhqBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(OrderYhqBean orderYhqBean) {
                int status = orderYhqBean.getStatus();
                String message = orderYhqBean.getMessage();

                if (200 == status) {
                    List<OrderYhqBean.ContentBean> content = orderYhqBean.getContent();
                    if (content != null) {
                        setYhqadapter(content);
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }
        };

        ApiModfiedMethods.getUserCouponsListForBuyCourse(new MyObserver<OrderYhqBean>(activity, orderYhqBean), map);
    }

    private void setYhqadapter(List<OrderYhqBean.ContentBean> content) {
        // Children without their own params get MATCH_PARENT width and WRAP_CONTENT height in the
        // horizontal coupon list.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ChooseYhqAdapter yhqAdapter = new ChooseYhqAdapter(activity, content);
        rvYhq.setLayoutManager(manager);
        rvYhq.setAdapter(yhqAdapter);
        yhqAdapter.setOnItemClickListener(new ChooseYhqAdapter.ItemClickListener() {
            // The first argument is used as the tapped index. Tapping the selected coupon clears
            // it and sets reducedPrice and the id to 0. Tapping another coupon selects it and
            // records its amount and id. Every other item is unchecked, so at most one coupon is
            // selected.
            @Override
            public void onItemClick(int type, int statusrs, int pos) {
                boolean checked = content.get(type).isChecked();
                for (int i = 0; i < content.size(); i++) {
                    if (i == type) {
                        if (checked) {
                            content.get(type).setChecked(false);
                            reducedPrice = 0;
                            yhqid = 0;
                            integerId = yhqid;
                        } else {
                            content.get(type).setChecked(true);
                            reducedPrice = content.get(type).getReducedPrice();
                            yhqid = content.get(type).getId();
                            integerId = yhqid;
                        }
                    } else {
                        content.get(i).setChecked(false);
                    }
                }
                // Redraws every item, because the previously selected coupon may be anywhere in
                // the list.
                yhqAdapter.notifyDataSetChanged();

                setPricess();


            }
        });
    }

    /**
     * Shows "- amount" when a coupon id is set, otherwise the count of usable coupons or 无可用. It
     * then calls setPrice(1), so the points limits are also recomputed for the new price.
     */
    private void setPricess() {
        if (yhqid != 0) {
            yhqNum.setText("- " + reducedPrice);
        } else {
            if (userCouponsNum != 0) {
                yhqNum.setText(userCouponsNum + "张可用");
            } else {
                yhqNum.setText("无可用");
            }
        }

        setPrice(1);
    }

    /**
     * Asks the server to confirm the WeChat payment for wechatOrderId. On 200 it opens the order
     * page from the wechat* values saved when the order was placed. Other statuses and errors
     * leave the user on this screen.
     */
    private void getOrderStatus() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("outTradeNo", wechatOrderId);
        // 2 is the same WeChat payment type that wechatPay sends.
        map.put("paymentType", 2);

        ObserverOnNextListener<SendYzmBean> sendYzm = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SendYzmBean sendYzmBean) {
                int status = sendYzmBean.getStatus();
                sendYzmBean.getMessage();

                if (200 == status) {
                    goToOrder(wechatOrderId, 2, wechatRealPayPrice, wechatReducedPrices, wechatTimeLimitDiscounts, lessonId, wechatIntegralDeductionPrice, wechatShowSharePoster, wechatShowSharePosterPrice);
                }
            }
        };

        ApiLoginMethods.verifyWechatPayResult(new MyObserver<SendYzmBean>(activity, sendYzm), map);

    }

    /**
     * Loads course, price, coin, coupon and points data and draws the first prices. The points
     * limit is written into texCanuse here, but the spinner is left for gotoList.
     */
    private void getInfo(int lessonId) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<BaseAdapter<OrderBean>> baseAdapter = new ObserverOnNextListener<BaseAdapter<OrderBean>>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseAdapter<OrderBean> orderBeanBaseAdapter) {
                // Activity.isDestroyed exists only from API 17. The check drops replies that
                // arrive after the screen is gone, when its views must not be touched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    boolean destroyed = activity.isDestroyed();
                    if(destroyed){
                        return;
                    }
                }

                int status = orderBeanBaseAdapter.status;
                String message = orderBeanBaseAdapter.message;
                if (200 == status) {
                    OrderBean content = orderBeanBaseAdapter.content;
                    String courseTitle = content.courseTitle;
                    String courseSurfacePlot = content.courseSurfacePlot;
                    coinBalance = content.coinBalance;
                    userCouponsNum = content.userCouponsNum;
                    courseSellingPrice = content.courseSellingPrice;
                    timeLimitDiscount = content.timeLimitDiscount;
                    isEnable = content.isEnable;
                    isXgxCourse = content.isXgxCourse;

                    availableNum = content.availableNum;
                    proportion = content.proportion;
                    reducePrice = content.reducePrice;

                    // 15 px corner radius, applied after the centre crop.
                    RoundedCorners roundedCorners = new RoundedCorners(15);

                    RequestOptions options = new RequestOptions();
                    options.transforms(new CenterCrop(), roundedCorners)
                            .placeholder(R.mipmap.middle_xue)//加载中图片
                            .error(R.mipmap.middle_xue);

                    //图片加载
                    Glide.with(activity)
                            .load(courseSurfacePlot)
                            .apply(options)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imgAvr);

                    texTitle.setText(courseTitle);

                    // With coupons, the list starts expanded with the down arrow shown. Without
                    // coupons, the list is hidden and the plain right arrow is shown.
                    if(userCouponsNum!=0){
                        rvYhq.setVisibility(View.VISIBLE);
                        yhqNum.setTextColor(Color.parseColor("#C30D23"));
                        yhqNum.setText(userCouponsNum + "张可用");
                        redRightSmall.setVisibility(View.GONE);
                        redDown.setVisibility(View.VISIBLE);
                        goRight.setVisibility(View.GONE);

                    }else{
                        rvYhq.setVisibility(View.GONE);
                        yhqNum.setTextColor(Color.parseColor("#C3C3C3"));
                        yhqNum.setText("无可用");
                        redRightSmall.setVisibility(View.GONE);
                        redDown.setVisibility(View.GONE);
                        goRight.setVisibility(View.VISIBLE);
                    }

                    // A balance of exactly 0.0 shows the insufficient notice and the fzb_cz
                    // recharge link.
                    if(0.0 == coinBalance){
                        fzbYe.setText("0.0币(余额不足）");
                        fzbCz.setVisibility(View.VISIBLE);
                    }else{
                        fzbYe.setText(coinBalance+"币");
                        fzbCz.setVisibility(View.GONE);
                    }

                    if (0.0 == reducePrice) {
                        zkNum.setText("0元");

                        // Drops a trailing .0 from the price, so 99.0 shows as 99币 while 99.5
                        // stays as it is.
                        if (String.valueOf(courseSellingPrice).contains(".")) {
                            String s = String.valueOf(courseSellingPrice).split("\\.")[1];
                            if (s.equals("0")) {
                                texMoney.setText(String.valueOf(courseSellingPrice).split("\\.")[0] + "币");
                            } else {
                                texMoney.setText(courseSellingPrice + "币");
                            }
                        } else {
                            texMoney.setText(courseSellingPrice + "币");
                        }

                        // texFzb holds the payable amount in the form of the selected method.
                        // payCommit and the spinner listener later parse it back.
                        if (isFzbPay) {
                            texFzb.setText(courseSellingPrice + "币");
                        } else {
                            texFzb.setText("¥" + courseSellingPrice);
                        }

                        // Same deduction limit as setOpen, based on the full selling price, but
                        // only the texCanuse text is set here.
                        if (1 == isEnable && isXgxCourse) {
                                llMyJf.setVisibility(View.VISIBLE);
                                double decimal = courseSellingPrice / 2;
                                if (availableNum >= proportion) {
                                    slideswitch.setVisibility(View.VISIBLE);
                                    if (availableNum / proportion <= decimal) {
                                        double na = Math.floor(availableNum / proportion);
                                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                    }else{
                                        double na = Math.floor(decimal);
                                        if(na==0){
                                            llUseJf.setVisibility(View.GONE);
                                            spinner.setText("");
                                            slideswitch.setVisibility(View.GONE);
                                            imgNojifen.setVisibility(View.VISIBLE);
                                            texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                        }else{
                                            texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                        }

                                    }
                                } else {
                                    llUseJf.setVisibility(View.GONE);
                                    spinner.setText("");
                                    slideswitch.setVisibility(View.GONE);
                                    imgNojifen.setVisibility(View.VISIBLE);
                                    texCanuse.setText("共有" + availableNum + "积分，满" + proportion + "积分可用");
                                }

                        } else if (0 == isEnable || !isXgxCourse) {
                            llMyJf.setVisibility(View.GONE);
                        }

                    } else {
                        // payPrice and decimal hold the same difference. decimal / 2 below caps
                        // the deduction in yuan.
                        double payPrice = courseSellingPrice - reducePrice;
                        double decimal = courseSellingPrice - reducePrice;
                        zkNum.setText(reducePrice + "元");
                        if (String.valueOf(courseSellingPrice).contains(".")) {
                            String s = String.valueOf(courseSellingPrice).split("\\.")[1];
                            if (s.equals("0")) {
                                texMoney.setText(String.valueOf(courseSellingPrice).split("\\.")[0] + "币");
                            } else {
                                texMoney.setText(courseSellingPrice + "币");
                            }
                        } else {
                            texMoney.setText(courseSellingPrice + "币");
                        }

                        if (isFzbPay) {
                            // Both branches format the same discounted amount; only the ¥ or 币
                            // decoration differs.
                            String s = XgxUtils.getDoubleString(payPrice);
                            texFzb.setText(s + "币");
                        } else {
                            String s = XgxUtils.getDoubleString(payPrice);
                            texFzb.setText("¥" + s);
                        }

                        if (1 == isEnable && isXgxCourse) {
                            llMyJf.setVisibility(View.VISIBLE);
                            double deci = decimal / 2;
                            if (availableNum >= proportion) {
                                slideswitch.setVisibility(View.VISIBLE);
                                if (availableNum / proportion <= deci) {
                                    double na = Math.floor(availableNum / proportion);
                                    texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                }else{
                                    double na = Math.floor(deci);
                                    if(na==0){
                                        llUseJf.setVisibility(View.GONE);
                                        spinner.setText("");
                                        slideswitch.setVisibility(View.GONE);
                                        imgNojifen.setVisibility(View.VISIBLE);
                                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                    }else{
                                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                                    }
                                }
                            } else {
                                llUseJf.setVisibility(View.GONE);
                                spinner.setText("");
                                slideswitch.setVisibility(View.GONE);
                                imgNojifen.setVisibility(View.VISIBLE);
                                texCanuse.setText("共有" + availableNum + "积分，满" + proportion + "积分可用");
                            }

                        } else if (0 == isEnable || !isXgxCourse) {
                            llMyJf.setVisibility(View.GONE);
                        }
                    }


                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }
        };

        ApiModfiedMethods.getOrderForCourseInfo(new MyObserver<BaseAdapter<OrderBean>>(activity, baseAdapter), map);
    }


    /**
     * Spinner entries, rebuilt by gotoList as increasing multiples of proportion.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * 1 while the points switch is on and 0 when it is off. setPrices subtracts a deduction only
     * when it is 1.
     */
    private int open =0;
    /**
     * Fills the points spinner with every whole-yuan step up to the usable amount and selects the
     * largest. Example: 300 usable points at proportion 100 give floor(3) = 3 steps, 100, 200 and
     * 300, with 300 selected.
     */
    private void gotoList() {
        list.clear();

        String canuse = texCanuse.getText().toString().trim();

        // 从“共有X积分，可用Y积分，抵¥Z元”中取出可用积分数
        if(canuse.contains("可用")){
            // The start skips the two characters of 可用, and the end stops three characters before
            // 抵 to drop 积分，. For 共有350.0积分，可用300.0积分，抵¥3.0元 this yields 300.0.
            String times = canuse.substring(canuse.indexOf("可用")+2,canuse.indexOf("抵")-3);
            use = Float.parseFloat(times);

        }


        double v1 = Math.floor(use / proportion);
        float proportions = proportion;

        int x=(int)v1;
        for (int i=0;i<x;i++){
            // Step i is i*proportion + proportion, that is (i+1) proportions, truncated to int.
            int po=(int) (i*proportions + proportion);
            list.add(""+po);
        }
        spinner.setItems(list);
        // Selecting the last entry shows the maximum, matching the amount setOpen and setPrices
        // already deducted.
        if(list!=null && list.size()>=1) {
            spinner.setSelectedIndex(list.size() - 1);

        }

        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String> () {
            // Captured once when the listener is built: the points figure the spinner showed then,
            // used as the baseline for the first pick.
            String k = spinner.getText().toString().trim();
            private float sdv;

            // Turns the change in points into yuan and shifts the amount in texFzb by it. Example
            // with proportion 100: moving from 300 to 100 points gives sdv = (300 - 100) / 100 =
            // 2, so ¥6 becomes ¥8. Moving back to 300 gives -2.
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                String postion1 = SpUtils.getString(activity,"listpostion");
                String postion = list.get(position);

                // 与上次选中（或初始显示）的积分相比，折算出的金额差值
                if("".equals(postion1) || postion1 == null || TextUtils.isEmpty(postion1)){
                    sdv = (Float.parseFloat(k) - Float.parseFloat(postion))/proportion;
                }else{
                    sdv = (Float.parseFloat(postion1) - Float.parseFloat(postion))/proportion;
                }

                // Saved so the next pick is measured against this one rather than against the
                // original text.
                SpUtils.saveString(activity,"listpostion",item);


                // texDi shows the new deduction in whole yuan, for example 200 / 100 = 2.0 shown
                // as 抵¥2.
                double na = Math.floor(Float.parseFloat(item)/ proportion);
                if(String.valueOf(na).contains(".")){
                    String k = String.valueOf(na).split("\\.")[1];
                    if(k.equals("0")){
                        String s = String.valueOf(na).split("\\.")[0];
                        texDi.setText("抵¥"+s);
                    }else{
                        texDi.setText("抵¥"+na);
                    }
                }else{
                    texDi.setText("抵¥"+na);
                }


                // Hides the rcJifen list after a pick.
                rcJifen.setVisibility(View.GONE);

                int n = Integer.parseInt(list.get((int) v1-1));

                float v3 = n / proportion;

                pointsRemainder = v3 -Math.floor(Float.parseFloat(item));

                String fzb = texFzb.getText().toString();

                money = "";


                // The label may be in either form, so whichever symbol is present is stripped
                // before parsing.
                if(fzb.contains("¥")){
                    money = fzb.replace("¥", "");
                }else if(fzb.contains("币")){
                    money = fzb.replace("币", "");
                }

                // The old amount plus the yuan difference becomes the new payable label, in the
                // form that matches the selected method.
                String decimal = XgxUtils.getDoubleString(Float.parseFloat(money.trim()) + sdv);
                if (isFzbPay) {
                    texFzb.setText(decimal + "币");
                } else {
                    texFzb.setText("¥" + decimal);
                }

            }




        });

        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner view) {
                view.getSelectedIndex();

            }
        });


    }

    @Override
    protected void setUpData() {
        // Creates the WeChat API object and registers the app id with it. wechatPay later calls
        // sendReq on this instance.
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void setUpView() {

    }

    /**
     * The three method rows each set one flag, convert texFzb to the matching ¥ or 币 form and
     * update the check marks. The pay row is debounced before the group-buy check. The coupon
     * header toggles the coupon list.
     */
    @OnClick({R.id.aliPay_layout, R.id.weiXin_pay_layout, R.id.fzb_pay_layout,
            R.id.ll_topay, R.id.user_course_back_layout,R.id.ll_my_account,R.id.fzb_cz,
            R.id.img_nojifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aliPay_layout:
                isFzbPay = false;
                isAliPay = true;
                isWeiXinPay = false;
                changePayText();
                choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
                break;
            case R.id.weiXin_pay_layout:
                isFzbPay = false;
                isAliPay = false;
                isWeiXinPay = true;
                changePayText();
                choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
                break;
            case R.id.fzb_pay_layout:
                isFzbPay = true;
                isAliPay = false;
                isWeiXinPay = false;
                changeText();
                choosePayMethod(isFzbPay, isAliPay, isWeiXinPay);
                break;
            case R.id.img_nojifen:
                initAlertDialog();
                break;
            case R.id.ll_topay:
                long currentTimeMillis = System.currentTimeMillis();
                // Taps within 2000 ms of the last accepted tap are dropped, so a burst of taps
                // starts at most one pay flow.
                if (currentTimeMillis - oldTime > 2000) {
                    oldTime = currentTimeMillis;
                } else {
                    return;
                }

                IsJoinPinTuan();

                break;
            case R.id.user_course_back_layout:
                initNoBuyAlertDialog(this);

                break;
            case R.id.ll_my_account:
                // With no coupons the header only shows a toast. Otherwise yhqType flips between
                // collapsed (1) and expanded (0).
                if(userCouponsNum==0){
                    ShowUtils.showShort(activity, "没有可用优惠券", false);
                    return;
                }
                if(yhqType == 0){
                    yhqType=1;
                    rvYhq.setVisibility(View.GONE);
                    redDown.setVisibility(View.GONE);
                    redRightSmall.setVisibility(View.VISIBLE);
                    goRight.setVisibility(View.GONE);
                }else{
                    yhqType=0;
                    rvYhq.setVisibility(View.VISIBLE);
                    redDown.setVisibility(View.VISIBLE);
                    redRightSmall.setVisibility(View.GONE);
                    goRight.setVisibility(View.GONE);
                }
                break;
            case R.id.fzb_cz:
                Intent intent1 = new Intent(activity, MyAccountActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether the user has already joined a group purchase of this course. Only
     * isJoin == 0 continues to payCommit; any other value shows a toast and stops. A non-200
     * status shows the server message.
     */
    private void IsJoinPinTuan() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);

        ObserverOnNextListener<BaseAdapter<VerifyUserAssembleBean>> baseAdapter = new ObserverOnNextListener<BaseAdapter<VerifyUserAssembleBean>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseAdapter<VerifyUserAssembleBean> indexBeanBaseAdapter) {
                int status = indexBeanBaseAdapter.status;
                String message = indexBeanBaseAdapter.message;
                if (200 == status) {
                    VerifyUserAssembleBean content = indexBeanBaseAdapter.content;
                    int isJoin = content.isJoin;
                    if (0 == isJoin) {
                        payCommit();
                    } else {
                        ShowUtils.showShort(activity, "您已加入拼团,请勿重复购买", false);
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }
        };
        ApiIndexMethods.verifyUserAssemble(new MyObserver<BaseAdapter<VerifyUserAssembleBean>>(activity, baseAdapter), map);
    }

    /**
     * Shows the points rules with proportion filled in as a whole number. With 100, for example,
     * it reads 积分数量大于100 and 100积分抵1元.
     */
    private void initAlertDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.jifen_dialog, null);
        TextView bind = (TextView) view.findViewById(R.id.tex_bind);
        TextView classes = (TextView) view.findViewById(R.id.tex_classes);
        classes.setText("积分数量大于"+(int)proportion+"\n积分抵扣只能是"+(int)proportion+"的整数倍\n积分抵扣比例是"+(int)proportion+"积分抵1元\n积分抵扣最多不超过每笔订单支付金额的50%\n订单使用积分抵扣后，如未支付成功或支付取消，抵扣积分将锁定30分钟，30分钟后退回当前积分账户");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        // show() creates the dialog. Its window content is then replaced with the inflated rules
        // layout, whose tex_bind view closes it.
        final AlertDialog show = builder.show();

        show.getWindow().setContentView(view);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });


    }

    /**
     * Turns a ¥ label into the 币 form, for example ¥12.5 into 12.5币. An empty label, or one
     * without ¥, is left unchanged.
     */
    private void changeText() {
        String s = texFzb.getText().toString();
        if (!"".equals(s) && s != null) {
            if (s.contains("¥")) {
                String replace = s.replace("¥", "");
                String a = replace.replaceAll(replace + "", replace + "币");
                texFzb.setText(a);
            }

        }
    }

    /**
     * Turns a 币 label into the ¥ form, for example 12.5币 into ¥12.5. An empty label, or one
     * without 币, is left unchanged.
     */
    private void changePayText() {
        String s = texFzb.getText().toString();
        if (!"".equals(s) && s != null) {
            if (s.contains("币")) {
                String replace = s.replace("币", "");
                String a = replace.replaceAll(replace + "", "¥" + replace);
                texFzb.setText(a);
            }

        }
    }


    /**
     * For a 币 payment, the number before 币 in texFzb is compared with coinBalance, and the order
     * is sent only when the balance covers it; 6币 against a balance of 5.0 shows 余额不足. Other
     * methods go to aliPay or wechatPay by flag.
     */
    private void payCommit() {
        if (isFzbPay) {
            String trim = texFzb.getText().toString().trim();


            // The amount is read as the text before 币, so this path needs the label in 币 form, as
            // written while isFzbPay is set.
            int i = trim.indexOf("币");
            String substring = trim.substring(0, i);
            Double money = Double.valueOf(substring);
            if (coinBalance >= money) {
                fzbPay();
            }else{
                ShowUtils.showShort(activity,"您的币余额不足",false);
            }
        } else {
            if (isAliPay) {
                aliPay();
            } else if (isWeiXinPay) {
                wechatPay();
            } else {
                ShowUtils.showShort(activity, "请选择支付方式", false);
            }
        }
    }

    /**
     * Places a paymentType 1 order for the course with the chosen coupon, points and channel. On
     * status 200 the payment is complete, so it shows success, reloads course info and opens the
     * order page.
     */
    private void fzbPay() {

        Map<String, Object> map = MapUtils.getDotMap(activity);
        String integer = spinner.getText().toString().trim();

        map.put("courseId", lessonId);
        // paymentType 1 is the coin payment. registerSource 2 is sent for this method and for
        // Alipay, and 4 for WeChat.
        map.put("paymentType", 1);
        map.put("registerSource", 2);
        if(integerId!=0){
            map.put("userCouponsId", integerId);
        }
        // An empty spinner text means no points. Otherwise the figure is parsed as a float and
        // truncated, so 300 and 300.0 both send 300.
        if("".equals(integer)){
            map.put("integralNum", 0);
        }else{
            map.put("integralNum", (int)Float.parseFloat(integer));
        }

        // channelId and activityName are sent together, and only when a channel came with the
        // launching Intent.
        if(!TextUtils.isEmpty(channelId)){
            map.put("channelId", channelId);
            map.put("activityName", activityName);

        }


        ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>> baseAdapter = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> wechatInfoBaseAdapter) {
                int status = wechatInfoBaseAdapter.status;
                String message = wechatInfoBaseAdapter.message;
                if (200 == status) {
                    ShowUtils.showShort(activity, "支付成功", true);
                    getInfo(lessonId);
                    WechatInfo<WechatBean> content = wechatInfoBaseAdapter.content;
                    String orderId = content.orderId;
                    // The order page receives the server's figures from the reply, not values read
                    // off this screen.
                    double realPayPrice = content.realPayPrice;
                    double reducedPrice = content.reducedPrice;
                    double timeLimitDiscount = content.timeLimitDiscount;
                    int integralDeductionPrice = content.integralDeductionPrice;
                    int showSharePoster = content.showSharePoster;
                    double showSharePosterPrice = content.showSharePosterPrice;

                    goToOrder(orderId, 1, realPayPrice, reducedPrice, timeLimitDiscount, lessonId, integralDeductionPrice, showSharePoster, showSharePosterPrice);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }
        };
        // All three methods post to this same endpoint; paymentType tells them apart.
        ApiModfiedMethods.wechatPay(new MyObserver<BaseAdapter<WechatInfo<WechatBean>>>(activity, baseAdapter), map);


    }

    /**
     * Opens OrderFinishActivity with the order figures and finishes this screen, so back does not
     * return to checkout. The reducePrice extra is the activity's server discount, not the
     * reducedPrice argument.
     */
    private void goToOrder(String orderId, int paymentType,double realPayPrice,double reducedPrice,double timeLimitDiscount,int lessonId,
                           int integralDeductionPrice,int showSharePoster,double showSharePosterPrice) {
        Intent intent = new Intent(activity, OrderFinishActivity.class);
        // This activity's own getEventBus also receives loginSucess, but it matches none of the
        // strings that method handles.
        EventBus.getDefault().post("loginSucess");
        intent.putExtra("orderId", orderId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("paymentType", paymentType);
        intent.putExtra("realPayPrice", realPayPrice);
        intent.putExtra("reducedPrice", reducedPrice);
        intent.putExtra("timeLimitDiscount", timeLimitDiscount);
        intent.putExtra("integralDeductionPrice", integralDeductionPrice);
        intent.putExtra("showSharePoster", showSharePoster);
        intent.putExtra("showSharePosterPrice", showSharePosterPrice);
        intent.putExtra("reducePrice", reducePrice);

        startActivity(intent);
        finish();

    }

    /**
     * Places a paymentType 2 order with registerSource 4. The reply's figures are kept in the
     * wechat* fields because the outcome comes later, and getOrderStatus passes them to goToOrder.
     */
    private void wechatPay() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        String integer = spinner.getText().toString().trim();

        map.put("courseId", lessonId);
        map.put("paymentType", 2);

        map.put("registerSource", 4);
        if(integerId!=0){
            map.put("userCouponsId", integerId);
        }
        if("".equals(integer)){
            map.put("integralNum", 0);
        }else{
            map.put("integralNum", (int)Float.parseFloat(integer));
        }


        if(!TextUtils.isEmpty(channelId)){
            map.put("channelId", channelId);
            map.put("activityName", activityName);

        }

        ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>> baseAdapter = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> wechatInfoBaseAdapter) {
                int status = wechatInfoBaseAdapter.status;
                String message = wechatInfoBaseAdapter.message;
                WechatInfo<WechatBean> content = wechatInfoBaseAdapter.content;


                if (200 == status) {
                    wechatRealPayPrice = content.realPayPrice;
                    wechatOrderId = content.orderId;

                    wechatReducedPrices = content.reducedPrice;
                    wechatTimeLimitDiscounts = content.timeLimitDiscount;
                    wechatIntegralDeductionPrice = content.integralDeductionPrice;
                    wechatShowSharePoster = content.showSharePoster;
                    wechatShowSharePosterPrice = content.showSharePosterPrice;


                    // A payable amount of zero, for example when the coupon and discounts cover
                    // the price, skips WeChat and goes straight to the order page.
                    if (wechatRealPayPrice > 0) {
                        String noncestr = wechatInfoBaseAdapter.content.wechatInfo.nonce_str;
                        String appid = wechatInfoBaseAdapter.content.wechatInfo.appid;
                        String sign = wechatInfoBaseAdapter.content.wechatInfo.sign;
                        String prepayId = wechatInfoBaseAdapter.content.wechatInfo.prepay_id;
                        String partnerid = wechatInfoBaseAdapter.content.wechatInfo.partner_id;
                        String timestamp = wechatInfoBaseAdapter.content.wechatInfo.timestamp;
                        String packages = wechatInfoBaseAdapter.content.wechatInfo.packageInfo;


                        // Every PayReq field is copied from the server's prepay data, including
                        // the sign, so nothing is computed on the device.
                        final PayReq req = new PayReq();
                        req.appId = appid;
                        req.partnerId = partnerid;
                        req.prepayId = prepayId;
                        req.nonceStr = noncestr;
                        req.timeStamp = timestamp;
                        req.packageValue = packages;
                        req.sign = sign;

                        // sendReq returns without the payment outcome; getEventBus reacts to the
                        // wechatOk and wechatCanle strings.
                        wxapi.sendReq(req);
                    } else {
                        goToOrder(wechatOrderId, 2, wechatRealPayPrice, wechatReducedPrices, wechatTimeLimitDiscounts,
                                lessonId, wechatIntegralDeductionPrice, wechatShowSharePoster, wechatShowSharePosterPrice);
                    }


                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }
        };
        ApiModfiedMethods.wechatPay(new MyObserver<BaseAdapter<WechatInfo<WechatBean>>>(activity, baseAdapter), map);

    }

    /**
     * Places a paymentType 3 order. The reply's figures are stored in fields because mHandler
     * reads them once the Alipay SDK returns. A positive realPayPrice starts the SDK with the
     * server's alipayInfo, while zero goes straight to the order page.
     */
    private void aliPay() {

        Map<String, Object> map = MapUtils.getDotMap(activity);
        String integer = spinner.getText().toString().trim();

        map.put("courseId", lessonId);
        map.put("paymentType", 3);
        map.put("registerSource", 2);
        if(integerId!=0){
            map.put("userCouponsId", integerId);
        }
        if("".equals(integer)){
            map.put("integralNum", 0);
        }else{
            map.put("integralNum", (int)Float.parseFloat(integer));
        }


        if(!TextUtils.isEmpty(channelId)){
            map.put("channelId", channelId);
            map.put("activityName", activityName);
        }

        ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>> baseAdapter = new ObserverOnNextListener<BaseAdapter<WechatInfo<WechatBean>>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseAdapter<WechatInfo<WechatBean>> wechatInfoBaseAdapter) {
                int status = wechatInfoBaseAdapter.status;
                String message = wechatInfoBaseAdapter.message;
                WechatInfo<WechatBean> content = wechatInfoBaseAdapter.content;

                if (200 == status) {
                    realPayPrice = content.realPayPrice;
                    String alipayInfo = content.alipayInfo;
                    orderId = content.orderId;

                    reducedPrices = content.reducedPrice;
                    timeLimitDiscounts = content.timeLimitDiscount;
                    aliIntegralDeductionPrice = content.integralDeductionPrice;
                    aliShowSharePoster = content.showSharePoster;
                    aliShowSharePosterPrice = content.showSharePosterPrice;



                    if (realPayPrice > 0) {
                        goToAliPay(alipayInfo);
                    } else {
                        goToOrder(orderId, 3,realPayPrice,reducedPrices,timeLimitDiscounts,
                                lessonId,aliIntegralDeductionPrice,aliShowSharePoster,aliShowSharePosterPrice);
                    }


                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }
        };

        ApiModfiedMethods.wechatPay(new MyObserver<BaseAdapter<WechatInfo<WechatBean>>>(activity, baseAdapter), map);
    }

    /**
     * payV2 blocks until the user finishes in the SDK, so it runs on a new thread; true asks the
     * SDK to show its loading indicator. The result map is sent to mHandler so it is handled on
     * the main thread.
     */
    private void goToAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;

                mHandler.sendMessage(msg);
            }
        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The what value that marks an Alipay result message for mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Created on the main thread while the activity is constructed, so its messages run there and
     * may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, course info is refreshed and the order page is opened with
                        // the figures aliPay saved.
                        getInfo(lessonId);
                        goToOrder(orderId, 3, realPayPrice, reducedPrices, timeLimitDiscounts, lessonId, aliIntegralDeductionPrice, aliShowSharePoster, aliShowSharePosterPrice);
                    } else {
                        // 6001 代表用户取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ShowUtils.showShort(activity, "支付取消", false);
                            // Reports the cancelled orderId to the server; a plain failure does
                            // not call cancelPay.
                            cancelPay(orderId);

                        } else {
                            // 其他值判断为支付失败
                            ShowUtils.showShort(activity, "支付失败", false);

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
     * Matches the register in setUpContentView. Without it EventBus would keep a reference to the
     * destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
    }

    /**
     * Recomputes the payable amount from courseSellingPrice, timeLimitDiscount and the coupon's
     * reducedPrice, then rounds it to cents. When points apply it hands the amount to setPrices;
     * otherwise it writes texFzb directly. x == 1 comes from coupon changes and also reruns
     * setSpeer, so the points limits follow the new price.
     */
    private void setPrice(int x) {
        if (0.0 != timeLimitDiscount && reducedPrice != -1) {
            // Example: price 100, timeLimitDiscount 8 and a coupon of 10 give 100 * 0.8 - 10 = 70.
            double decimal = courseSellingPrice*(timeLimitDiscount/10) - reducedPrice;

            if (0.0 < decimal) {

                // Rounds to two decimals: 69.996 * 100 = 6999.6, which rounds to 7000 and gives
                // 70.0.
                double roundHalfUp = Math.round(decimal * 100) / 100.00;

                if (isFzbPay) {
                    if (0 == isEnable || !isXgxCourse) {
                        texFzb.setText(roundHalfUp + "币");

                    } else {
                        if (1 == isEnable && isXgxCourse) {
                            setPrices(roundHalfUp);
                            if(1 == x){
                                setSpeer(roundHalfUp);
                            }

                        }
                    }

                } else {


                    if (0 == isEnable || !isXgxCourse) {
                        texFzb.setText("¥" + roundHalfUp);

                    } else {
                        if (1 == isEnable && isXgxCourse) {
                            setPrices(roundHalfUp);
                            if(1 == x){
                                setSpeer(roundHalfUp);
                            }
                        }
                    }



                }
            } else {
                // When the coupon meets or exceeds the discounted price nothing is left to pay.
                // The amount shows 0, and the points deduction and spinner text are cleared.
                if (isFzbPay) {
                    texFzb.setText("0币");
                    llUseJf.setVisibility(View.GONE);
                    if (0 == isEnable || !isXgxCourse) {
                        llMyJf.setVisibility(View.GONE);
                    }
                    spinner.setText("");
                    texDi.setText("抵¥0");

                } else {
                    texFzb.setText("¥0");
                    llUseJf.setVisibility(View.GONE);
                    if (0 == isEnable || !isXgxCourse) {
                        llMyJf.setVisibility(View.GONE);
                    }
                    spinner.setText("");
                    texDi.setText("抵¥0");
                }
            }
        } else if (0.0 == timeLimitDiscount && reducedPrice != -1) {
            // Without a time-limited discount the coupon comes straight off the price, for example
            // 100 - 10 = 90.
            double decimal = courseSellingPrice - reducedPrice;
            double roundHalfUp = Math.round(decimal * 100) / 100.00;
            if (0.0 < decimal) {

                if (isFzbPay) {
                    if (0 == isEnable || !isXgxCourse) {
                        texFzb.setText(roundHalfUp + "币");
                    } else {
                        if (1 == isEnable && isXgxCourse) {
                            setPrices(roundHalfUp);
                            if(1 == x){
                                setSpeer(roundHalfUp);
                            }
                        }
                    }

                } else {
                    if (0 == isEnable || !isXgxCourse) {
                        texFzb.setText("¥" + roundHalfUp);
                    } else {
                        if (1 == isEnable && isXgxCourse) {
                            setPrices(roundHalfUp);
                            if(1 == x){
                                setSpeer(roundHalfUp);
                            }
                        }
                    }

                }
            } else {
                if (isFzbPay) {
                    texFzb.setText("0币");
                    llUseJf.setVisibility(View.GONE);
                    if (0 == isEnable || !isXgxCourse) {
                        llMyJf.setVisibility(View.GONE);
                    }
                    spinner.setText("");
                    texDi.setText("抵¥0");
                } else {
                    texFzb.setText("¥0");
                    llUseJf.setVisibility(View.GONE);
                    if (0 == isEnable || !isXgxCourse) {
                        llMyJf.setVisibility(View.GONE);
                    }
                    spinner.setText("");
                    texDi.setText("抵¥0");
                }
            }
        } else if (0.0 != timeLimitDiscount && reducedPrice == -1) {
            double roundHalfUp = Math.round(courseSellingPrice * timeLimitDiscount * 100) / 100.00;
            if (isFzbPay) {
                if (0 == isEnable || !isXgxCourse) {
                    texFzb.setText(roundHalfUp + "币");
                } else {
                    if (1 == isEnable && isXgxCourse) {
                        setPrices(roundHalfUp);
                        if(1 == x){
                            setSpeer(roundHalfUp);
                        }
                    }
                }

            } else {
                if (0 == isEnable || !isXgxCourse) {
                    texFzb.setText("¥" + roundHalfUp);
                } else {
                    if (1 == isEnable && isXgxCourse) {
                        setPrices(roundHalfUp);
                        if(1 == x){
                            setSpeer(roundHalfUp);
                        }
                    }
                }

            }
        } else if (0.0 == timeLimitDiscount && reducedPrice == -1) {
            if (isFzbPay) {
                if (0 == isEnable || !isXgxCourse) {
                    texFzb.setText(courseSellingPrice + "币");
                } else {
                    if (1 == isEnable && isXgxCourse) {
                        setPrices(courseSellingPrice);
                        if(1 == x){
                            setSpeer(courseSellingPrice);
                        }
                    }
                }

            } else {
                if (0 == isEnable || !isXgxCourse) {
                    texFzb.setText("¥" + courseSellingPrice);
                } else {
                    if (1 == isEnable && isXgxCourse) {
                        setPrices(courseSellingPrice);
                        if(1 == x){
                            setSpeer(courseSellingPrice);
                        }
                    }
                }


            }

        }

    }

    /**
     * Recomputes the points limit text for a new price and shows both points rows. When the switch
     * is on and texFzb carries the symbol for the current method, it reapplies setOpen with that
     * price.
     */
    private void setSpeer(double roundHalfUp) {
        if (1 == isEnable && isXgxCourse) {
            llMyJf.setVisibility(View.VISIBLE);
            llUseJf.setVisibility(View.VISIBLE);
            // Half the price is the cap in yuan. A price of 70 with 1000 points at proportion 100
            // gives 10 ≤ 35, so all 10 yuan are usable.
            double decimal = roundHalfUp / 2;
            if (availableNum >= proportion) {
                slideswitch.setVisibility(View.VISIBLE);
                if (availableNum / proportion <= decimal) {
                    double na = Math.floor(availableNum / proportion);
                    texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");

                }else{
                    double na = Math.floor(decimal);
                    if(na==0){
                        llUseJf.setVisibility(View.GONE);
                        spinner.setText("");
                        slideswitch.setVisibility(View.GONE);
                        imgNojifen.setVisibility(View.VISIBLE);
                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                    }else{
                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                    }

                }
            } else {
                llUseJf.setVisibility(View.GONE);
                spinner.setText("");
                slideswitch.setVisibility(View.GONE);
                imgNojifen.setVisibility(View.VISIBLE);
                texCanuse.setText("共有" + availableNum + "积分，满" + proportion + "积分可用");
            }
            if(1 == open){
            if(isFzbPay){
                String fzb = texFzb.getText().toString();
                if (!"".equals(fzb) && fzb != null) {
                    if (fzb.contains("币")) {
                        Double.valueOf(fzb.replace("币", ""));
                        setOpen(roundHalfUp,1);
                    }

                }

            }else{
                String fzb = texFzb.getText().toString();
                if (!"".equals(fzb) && fzb != null) {
                    if (fzb.contains("¥")) {
                        Double.valueOf(fzb.replace("¥", ""));
                        setOpen(roundHalfUp,1);
                    }

                }

            }}
        } else if (0 == isEnable || !isXgxCourse) {
            llMyJf.setVisibility(View.GONE);
        }
    }

    /**
     * Writes texFzb. When points are enabled and the switch is on, it subtracts the largest
     * allowed deduction na; otherwise it writes the price unchanged. Example: 9.0 with 350 points
     * at proportion 100 gives na = 3, and 9 - 3 = 6 is formatted by XgxUtils.getDoubleString.
     */
    private void setPrices(double roundHalfUp) {
        if (1 == isEnable && 1 == open && isXgxCourse) {
            llMyJf.setVisibility(View.VISIBLE);
            double decimal = roundHalfUp / 2;
            if (availableNum >= proportion) {
                slideswitch.setVisibility(View.VISIBLE);
                if (availableNum / proportion <= decimal) {
                    double na = Math.floor(availableNum / proportion);
                    texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                    spinner.setText("" + (int) (proportion * na));
                    if (String.valueOf(na).contains(".")) {
                        String s = String.valueOf(na).split("\\.")[1];
                        if (s.equals("0")) {
                            String k = String.valueOf(na).split("\\.")[0];
                            texDi.setText("抵¥" + k);
                        } else {
                            texDi.setText("抵¥" + na);
                        }
                    } else {
                        texDi.setText("抵¥" + na);
                    }

                    if (isFzbPay) {
                        double v = roundHalfUp - na;
                        String s = XgxUtils.getDoubleString(v);
                        texFzb.setText(s + "币");

                    } else {
                        double v = roundHalfUp - na;
                        String s = XgxUtils.getDoubleString(v);
                        texFzb.setText("¥" + s);

                    }

                }else{
                    double na = Math.floor(decimal);
                    // With a price under 2 yuan nothing can be deducted, so the full price is
                    // shown and the switch is hidden.
                    if(na==0){
                        llUseJf.setVisibility(View.GONE);
                        slideswitch.setVisibility(View.GONE);
                        imgNojifen.setVisibility(View.VISIBLE);
                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");

                        if (isFzbPay) {
                            double v = roundHalfUp;
                            String s = XgxUtils.getDoubleString(v);
                            texFzb.setText(s + "币");

                        } else {
                            double v = roundHalfUp;
                            String s = XgxUtils.getDoubleString(v);
                            texFzb.setText("¥" + s);

                        }
                    }else{
                        texCanuse.setText("共有" + availableNum + "积分，可用" + proportion * na + "积分，抵¥" + na + "元");
                        spinner.setText("" + (int) (proportion * na));
                        if (String.valueOf(na).contains(".")) {
                            String s = String.valueOf(na).split("\\.")[1];
                            if (s.equals("0")) {
                                String k = String.valueOf(na).split("\\.")[0];
                                texDi.setText("抵¥" + k);
                            } else {
                                texDi.setText("抵¥" + na);
                            }
                        } else {
                            texDi.setText("抵¥" + na);
                        }
                        if (isFzbPay) {
                            double v = roundHalfUp - na;
                            String s = XgxUtils.getDoubleString(v);
                            texFzb.setText(s + "币");

                        } else {
                            double v = roundHalfUp - na;
                            String s = XgxUtils.getDoubleString(v);
                            texFzb.setText("¥" + s);

                        }
                    }

                }

            } else {
                // Too few points for one yuan, so the full price stays.
                slideswitch.setVisibility(View.GONE);
                imgNojifen.setVisibility(View.VISIBLE);
                texCanuse.setText("共有" + availableNum + "积分，满" + proportion + "积分可用");

                if (isFzbPay) {
                    String s = XgxUtils.getDoubleString(roundHalfUp);
                    texFzb.setText(s + "币");

                } else {
                    String s = XgxUtils.getDoubleString(roundHalfUp);
                    texFzb.setText("¥" + s);
                }
            }

        } else if (0 == isEnable || 0 == open || !isXgxCourse) {
            // The points row stays visible when points are enabled but the switch is off.
            if (0 == isEnable || !isXgxCourse) {
                llMyJf.setVisibility(View.GONE);
            } else if (1 == isEnable && isXgxCourse) {
                llMyJf.setVisibility(View.VISIBLE);
            }
            if (isFzbPay) {
                String s = XgxUtils.getDoubleString(roundHalfUp);
                texFzb.setText(s + "币");

            } else {
                String s = XgxUtils.getDoubleString(roundHalfUp);
                texFzb.setText("¥" + s);
            }


        }
    }

    /**
     * Sets the check mark images; when one flag is true, exactly its row is checked. The flags are
     * applied in the order Ali, WeChat, coin, so the last true flag wins. If all are false the
     * images are left as they were.
     */
    public void choosePayMethod(boolean isFzdPay, boolean isAliPay, boolean isWeiXinPay) {

        if (isAliPay) {
            aliPaySingleCheck.setImageResource(R.mipmap.single_checked);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
            fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);
        }
        if (isWeiXinPay) {
            weiXinSingleCheck.setImageResource(R.mipmap.single_checked);
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            fzbSingleCheck.setImageResource(R.mipmap.single_check_normal);
        }
        if (isFzdPay) {
            fzbSingleCheck.setImageResource(R.mipmap.single_checked);
            aliPaySingleCheck.setImageResource(R.mipmap.single_check_normal);
            weiXinSingleCheck.setImageResource(R.mipmap.single_check_normal);
        }
    }

    /**
     * Sends the order id to the server's cancel endpoint. The reply and any error are ignored.
     */
    private void cancelPay(String orderId) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("orderId", orderId);
        ObserverOnNextListener<SendYzmBean> sendYzm = new ObserverOnNextListener<SendYzmBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SendYzmBean sendYzmBean) {
                sendYzmBean.getStatus();
            }
        };

        ApiLoginMethods.cancelPay(new MyObserver<SendYzmBean>(activity, sendYzm), map);
    }

    /**
     * Handles string events. wechatOk with a known order id triggers getOrderStatus after 500 ms,
     * wechatCanle passes wechatOrderId to cancelPay, and remove calls showQuickControl(false). Any
     * other string is ignored.
     */
    @Subscribe
    public void getEventBus(String message) {
        if (!"".equals(message) && message != null && "wechatOk".equals(message)) {
            // With no order id from wechatPay there is nothing to verify, so the event is dropped.
            if (wechatOrderId != null && !"".equals(wechatOrderId)) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderStatus();
                    }
                }, 500);
            }
        } else if (!"".equals(message) && message != null && "wechatCanle".equals(message)) {
            cancelPay(wechatOrderId);
        } else if (null != message && !"".equals(message) && "remove".equals(message)) {
            showQuickControl(false);
        }
    }

    /**
     * Asks 您确定不购买了吗？. The confirm button finishes the activity, and the cancel button has no
     * listener of its own.
     */
    private void initNoBuyAlertDialog(Context context) {
        new com.bellatro.hd.ui.view.AlertDialog(this).builder().setGone()
                .setTitle("提示")
                .setMsg("您确定不购买了吗？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * super is not called, so back never closes the screen directly. It opens the same confirm
     * dialog as the back button in the header.
     */
    @Override
    public void onBackPressed() {
        initNoBuyAlertDialog(this);

    }

}

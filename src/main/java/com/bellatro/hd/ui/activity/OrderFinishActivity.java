/*
 * Shows a finished order from values passed in the starting Intent. setUpContentView binds the
 * views and registers on the EventBus. It also reads the order id, lesson id, payment code and
 * price extras, formats three of the prices into strings and logs a Baidu stat event. setUpView
 * sets a light status bar according to the ROM and fills the labels from those fields, so it
 * relies on the extras having been read first. It then posts "buy" plus the lesson id on the bus.
 * Clicks lead back, to the main screen, to the lesson detail or to the poster screen, and
 * onDestroy unbinds the views and unregisters from the bus.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情，已完成
 */

public class OrderFinishActivity extends BaseActivity {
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
    @BindView(R.id.tex_dingdan)
    TextView texDingdan;
    @BindView(R.id.tex_zffs)
    TextView texZffs;
    @BindView(R.id.yhudk)
    TextView yhudk;
    @BindView(R.id.tex_daze)
    TextView texDaze;
    @BindView(R.id.tex_goto_buy)
    TextView texGotoBuy;
    @BindView(R.id.tex_see_lesson)
    TextView texSeeLesson;
    @BindView(R.id.tex_jifen)
    TextView texJifen;
    @BindView(R.id.tex_goto_haibao)
    TextView texGotoHaibao;
    /**
     * orderId is shown as is; the next three fields hold prices already formatted as text by
     * XgxUtils.getDoubleString.
     */
    private String orderId;
    private String realPayPrice;
    private String reducedPrice;
    private String timeLimitDiscount;
    /**
     * This is -1 when the extra is missing; setUpView shows the points row for any value other
     * than 0, including -1.
     */
    private int integralDeductionPrice;
    /**
     * Codes 1, 2, 3, 6, 7 and 9 pick a payment label; any other code, or the -1 default, leaves
     * texZffs as the layout set it.
     */
    private int paymentType;
    /**
     * This comes from the "reducePrice" extra and is printed raw. It is a different value from the
     * "reducedPrice" extra, which is formatted into reducedPrice.
     */
    private double reducePrice;
    private int showSharePoster;//为1时显示分享入口
    private double showSharePosterPrice;//分享最高可获得的佣金
    private int lessonId;
    /**
     * The Unbinder returned by ButterKnife.bind is kept so that onDestroy can release the views.
     */
    private Unbinder bind;
    /**
     * The anonymous permission callbacks use this reference to start activities.
     */
    private Activity activity;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_order_finish);
        bind = ButterKnife.bind(this);
        activity = this;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        lessonId = intent.getIntExtra("lessonId", -1);
        paymentType = intent.getIntExtra("paymentType", -1);
        double realPrice = intent.getDoubleExtra("realPayPrice", -1);
        // This local shadows the field of the same name and holds the "reducedPrice" extra; the
        // field itself is set two lines below through this.
        double reducePrice = intent.getDoubleExtra("reducedPrice", -1);
        double limitPrice = intent.getDoubleExtra("timeLimitDiscount", -1);
        integralDeductionPrice = intent.getIntExtra("integralDeductionPrice", -1);
        showSharePoster = intent.getIntExtra("showSharePoster", -1);
        showSharePosterPrice = intent.getDoubleExtra("showSharePosterPrice", -1);
        this.reducePrice = intent.getDoubleExtra("reducePrice", -1);
        realPayPrice = XgxUtils.getDoubleString(realPrice);
        reducedPrice = XgxUtils.getDoubleString(reducePrice);
        timeLimitDiscount = XgxUtils.getDoubleString(limitPrice);
        StatService.onEvent(this, "buySucess", "支付成功", 1);
        // This uses a bound view, so it has to stay after ButterKnife.bind.
        texTopTitle.setText("订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so every start is matched by an end.
        StatService.onPageStart(this, "订单完成页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "订单完成页");
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void setUpView() {
        // MIUI V6 or later is checked first, then Flyme 4 or later, and any other ROM falls back
        // to the native light-status-bar call.
        boolean flyme4Up = ViewUtils.isFlymeV4OrAbove();
        if (ViewUtils.isMiUIV6OrAbove()) {
            ViewUtils.MIUISetStatusBarLightMode(this, true);
        } else if (flyme4Up) {
            ViewUtils.setFlymeLightStatusBar(this, false);
        } else {
            ViewUtils.setAndroidNativeLightStatusBar(this, true);
        }

        texDingdan.setText("订单号：" + orderId);
        if (1 == paymentType) {
            texZffs.setText("币支付：" + realPayPrice);
        } else if (2 == paymentType) {
            texZffs.setText("微信支付：" + realPayPrice);
        } else if (3 == paymentType) {
            texZffs.setText("支付宝支付：" + realPayPrice);
        } else if (6 == paymentType) {
            texZffs.setText("华为支付：" + realPayPrice);
        } else if (7 == paymentType) {
            texZffs.setText("OPPO支付：" + realPayPrice);
        } else if (9 == paymentType) {
            texZffs.setText("小米支付：" + realPayPrice);
        }
        yhudk.setText("优惠券抵扣：" + reducedPrice);
        // A double concatenates in Java's default form, so 5 becomes "本单减价：5.0元", and a missing
        // extra gives "-1.0元".
        texDaze.setText("本单减价：" + reducePrice + "元");
        if (0 != integralDeductionPrice) {
            texJifen.setText("积分兑换：" + integralDeductionPrice);
        }
        if (1 == showSharePoster) {
            texGotoHaibao.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with underline only, which clears anti-aliasing,
            // so the next line turns it back on.
            texGotoHaibao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            texGotoHaibao.getPaint().setAntiAlias(true);//抗锯齿
            texGotoHaibao.setText("点我分享，最高可获得" + showSharePosterPrice + "元佣金");
        }
        // This activity receives the post too, but getEventBus ignores it because the text is not
        // "remove".
        EventBus.getDefault().post("buy" + lessonId);
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_goto_buy, R.id.tex_see_lesson, R.id.tex_goto_haibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_goto_buy:
                // The "buy" extra set to true tells MainActivityReal that it was opened after a
                // purchase.
                Intent intent = new Intent(activity, MainActivityReal.class);
                intent.putExtra("buy", true);
                startActivity(intent);
                break;
            case R.id.tex_see_lesson:
                // The lesson screen opens from the callback given to checkPermission, together
                // with the write-storage permission and a rationale string.
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        EventBus.getDefault().post("ypcan");
                        Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
                        intent.putExtra("lessonId", lessonId);
                        activity.startActivity(intent);
                    }
                }, R.string.shareread, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // finish is called right after checkPermission returns, without waiting for the
                // callback, so the callback starts the next screen through the stored activity
                // reference.
                finish();
                break;
            case R.id.tex_goto_haibao:
                // Unlike the lesson path, this branch does not finish, so the order screen stays
                // below the poster screen.
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        EventBus.getDefault().post("ypcan");
                        Intent intent = new Intent(activity, HaiBaoActivity.class);
                        intent.putExtra("lessonId", lessonId);
                        startActivity(intent);
                    }
                }, R.string.shareread, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregister is called without a check, because setUpContentView always registers.
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    //EventBus接收消息
    @Subscribe
    public void getEventBus(String msg) {
        // Only "remove" has an effect, and null or empty messages are skipped.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }
}

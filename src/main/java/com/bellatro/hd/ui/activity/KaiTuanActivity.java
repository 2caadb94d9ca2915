/*
 * Shows the offer for the assembleCourseId passed in the intent and lets the user start it.
 * setUpContentView binds the views, reads the id and registers with EventBus, and setUpView and
 * setUpData need the activity field and bound views it sets. setUpView requests the offer and
 * stores ids, price, VIP flag and an availability string in fields. setUpData then throttles taps
 * on texKaituan and runs checks in order: login, phone binding, VIP. When all pass, getInfo
 * requests order info and either opens MiaoShaAccountActivity directly or shows a confirmation
 * dialog first.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.OpenAssembleCourseInfoBean;
import com.bellatro.hd.bean.PlaceOrderInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我要开团
 */

public class KaiTuanActivity extends BaseActivity {
    private Activity activity;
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
    @BindView(R.id.img_class)
    ImageView imgClass;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_pintuan_price)
    TextView texPintuanPrice;
    @BindView(R.id.tex_yuanjia)
    TextView texYuanjia;
    @BindView(R.id.tex_ovre_time)
    TextView texOvreTime;
    @BindView(R.id.tex_tuan_num)
    TextView texTuanNum;
    @BindView(R.id.csv)
    CountdownView csv;
    @BindView(R.id.ll_tuan_over)
    LinearLayout llTuanOver;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;
    /**
     * -1 when the intent carries no extra; in that case the first request omits the key.
     */
    private int assembleCourseId;
    /**
     * Holds the response's id field, not its courseId; getInfo sends it as assembleCourseId and
     * goToPt sends it as joinAssembleRecordId. It stays 0 until the offer response arrives.
     */
    private int courseId;
    /**
     * Holds the response's courseId; it is used for the VIP lesson jump and for the lessonId
     * extra.
     */
    private int lessonId;
    /**
     * 1 means the user is already a VIP, so the tap handler jumps to the lesson instead of
     * ordering; it is 0 before the response.
     */
    private int isVip;
    /**
     * Taken from channelAvaliDay. "0" skips the dialog in getInfo, and any other non-empty value
     * is shown in the dialog as the valid-until text.
     */
    private String getOpenAssembleCour;
    /**
     * Stored from the offer response and passed to MiaoShaAccountActivity as the price extra.
     */
    private double assemblePrice;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_kaituan);
        ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        assembleCourseId = intent.getIntExtra("assembleCourseId", -1);
        texTopTitle.setText("开团");
        // Paired with the guarded unregister in onDestroy; posted strings reach getEventBus.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label, so each visible period is
        // counted.
        StatService.onPageStart(this,"开团页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"开团页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so destroying an instance that never registered does not call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setUpView() {
        //设置沉浸状态栏
        XgxUtils.setDrakBack(activity);
        // Starts from the common request map and adds assembleCourseId only when the intent
        // supplied one.
        Map<String, Object> stringObjectMap1 = MapUtils.getDotMap(activity);
        if (-1 != assembleCourseId) {
            stringObjectMap1.put("assembleCourseId", assembleCourseId);
        }
        ObserverOnNextListener<BaseAdapter<OpenAssembleCourseInfoBean>> o = new ObserverOnNextListener<BaseAdapter<OpenAssembleCourseInfoBean>>() {

            @Override
            public void onNext(BaseAdapter<OpenAssembleCourseInfoBean> baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                // Only status 200 fills the page; any other status shows the server's message as a
                // toast and leaves the fields unchanged.
                if (200 == status) {
                    OpenAssembleCourseInfoBean openAssembleCourseInfoBean = baseAdapter.content;
                    assemblePrice = openAssembleCourseInfoBean.assemblePrice;
                    String doubleString = XgxUtils.getDoubleString(assemblePrice);
                    int continueTime = openAssembleCourseInfoBean.continueTime;
                    double coursePrice = openAssembleCourseInfoBean.coursePrice;
                    String yuanjia = XgxUtils.getDoubleString(coursePrice);
                    // The price is stored as Double.toString text, so 99.0 is saved as "99.0", not
                    // "99".
                    SpUtils.saveString(activity, "sellingPrice", coursePrice + "");
                    String courseSurfacePlot = openAssembleCourseInfoBean.courseSurfacePlot;
                    String courseTitle = openAssembleCourseInfoBean.courseTitle;
                    int peopleNum = openAssembleCourseInfoBean.peopleNum;
                    courseId = openAssembleCourseInfoBean.id;
                    lessonId = openAssembleCourseInfoBean.courseId;
                    isVip = openAssembleCourseInfoBean.isVip;
                    getOpenAssembleCour = openAssembleCourseInfoBean.channelAvaliDay;
                    //圆角图片
                    RoundedCorners roundedCorners = new RoundedCorners(15);
                    RequestOptions requestOptions = new RequestOptions();
                    RequestOptions options = requestOptions.transforms(new CenterCrop(), roundedCorners)
                            .placeholder(R.mipmap.middle_xue)
                            .error(R.mipmap.middle_xue);
                    // The same mipmap appears while loading and when loading fails.
                    Glide.with(activity).load(courseSurfacePlot).apply(options).into(imgClass);
                    texTitle.setText(courseTitle);
                    texPintuanPrice.setText("拼团价：" + "¥" + doubleString+ "币");
                    //设置中划线并加清晰
                    texYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    texYuanjia.setText(yuanjia+ "币");
                    // For example, continueTime 24 gives "开团后24小时结束".
                    texOvreTime.setText("开团后" + continueTime + "小时结束");
                    texTuanNum.setText(peopleNum + "人成团");
                } else {
                    ShowUtils.showShort(activity, message, false);
                }


            }

            @Override
            public void onError(Throwable e) {

            }
        };
        MyObserver<BaseAdapter<OpenAssembleCourseInfoBean>> openAssembleCourse = new MyObserver<>(activity, o);
        ApiIndexMethods.getOpenAssembleCourseInfo(openAssembleCourse, stringObjectMap1);
    }

    @Override
    protected void setUpData() {
        // throttleFirst lets the first tap through and drops the rest for one second. Taps at 0 s,
        // 0.4 s and 1.2 s pass at 0 s and 1.2 s only.
        RxView.clicks(texKaituan).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                String token = SpUtils.getString(activity, "token");
                // A missing or empty token means the user is not logged in, so the login dialog
                // appears and nothing else happens.
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    // When goToBInd returns true, the phone-binding flow runs instead of the
                    // purchase.
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        //判断是否已经是vip用户   1是   0不是
                        if (1 == isVip) {
                            ShowUtils.showShort(activity, "您已经是vip用户，无需购买", false);
                            XgxUtils.JumpToLesstion(activity, lessonId);
                        } else {
                            getInfo();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked(View view) {
        // Only the back layout is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
        }
    }

    /**
     * Asks the server for order info with courseId as assembleCourseId. On status 200 the next
     * step depends on getOpenAssembleCour, and any other status shows the message.
     */
    private void getInfo() {
        Map<String, Object> stringObjectMap1 = MapUtils.getDotMap(activity);
        stringObjectMap1.put("assembleCourseId", courseId);
        ObserverOnNextListener<BaseAdapter<PlaceOrderInfoBean>> info = new ObserverOnNextListener<BaseAdapter<PlaceOrderInfoBean>>() {


            @Override
            public void onNext(BaseAdapter<PlaceOrderInfoBean> placeOrderInfoBeanBaseAdapter) {
                int status = placeOrderInfoBeanBaseAdapter.status;
                String message = placeOrderInfoBeanBaseAdapter.message;
                if (200 == status) {
                    // Only the exact string "0" goes straight to checkout; null, empty or a date
                    // string opens the dialog.
                    if ("0".equals(getOpenAssembleCour)) {
                        goToPt();
                    } else {
                        initBuyDialog();
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getPlaceOrderInfo(new MyObserver<>(activity, info), stringObjectMap1);
    }

    /**
     * Opens MiaoShaAccountActivity with fixed values buyType 2 and assembleType 1, plus the ids
     * and price stored from the offer response.
     */
    private void goToPt() {
        Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("buyType", 2);
        intent.putExtra("assembleType", 1);
        intent.putExtra("joinAssembleRecordId", courseId);
        intent.putExtra("price", assemblePrice);
        startActivity(intent);
    }

    private void initBuyDialog() {
        // Inflated without a parent, so the root's layout parameters are not applied from a
        // container.
        View view12 = LayoutInflater.from(this).inflate(R.layout.buy_dialog, null);
        TextView texCancel = (TextView) view12.findViewById(R.id.tex_cancel);
        TextView texCall = (TextView) view12.findViewById(R.id.tex_call);
        TextView texBuy = (TextView) view12.findViewById(R.id.tex_buy);
        //设置不为空的时候才显示
        if (getOpenAssembleCour != null && !"".equals(getOpenAssembleCour) && !"0".equals(getOpenAssembleCour)) {
            texBuy.setText("有效学习时间至：" + getOpenAssembleCour);
        }

        AlertDialog.Builder builder12 = new AlertDialog.Builder(this, R.style.dialog);
        builder12.create();
        builder12.setCancelable(true);
        // show() both creates and displays the dialog. The custom view is set on its window
        // afterwards because the dialog fills its window content while it is first shown.
        final AlertDialog dialog = builder12.show();
        dialog.getWindow().setContentView(view12);
        texCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        texCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming starts checkout before closing the dialog; cancelling only closes it.
                goToPt();
                dialog.dismiss();
            }
        });
    }
    /**
     * With the default thread mode this runs on the posting thread. Only the exact string "remove"
     * has an effect, hiding the quick control.
     */
    @Subscribe
    public void getEventBus(String mes) {
        if (mes!=null&&!"".equals(mes)){
            if ("remove".equals(mes)){
                showQuickControl(false);
            }
        }

    }
}

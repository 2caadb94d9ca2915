/*
 * Shows the monthly membership plan and leads on to paying for it. setUpData asks the server for
 * the plan. The response stores the plan in vipInfo and fills the name, price, description and
 * card image. The order button reads vipInfo and passes the card image URL and the formatted price
 * to SpecialVipAccountActivity; if no plan has arrived yet, it asks the server again instead. The
 * isVip extra is read once and only changes the button's label.
 */
package com.bellatro.hd.ui.activity.spacial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.BuildConfig;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.model.VipCardInfo;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.AboutUshActivity;
import com.bellatro.hd.ui.activity.SpecialVipAccountActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The monthly membership: its card, price, term and rights, and the button that orders it (or
 * renews it, when the "isVip" extra says the user holds it) on SpecialVipAccountActivity.
 * "会员说明" opens the membership rules page.
 */
public class SpecialVipActivity extends BaseActivity {

    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.img_vip_card)
    ImageView imgVipCard;
    @BindView(R.id.tex_vip_name)
    TextView texVipName;
    @BindView(R.id.tex_vip_price)
    TextView texVipPrice;
    @BindView(R.id.tex_vip_desc)
    TextView texVipDesc;
    @BindView(R.id.tex_buy)
    TextView texBuy;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Holds this activity as the context for the requests, Glide, the intents and the toasts.
     */
    private Activity activity;
    /**
     * When the extra is missing, the user counts as not a member.
     */
    private boolean isVip;
    /**
     * The plan as last answered; null until then, and buying waits for it.
     */
    private VipCardInfo.ContentBean vipInfo;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_special_vip);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        activity = this;
        try {
            // Pushes the content below the status bar. If the cast fails, the exception is caught
            // and logged, and the margin stays unchanged.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isVip = getIntent().getBooleanExtra("isVip", false);
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.buy_vip);
        texRightTitle.setText("会员说明");
        // Chooses between the renew and the open label, based on isVip.
        texBuy.setText(isVip ? "立即续费" : "立即开通");
    }

    @Override
    protected void setUpData() {
        getVipCardInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "包月会员页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "包月会员页面");
    }

    private void getVipCardInfo() {
        // The request carries only the shared base parameters.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<VipCardInfo> listener = new ObserverOnNextListener<VipCardInfo>() {
            @Override
            public void onNext(VipCardInfo result) {
                // A null view means the activity was already unbound, so a response that arrives
                // late is ignored.
                if (texVipName == null) {
                    return;
                }
                // Success needs both status 200 and a content. A 200 response with no content
                // falls to the last branch and shows the server's message.
                if (200 == result.getStatus() && result.getContent() != null) {
                    // vipInfo is stored before the views are filled, so the order button works as
                    // soon as the plan arrives.
                    vipInfo = result.getContent();
                    texVipName.setText(vipInfo.getName());
                    // The price reads "¥", then the formatted price, then "/", the validity in
                    // days and "天". With a formatted price P and a validity of 30 days, it shows
                    // ¥P/30天.
                    texVipPrice.setText("¥" + XgxUtils.getDoubleString(vipInfo.getPrice()) + "/" + vipInfo.getValidityDay() + "天");
                    texVipDesc.setText(vipInfo.getEquityDesc());
                    // The image is centre-cropped and then given rounded corners of radius 15.
                    // big_xue is shown while it loads and again if loading fails.
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(15))
                            .placeholder(R.mipmap.big_xue)
                            .error(R.mipmap.big_xue);
                    Glide.with(activity).load(vipInfo.getBackgroundUrl()).apply(options).into(imgVipCard);
                } else if (401 == result.getStatus() || 405 == result.getStatus()) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, result.getMessage(), false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After a network error, vipInfo keeps whatever it held before, so the button
                // still works if an earlier response succeeded.
                ShowUtils.showShort(activity, "请检查您的网络连接", false);
            }
        };
        ApiModfiedMethods.getVipCardInfo(new MyObserver<>(activity, listener), dotMap);
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.tex_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                Intent rule = new Intent(activity, AboutUshActivity.class);
                // The rules page is AboutUshActivity, opened with the URL from BuildConfig.VIPINFO
                // and the page title.
                rule.putExtra("url", BuildConfig.VIPINFO);
                rule.putExtra("type", "会员说明");
                startActivity(rule);
                break;
            case R.id.tex_buy:
                if (vipInfo == null) {
                    // The plan has not come yet (or its request failed): ask again.
                    getVipCardInfo();
                    return;
                }
                Intent intent = new Intent(activity, SpecialVipAccountActivity.class);
                // "data" carries the card image URL and "price" the same formatted price that is
                // shown on this page.
                intent.putExtra("data", vipInfo.getBackgroundUrl());
                intent.putExtra("price", XgxUtils.getDoubleString(vipInfo.getPrice()));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String event) {
        // Only the "remove" event is acted on; it calls showQuickControl(false).
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}

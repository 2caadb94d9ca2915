/*
 * Shows the signed-in user's coin balance and a grid of coin packages loaded from the server, and
 * sends the chosen package's id to PayActivity. setUpContentView binds the views, registers with
 * EventBus and requests the package list once; onResume requests the balance again each time the
 * screen comes back. The grid's item listener and the pay button share state through `list`, whose
 * selection flags mirror the grid, and `fzbId`, which holds the selected package id or -1.
 * onDestroy unregisters from EventBus, matching the registration made at setup.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.UserRechargeGridAdapter;
import com.bellatro.hd.bean.FzbBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAccountActivity extends BaseActivity {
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
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.user_recharge_grid)
    MyGridView userRechargeGrid;
    @BindView(R.id.tex_goto_pay)
    TextView texGotoPay;
    @BindView(R.id.user_recharge_layout)
    RelativeLayout userRechargeLayout;
    /**
     * Holds this Activity so that the anonymous listeners below can pass it as the Context for
     * requests, toasts, dialogs and intents.
     */
    private Activity activity;
    private Unbinder bind;
    /**
     * One model per package, in server order; the adapter is built over this same list, so grid
     * positions and list indexes match.
     */
    private List<SelectCoinModel> list = new ArrayList<>();
    /**
     * -1 means no package is selected; the pay button checks for exactly this value.
     */
    private int fzbId = -1;
    private String price;//金额

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_recharge_money);
        // Binding must follow setContentView so the views exist when ButterKnife fills the
        // annotated fields.
        bind = ButterKnife.bind(this);
        activity = this;
        // Registration lets getEventBus receive posted Strings; onDestroy unregisters, so the bus
        // keeps no reference to a destroyed screen.
        EventBus.getDefault().register(this);
        try {
            // The cast assumes the parent is a FrameLayout; any exception is caught and the layout
            // keeps its default margin. On success the layout is pushed down by the status bar
            // height.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) userRechargeLayout.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called only here, so packages are appended to `list` once per Activity instance.
        createItem();
    }


    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.my_account);
        texRightTitle.setText(R.string.pay_detail);
        boolean meIzu = ViewUtils.isFlymeV4OrAbove();
        boolean xiaomi = ViewUtils.isMiUIV6OrAbove();
        // MIUI is tested first, so a device that reports both MIUI and Flyme takes the MIUI path;
        // any other device uses the stock Android light status bar call.
        if (xiaomi) {
            ViewUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            if (meIzu) {
                ViewUtils.setFlymeLightStatusBar(this, false);
            } else {
                ViewUtils.setAndroidNativeLightStatusBar(this, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance refreshes after returning, for example, from
        // PayActivity.
        initFzb();
        // The page label passed to onPageStart is the same one passed to onPageEnd in onPause, so
        // Baidu Mobstat can pair the start and end into a page duration.
        StatService.onPageStart(this, "我的账户页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的账户页面");
    }

    private void initFzb() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                int status = userInfoBean.getStatus();
                String message = userInfoBean.getMessage();
                // 200 shows the balance; 401 and 405 open the same alert dialog; any other status
                // shows the server message as a toast.
                if (200 == status) {
                    double coinBalance = userInfoBean.getContent().getCoinBalance();
                    try {
                        // Rounds to two places with HALF_UP, so a balance of 12.5 shows as "12.50"
                        // and 3 shows as "3.00".
                        BigDecimal bigDecimal = new BigDecimal(coinBalance).setScale(2, RoundingMode.HALF_UP);
                        myMoney.setText(bigDecimal.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (401 == status) {
                        XgxUtils.initAlertDialog(activity);
                    } else if (405 == status) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        ShowUtils.showShort(activity, message, false);
                    }
                }
            }

            // This listener does nothing on a failed request, so the balance text keeps its
            // previous value.
            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver<>(activity, observerOnNextListener), map);
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.tex_goto_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                startActivity(new Intent(activity, RechargeRecordAcivity.class));
                break;
            case R.id.tex_goto_pay:
                // Navigation happens only after a package has been tapped into the selected state.
                if (-1 == fzbId) {
                    ShowUtils.showShort(activity, "请选择充值金额", false);
                } else {
                    Intent intent = new Intent(activity, PayActivity.class);
                    // Only the package id is passed, under the key "fzbId", which PayActivity has
                    // to read.
                    intent.putExtra("fzbId", fzbId);
                    startActivity(intent);
                }
                break;
        }
    }

    public void createItem() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        // registerSource 2 is added only to this request, on top of the base parameters from
        // getDotMap.
        map.put("registerSource", 2);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<FzbBean>() {

            @Override
            public void onNext(FzbBean userInfoBean) {
                int status = userInfoBean.getStatus();
                String message = userInfoBean.getMessage();
                if (200 == status) {
                    List<FzbBean.ContentBean> content = userInfoBean.getContent();
                    for (int i = 0; i < content.size(); i++) {
                        int priceAndroid = content.get(i).getPriceAndroid();
                        String coinsName = content.get(i).getCoinsName();
                        int id = content.get(i).getId();
                        // The price is an integer, so ".00" is appended literally: a priceAndroid
                        // of 30 gives "(¥30.00)". Concatenating with "" turns a null name into
                        // "null".
                        SelectCoinModel coinModel = new SelectCoinModel("" + coinsName, "(¥" + priceAndroid + ".00)", false, id);
                        list.add(coinModel);
                    }

                    final UserRechargeGridAdapter mAdapter = new UserRechargeGridAdapter(activity, list);
                    // Without a bound grid, no adapter or listener is set, but the models stay in
                    // `list`.
                    if (null != userRechargeGrid) {
                        userRechargeGrid.setAdapter(mAdapter);
                        userRechargeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Walks every position: the tapped item toggles and every other
                                // item is cleared, so at most one package is selected at a time.
                                // Tapping a selected item again clears it and resets fzbId to -1.
                                for (int i = 0; i < parent.getCount(); i++) {
                                    if (position == i) {
                                        if (list.get(position).getSelected()) {
                                            list.get(position).setSelected(false);
                                            price = "";
                                            fzbId = -1;
                                        } else {
                                            list.get(position).setSelected(true);
                                            price = list.get(position).getBeforeDiscount();
                                            fzbId = list.get(position).getId();
                                        }
                                    } else {
                                        list.get(i).setSelected(false);
                                    }
                                }
                                // The grid redraws from the updated flags in `list`.
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getCoinsList(new MyObserver<>(activity, observerOnNextListener), map);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every posted String reaches this method, but only "remove" acts on it, by calling
     * showQuickControl(false).
     */
    @Subscribe
    public void getEventBus(String str) {
        if (str != null && !"".equals(str) && "remove".equals(str)) {
            showQuickControl(false);
        }
    }

    @Override
    protected void setUpData() {
    }
    /**
     * Backs one grid cell. The first constructor argument (the coin name) is exposed as
     * getBeforeDiscount, and the second (the price label) as getAfterDiscount. isSelected is a
     * boxed Boolean, so the unboxing in the item listener depends on the constructor being given a
     * non-null value, which createItem does by passing false.
     */
    public static class SelectCoinModel {
        String texMoney;
        String texMoneyNums;
        Boolean isSelected;
        int id;

        public SelectCoinModel(String texMoney, String texMoneyNums, Boolean isSelected, int id) {
            this.texMoney = texMoney;
            this.texMoneyNums = texMoneyNums;
            this.isSelected = isSelected;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public String getBeforeDiscount() {
            return texMoney;
        }

        public void setBeforeDiscount(String beforeDiscount) {
            this.texMoney = beforeDiscount;
        }

        public String getAfterDiscount() {
            return texMoneyNums;
        }

        public void setAfterDiscount(String afterDiscount) {
            this.texMoneyNums = afterDiscount;
        }
    }
}

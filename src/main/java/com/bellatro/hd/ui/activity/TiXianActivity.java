/*
 * Shows a withdrawal screen: the available and cumulative profit passed in the launching Intent
 * are displayed, saved payout details are fetched from the server to prefill the form, and the
 * user picks a payout method and a fixed amount from two wheel pickers. The submit branch checks
 * every field in a fixed order, strips the unit suffix from the amount and hands off to
 * gotoTiXian. gotoTiXian builds the request map and closes the screen when the server answers with
 * status 200. availableProfit and totalProfit are read once and reused for display, for the 50
 * minimum check and as extras for TiXianRecord. The instance stays registered on the default
 * EventBus while alive so it can react to the "remove" message.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BindCardBean;
import com.bellatro.hd.bean.drawCashInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.IsPhone;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TiXianActivity extends BaseActivity {

    /**
     * Kept as the Context for pickers, toasts, request maps and observers, including inside the
     * anonymous listener classes.
     */
    private Activity activity;
    private double availableProfit;//可用收益
    private double totalProfit;//累计收益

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
    @BindView(R.id.tex_my_fzb)
    TextView texMyFzb;
    @BindView(R.id.ll_my_account)
    LinearLayout llMyAccount;
    @BindView(R.id.edx_password)
    EditText edxPassword;
    @BindView(R.id.ll_my_zhanghu)
    LinearLayout llMyZhanghu;
    @BindView(R.id.edx_name)
    EditText edxName;
    @BindView(R.id.ll_my_name)
    LinearLayout llMyName;
    @BindView(R.id.edx_phone)
    EditText edxPhone;
    @BindView(R.id.ll_my_phone)
    LinearLayout llMyPhone;
    @BindView(R.id.ll_my_shengq)
    LinearLayout llMyShengq;
    @BindView(R.id.tex_tijiao)
    TextView texTijiao;
    @BindView(R.id.tex_leiji)
    TextView texLeiji;
    @BindView(R.id.tex_tx_money)
    TextView texMoney;
    @BindView(R.id.tex_shouyi)
    TextView texShouyi;

    /**
     * Backing list for the payout-method picker; the picked index maps straight to one of its
     * labels.
     */
    private ArrayList<String> paymentItems = new ArrayList<>();
    /**
     * Backing list for the amount picker; each entry ends in the unit character that the submit
     * branch cuts off before parsing.
     */
    private ArrayList<String> moneyItems = new ArrayList<>();

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_tixian);
        // Binding right after setContentView makes the @BindView fields non-null before setUpView
        // or any click handler uses them.
        ButterKnife.bind(this);

        //注册EventBus
        EventBus.getDefault().register(this);

        activity = this;
        Intent intent = getIntent();
        // Both values default to 0.0 when the extra is missing, which makes the amount picker
        // refuse to open because 0 is below 50.
        availableProfit = intent.getDoubleExtra("availableProfit", 0.0);
        totalProfit = intent.getDoubleExtra("totalProfit", 0.0);
    }

    @Override
    protected void setUpView() {
        //设置头部标题
        texTopTitle.setText("提现");
        texRightTitle.setText("提现记录");

        //赋值可用收益
        try {
            // new BigDecimal(double) keeps the exact binary value; scale 2 with HALF_UP then
            // yields a two-decimal string, e.g. 7 becomes 7.00 and 12.3 becomes 12.30.
            BigDecimal bigDecimal = new BigDecimal(availableProfit);
            BigDecimal setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            texShouyi.setText("¥" + setScale.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //赋值累计收益
        String doubleString = XgxUtils.getDoubleString(totalProfit);

        // The cumulative figure is formatted by XgxUtils.getDoubleString rather than by the
        // BigDecimal rounding used for the available figure.
        texLeiji.setText("累计收益¥"+doubleString+"元");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the start and end are
        // recorded as one visit.
        StatService.onPageStart(this, "提现页面");

    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPageEnd(this, "提现页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids calling unregister for a subscriber EventBus
        // does not know.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setUpData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // type 0 is added to the common map from MapUtils.getDotMap before asking the server for
        // the saved withdrawal details.
        dotMap.put("type", 0);
        final ObserverOnNextListener<drawCashInfoBean> onNextListener = new ObserverOnNextListener<drawCashInfoBean>() {

            @Override
            public void onNext(drawCashInfoBean cashInfoBean) {
                // Only a 200 status fills the form; any other status or an error leaves the fields
                // as they are, with no message shown.
                if (200 == cashInfoBean.getStatus()) {
                    drawCashInfoBean.ContentBean content = cashInfoBean.getContent();
                    int type = content.getType();
                    String account = content.getAccount();
                    String name = content.getName();
                    String telephone = content.getTelephone();

                    //type:提现账户类型 1支付宝 2银行卡
                    if (1 == type) {
                        // Response types 1 and 2 become the two picker labels; any other type
                        // leaves the method label unchanged.
                        texMyFzb.setText("支付宝");
                    } else if (2 == type) {
                        texMyFzb.setText("银行卡");
                    }

                    // Each null check keeps a missing server value from overwriting what the field
                    // already holds.
                    if (account != null) {
                        edxPassword.setText(account);
                    }
                    if (name != null) {
                        edxName.setText(name);
                    }
                    if (telephone != null) {
                        edxPhone.setText(telephone);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // Fires the info request; the form keeps its current content until a reply reaches onNext
        // above.
        ApiModfiedMethods.getUserWithdrawCashInfo(new MyObserver<drawCashInfoBean>(activity, onNextListener), dotMap);

    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.ll_my_account, R.id.ll_my_shengq, R.id.tex_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;

            case R.id.tex_right_title:

                Intent intent = new Intent(activity, TiXianRecord.class);
                intent.putExtra("totalProfit", totalProfit);
                intent.putExtra("availableProfit", availableProfit);
                startActivity(intent);
                break;

            case R.id.ll_my_account:
                // The list outlives each click, so without clear every opening would append the
                // two labels again and the picker would show duplicates.
                paymentItems.clear();
                paymentItems.add("支付宝");
                paymentItems.add("银行卡");
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (texMyFzb != null) {
                            // options1 indexes paymentItems, so texMyFzb always receives one of
                            // the two strings that gotoTiXian compares against.
                            texMyFzb.setText(paymentItems.get(options1));
                        }
                    }
                })

                        .setDividerColor(activity.getResources().getColor(R.color.option_view))
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .setTitleBgColor(Color.WHITE)
                        .setOutSideCancelable(true)//点击外部dismiss
                        .build();

                pvNoLinkOptions.setPicker(paymentItems);//一级选择器
                pvNoLinkOptions.show();
                break;
            case R.id.ll_my_shengq:
                //判断可提现金额是否大于50
                if (availableProfit < 50) {
                    ShowUtils.showShort(activity, "您的收益小于最小提现要求~", false);
                    return;
                }

                // Cleared for the same reason as paymentItems: otherwise the six amounts would
                // pile up on each opening.
                moneyItems.clear();
                moneyItems.add("50元");
                moneyItems.add("150元");
                moneyItems.add("200元");
                moneyItems.add("300元");
                moneyItems.add("500元");
                moneyItems.add("1000元");
                OptionsPickerView pvNoLinkOptions2 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (texMyFzb != null) {
                            // Writes e.g. "150元" into texMoney; the submit branch later relies on
                            // that trailing unit character.
                            texMoney.setText(moneyItems.get(options1));
                        }
                    }
                })
                        .setDividerColor(activity.getResources().getColor(R.color.option_view))
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .setTitleBgColor(Color.WHITE)
                        .setOutSideCancelable(true)//点击外部dismiss
                        .build();

                pvNoLinkOptions2.setPicker(moneyItems);//一级选择器
                pvNoLinkOptions2.show();
                break;
            case R.id.tex_tijiao:
                // Every field is trimmed, so a value made only of spaces counts as empty.
                String paymentMethod = texMyFzb.getText().toString().trim();
                String money = texMoney.getText().toString().trim();
                String accountNum = edxPassword.getText().toString().trim();
                String recipentName = edxName.getText().toString().trim();
                String phone = edxPhone.getText().toString().trim();
                boolean isPhone = IsPhone.isPhone(phone);

                // Only the first failing check shows its message; IsPhone's verdict matters only
                // after the phone is known to be non-empty.
                if ("".equals(paymentMethod)) {
                    ShowUtils.showShort(activity, "请选择提款方式", false);
                } else if ("".equals(money)) {
                    ShowUtils.showShort(activity, "请选择提现金额", false);
                } else if ("".equals(accountNum)) {
                    ShowUtils.showShort(activity, "提现账户不能为空", false);
                } else if ("".equals(recipentName)) {
                    ShowUtils.showShort(activity, "姓名不能为空", false);
                } else if ("".equals(phone)) {
                    ShowUtils.showShort(activity, "手机号不能为空", false);
                } else if (!isPhone) {
                    ShowUtils.showShort(activity, "手机号码格式错误", false);
                } else {
                    // Cuts at the first unit character, so "150元" becomes "150", which gotoTiXian
                    // parses as an integer.
                    money = money.substring(0, money.indexOf("元"));
                    gotoTiXian(paymentMethod ,money, accountNum, recipentName, phone);
                }
                break;

        }
    }

    private void gotoTiXian(String paymentMethod,String money, String accountNum, String recipentName, String phone) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Integer.valueOf throws NumberFormatException on text that is not a whole number, so
        // money must already have its unit stripped.
        dotMap.put("money", Integer.valueOf(money));

        //收款方式：1.支付宝 3.银行卡
        if ("支付宝".equals(paymentMethod)) {
            // The second label is sent as paymentType 3, not the 2 that denotes the same choice in
            // the info response read in setUpData.
            dotMap.put("paymentType", 1);
        } else if ("银行卡".equals(paymentMethod)) {
            dotMap.put("paymentType", 3);
        }

        dotMap.put("recipentName", recipentName);
        dotMap.put("recipentPhone", phone);
        dotMap.put("accountNum", accountNum);

        final ObserverOnNextListener<BindCardBean> onNextListener = new ObserverOnNextListener<BindCardBean>() {

            @Override
            public void onNext(BindCardBean content) {
                int status = content.getStatus();
                String message = content.getMessage();

                // Status 200 shows a success toast and closes the screen; any other status shows
                // the server's message and leaves the form open for another try.
                if (200 == status) {
                    ShowUtils.showShort(activity, "您的申请已提交成功", true);
                    TiXianActivity.this.finish();
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.addWithdrawalsRecord(new MyObserver<BindCardBean>(activity, onNextListener), dotMap);

    }

    /**
     * Receives String posts on the default bus; only the exact text "remove" acts, and null, empty
     * or any other string is ignored.
     */
    @Subscribe
    public void getEventBus(String mess) {
        if (mess != null && !"".equals(mess)) {
            if ("remove".equals(mess)) {
                showQuickControl(false);
            }
        }
    }
}

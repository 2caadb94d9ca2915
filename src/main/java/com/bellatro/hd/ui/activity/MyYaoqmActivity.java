/*
 * Shows the user's invitation codes in a ViewPager of two fragments, unused then used, with tabs
 * tied to the pager, and lets the user redeem a code from the title bar. A tap on the right title
 * opens initExchangeDialog. Its button sends the trimmed code, in the map from MapUtils.getDotMap,
 * to ApiLoginMethods.exchangeCode. On success the reply shows a toast, closes the dialog and posts
 * "lqSuccess" through EventBus. A 401 or 405 closes the dialog and calls XgxUtils.initAlertDialog;
 * any other status or error shows a message instead.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.fragment.HaveUsedYqmFragment;
import com.bellatro.hd.ui.fragment.NoUseYqmFragment;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的邀请码: the user's invitation codes in two tabs, unused and used. "兑换" redeems a code
 * for its course; on success "lqSuccess" is posted, which reloads the used tab.
 */
public class MyYaoqmActivity extends BaseActivity {

    private Activity activity;

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Holds the two pages in the order they are added: index 0 is unused, index 1 is used.
     */
    private MyViewPagerAdapter adapter;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_my_yaoqm);
        ButterKnife.bind(this);
        activity = this;
        XgxUtils.setDrakBack(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(R.string.yqm);
        texRightTitle.setText("兑换");

        adapter = new MyViewPagerAdapter(activity, getSupportFragmentManager());
        adapter.addFragment(new NoUseYqmFragment(), getString(R.string.coupon_no_use));
        adapter.addFragment(new HaveUsedYqmFragment(), getString(R.string.coupon_have_use));
        viewPage.setAdapter(adapter);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.coupon_no_use)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.coupon_have_use)));
        tabLayout.setTabIndicatorFullWidth(false);
        // Tying the tabs to the pager keeps tab taps and swipes in step.
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的邀请码页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的邀请码页面");
    }

    /**
     * Asks for a code and redeems it. The dialog stays open after a failed attempt so the code
     * can be corrected.
     */
    private void initExchangeDialog() {
        // Inflated with no parent, since the view is placed into the dialog's window below rather
        // than given to the builder.
        View view = LayoutInflater.from(activity).inflate(R.layout.bindphone_yaoqm_dialog, null);
        final EditText edxbindYmq = (EditText) view.findViewById(R.id.edxbind_yaoqm);
        TextView bindTex = (TextView) view.findViewById(R.id.tex_bind);
        // The resend control in this layout is hidden; only the code field and the confirm text
        // are used.
        view.findViewById(R.id.tex_send_again).setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.setCancelable(true);
        // show() creates the dialog's window, and only after that can its content be replaced by
        // the inflated view.
        final AlertDialog alertDialog = builder.show();
        alertDialog.getWindow().setContentView(view);
        // Lets the EditText of the swapped-in content bring up the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        bindTex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edxbindYmq.getText().toString().trim();
                // The check runs after trim(), so a code made only of spaces is refused too.
                if ("".equals(code)) {
                    ShowUtils.showShort(activity, "邀请码不能为空", false);
                    return;
                }
                Map<String, Object> map = MapUtils.getDotMap(activity);
                map.put("invitationCode", code);
                ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
                    @Override
                    public void onNext(BaseAdapter result) {
                        if (200 == result.status) {
                            ShowUtils.showShort(activity, "兑换成功", true);
                            alertDialog.dismiss();
                            EventBus.getDefault().post("lqSuccess");
                        } else if (401 == result.status || 405 == result.status) {
                            alertDialog.dismiss();
                            XgxUtils.initAlertDialog(activity);
                        } else {
                            ShowUtils.showShort(activity, result.message, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request, not only a lost connection, is reported with
                        // the network message.
                        ShowUtils.showShort(activity, "请检查您的网络连接", false);
                    }
                };
                ApiLoginMethods.exchangeCode(new MyObserver<>(activity, listener), map);
            }
        });
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title})
    public void onViewClicked(View view) {
        // One handler serves both bound clicks and tells them apart by view id.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                initExchangeDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so this runs on the posting thread; "remove" calls
     * showQuickControl(false).
     */
    @Subscribe
    public void getEventBus(String event) {
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }
}

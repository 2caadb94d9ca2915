/*
 * Shows the user's available and pending points, fetched once in setUpView, and opens the rules
 * screen or the itemised record list on click. setUpContentView makes the status bar transparent,
 * binds the views and registers with EventBus. onDestroy unregisters only while still registered.
 * A "remove" string posted on EventBus calls showQuickControl(false).
 */
package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.IntegralInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.study.ScoreRulerActivity;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.ViewUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralInfoActivity extends BaseActivity {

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
    @BindView(R.id.tex_canuse_jf)
    TextView texCanuseJf;
    @BindView(R.id.tex_noget_jf)
    TextView texNogetJf;
    @BindView(R.id.rl_jf_top)
    RelativeLayout rlJfTop;
    @BindView(R.id.tex_mingxi)
    TextView texMingxi;

    @Override
    protected void setUpContentView() {
        // 透明状态栏
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_integralinfo);
        ButterKnife.bind(this);
        // Registration is what lets getEventBus receive strings; it is paired with the guarded
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "积分详情页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分详情页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only called for a subscriber that EventBus
        // still holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setUpView() {
        //获取积分数目
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<IntegralInfoBean> integralInfoBeanObserverOnNextListener = new ObserverOnNextListener<IntegralInfoBean>() {

            @Override
            public void onNext(IntegralInfoBean integralInfoBean) {
                int status = integralInfoBean.getStatus();
                String message = integralInfoBean.getMessage();
                if (200 == (status)) {
                    IntegralInfoBean.ContentBean content = integralInfoBean.getContent();
                    //可用积分
                    int availableNum = content.getAvailableNum();
                    //未到账积分
                    int unavailableNum = content.getUnavailableNum();
                    // Concatenating with "" turns the int into text, e.g. 120 becomes "120".
                    texCanuseJf.setText(availableNum + "");
                    // For example, 35 pending points shows as "未到账积分：35".
                    texNogetJf.setText("未到账积分：" + unavailableNum);
                } else {
                    // On a non-200 status the labels keep their layout text and only the server
                    // message is shown.
                    ShowUtils.showShort(IntegralInfoActivity.this, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getIntegralInfo(new MyObserver<IntegralInfoBean>(IntegralInfoActivity.this, integralInfoBeanObserverOnNextListener), dotMap);
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Each id maps to exactly one action: finish, open ScoreRulerActivity, or open
     * RecordListActivity.
     */
    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.tex_mingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_right_title:
                //积分规则
                startActivity(new Intent(IntegralInfoActivity.this, ScoreRulerActivity.class));
                break;
            case R.id.tex_mingxi:
                //积分明细账单
                startActivity(new Intent(IntegralInfoActivity.this, RecordListActivity.class));
                break;
        }
    }

    @Subscribe
    public void getEventBus(String status) {
        // The null test comes first, so a null event string is skipped. Strings other than
        // "remove" are ignored.
        if (status != null && !"".equals(status)) {
            if ("remove".equals(status)) {
                showQuickControl(false);

            }
        }
    }
}

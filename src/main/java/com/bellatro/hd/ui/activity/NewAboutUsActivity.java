/*
 * Sets up a static about screen. It shifts the content below the status bar, fills the title and
 * the version text, and sends three clicks through onViewClicked. The back layout finishes the
 * screen, and each agreement row starts AboutUshActivity with a "url" extra and a "type" extra.
 * The screen registers with EventBus in setUpContentView, unregisters in onDestroy, and answers
 * only the "remove" string.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.BuildConfig;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 关于我们: the app's icon, name and version, and the user agreement and privacy policy, which open
 * in AboutUshActivity.
 */
public class NewAboutUsActivity extends BaseActivity {

    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.tex_version)
    TextView texVersion;
    @BindView(R.id.ll_userule)
    LinearLayout llUserule;
    @BindView(R.id.ll_ysrule)
    LinearLayout llYsrule;
    @BindView(R.id.root)
    LinearLayout root;

    private Activity activity;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_new_about_us);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        activity = this;
        try {
            // Pushes the content below the status bar. The cast assumes root sits in a
            // FrameLayout, and a failure is only printed, so the screen still opens.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText("关于我们");
        texRightTitle.setVisibility(View.GONE);
        // VERSION_NAME comes from the build configuration, so the label follows the installed
        // build with no request.
        texVersion.setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "关于我们页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "关于我们页面");
    }

    @OnClick({R.id.user_course_back_layout, R.id.ll_userule, R.id.ll_ysrule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.ll_userule:
                // Both agreement rows reuse AboutUshActivity and differ only in their url and type
                // extras.
                Intent intent = new Intent(activity, AboutUshActivity.class);
                intent.putExtra("url", "https://app.example/invitation/registerAgreement.html");
                intent.putExtra("type", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.ll_ysrule:
                Intent intent1 = new Intent(activity, AboutUshActivity.class);
                intent1.putExtra("url", "https://app.example/invitation/privacyAgreement.html");
                intent1.putExtra("type", "隐私政策");
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in setUpContentView, so the bus keeps no reference once the
        // screen is destroyed.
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

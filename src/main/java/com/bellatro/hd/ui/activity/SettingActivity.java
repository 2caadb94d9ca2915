/*
 * Runs the settings screen. It shows the cache size, stores the "liuliang" switch state, clears
 * the cache and opens the password and about screens. Logging out wipes the stored login data and
 * posts event strings to EventBus subscribers. setUpContentView binds the views and sets
 * `activity`, so it must run before setUpView and getCacheSize, which both rely on them. The
 * Unbinder, the EventBus registration and the Baidu page timing are each paired across the
 * lifecycle methods.
 */
package com.bellatro.hd.ui.activity;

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
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.view.SlideSwitch;
import com.bellatro.hd.utils.CacheUtil;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.ll_revise_password)
    LinearLayout llRevisePassword;
    @BindView(R.id.slideswitch)
    SlideSwitch slideswitch;
    @BindView(R.id.ll_use_flow)
    LinearLayout llUseFlow;
    @BindView(R.id.tex_cache)
    TextView texCache;
    @BindView(R.id.ll_clean_cache)
    LinearLayout llCleanCache;
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.tex_gogout_login)
    TextView texGogoutLogin;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Handle returned by binding; onDestroy releases it with unbind() so the activity no longer
     * holds its views.
     */
    private Unbinder bind;
    /**
     * Same object as `this`, kept as the Context for preferences, intents and the dialog; it stays
     * null until setUpContentView runs.
     */
    private Activity activity;
    private PromptDialog promptDialog;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_setting);
        // Binding has to come after setContentView, because the bound ids are looked up in the
        // layout it inflates.
        bind = ButterKnife.bind(this);
        activity = this;
        // Needed for getEventBus to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        promptDialog = new PromptDialog(activity);
        // MIUI is checked first, then Flyme, and only if neither matches is the native light
        // status bar used; the Flyme branch passes false where the other two pass true.
        boolean flyme = ViewUtils.isFlymeV4OrAbove();
        if (ViewUtils.isMiUIV6OrAbove()) {
            ViewUtils.MIUISetStatusBarLightMode(this, true);
        } else if (flyme) {
            ViewUtils.setFlymeLightStatusBar(this, false);
        } else {
            ViewUtils.setAndroidNativeLightStatusBar(this, true);
        }
        try {
            // The cast requires root's parent to be a FrameLayout; any exception is printed and
            // the top margin is left as it was. If the cast works, the margin equals the status
            // bar height, so content starts below the bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText(getResources().getText(R.string.mine_setting));
        // Fills texCache with the current size as soon as the screen is built.
        getCacheSize();
        slideswitch.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
                // Switching on writes "liuliang" = "yes", and switching off writes "no".
                if (state) {
                    //免流量播放
                    SpUtils.saveString(activity, "liuliang", "yes");
                } else {
                    SpUtils.saveString(activity, "liuliang", "no");
                }
            }
        });
    }


    @Override
    protected void setUpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page label as onPause, so the start and end calls time the same visible
        // period.
        StatService.onPageStart(this, "设置页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "设置页面");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown; without it EventBus would keep a reference
        // to the finished activity.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.user_course_back_layout, R.id.ll_revise_password, R.id.ll_use_flow, R.id.ll_clean_cache, R.id.ll_aboutus, R.id.tex_gogout_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.ll_revise_password:
                // When the "sf" flag is true, the register screen opens with extra "bind" = true;
                // otherwise the password revise screen opens.
                if (SpUtils.getBoolean(activity, "sf")) {
                    Intent intent = new Intent(activity, RegisterActivityOne.class);
                    intent.putExtra("bind", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(activity, ReviseActivity.class));
                }
                break;

            // Listed in the click binding, but a click here does nothing.
            case R.id.ll_use_flow:
                break;
            case R.id.ll_clean_cache:
                // The clearing itself runs synchronously on the UI thread. The background thread
                // only waits 3000 ms and then posts the success message back to the UI thread.
                promptDialog.showLoading(getString(R.string.cleanning));
                CacheUtil.clearAllCache(activity);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    promptDialog.showSuccess(getString(R.string.cleannde));
                                    promptDialog.dismiss();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Runs as soon as clearAllCache returns, so the label is refreshed before the
                // 3-second wait ends.
                getCacheSize();
                break;
            case R.id.ll_aboutus:
                Intent intent = new Intent(activity, NewAboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tex_gogout_login:
                //退出帐号
                SpUtils.saveString(activity, "token", "");
                // userid is set to -1 both in preferences and in SampleWelcomeActivity's static
                // field, next to an empty token, so both hold the logged-out state.
                SpUtils.saveInt(activity, "userid", -1);
                SampleWelcomeActivity.token = "";
                SampleWelcomeActivity.userid = -1;
                // Subscribers receive "closeVoice", "shuaxin", "remove" and "exit" in that order.
                // This activity is still registered, so its own getEventBus gets "remove" and
                // hides the quick control before finish().
                EventBus.getDefault().post("closeVoice");
                EventBus.getDefault().post("shuaxin");
                SpUtils.saveBoolean(activity, "yinpinShow", true);
                //没有vip显示界面
                SpUtils.saveBoolean(activity, "noVip", true);
                SpUtils.saveBoolean(activity, "isLt", true);
                EventBus.getDefault().post("remove");
                EventBus.getDefault().post("exit");
                ShowUtils.showShort(activity, "退出成功", true);
                SpUtils.saveInt(activity, "isUnicomFreeMember", 0);
                SpUtils.saveString(activity, "cellphone", "");
                SpUtils.saveString(activity, "currentPhone", "");
                finish();
                break;
        }
    }

    /**
     * 获取当前缓存总大小
     */
    public void getCacheSize() {
        // Any exception from the cache calculation is printed, and texCache keeps its previous
        // text.
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(activity);
            texCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void getEventBus(String s) {
        // Null and empty strings are skipped; of all posted strings only "remove" has an effect
        // here.
        if (s != null && !"".equals(s)) {
            if ("remove".equals(s)) {
                showQuickControl(false);
            }
        }
    }
}

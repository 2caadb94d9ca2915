/*
 * Shows the medal list screen. setUpContentView inflates the layout, binds the views, registers
 * the activity with EventBus and moves the root layout down by the status bar height. setUpView
 * sets the status bar text mode and the title, and setUpData requests the medal list, filling the
 * grid when a successful reply arrives. Both use views bound in setUpContentView, so it must run
 * before them. The EventBus registration is undone in onDestroy, and time on the page is reported
 * between onResume and onPause.
 */
package com.bellatro.hd.ui.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.MedalAdapter;
import com.bellatro.hd.bean.MedalListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedalListActivity extends BaseActivity {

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
    @BindView(R.id.medal_list)
    MyGridView medalList;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_medallist);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The cast assumes root sits in a FrameLayout; if it does not, the exception is caught and
        // printed, and the margin is left unchanged.
        try {
            FrameLayout.LayoutParams userCourseBackLayoutlp = (FrameLayout.LayoutParams) root
                    .getLayoutParams();
            // The top margin equals the status bar height, so content starts below the transparent
            // bar set by transparencyBar.
            userCourseBackLayoutlp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        // Picks one way to set the status bar text colour: the MIUI call if that check passes,
        // else the Flyme call, else the native Android call.
        boolean flymeV4OrAbove = ViewUtils.isFlymeV4OrAbove();
        if (ViewUtils.isMiUIV6OrAbove()) {
            ViewUtils.MIUISetStatusBarLightMode(this, true);
        } else if (flymeV4OrAbove) {
            ViewUtils.setFlymeLightStatusBar(this, false);
        } else {
            ViewUtils.setAndroidNativeLightStatusBar(this, true);//调黑字体
        }
        texTopTitle.setText("勋章等级");
    }

    @Override
    protected void setUpData() {
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<MedalListBean>() {
            @Override
            public void onNext(MedalListBean bean) {
                // Only status 200 with non-null content fills the grid; other statuses and errors
                // leave it empty and show nothing to the user.
                int status = bean.getStatus();
                String message = bean.getMessage();
                if (200 == status) {
                    List<MedalListBean.ContentBean> content = bean.getContent();
                    if (content != null) {
                        MedalAdapter adapter = new MedalAdapter(MedalListActivity.this, content);
                        medalList.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // MapUtils.getDotMap builds the parameter map sent with the medal list request.
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ApiIndexMethods.getMedalList(new MyObserver<MedalListBean>(MedalListActivity.this, onNextListener), dotMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and to onPageEnd, so that the two calls pair up.
        StatService.onPageStart(this, "勋章列表页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "勋章列表页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from being called for an activity that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void getEventBus(String msg) {
        // Null and empty messages are ignored; only "remove" has an effect, calling
        // showQuickControl(false), and every other string is dropped. With no thread mode given,
        // EventBus delivers on the thread that posts the event.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }
}

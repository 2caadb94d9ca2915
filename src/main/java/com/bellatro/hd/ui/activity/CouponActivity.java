/*
 * Shows three fragment pages, NoUseFragment, HaveUsedFragment and NoUsedFragment, as swipeable
 * tabs titled from string resources, with a back button that finishes the activity.
 * setUpContentView sets the layout, binds the views and registers on the default EventBus.
 * setUpView builds the pager and ties the TabLayout to it, and onDestroy unregisters. A posted
 * "remove" string triggers showQuickControl(false). onResume and onPause bracket a page-view
 * analytics session.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.HaveUsedFragment;
import com.bellatro.hd.ui.fragment.NoUseFragment;
import com.bellatro.hd.ui.fragment.NoUsedFragment;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponActivity extends BaseActivity {

    private Activity activity;

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    private MyViewPagerAdapter adapter;

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_coupon);
        // Bound fields stay null until this call; setUpView and the back-button handler depend on
        // them.
        ButterKnife.bind(this);
        activity = this;

        XgxUtils.setDrakBack(activity);

        // Unlike the root-margin setup in CompilationsListActivity, no margin is applied here
        // before registering for events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same label goes to onPageStart and onPageEnd so the two calls pair up.
        StatService.onPageStart(this, "我的优惠券页面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的优惠券页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a registration actually took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setUpView() {
        // Page order fixes tab order: 0 is NoUseFragment, 1 is HaveUsedFragment, 2 is
        // NoUsedFragment. Each page title comes from the same string resource as the matching tab
        // below.
        adapter = new MyViewPagerAdapter(activity,getSupportFragmentManager());
        adapter.addFragment(new NoUseFragment(),activity.getResources().getString(R.string.coupon_no_use));
        adapter.addFragment(new HaveUsedFragment(),activity.getResources().getString(R.string.coupon_have_use));
        adapter.addFragment(new NoUsedFragment(),activity.getResources().getString(R.string.coupon_have_lose));
        viewPage.setAdapter(adapter);

        tabLayout.addTab(tabLayout.newTab().setText(activity.getResources().getString(R.string.coupon_no_use)));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getResources().getString(R.string.coupon_have_use)));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getResources().getString(R.string.coupon_have_lose)));

        // false sizes the indicator to each tab's content rather than the full tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setupWithViewPager(viewPage);
    }
    @OnClick(R.id.user_course_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void getEventBus(String info){
        // Only the exact string "remove" acts; null, empty or any other posted String is ignored.
        if (info!=null&&!"".equals(info)){
            if (TextUtils.equals("remove",info)){
                showQuickControl(false);
            }
        }

    }
}

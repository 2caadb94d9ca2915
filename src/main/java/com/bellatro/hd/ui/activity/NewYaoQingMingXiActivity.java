/*
 * Invitation-details screen with two tabs, one for invited registrations and one for invited
 * claims, each backed by a fragment in a ViewPager. setUpView fills MyViewPagerAdapter with the
 * two fragments and their titles, then links the TabLayout to the pager so swipes and tab taps
 * stay in sync. The activity registers with EventBus in setUpContentView and unregisters in
 * onDestroy, reacting only to the "remove" event. StatService tracks time spent on the page.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.YqZcFragment;
import com.bellatro.hd.ui.fragment.YqwZcFragment;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewYaoQingMingXiActivity extends BaseActivity{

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
    @BindView(R.id.tex_title)
    TextView texTitle;

    private MyViewPagerAdapter adapter;
    private Activity activity;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.yqmx);
        ButterKnife.bind(this);
        activity=this;
        XgxUtils.setDrakBack(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        texTitle.setText("邀请明细");
        // Fragments are added in the same order as the tabs, so position 0 is the registration
        // list and position 1 the claim list.
        adapter=new MyViewPagerAdapter(activity,getSupportFragmentManager());
        adapter.addFragment(new YqZcFragment(),"邀请注册记录");
        adapter.addFragment(new YqwZcFragment(),"邀请领取记录");

        viewPage.setAdapter(adapter);
        tabLayout.addTab(tabLayout.newTab().setText("邀请注册记录"));
        tabLayout.addTab(tabLayout.newTab().setText("邀请领取记录"));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    protected void setUpData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "邀请明细页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "邀请明细页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by isRegistered, so unregister runs only for a subscriber that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Only "remove" triggers showQuickControl(false); null, empty and other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String event) {
        if (event!=null && !"".equals(event)) {
            if ("remove".equals(event)) {
                showQuickControl(false);
            }
        }
    }
    /**
     * The back arrow simply closes the screen.
     */
    @OnClick(R.id.user_course_back)
    public void onViewClicked() {
        finish();
    }
}

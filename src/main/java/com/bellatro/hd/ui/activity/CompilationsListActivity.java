/*
 * Shows two fragment pages, NormalCompilationsFragment and mobileCompilationsFragment, as
 * swipeable tabs, with a back button that finishes the activity. setUpContentView sets the layout,
 * binds the views, pushes the root below the status bar and registers on the default EventBus.
 * setUpView fills the ViewPager and ties the TabLayout to it. While registered, the activity
 * reacts to a posted "remove" string, and onDestroy unregisters it. Page analytics start in
 * onResume and end in onPause.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.FrameLayout;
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
import com.bellatro.hd.ui.fragment.NormalCompilationsFragment;
import com.bellatro.hd.ui.fragment.mobileCompilationsFragment;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompilationsListActivity extends BaseActivity {

    /**
     * The same instance as this, kept for calls that take an Activity.
     */
    private Activity activity;

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.root)
    RelativeLayout root;

    private MyViewPagerAdapter adapter;

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_hejilist);
        // Bound fields stay null until this call. The root margin below and the pager setup in
        // setUpView both use them.
        ButterKnife.bind(this);
        activity = this;

        XgxUtils.setDrakBack(activity);
        try {
            // The cast holds only when root's parent is a FrameLayout. With any other parent it
            // throws, the exception is printed and the margin stays unchanged.
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) root.getLayoutParams());
            // The margin equals the status-bar height: a 24 px bar gives a 24 px top margin,
            // placing the root just under the bar.
            params.topMargin= XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the isRegistered check in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        // Pages are added in tab order: index 0 is NormalCompilationsFragment and index 1 is
        // mobileCompilationsFragment.
        adapter = new MyViewPagerAdapter(activity,getSupportFragmentManager());
        adapter.addFragment(new NormalCompilationsFragment(),"普通合集订单");
        adapter.addFragment(new mobileCompilationsFragment(),"移动合集订单");
        viewPage.setAdapter(adapter);

        tabLayout.addTab(tabLayout.newTab().setText("普通合集订单"));
        tabLayout.addTab(tabLayout.newTab().setText("移动合集订单"));

        tabLayout.setTabIndicatorFullWidth(true);
        // Links the tabs and the pager both ways, so swiping selects a tab and tapping a tab
        // changes the page.
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd take the same label so the two calls pair into one page visit.
        StatService.onPageStart(this, "订单合集页面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "订单合集页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a registration actually took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.user_course_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void getEventBus(String info){
        // Any String posted to the default EventBus while registered arrives here. Only the exact
        // text "remove" calls showQuickControl(false); null, empty and all other strings do
        // nothing.
        if (info!=null&&!"".equals(info)){
            if (TextUtils.equals("remove",info)){
                showQuickControl(false);
            }
        }

    }
}

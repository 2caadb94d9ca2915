/*
 * Shows the viewing history in two tabs: a ViewPager of HistoryListFragment pages with a
 * MagicIndicator title strip above it. setUpView fills titles and fragments in the same order,
 * gives the pager its adapter and then builds the strip. The strip's adapter reads the same titles
 * list, and its title clicks drive the pager. setUpData fetches nothing. The page registers with
 * EventBus so it can act on "remove" events.
 */
package com.bellatro.hd.ui.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.special.HistoryListFragment;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 观看记录: the courses the user opened, newest first, in two tabs, video courses (type 1) and
 * audio courses (type 2), each a HistoryListFragment.
 */
public class WatchHistoryActivity extends BaseActivity {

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
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.viewPagers)
    ViewPager viewPagers;
    @BindView(R.id.top_root)
    RelativeLayout relativeLayout;

    /**
     * Kept index-aligned with fragments.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * The fragments are created once in setUpView, and the pager adapter returns these stored
     * instances by position.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_watch_history);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        EventBus.getDefault().register(this);
        try {
            // Pushes the top bar below the status bar. If its parent does not use FrameLayout
            // params, the cast fails; the exception is caught and logged, and the margin stays
            // unchanged.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        texTopTitle.setText("观看记录");
        texRightTitle.setVisibility(View.GONE);

        // The order fixes the indices: index 0 is the type-1 fragment and its title, index 1 the
        // type-2 fragment and its title.
        titles.add("视频课程");
        titles.add("音频课程");
        fragments.add(HistoryListFragment.newInstance(1));
        fragments.add(HistoryListFragment.newInstance(2));
        // The pager gets its adapter before initMagicIndicator binds the strip to it.
        viewPagers.setAdapter(new BasePagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "观看记录页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "观看记录页面");
    }

    private void initMagicIndicator() {
        magicIndicator2.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the width. The pivot keeps the selected
        // title a quarter of the way across when the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count is read from titles, so it must stay equal to fragments.size()
                // for every title to have a page.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(16);
                // The index is captured as final, so each title moves the pager to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagers.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at a fixed width of 40, whatever the width of
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(40);
                // The single colour is used for the underline of every tab.
                indicator.setColors(Color.parseColor("#C30D23"));
                return indicator;
            }
        });
        magicIndicator2.setNavigator(commonNavigator);
        // Must follow setNavigator: keeps the titles and the pager in step on swipes.
        ViewPagerHelper.bind(magicIndicator2, viewPagers);
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String event) {
        if ("remove".equals(event)) {
            showQuickControl(false);
        }
    }

    /**
     * Serves the prebuilt fragments and titles by position, with both counts taken from the two
     * parallel lists.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter {

        BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager's own titles; the strip gets its titles from its separate adapter.
            return titles.get(position);
        }
    }
}

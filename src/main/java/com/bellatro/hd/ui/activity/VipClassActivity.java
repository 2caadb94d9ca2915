/*
 * Shows two course fragments in a ViewPager, with two text views acting as tabs whose colors mark
 * the current page. setUpView and setUpData use the fields that setUpContentView binds. A swipe
 * reaches setBackAndPage through the page listener, and a tap reaches it through onViewClicked.
 * Both paths recolor the tabs through that one method. onResume and onPause report the start and
 * end of the same named page to Baidu Mobile Stats.
 */
package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.CrClassFragment;
import com.bellatro.hd.ui.fragment.SeClassFragment;
import com.bellatro.hd.utils.XgxUtils;

public class VipClassActivity extends BaseActivity {

    @BindView(R.id.tex_goto_sy)
    TextView texGotoSy;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_xsmf)
    TextView texXsmf;
    @BindView(R.id.tex_xszk)
    TextView texXszk;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_vipclass);
        // Binding has to come before root is used below and before the fields are used in the
        // later setup steps.
        ButterKnife.bind(this);
        try {
            //替换沉浸式状态栏
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            // Pushes the content down by the status bar height; if root's parent does not give
            // FrameLayout params, the cast fails, the error is printed, and the margin stays
            // unchanged.
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        // The fragments are added in this order, so page 0 is the first tab and page 1 the second;
        // setBackAndPage and the click cases rely on these indices.
        CrClassFragment crFragment = new CrClassFragment();
        SeClassFragment seFragment = new SeClassFragment();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(VipClassActivity.this, getSupportFragmentManager());
        adapter.addFragment(crFragment, "成人课");
        adapter.addFragment(seFragment, "少儿课");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause for the statistics to pair the two calls.
        StatService.onPageStart(VipClassActivity.this,"会员课程页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(VipClassActivity.this,"会员课程页面");
    }

    @Override
    protected void setUpData() {
        setPageChangeed();
    }

    /**
     * Only page selection is handled; a position other than 0 or 1 leaves the tab colors as they
     * are.
     */
    private void setPageChangeed() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setBackAndPage(0);
                } else if (1 == position) {
                    setBackAndPage(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A tab tap both switches the page and recolors directly. setCurrentItem fires onPageSelected
     * only when the page actually changes, so the direct call covers a tap on the current tab, and
     * the repeat in the other case only sets the same colors.
     */
    @OnClick({R.id.tex_goto_sy, R.id.tex_xsmf, R.id.tex_xszk, R.id.user_course_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tex_goto_sy:
                Intent intent = new Intent(VipClassActivity.this, MainActivityReal.class);
                // Opens the main screen with "noShow" set to false; this activity is not finished,
                // so it stays on the back stack.
                intent.putExtra("noShow", false);
                startActivity(intent);
                break;
            case R.id.tex_xsmf:
                viewPager.setCurrentItem(0);
                setBackAndPage(0);
                break;
            case R.id.tex_xszk:
                viewPager.setCurrentItem(1);
                setBackAndPage(1);
                break;
            case R.id.user_course_back_layout:
                finish();
                break;

        }
    }

    /**
     * The selected tab gets a red background with white text and the other gets grey with dark
     * text; other values change nothing.
     */
    private void setBackAndPage(int pager) {
        if (pager == 0) {
            texXsmf.setBackgroundColor(Color.parseColor("#C30D23"));
            texXszk.setBackgroundColor(Color.parseColor("#E8E8E8"));
            texXsmf.setTextColor(Color.parseColor("#FFFFFF"));
            texXszk.setTextColor(Color.parseColor("#333333"));
        } else if (1 == pager) {
            texXsmf.setBackgroundColor(Color.parseColor("#E8E8E8"));
            texXszk.setBackgroundColor(Color.parseColor("#C30D23"));
            texXsmf.setTextColor(Color.parseColor("#333333"));
            texXszk.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}

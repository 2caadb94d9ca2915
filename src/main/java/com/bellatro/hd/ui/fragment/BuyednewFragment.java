/*
 * Shows the user's purchased-course area as a row of tabs over a ViewPager, built from the user
 * info the server returns. setUpData marks the fragment loaded and calls initPersonInfo. Its
 * callback either hides the pager and shows the ll_tofind row, or rebuilds the parallel titles and
 * fragments lists with settit, appends optional tabs, and hands both lists to settitle. settitle
 * sets a fresh pager adapter and tab indicator. Sticky String events received through EventBus set
 * one of three selection flags and reload, and initMagicIndicator3 consumes those flags once the
 * tabs exist. The EventBus registration made in onCreateView is released in onDestroyView together
 * with the view bindings.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.NewSearchActivity;
import com.bellatro.hd.ui.fragment.special.VipCourseListFragment;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.pay.LiuHaiScreen;

import java.util.ArrayList;
import java.util.Map;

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
import org.greenrobot.eventbus.ThreadMode;

public class BuyednewFragment extends BaseFragment {
    /**
     * Released in onDestroyView; its unbind sets every bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.user_course_search)
    ImageView userCourseSearch;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.re_top)
    RelativeLayout reTop;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.viewPagers)
    ViewPager viewPager;
    @BindView(R.id.ll_tofind)
    LinearLayout llTofind;
    /**
     * Index-aligned with fragments: the adapter takes its count from titles but its pages from
     * fragments, so each title added needs one fragment at the same position.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Activity activity;
    /**
     * Latest user info; initMagicIndicator3 reads its monthly-member value to decide which tab the
     * updateLast selection lands on.
     */
    private UserInfoBean.ContentBean content;
    private boolean selectLastTab;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * True once setUpData has run; before that, selection events only set their flags, and the
     * load started by setUpData applies them.
     */
    private boolean loaded;
    private boolean selectVipTab;
    private boolean selectFreeTab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XgxUtils.setDrakBack(getActivity());
        View inflate = inflater.inflate(R.layout.fragment_newbuyed, container, false);
        activity = getActivity();
        try {
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) root.getLayoutParams();
            ps.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder = ButterKnife.bind(this, inflate);
        // Any sticky String event posted earlier is delivered to getEventBus during this call; the
        // registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
        try {
            // Gives root a top margin equal to the status bar height; a layout params type other
            // than FrameLayout's is caught and only printed.
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) root.getLayoutParams();
            ps.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        XgxUtils.setDrakBack(activity);
        // Page timing runs from here to onPause under the same page name, so the two strings must
        // match.
        StatService.onPageStart(getActivity(), "已购页面");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "已购页面");
    }

    @Override
    public void setUpView(View view) {
        // On notched screens reTop gets a 28-pixel top margin (setMargins takes pixels); the cast
        // assumes reTop's parent is a LinearLayout.
        if (LiuHaiScreen.hasNotchScreen(activity)) {
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) reTop.getLayoutParams();
            ps.setMargins(0, 28, 0, 0);
        }
    }

    @Override
    public void setUpData() {
        loaded = true;
        initPersonInfo();
    }

    private void initPersonInfo() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener listener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // Once onDestroyView has unbound, the view fields are null, so a late response is
                // dropped here instead of touching a destroyed view.
                if (magicIndicator2 == null) {
                    return;
                }
                int code = userInfoBean.getStatus();
                userInfoBean.getMessage();
                // Only status 200 shows the tabs; any other status, like onError below, hides
                // indicator and pager and shows the ll_tofind row instead.
                if (200 == code) {
                    magicIndicator2.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    llTofind.setVisibility(View.GONE);
                    content = userInfoBean.getContent();

                    if (content != null) {
                        int operatorType = content.getOperatorType();
                        // Resets both lists before the optional tabs are added, so repeated loads
                        // never duplicate tabs.
                        settit();
                        // Operator types 2, 3 and 4 each add one tab backed by a new
                        // NewltFragment; any other value adds none. Example: type 3 plus monthly
                        // membership gives five tabs, with the operator tab at index 3 and the
                        // monthly tab at index 4, which is always last when present.
                        if (2 == operatorType) {//联通
                            titles.add("联通会员专区");
                            NewltFragment newltFragment=new NewltFragment();
                            fragments.add(newltFragment);
                        } else if (3 == operatorType) {//移动
                            titles.add("移动会员专区");
                            NewltFragment newltFragment=new NewltFragment();
                            fragments.add(newltFragment);
                        } else if (4 == operatorType) {//电信
                            titles.add("电信会员专区");
                            NewltFragment newltFragment=new NewltFragment();
                            fragments.add(newltFragment);
                        }

                        if (content.getIsMonthMember() == 1) {
                            titles.add("包月会员专区");
                            VipCourseListFragment vipCourseListFragment = new VipCourseListFragment();
                            fragments.add(vipCourseListFragment);
                        }

                        settitle();
                    }

                } else {
                    magicIndicator2.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    llTofind.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (magicIndicator2 == null) {
                    return;
                }
                magicIndicator2.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                llTofind.setVisibility(View.VISIBLE);
            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(activity, listener), map);

    }

    /**
     * The three tabs every user gets, at indices 0 to 2; index 1 is the one selectFreeTab picks.
     */
    private void settit() {
        titles.clear();
        fragments.clear();
        NewygFragment newygFragment = new NewygFragment();
        NewmfFragment newmfFragment = new NewmfFragment();
        NewlljlFragment newlljlFragment = new NewlljlFragment();
        titles.add("已购课程");
        titles.add("免费课程");
        titles.add("拼团课程");
        fragments.add(newygFragment);
        fragments.add(newmfFragment);
        fragments.add(newlljlFragment);
    }

    private void settitle(){
        // A fresh adapter over the child fragment manager is set on each load so the pager rereads
        // the refilled lists, which must be complete before this call.
        BasePagerAdapter mAdapter = new BasePagerAdapter(getChildFragmentManager());
        //给ViewPager设置适配器
        viewPager.setAdapter(mAdapter);
        //初始化MagicIndicator导航栏
        initMagicIndicator3(titles);
    }

    /**
     * Builds the tab strip, binds it to the pager, then applies pending selection flags in order,
     * so if several are set the last one applied wins: free over VIP over last.
     */
    private void initMagicIndicator3(final ArrayList<String> titleList) {
        magicIndicator2.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reads the live list passed in, which is the titles field itself.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title taps move the pager; ViewPagerHelper.bind below keeps the
                        // indicator following pager scrolls.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(40);
                indicator.setColors(Color.parseColor("#C30D23"));
                return indicator;
            }
        });
        magicIndicator2.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator2, viewPager);
        // Example: operator type 3 with monthly membership gives five tabs, and size - 2 = 3
        // selects the operator tab; without membership that tab is last, hence size - 1. With no
        // operator tab but membership, size - 2 = 2 picks the third base tab. A monthly value
        // other than 0 or 1 selects nothing yet still clears the flag.
        if (selectLastTab) {
            if (content.getIsMonthMember() == 0) {
                viewPager.setCurrentItem(fragments.size() - 1);
            } else if (content.getIsMonthMember() == 1) {
                viewPager.setCurrentItem(fragments.size() - 2);
            }
            selectLastTab = false;
        }
        if (selectVipTab) {
            // The monthly tab is last whenever present; otherwise this simply selects the last
            // tab.
            viewPager.setCurrentItem(fragments.size() - 1);
            selectVipTab = false;
        }
        if (selectFreeTab) {
            viewPager.setCurrentItem(1);
            selectFreeTab = false;
        }
    }

    public static BuyednewFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);
        BuyednewFragment buyFragment = new BuyednewFragment();
        buyFragment.setArguments(bundle);
        return buyFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; after unbind, a response still in flight is
        // stopped by the null check in onNext or onError.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }



    /**
     * Reads the outer lists on every call instead of copying them, so they must not change length
     * while the pager shows this adapter.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter {

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * The ll_tofind row posts the plain String tofind, which getEventBus here ignores, so only
     * other subscribers act on it.
     */
    @OnClick({R.id.user_course_search,R.id.ll_tofind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_search:
                startActivity(new Intent(activity, NewSearchActivity.class));
                break;
            case R.id.ll_tofind:
                EventBus.getDefault().post("tofind");
                break;
        }
    }

    /**
     * Sticky main-thread subscriber. buyFind reloads at once; updateLast, monthVipWatch and toFree
     * set a flag and reload only when loaded is true, otherwise the flag waits for setUpData's
     * load. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventBus(String id) {
        if ("buyFind".equals(id)) {
            initPersonInfo();
        } else if ("updateLast".equals(id)) {
            selectLastTab = true;
            if (loaded) {
                initPersonInfo();
            }
        } else if ("monthVipWatch".equals(id)) {
            selectVipTab = true;
            if (loaded) {
                initPersonInfo();
            }
        } else if ("toFree".equals(id)) {
            selectFreeTab = true;
            if (loaded) {
                initPersonInfo();
            }
        }
    }
}

package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.BuyednewFragment;
import com.bellatro.hd.ui.fragment.JXuanFragment;
import com.bellatro.hd.ui.fragment.NewFindFragTwoment;
import com.bellatro.hd.ui.fragment.NewMineFragment;
import com.bellatro.hd.ui.fragment.study.StudyCircleFragment;
import com.bellatro.hd.ui.view.AlertDialog;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tabs (home, short videos, study circle, study, mine) under a bottom bar.
 * Other screens switch its tab through EventBus strings or the extras they start it with.
 */
public class MainActivityReal extends BaseActivity {

    /**
     * 1 while a higher dialog of this screen (the claimed gift course) is up, or when the caller
     * asked for no popups (noShow); the home tab then shows no gift-bag dialog.
     */
    public static int noShowa;

    private static final int TAB_HOME = 0;
    private static final int TAB_SHORTS = 1;
    private static final int TAB_CIRCLE = 2;
    private static final int TAB_STUDY = 3;
    private static final int TAB_MINE = 4;
    /**
     * Posted when a tab is selected; the tab fragments refresh on them (JXuanFragment also
     * releases its player on the other four).
     */
    private static final String[] TAB_EVENTS = {"choseFind", "JXuan", "chosePt", "buyFind", "choseMine"};

    @BindView(R.id.mainFrame)
    FrameLayout mainFrame;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.root)
    RelativeLayout root;

    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_main_real);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        // Tabs kept by the fragment manager over a recreation are reused, not added twice.
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = manager.findFragmentByTag(tabTag(i));
        }
        int firstTab = tabOf(getIntent(), TAB_HOME);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor("#FFFFFF")
                .setActiveColor("#C30D23")
                .setInActiveColor("#999999");
        bottomNavigationBar
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_view, getString(R.string.start_tab_home)))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_media_play, getString(R.string.start_tab_shorts)))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_myplaces, getString(R.string.start_tab_circle)))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_agenda, getString(R.string.start_tab_study)))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_manage, getString(R.string.start_tab_mine)))
                .setFirstSelectedPosition(firstTab)
                .initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
                EventBus.getDefault().post(TAB_EVENTS[position]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        showTab(firstTab);
    }

    @Override
    protected void setUpData() {
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tab = tabOf(intent, -1);
        if (tab != -1) {
            bottomNavigationBar.selectTab(tab);
        }
        handleExtras(intent);
    }

    /**
     * The tab a caller asks for: the study tab after a purchase ("buy", from OrderFinishActivity)
     * or a redeemed code ("dhm", XgxUtils.gotoMain), the mine tab for "qwd" (XgxUtils.gotoMain2).
     */
    private int tabOf(Intent intent, int defaultTab) {
        if (intent.getBooleanExtra("buy", false) || intent.getBooleanExtra("dhm", false)) {
            return TAB_STUDY;
        } else if (intent.getBooleanExtra("qwd", false)) {
            return TAB_MINE;
        }
        return defaultTab;
    }

    private void handleExtras(Intent intent) {
        noShowa = intent.getBooleanExtra("noShow", false) ? 1 : 0;
        // A third-party login without a phone number binds one first.
        if (intent.getBooleanExtra("sfLogin", false) && XgxUtils.goToBInd(this)) {
            XgxUtils.bindPhone(this);
        }
        // NewPromptTwoActivity passes the gift course just claimed and the end of its trial.
        String courseName = intent.getStringExtra("courseName");
        if (!TextUtils.isEmpty(courseName)) {
            showReceiveDialog(courseName, intent.getStringExtra("tryEndAt"));
        }
    }

    private void showReceiveDialog(String courseName, String tryEndAt) {
        noShowa = 1;
        String msg = "《" + courseName + "》";
        if (!TextUtils.isEmpty(tryEndAt)) {
            msg += "可免费学习至" + tryEndAt;
        }
        new AlertDialog(this).builder()
                .setGone()
                .setTitle("领取成功")
                .setMsg(msg)
                .setNegativeButton("知道了", null)
                .setPositiveButton("去学习", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The study tab opens on its free-courses page, as after a registration
                        // with a gift course.
                        EventBus.getDefault().postSticky("toFree");
                        bottomNavigationBar.selectTab(TAB_STUDY);
                    }
                })
                .show();
    }

    private Fragment createTab(int position) {
        switch (position) {
            case TAB_HOME:
                return NewFindFragTwoment.newInstance(getString(R.string.start_tab_home));
            case TAB_SHORTS:
                return JXuanFragment.newInstance(getString(R.string.start_tab_shorts));
            case TAB_CIRCLE:
                return new StudyCircleFragment();
            case TAB_STUDY:
                return BuyednewFragment.newInstance(getString(R.string.start_tab_study));
            default:
                return NewMineFragment.newInstance(getString(R.string.start_tab_mine));
        }
    }

    private static String tabTag(int position) {
        return "tab" + position;
    }

    /**
     * Shows the fragment of a tab in mainFrame (added on its first show) and hides the others.
     * The transaction runs at once, so a tab opened by an event is registered for the events
     * posted right after it.
     */
    private void showTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != position && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = createTab(position);
            transaction.add(R.id.mainFrame, fragments[position], tabTag(position));
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
        currentTab = position;
    }

    /**
     * Tab requests posted by other screens: "tofind" (study tab's empty list) → home,
     * "gotoshortVideo" (home rows) → short videos, "aaa"/"toYg" (after a registration gift or a
     * member's watch button; XgxUtils.gotoMain) and "selectTabTwo" (monthly membership bought)
     * → study, "toMy" (XgxUtils.gotoMain2) → mine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        if ("tofind".equals(event)) {
            selectTab(TAB_HOME);
        } else if ("gotoshortVideo".equals(event)) {
            selectTab(TAB_SHORTS);
        } else if ("aaa".equals(event) || "toYg".equals(event) || "selectTabTwo".equals(event)) {
            selectTab(TAB_STUDY);
        } else if ("toMy".equals(event)) {
            selectTab(TAB_MINE);
        }
    }

    private void selectTab(int position) {
        if (currentTab != position) {
            bottomNavigationBar.selectTab(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "主页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "主页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

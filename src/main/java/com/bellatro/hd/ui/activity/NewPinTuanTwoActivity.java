/*
 * Shows a paged list of group-buy courses in a RecyclerView with pull-to-refresh and load-more,
 * fetched from getAssembleCourseList ten items at a time. Each response feeds commList, which is
 * shown through pingTuanAdapter. Page 1 replaces the list and caches it under "cashPt", later
 * pages append to it, and a failed load-more rolls the page counter back. An EventBus string event
 * can call showQuickControl. The activity registers with EventBus while its content view is set up
 * and unregisters in onDestroy.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.PingTuanAdapter;
import com.bellatro.hd.bean.AssembleCourseListBean;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewPinTuanTwoActivity extends BaseActivity {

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
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.coll)
    ConstraintLayout coll;

    /**
     * 1-based page number. It is reset to 1 on refresh and on every resume, only load-more
     * increments it, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Copied from each successful response and used to tell the refresh layout whether load-more
     * can continue.
     */
    private boolean isLastPage;
    /**
     * Backing list handed to pingTuanAdapter. It is cleared and refilled for page 1 and appended
     * to for later pages, so it has to stay the same instance the adapter was built with.
     */
    private ArrayList<AssembleCourseListBean> commList = new ArrayList<>();
    /**
     * Stays null until setAdapter first runs. It is then replaced with a new adapter each time
     * page 1 loads or is restored from the cache.
     */
    private PingTuanAdapter pingTuanAdapter;
    private Activity activity;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_new_pintuan);
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(NewPinTuanTwoActivity.this);
        // Must stay paired with the unregister in onDestroy so this activity stops receiving
        // events once it is gone.
        EventBus.getDefault().register(this);
        activity = this;
        XgxUtils.setDrakBack(activity);
    }

    @Override
    protected void setUpView() {
        String catName = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default list title.
        if (catName == null || "".equals(catName)) {
            texTopTitle.setText("拼团列表");
        } else {
            texTopTitle.setText(catName);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Made visible on pull-to-refresh. Every response and every error path in initData
                // hides it again.
                coll.setVisibility(View.VISIBLE);
                page = 1;
                initData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the field matches the page being fetched.
                // onRequestFailed steps it back if that page fails.
                page++;
                initData(page);
            }
        });
    }

    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
        }
    }

    @Subscribe
    public void getEventBus(String p) {
        // Only the exact string "remove" has an effect, and it calls showQuickControl(false).
        // Null, empty and other strings are ignored.
        if (p != null && !"".equals(p)) {
            if ("remove".equals(p)) {
                showQuickControl(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so pages loaded by load-more are replaced by the first
        // page when the user returns to this screen.
        page = 1;
        initData(1);
        StatService.onPageStart(NewPinTuanTwoActivity.this, "拼团列表页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(NewPinTuanTwoActivity.this, "拼团列表页面");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Inside the callbacks below, page means this parameter (the page requested), not the field.
     * Comparing the two lets onRequestFailed tell whether a refresh or resume has since reset the
     * field.
     */
    private void initData(final int page) {
        // The request map starts from MapUtils.getDotMap and gets the stored "editionType" as
        // type, the requested page as currentPage and a fixed pageSize of 10.
        int type = SpUtils.getInt(activity, "editionType");
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", type);
        dotMap.put("currentPage", page);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>> assembleCourseListResult) {
                int status = assembleCourseListResult.status;
                String message = assembleCourseListResult.message;
                // Only status 200 counts as success. Any other status is handled like a failure:
                // the page rolls back and the server message is shown.
                if (200 == status) {
                    BuyedClassDetailBean<ArrayList<AssembleCourseListBean>> assembleCourseListBeanBuyedClassDetailBean = assembleCourseListResult.content;
                    isLastPage = assembleCourseListBeanBuyedClassDetailBean.isLastPage;
                    ArrayList<AssembleCourseListBean> list = assembleCourseListBeanBuyedClassDetailBean.list;
                    // With status 200 but a null list, only the coll view is hidden. The adapter,
                    // empty view and refresh indicators are left unchanged.
                    if(list!=null){
                        if (page == 1) {
                            // The empty view is switched only for page 1. An empty later page
                            // leaves it as it was.
                            if(list.size()==0){
                                llEmpty.setVisibility(View.VISIBLE);
                            }else{
                                llEmpty.setVisibility(View.GONE);
                            }
                            commList.clear();
                            commList.addAll(list);
                            setAdapter(commList);
                            refreshLayout.finishRefresh();
                            // Only page 1 is cached. onError reads this cache back when a page-1
                            // request fails.
                            SpUtils.putArrayList(activity, "cashPt", list);
                        } else {
                            // Later pages use the pingTuanAdapter that setAdapter assigns, and
                            // create it here if no first-page load has.
                            commList.addAll(list);
                            if (pingTuanAdapter == null) {
                                setAdapter(commList);
                            } else {
                                pingTuanAdapter.notifyDataSetChanged();
                            }
                        }
                        // The last page stops further load-more. Otherwise setNoMoreData(false)
                        // turns load-more back on, for example after a refresh follows an earlier
                        // last page.
                        if (isLastPage) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(false);
                        }
                    }
                    coll.setVisibility(View.GONE);
                } else {
                    coll.setVisibility(View.GONE);
                    onRequestFailed(page);
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                coll.setVisibility(View.GONE);
                // Example: a load-more for page 3 fails while the field is still 3, so it becomes
                // 2 and the next load-more asks for page 3 again.
                onRequestFailed(page);
                ArrayList<AssembleCourseListBean> list = SpUtils.getArrayList(activity, "cashPt");
                // Falls back to the cached first page only when page 1 failed and a cache exists.
                // A failed later page keeps the list as it is.
                if (list != null && page == 1) {
                    commList.clear();
                    commList.addAll(list);
                    setAdapter(commList);
                }
            }
        };
        MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>>>observer=new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>>>(activity,observerOnNextListener);
        ApiIndexMethods.getAssembleCourseList(observer,dotMap);
    }

    private void setAdapter(final ArrayList<AssembleCourseListBean> list) {
        // Overridden so that items get full width and wrap their height by default.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //重写
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reZixunlist.setLayoutManager(manager);
        // Each call builds a new layout manager and adapter around the given list, so scroll
        // position is not kept across page-1 reloads.
        pingTuanAdapter = new PingTuanAdapter(activity, list);
        reZixunlist.setAdapter(pingTuanAdapter);
    }
    /**
     * Stops both the refresh and load-more indicators whichever one was running. The field is
     * stepped back only for page 2 or higher, and only if no refresh or resume has reset it since
     * the request was sent. Example: failedPage 2 with page already reset to 1 leaves page at 1.
     */
    private void onRequestFailed(int failedPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    @Override
    protected void setUpData() {

    }
}

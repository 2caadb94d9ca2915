/*
 * Shows a paged list of limited-time purchase items fetched from the server, ten per page, with
 * pull-to-refresh and load-more. setUpContentView binds the views, registers for EventBus and sets
 * the status-bar margin, then setUpView wires the refresh listeners, and every onResume reloads
 * page 1. The initData callback either replaces commList and builds a new adapter (page 1) or
 * appends to commList and notifies the existing adapter, so loading a later page depends on an
 * earlier page-1 response having created limitListAdapter. The page counter is shared by the
 * listeners and the callback, and finishAfterFailure moves it back when a later page fails.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.bellatro.hd.adapter.LimitListAdapter;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.NewLimitBean;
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

public class NewLimitBuyActivity extends BaseActivity {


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
    private LimitListAdapter limitListAdapter;
    /**
     * Set from every successful response; it decides whether the load-more footer switches to its
     * no-more-data state.
     */
    private boolean isLastPage;
    /**
     * Next page to request, starting at 1; refresh and resume set it back to 1, and load-more
     * raises it before the request is sent.
     */
    private int page = 1;
    private Activity activity;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * The list handed to the adapter; page 1 clears and refills it in place, so the adapter built
     * over it sees later appends.
     */
    private ArrayList<NewLimitBean> commList = new ArrayList<>();
    /**
     * Time of the last accepted item click in milliseconds; it starts at 0, so the first click
     * always passes.
     */
    private long oldTime;
    /**
     * Activity id from the launching intent; 0 means none was passed, and the filter is then left
     * out of requests.
     */
    private int targetId;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_new_limitbuytwo);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // window's hierarchy.
        ButterKnife.bind(this);

        XgxUtils.setDrakBack(this);
        // eventBus
        EventBus.getDefault().register(this);
        activity = this;


        // 顶部留出状态栏高度
        try {
            // The cast assumes root sits inside a FrameLayout; if it does not, the exception is
            // printed and the list keeps its default top margin.
            FrameLayout.LayoutParams linearParams =
                    (FrameLayout.LayoutParams) root.getLayoutParams();
            int height = XgxUtils.getStatusBarHeight(this);
            linearParams.topMargin = height;
        }catch (Exception e){
            e.printStackTrace();
        }

        //获取跳转过来的活动Id
        Intent intent = getIntent();
        targetId = intent.getIntExtra("targetId", 0);
    }

    @Override
    protected void setUpView() {


        texTopTitle.setText("限时抢购");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the counter, so the next load-more asks for page 2.
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent; if the request fails,
                // finishAfterFailure lowers it again, e.g. page goes from 2 to 3, page 3 fails,
                // and page is 2 again.
                page++;
                initData(page);

            }
        });

    }

    @Override
    protected void setUpData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取限时抢购列表数据
        page = 1;
        initData(1);
        // 百度统计
        StatService.onPageStart(this, "限时抢购页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 百度统计
        StatService.onPageEnd(this, "限时抢购页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on an instance that is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initData(int pageNo) {
        // The edition type stored in preferences under "editionType" is sent as the request's type
        // field.
        int tag = SpUtils.getInt(activity, "editionType");
        Map<String, Object> messageMap = MapUtils.getDotMap(activity);
        messageMap.put("type", tag);

        //如果targetId为0则不是通过活动进入的
        if (targetId!=0){
            messageMap.put("discountsActivityId", targetId);
        }

        messageMap.put("pageNo", pageNo);
        messageMap.put("pageSize", 10);
        // The callback captures pageNo, so each response is handled for the page it was requested
        // for, even if page has changed since.
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<NewLimitBean>>> result) {
                int status = result.status;
                String message = result.message;

                // Only status 200 counts as success; any other status shows the server's message
                // and is then handled the same way as a network error.
                if (200 == status) {

                    LimitBean<ArrayList<NewLimitBean>> content = result.content;

                    isLastPage = content.isLastPage;
                    ArrayList<NewLimitBean> list = content.list;
                    // Page 1 replaces the list and rebuilds the adapter, and the empty view is
                    // shown only when the first page has no items.
                    if (pageNo == 1) {

                        if (list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);

                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }

                        commList.clear();
                        commList.addAll(list);
                        setAdapter(commList);
                        refreshLayout.finishRefresh();
                    } else {

                        // Later pages append to the same list the adapter holds, so a notify is
                        // enough; this needs limitListAdapter from an earlier page-1 response.
                        commList.addAll(list);
                        limitListAdapter.notifyDataSetChanged();
                    }

                    // finishLoadMore runs in both branches to stop the footer animation; on the
                    // last page the footer then switches to no-more-data, otherwise
                    // setNoMoreData(false) turns load-more back on after an earlier last page.
                    if (isLastPage) {
                        //如果是最后一页
                        refreshLayout.finishLoadMore();
                        // 已经加载全部
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        //如果不是最后一页
                        refreshLayout.finishLoadMore();
                        //不是最后一页
                        refreshLayout.setNoMoreData(false);
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                    finishAfterFailure(pageNo);
                }
            }

            @Override
            public void onError(Throwable e) {
                finishAfterFailure(pageNo);
            }
        };

        // 调接口
        ApiIndexMethods.getList(new MyObserver<>(activity, onNextListener), messageMap);
    }

    private void finishAfterFailure(int pageNo) {
        // Both animations are stopped because the failed request may have started from either a
        // refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Step back so the same page is requested again on the next load-more.
        if (pageNo > 1 && page == pageNo) {
            page = pageNo - 1;
        }
    }

    private void setAdapter(final ArrayList<NewLimitBean> list) {


        // Overrides the default layout params so each row fills the list's width and takes its own
        // content height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        // 设置Item宽度
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        // 设置Item高度
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        // A new adapter over commList is created on every page-1 load and replaces the previous
        // one.
        limitListAdapter = new LimitListAdapter(activity, list);
        reZixunlist.setLayoutManager(linearLayoutManager);
        reZixunlist.setAdapter(limitListAdapter);

        limitListAdapter.setOnItemClickListener(new LimitListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // 解决短时间内多次点击跳转多次问题
                long newTime = System.currentTimeMillis();
                // Clicks within 1000 ms of the last accepted click are dropped; e.g. with clicks
                // at 0, 800 and 1200 ms, the one at 800 is ignored and the one at 1200 jumps,
                // because oldTime only moves on accepted clicks.
                if (newTime - oldTime <= 1000) {
                    return;
                }
                oldTime = newTime;
                // Only the row position is passed on, not the NewLimitBean stored at that
                // position.
                XgxUtils.JumpToLesstion(activity, pos);
            }
        });
    }

    @OnClick({R.id.user_course_back_layout})
    public void onViewClicked(View view) {
        // Only the back container is wired to this handler, so any other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                NewLimitBuyActivity.this.finish();
                break;
            default:
                break;
        }
    }

    //eventBus的接收消息回调
    @Subscribe
    public void getEventBus(String quickControl) {
        // Only the exact string "remove" has an effect, hiding the quick control; any other String
        // posted on the bus is ignored here.
        if (quickControl != null && !"".equals(quickControl)) {
            if ("remove".equals(quickControl)) {
                showQuickControl(false);
            }
        }
    }


}

/*
 * Shows a paged two-column grid of courses fetched from the server, ten per request, with
 * pull-to-refresh and load-more. onResume and the refresh listener load page 1, which replaces the
 * list and builds a fresh adapter; the load-more listener requests the next page, which is
 * appended to the same shared list. The page field is the state the listeners and the response
 * callback share: it is advanced before a request and stepped back when that request fails.
 * Tapping an item opens its detail screen, and repeat taps within one second are ignored.
 */
package com.bellatro.hd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.VipClassAdapter;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.RecycleItem;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SeClassFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from each successful response; decides whether load-more is closed with the no-more-data
     * state or left open.
     */
    private boolean isLastPage;
    /**
     * Page number of the most recent request, starting at 1 and reset to 1 by refresh and by
     * onResume.
     */
    private int page = 1;
    private VipClassAdapter limitListAdapter;
    private ArrayList<NewLimitBean> commList = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    /**
     * Time in milliseconds of the last accepted item tap; it starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long oldTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_class, container, false);
        // Assigns the four @BindView fields from the inflated layout; the returned Unbinder is
        // what clears them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUpView(View view) {
        texEmpty.setText("暂时没有少儿课程哦～");
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the response replaces the list rather than
                // appending to it.
                page = 1;
                initData(page);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment so the request asks for the next page. The field is advanced
                // before the response arrives, and a failed request steps it back.
                initData(++page);
            }
        });

        //设置列表间距
        int px = XgxUtils.dipToPx(getActivity(), 14.0F);

        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        map.put("left_decoration", px);
        map.put("right_decoration", 0);
        RecycleItem recycleItem = new RecycleItem(map);
        reZixunlist.addItemDecoration(recycleItem);


    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //数据请求
        page = 1;
        initData(page);

    }

    /**
     * Inside the callbacks, page is the page this request asked for, while
     * SeClassFragment.this.page is the field, which may have moved on if another request started
     * since.
     */
    private void initData(final int page) {
        // Starts from the common parameter map and adds the list type, the requested page and a
        // page size of 10.
        Map<String, Object> map = MapUtils.getDotMap(getContext());
        map.put("type", 2);
        map.put("currentPage", page);
        map.put("pageSize", 10);

        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<NewLimitBean>>> tBaseAdapter) {
                int status = tBaseAdapter.status;
                String message = tBaseAdapter.message;
                if (200 == status) {
                    LimitBean<ArrayList<NewLimitBean>> content = tBaseAdapter.content;
                    isLastPage = content.isLastPage;
                    ArrayList<NewLimitBean> list = content.list;
                    // Page 1 replaces the contents and builds a new adapter. Later pages append to
                    // the same list the adapter holds, and build it when page 1 has not.
                    if (page == 1) {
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
                        commList.addAll(list);
                        //刷新数据
                        if (limitListAdapter == null) {
                            setAdapter(commList);
                        } else {
                            limitListAdapter.notifyDataSetChanged();
                        }
                    }
                    // On the last page load-more ends in the no-more-data state; otherwise that
                    // state is cleared, so load-more works again after a refresh that follows an
                    // earlier last page.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    // For a status other than 200, the server message is shown and the refresh
                    // indicators stop. The list is left unchanged and a later page is stepped back.
                    ShowUtils.showShort(getContext(), message, false);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Stepping back only while the field still equals this request's page keeps a
                    // newer refresh from being undone: a failed request for page 3 sets the field
                    // to 2 so the next load-more asks for 3 again, but if a refresh has reset it
                    // to 1 meanwhile, it stays 1.
                    if (page > 1 && SeClassFragment.this.page == page) {
                        SeClassFragment.this.page = page - 1;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Failures reported through onError get the same step-back rule as a non-200
                // status, but show no message.
                if (page > 1 && SeClassFragment.this.page == page) {
                    SeClassFragment.this.page = page - 1;
                }
            }
        };
        ApiIndexMethods.getMemberCourseList(new MyObserver(getContext(), onNextListener), map);


    }

    /**
     * Builds a new two-column vertical grid and a new adapter over the given list on each call,
     * replacing whatever the RecyclerView showed before.
     */
    private void setAdapter(ArrayList<NewLimitBean> bean) {

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        //设置适配器
        limitListAdapter = new VipClassAdapter(getActivity(), bean);
        reZixunlist.setLayoutManager(layoutManager);
        reZixunlist.setAdapter(limitListAdapter);

        limitListAdapter.setOnItemClickListener(new VipClassAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int aId) {
                long time = System.currentTimeMillis();
                // Example: taps at 5000 ms and 5600 ms open only the first, since 600 is not over
                // 1000; a tap at 6100 ms then passes because oldTime is still 5000.
                if (time - oldTime > 1000) {
                    oldTime = time;
                    //跳转到课程详情
                    XgxUtils.JumpToLesstion(getActivity(), aId);
                } else {
                    return;
                }

            }
        });

    }

}

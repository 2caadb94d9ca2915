/*
 * Shows a vertically scrolling, paged list of MergeBean items fetched with getMobileOrderList, ten
 * per page, with pull-to-refresh and load-more from a SmartRefreshLayout. setUpView wires the
 * adapter to dataList, registers the refresh and load-more listeners, issues the first request and
 * sets the item click handler. The getDataList callback replaces dataList on page 1 and appends on
 * later pages, switches between the list and the empty view, and ends the refresh or load-more
 * animation. Tapping an item opens MobileHeJiDetailActivity with that item's id.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.MobileHejiListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.MergeBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.MobileHeJiDetailActivity;
import com.bellatro.hd.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class mobileCompilationsFragment extends BaseFragment {
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //私有变量
    private List<MergeBean> dataList = new ArrayList<>();
    private MobileHejiListAdapter adapter;
    /**
     * Next page to fetch: refresh resets it to 1, and each load-more increments it before the
     * request.
     */
    private int page = 1;

    /**
     * The arguments are an empty Bundle; nothing is read from them.
     */
    public static mobileCompilationsFragment newInstance() {
        Bundle arg = new Bundle();
        mobileCompilationsFragment fragment_other = new mobileCompilationsFragment();
        fragment_other.setArguments(arg);
        return fragment_other;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jihe, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void setUpView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new MobileHejiListAdapter(getActivity(), getActivity(), dataList);
        recycle.setAdapter(adapter);
        recycle.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the field before loading makes a later load-more continue from page 2.
                page = 1;
                getDataList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: with page 1 loaded, the first load-more asks for page 2.
                getDataList(++page);
            }
        });
        // Initial load of page 1; the field already starts at 1, so the next load-more asks for
        // page 2.
        getDataList(1);
        //点击
        adapter.setOnItemClickListener(new MobileHejiListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MergeBean mergeBean) {
                Intent intent = new Intent(getActivity(), MobileHeJiDetailActivity.class);
                // The id is passed as a String under the key data.
                intent.putExtra("data", String.valueOf(mergeBean.getId()));
                startActivity(intent);
            }
        });
    }

    //获取数据
    private void getDataList(final int page) {
        Map<String, Object> mao = MapUtils.getDotMap(getActivity());
        mao.put("pageNo", page);
        mao.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>> onNextListener = new
                ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>>() {
                    @Override
                    public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>> canshu) {
                        // isLastPage is read only when the status is 200.
                        boolean flag = canshu.status == 200 && canshu.content.isLastPage;
                        if (canshu.status == 200) {
                            // Only page 1 replaces the list. An empty first page shows the empty
                            // view and hides the recycler without clearing dataList.
                            if (page == 1) {
                                if (canshu.content.list != null && canshu.content.list.size() != 0) {
                                    llEmpty.setVisibility(View.GONE);
                                    recycle.setVisibility(View.VISIBLE);
                                    dataList.clear();
                                    dataList.addAll(canshu.content.list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    recycle.setVisibility(View.GONE);
                                }
                                // The refresh spinner is finished for page 1 responses, and also
                                // on a non-200 status or an error.
                                refreshLayout.finishRefresh();
                            } else {
                                // Later pages append; a null list adds nothing, but the adapter is
                                // still notified.
                                if (canshu.content.list != null) {
                                    dataList.addAll(canshu.content.list);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            if (flag) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                refreshLayout.finishLoadMore();
                            } else {
                                // Clearing the no-more-data state lets load-more fire again, e.g.
                                // on a refresh that follows a last page.
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A non-200 status stops both animations and turns off load-more until
                            // a later 200 response that is not the last page.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An error ends the same way as a non-200 status and leaves dataList
                        // untouched.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        refreshLayout.finishLoadMore();
                    }
                };
        ApiIndexMethods.getMobileOrderList(new MyObserver<>(getActivity(), onNextListener), mao);
    }

    /**
     * Loading starts in setUpView, so nothing happens here.
     */
    @Override
    public void setUpData() {

    }
}

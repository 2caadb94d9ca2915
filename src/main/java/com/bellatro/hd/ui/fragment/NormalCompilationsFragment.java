/*
 * Shows a paged, pull-to-refresh list of MergeBean items and opens HeJiDetailActivity for a tapped
 * item. setUpView connects the RecyclerView to a MergeListAdapter built over dataList, hooks the
 * refresh and load-more gestures to getDataList, and loads page 1. getDataList sends pageNo and
 * pageSize through ApiIndexMethods.getCollectionOrderList. Its callback either replaces dataList
 * (page 1) or appends to it, notifies the adapter, and ends the SmartRefreshLayout's refresh or
 * load-more animation. The page field is shared by the two gesture listeners and is the only
 * record of how far the list has been loaded.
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
import com.bellatro.hd.adapter.MergeListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.MergeBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.HeJiDetailActivity;
import com.bellatro.hd.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 普通合集
 */
public class NormalCompilationsFragment extends BaseFragment {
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

    /**
     * Filled only by getDataList's callback, and each change there is followed by
     * adapter.notifyDataSetChanged().
     */
    private List<MergeBean> dataList = new ArrayList<>();
    private MergeListAdapter adapter;
    /**
     * Last page requested: refresh resets it to 1 and each load-more gesture increments it before
     * the request, so two load-more gestures after a refresh request pageNo 2 and then 3.
     */
    private int page = 1;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing is read back from it here.
     */
    public static NormalCompilationsFragment newInstance() {
        Bundle args = new Bundle();
        NormalCompilationsFragment fragment = new NormalCompilationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, then ButterKnife fills the @BindView fields
        // that setUpView and the callback use.
        View view = inflater.inflate(R.layout.fragment_jihe, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUpView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new MergeListAdapter(getActivity(), getActivity(), dataList);
        recycle.setAdapter(adapter);
        // Turns off nested scrolling so the list does not act as a nested scrolling child of an
        // enclosing scroll parent.
        recycle.setNestedScrollingEnabled(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from the first page, which makes the callback
                // replace the list rather than append to it.
                page = 1;
                getDataList(page);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the shared page before requesting it, so each gesture asks for the next
                // page.
                page++;
                getDataList(page);
            }
        });
        // Initial load passes 1 directly; the field also starts at 1, so the two agree.
        getDataList(1);

        adapter.setOnItemClickListener(new MergeListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MergeBean bean) {
                Intent intent = new Intent(getActivity(), HeJiDetailActivity.class);
                // The id is sent as a String under the key "data", so the receiving activity has
                // to read it as a String extra.
                intent.putExtra("data", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * The parameter shadows the page field, so the callback below tests the page this request was
     * sent for, not what the field holds when the reply arrives.
     */
    private void getDataList(int page) {
        // Starts from the common parameter map built by MapUtils and adds paging with a fixed page
        // size of 10.
        Map<String, Object> dotMap =MapUtils.getDotMap(getActivity());
        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>> observer = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>> response) {
                // The short-circuit keeps content from being read unless status is 200, and
                // lastPage is false for any other status.
                boolean lastPage = response.status == 200 && response.content.isLastPage;
                if (response.status == 200) {
                    // The first page replaces the list; later pages append.
                    if (page == 1) {
                        // A null or empty first page swaps the list for the empty-state layout,
                        // and in this branch dataList and the adapter are left as they were.
                        if (response.content.list == null || response.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(response.content.list);
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();//传入false表示刷新失败
                    } else {
                        // A null list on a later page appends nothing but still notifies the
                        // adapter.
                        if (response.content.list != null) {
                            dataList.addAll(response.content.list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    if (lastPage) {
                        // Marks the layout as having no more data, so the load-more gesture stops
                        // firing until setNoMoreData(false) is called.
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        refreshLayout.finishLoadMore();
                    } else {
                        // Clears a no-more-data mark left by an earlier last page, so load-more
                        // works again after a refresh returns a page that is not the last.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();//传入false表示加载失败
                    }
                } else {
                    // Any non-200 status ends both animations and also blocks further load-more,
                    // the same way onError does.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reported to the observer end both animations and stop load-more, exactly
                // as a non-200 reply does.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                refreshLayout.finishLoadMore();
            }
        };
        // Sends the request; the reply arrives in the listener's onNext or onError above.
        ApiIndexMethods.getCollectionOrderList(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>>(getActivity(), observer), dotMap);
    }

    @Override
    public void setUpData() {

    }
}

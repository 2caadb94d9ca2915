/*
 * Shows a paged two-column grid of member courses fetched through
 * ApiIndexMethods.getMemberCourseList, with course type 1 and ten items per page. onResume and
 * pull-to-refresh reload page 1, which replaces commList and builds a new VipClassAdapter over it.
 * Load-more increments the page and appends to the same list, then notifies the existing adapter.
 * The server's isLastPage flag decides whether the refresh layout keeps offering load-more. An
 * item tap within one second of the last accepted tap is ignored.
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

public class CrClassFragment extends BaseFragment {

    /**
     * ButterKnife fills these three views in onCreateView, so they are null before that.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Page of the most recent request, counting from 1; load-more raises it before asking and a
     * failed request steps it back.
     */
    private int page = 1;
    /**
     * Backing list shared with limitListAdapter: page 1 clears and refills it and later pages
     * append to it, so the adapter must be the one built over this same list.
     */
    private ArrayList<NewLimitBean> commList = new ArrayList<>();
    /**
     * Set in setAdapter after a successful first page; later pages depend on it already existing.
     */
    private VipClassAdapter limitListAdapter;
    /**
     * Time in milliseconds of the last accepted item click, used for the one-second tap guard.
     */
    private long oldTime;
    private boolean isLastPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_vip_class, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void setUpView(View view) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Refresh restarts at the first page, so the result replaces the list instead of
                // appending to it.
                page = 1;
                initData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout2) {
                // The pre-increment makes the request ask for the next page and keeps that number
                // in the field; onError steps it back if the page fails, so a failed page 3
                // returns the field to 2.
                initData(++page);
            }
        });
        // 14dp converted to pixels becomes the left gap of each grid item.
        int marginLeft = XgxUtils.dipToPx(getActivity(), 14);
        //设置间距
        HashMap<String, Integer> paramsNew2 = new HashMap<>();
        paramsNew2.put("top_decoration", 0);
        paramsNew2.put("bottom_decoration", 0);
        paramsNew2.put("left_decoration", marginLeft);
        paramsNew2.put("right_decoration", 0);
        reZixunlist.addItemDecoration(new RecycleItem(paramsNew2));//创建构造函数传入上下左右间距像素

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging resets on every resume, so coming back to this screen shows page 1 again.
        page = 1;
        initData(page);
    }

    /**
     * The parameter shadows the field, and the callbacks below use this captured value, so a late
     * response for page 2 is still handled as page 2.
     */
    private void initData(int page) {
        // Base request map from MapUtils, extended with course type 1, the page number and a page
        // size of 10.
        Map<String, Object> tokenMap0 = MapUtils.getDotMap(getContext());
        tokenMap0.put("type", 1);
        tokenMap0.put("currentPage", page);
        tokenMap0.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>() {

            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<NewLimitBean>>> data) {
                int status = data.status;
                String message = data.message;

                if (200 == status) {
                    LimitBean<ArrayList<NewLimitBean>> content = data.content;
                    isLastPage = content.isLastPage;
                    ArrayList<NewLimitBean> list = content.list;
                    if (page == 1) {
                        // Only an empty first page shows llEmpty; empty later pages leave its
                        // visibility as it is.
                        if (list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);

                        }
                        commList.clear();
                        commList.addAll(list);
                        // Each successful page 1 sets a new layout manager and adapter, which
                        // resets the grid.
                        setAdapter(commList);
                        refreshLayout.finishRefresh();
                    } else {
                        commList.addAll(list);
                        // Appending works only because limitListAdapter wraps commList, so
                        // notifying it shows the new rows.
                        limitListAdapter.notifyDataSetChanged();
                    }

                    // On the last page, further load-more is switched off; on any other page,
                    // setNoMoreData(false) turns it back on in case an earlier load had reached
                    // the end.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();//将不会再次触发加载更多事件
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(false);//恢复上拉状态

                    }

                } else {
                    // A non-200 status shows the server message and leaves the list unchanged.
                    ShowUtils.showShort(getContext(), message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Undo the load-more pre-increment so the next pull retries the same page; page 1
                // is never stepped back.
                if (page > 1) {
                    CrClassFragment.this.page = page - 1;
                }
                refreshLayout.finishRefresh();
                // finishLoadMore(false) ends the footer animation as a failed load.
                refreshLayout.finishLoadMore(false);
            }
        };
        // MyObserver wraps the listener with the context; the response comes back through onNext
        // or onError.
        ApiIndexMethods.getMemberCourseList(new MyObserver<>(getContext(), onNextListener), tokenMap0);
    }

    private void setAdapter(final ArrayList<NewLimitBean> list) {
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        limitListAdapter = new VipClassAdapter(getActivity(), list);
        reZixunlist.setLayoutManager(layoutManager);
        reZixunlist.setAdapter(limitListAdapter);
        limitListAdapter.setOnItemClickListener(new VipClassAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                long time = System.currentTimeMillis();
                // A tap 1000 ms or less after the last accepted tap is dropped, and oldTime moves
                // only on accepted taps: with taps at 0, 600 and 1200 ms, the first and third open
                // a lesson.
                if (time - oldTime <= 1000) {
                    return;
                }
                oldTime = time;
                // Passes the adapter position, not a course id, to JumpToLesstion.
                XgxUtils.JumpToLesstion(getActivity(), position);
            }
        });
    }

}

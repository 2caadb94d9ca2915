/*
 * Shows the user's member courses as a paged list from getVIpCourseList, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. setUpView wires the refresh listeners and setUpData
 * asks for page 1. Each request goes through initData, whose callback replaces or appends to
 * commList, builds or refreshes the PygAdapter through setAdapter, and switches between the list,
 * empty, loading (coll) and network-error views. The page field holds the latest requested page
 * and is decreased when a later page fails while still current.
 */
package com.bellatro.hd.ui.fragment.special;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.PygAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;

import java.util.ArrayList;
import java.util.Map;

public class VipCourseListFragment extends BaseFragment {
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    Unbinder unbinder;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.load_again)
    ImageView loadAgain;
    @BindView(R.id.net_error)
    LinearLayout netError;
    /**
     * Latest page asked for by refresh, load-more or retry; starts at 1.
     */
    private int page = 1;
    /**
     * Rows are cleared and appended in place rather than replaced, and page 1 passes this same
     * object to setAdapter.
     */
    private ArrayList<BuyedClassLIstBean> commList = new ArrayList<>();
    private PygAdapter pingTuanAdapter;
    private Activity activity;
    @BindView(R.id.coll)
    ConstraintLayout coll;
    /**
     * Taken from the latest successful response; decides whether load-more is closed with no more
     * data.
     */
    private boolean isLastPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yg, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void setUpView(View view) {
        texEmpty.setText("您还没有会员课程哦~");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the reply replaces commList; coll covers the list
                // while waiting, and each reply hides it again.
                page = 1;
                initData(page);
                if (reZixunlist != null) {
                    coll.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page increases before the call. For example, the second scroll asks for pageNo
                // 3. A failed call steps it back.
                page++;
                initData(page);
            }
        });
    }

    @Override
    public void setUpData() {
        // The first load asks for page 1 directly; page already starts at 1, so a following
        // load-more asks for 2.
        initData(1);
    }

    /**
     * 获取会员课程
     *
     * @param pageNo
     */
    private void initData(final int pageNo) {
        // Starts from the common parameter map from MapUtils and adds paging at 10 rows per page.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("pageNo", pageNo);
        dotMap.put("pageSize", 10);
        // The listener captures pageNo, so each reply knows which page it answered even if page
        // has moved on since.
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>> detailBeanBaseAdapter) {
                // Every reply, whatever its status, first hides the network-error layout and the
                // coll cover.
                netError.setVisibility(View.GONE);
                int status = detailBeanBaseAdapter.status;
                String message = detailBeanBaseAdapter.message;
                BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>> content = detailBeanBaseAdapter.content;
                coll.setVisibility(View.GONE);
                // Any status other than 200 leaves commList unchanged and shows the message, with
                // the empty view on page 1.
                if (200 == status) {
                    reZixunlist.setVisibility(View.VISIBLE);
                    if (content != null) {
                        isLastPage = content.isLastPage;
                        ArrayList<BuyedClassLIstBean> list = content.list;
                        if (list != null) {
                            // Page 1 replaces the rows and creates a new adapter. Other pages
                            // append to commList, and create the adapter when page 1 has not.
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
                                commList.addAll(list);
                                if (pingTuanAdapter == null) {
                                    setAdapter(commList);
                                } else {
                                    pingTuanAdapter.notifyDataSetChanged();
                                }
                            }
                            // finishLoadMore ends the footer animation in both cases; on the last
                            // page the footer is then locked, otherwise setNoMoreData(false)
                            // reopens it, e.g. after a refresh that follows reaching the end.
                            if (isLastPage) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                                refreshLayout.setNoMoreData(false);
                            }
                            coll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ShowUtils.showShort(activity, message,false);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageNo == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                    } else if (page == pageNo) {
                        page = pageNo - 1;
                    }
                    coll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // netError with its retry button replaces both the list and the empty view. A
                // failed later page is stepped back.
                if (pageNo > 1 && page == pageNo) {
                    // Equal to a decrement because page == pageNo here; page=1 after a refresh is
                    // left alone.
                    page = pageNo - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                coll.setVisibility(View.GONE);
                reZixunlist.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                netError.setVisibility(View.VISIBLE);
            }

        };
        ApiIndexMethods.getVIpCourseList(new MyObserver<>(activity, listener), dotMap);
    }


    /**
     * Each call makes a new vertical layout manager and a new PygAdapter over the given list; the
     * overridden default params make each row fill the width and wrap its height.
     */
    private void setAdapter(ArrayList<BuyedClassLIstBean> bean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reZixunlist.setLayoutManager(linearLayoutManager);
        pingTuanAdapter = new PygAdapter(getContext(), bean);
        reZixunlist.setAdapter(pingTuanAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @OnClick(R.id.load_again)
    public void onViewClicked() {
        // Retry resets to page 1 like a refresh, but without showing the coll cover.
        page = 1;
        initData(page);
    }
}

/*
 * Shows a paged list of viewing-history records from getViewRecordPage, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. setUpView reads the type argument stored by
 * newInstance and wires the refresh listeners, and setUpData asks for page 1. Every request goes
 * through initData, whose callback replaces or appends to the shared commList, builds or refreshes
 * the PygAdapter through setAdapter, and switches between the list, empty, loading (coll) and
 * network-error views. The page field holds the latest requested page and is stepped back when a
 * later page fails.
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

public class HistoryListFragment extends BaseFragment {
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
     * Latest page asked for by refresh, load-more or retry; starts at 1 and drops back by one when
     * a later page fails while still current.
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
    /**
     * Sent as the type request parameter; stays 0 when the fragment has no arguments or setUpView
     * has not run yet.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yg, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores data under the "data" key, which setUpView reads into type.
     */
    public static HistoryListFragment newInstance(int data) {
        Bundle args = new Bundle();
        args.putInt("data", data);
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUpView(View view) {
        texEmpty.setText("对不起！没有数据哦！");
        empty.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        if (getArguments() != null) {
            type = getArguments().getInt("data");
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the reply replaces commList; coll covers the list
                // while waiting, and each reply that reaches the views hides it again.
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
                // page advances before the request, so load-more from page 2 asks for 3; if that
                // fails while page is still 3, the callbacks set it back to 2.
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
     * 历史观看记录
     *
     * @param pageNo
     */
    private void initData(final int pageNo) {
        // Starts from the common parameter map from MapUtils and adds paging at 10 rows per page
        // plus the type filter.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("pageNo", pageNo);
        dotMap.put("pageSize", 10);
        dotMap.put("type", type);
        // The listener captures pageNo, so each reply knows which page it answered even if page
        // has moved on since.
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>> detailBeanBaseAdapter) {
                // netError becomes null once the views are unbound, so a reply arriving after
                // onDestroyView stops here before touching any view.
                if (netError == null) {
                    return;
                }
                netError.setVisibility(View.GONE);
                int status = detailBeanBaseAdapter.status;
                String message = detailBeanBaseAdapter.message;
                BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>> content = detailBeanBaseAdapter.content;
                coll.setVisibility(View.GONE);
                // Only status 200 with non-null content and list changes commList or the footer
                // state.
                if (200 == status) {
                    reZixunlist.setVisibility(View.VISIBLE);
                    if (content != null) {
                        isLastPage = content.isLastPage;
                        ArrayList<BuyedClassLIstBean> list = content.list;
                        if (list != null) {
                            // Page 1 replaces the list and builds a new adapter. Later pages
                            // append to the same commList the adapter already holds; if no page-1
                            // load has built pingTuanAdapter yet, the later page builds it.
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
                    // Steps back only a later page that is still the latest request, so a stale
                    // failure does not undo a newer one: page=3, pageNo=3 gives 2; page=1 after a
                    // refresh stays 1.
                    if (pageNo > 1 && page == pageNo) {
                        page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    llEmpty.setVisibility(View.VISIBLE);
                    coll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs before the null check so the page counter is corrected even when the views
                // are already gone.
                if (pageNo > 1 && page == pageNo) {
                    page--;
                }
                if (netError == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                coll.setVisibility(View.GONE);
                // The error layout replaces both the list and the empty view; its load_again
                // button reloads through onViewClicked.
                reZixunlist.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                netError.setVisibility(View.VISIBLE);
            }

        };
        ApiIndexMethods.getViewRecordPage(new MyObserver<>(activity, listener), dotMap);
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
        // After this the bound fields are null, which the callbacks in initData detect through
        // netError.
        unbinder.unbind();

    }


    @OnClick(R.id.load_again)
    public void onViewClicked() {
        // Retry resets to page 1 like a refresh, but without showing the coll cover.
        page = 1;
        initData(page);
    }
}

/*
 * Shows the user's records from getUserAssembleRecordList as a paged list, 10 per page, in a
 * RecyclerView backed by PtnewAdapter. setUpData loads page 1. Refresh and the retry button reset
 * the shared page field to 1, and load-more advances it before requesting. Every reply first hides
 * the error view and ends both indicators, then shows the list or the empty view by status. A
 * thrown error leaves only the error view shown. A failed later page steps page back only when no
 * newer request has changed it.
 */
package com.bellatro.hd.ui.fragment;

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
import com.bellatro.hd.adapter.PtnewAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.PinTuanListBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;

import java.util.ArrayList;
import java.util.Map;

public class NewlljlFragment extends BaseFragment {

    @BindView(R.id.net_error)
    LinearLayout netError;
    @BindView(R.id.coll)
    ConstraintLayout coll;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.load_again)
    ImageView loadAgain;
    Unbinder unbinder;
    private PtnewAdapter pingTuanAdapter;

    /**
     * Page of the latest request. It starts at 1 and is shared by refresh, load-more and retry.
     */
    private int page = 1;
    /**
     * Taken from each page's content. It decides whether load-more stays enabled.
     */
    private boolean isLastPage;
    /**
     * Backing list handed to PtnewAdapter. Page 1 clears it and later pages append to it.
     */
    private ArrayList<PinTuanListBean> commList = new ArrayList<>();

    /**
     * Captured in onCreateView and used for the request parameters and the observer's context.
     */
    private Activity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yg, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUpView(View rootview) {

        // The fragment_yg layout gets this screen's empty image and text here.
        empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_yg));
        texEmpty.setText("您还没有拼团课程~");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout rfl) {
                page = 1;
                initData(page);
                if (reZixunlist != null) {
                    // coll is shown while the refresh runs, and every reply and every error hides
                    // it again.
                    coll.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout rfl) {
                // The page advances before the request. For example, currentPage 2 asks for items
                // 11-20. A failed request steps it back.
                ++page;
                initData(page);
            }
        });

    }

    @Override
    public void setUpData() {
        // Starts at page 1 directly, and page already holds 1 from its initializer.
        initData(1);

    }


    /**
     * Page 1 replaces commList and builds the adapter. Later pages append to it, and build the
     * adapter when page 1 has not.
     */
    private void initData(int newpage) {

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Here the parameters are named currentPage and pageSize, and each page holds 10 records.
        dotMap.put("currentPage", newpage);
        dotMap.put("pageSize", 10);

        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<PinTuanListBean>>>> listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<PinTuanListBean>>>>() {

            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<PinTuanListBean>>> listBaseAdapter) {

                // This runs before the status check, so both indicators stop even when the content
                // or its list is null.
                netError.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                int status = listBaseAdapter.status;
                BuyedClassDetailBean<ArrayList<PinTuanListBean>> content = listBaseAdapter.content;
                coll.setVisibility(View.GONE);
                if (200 == status) {

                    // Undoes the hide from an earlier onError.
                    reZixunlist.setVisibility(View.VISIBLE);

                    if (content != null) {

                        isLastPage = content.isLastPage;

                        ArrayList<PinTuanListBean> ptList = content.list;

                        if (ptList != null) {

                            if (newpage == 1) {


                                // Only page 1 decides the empty view, and later pages never change
                                // it.
                                if (ptList.size() == 0) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    llEmpty.setVisibility(View.GONE);
                                }
                                commList.clear();
                                commList.addAll(ptList);
                                setAdapter(commList);
                                refreshLayout.finishRefresh();
                            } else {
                                commList.addAll(ptList);
                                if (pingTuanAdapter == null) {
                                    setAdapter(commList);
                                } else {
                                    pingTuanAdapter.notifyDataSetChanged();
                                }
                            }

                            // On the last page the footer shows no-more-data. Otherwise
                            // setNoMoreData(false) lets load-more work again after a refresh.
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


                    // A non-200 status on page 1 shows the empty view, not the error view, and
                    // leaves the list's visibility unchanged. A later page is stepped back.
                    if (newpage == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                    } else if (page == newpage) {
                        // Reached only while page still equals newpage, so a newer request keeps
                        // its value. Example: page 3 is requested, the user refreshes so page
                        // becomes 1, then page 3's failure arrives and page stays 1.
                        page = newpage - 1;
                    }
                    coll.setVisibility(View.GONE);

                }

            }

            // On failure, only the error view with its retry button remains visible. A failed
            // later page is stepped back.
            @Override
            public void onError(Throwable e) {
                // Uses the same guard as the non-200 branch, limited to pages after 1.
                if (newpage > 1 && page == newpage) {
                    page = newpage - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                coll.setVisibility(View.GONE);
                reZixunlist.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                netError.setVisibility(View.VISIBLE);
            }
        };
        ApiIndexMethods.getUserAssembleRecordList(new MyObserver<>(activity, listener), dotMap);

    }


    /**
     * Builds a fresh layout manager and adapter on each call. pingTuanAdapter keeps the adapter so
     * later pages can notify it.
     */
    private void setAdapter(ArrayList<PinTuanListBean> commList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reZixunlist.setLayoutManager(layoutManager);
        pingTuanAdapter = new PtnewAdapter(getContext(), commList);
        reZixunlist.setAdapter(pingTuanAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Retry starts again from page 1. The error view is hidden only when onNext runs.
     */
    @OnClick(R.id.load_again)
    public void onViewClicked() {
        page = 1;
        initData(page);
    }
}

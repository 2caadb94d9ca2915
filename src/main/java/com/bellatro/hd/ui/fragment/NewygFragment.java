/*
 * Shows the items returned by getPurchasedCourseList in a RecyclerView inside a
 * SmartRefreshLayout, along with an empty-state panel and a network-error panel. setUpData loads
 * page 1. Pull-to-refresh and the load_again button also restart from page 1, and pull-up asks for
 * the next page. Every path goes through initData, which requests 10 items per page; its listener
 * replaces commList and rebuilds the adapter for page 1, or appends to commList for later pages.
 * The page field is shared by these paths, and the server's isLastPage flag decides whether
 * load-more stays open.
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
import com.bellatro.hd.adapter.PygAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;

import java.util.ArrayList;
import java.util.Map;

public class NewygFragment extends BaseFragment {

    /**
     * Rebuilt by setAdapter on every page-1 response; it always wraps the same commList instance,
     * so later appends show after notifyDataSetChanged.
     */
    private PygAdapter pingTuanAdapter;
    private Activity activity;
    /**
     * Backing list for the adapter: cleared and refilled on a page-1 response, appended to on
     * later pages.
     */
    private ArrayList<BuyedClassLIstBean> commList = new ArrayList<>();
    /**
     * Highest page requested so far. Load-more pre-increments it, and failure handlers roll it
     * back only if it still equals the failed request's page.
     */
    private int page = 1;
    /**
     * Holds the NewygFragment_ViewBinding returned by ButterKnife.bind, whose unbind nulls the
     * view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.re_zixunlist)
    RecyclerView reZixunlist;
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
    @BindView(R.id.coll)
    ConstraintLayout coll;
    /**
     * Copied from each successful response; it picks between finishLoadMoreWithNoMoreData and
     * reopening load-more.
     */
    private boolean isLastPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_yg, container, false);
        activity = getActivity();
        // Must run before setUpView touches any @BindView field, since those fields are only
        // assigned by this bind.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUpView(View view) {
        empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_yg));
        texEmpty.setText("您还没有购买过课程~");
        // A refresh resets the field page to 1 before requesting, so a later load-more continues
        // from page 2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(1);
                if (reZixunlist != null) {
                    // coll is hidden again when a 200 response carries a list, on a non-200
                    // status, or on error.
                    coll.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back.
                initData(++page);
            }
        });

    }

    @Override
    public void setUpData() {
        initData(1);
    }

    /**
     * The parameter page shadows the field. The listener below captures this request's page, while
     * NewygFragment.this.page names the shared field.
     */
    private void initData(int page) {
        // Starts from the map built by MapUtils.getDotMap and adds type 1, the requested page and
        // a fixed page size of 10.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("type", 1);
        dotMap.put("currentPage", page);
        dotMap.put("pageSize", 10);
        // If status is 200 but content or list is null, no view is changed; the refresh
        // indicators are finished first.
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer =
                new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>>() {
                    @Override
                    public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>> object) {
                        netError.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only status 200 updates the list; any other status goes to the else
                        // branch further down.
                        int status = object.status;
                        BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>> buyedClassLIstBean = object.content;
                        if (200 == status) {
                            if (buyedClassLIstBean != null) {
                                isLastPage = buyedClassLIstBean.isLastPage;
                                ArrayList<BuyedClassLIstBean> list = buyedClassLIstBean.list;
                                if (list != null) {
                                    // Page 1 replaces the content and chooses the empty panel by
                                    // list size. For example, a refresh returning zero items shows
                                    // llEmpty and leaves commList empty.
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
                                        // Covers a later page arriving before any page-1 adapter
                                        // exists; the new items still go into commList.
                                        if (pingTuanAdapter == null) {
                                            pingTuanAdapter = new PygAdapter(getContext(), commList);
                                        }
                                        commList.addAll(list);
                                        pingTuanAdapter.notifyDataSetChanged();
                                    }
                                    // With isLastPage true, load-more is closed with the
                                    // no-more-data footer; otherwise setNoMoreData(false) reopens
                                    // it, which matters after an earlier last page followed by a
                                    // refresh.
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
                            // Any status other than 200 shows the empty state on page 1; a later
                            // page is stepped back.
                            if (page == 1) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else if (NewygFragment.this.page == page) {
                                NewygFragment.this.page = page - 1;
                            }
                            coll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the network-error panel stays visible. Its load_again
                        // button restarts from page 1. A failed load-more steps the page back.
                        if (page > 1 && NewygFragment.this.page == page) {
                            NewygFragment.this.page = page - 1;
                        }
                        coll.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.GONE);
                        netError.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                };
        // The request goes out wrapped in MyObserver with the host activity; the result arrives in
        // onNext or onError above.
        ApiIndexMethods.getPurchasedCourseList(new MyObserver<>(activity, observer), dotMap);
    }

    private void setAdapter(ArrayList<BuyedClassLIstBean> commList) {
        // The override makes children without their own params fill the list width and wrap their
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reZixunlist.setLayoutManager(linearLayoutManager);
        pingTuanAdapter = new PygAdapter(getContext(), commList);
        reZixunlist.setAdapter(pingTuanAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound by NewygFragment_ViewBinding to the load_again view through a debouncing click
     * listener.
     */
    @OnClick(R.id.load_again)
    public void onViewClicked() {
        page = 1;
        initData(page);
    }
}

/*
 * Shows a paged list of course rows, requested with type 2, with pull-to-refresh, load-more, an
 * empty panel and a network-error panel with a retry image. setUpData, refresh, load-more and the
 * retry click all call initData. It requests one page of 10 rows and applies the reply in an
 * observer that updates the list and panels. The page field, the row list commList and the adapter
 * are shared: page-1 replies replace the rows and rebuild the adapter, and later pages append and
 * create the adapter if it is still null. Views are bound in onCreateView and cleared in
 * onDestroyView, and the reply callbacks check a bound field for null first.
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

public class NewmfFragment extends BaseFragment {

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

    private Activity activity;
    /**
     * Null until setAdapter first runs, which happens on the first successful reply that carries a
     * list, whichever page it was for.
     */
    private PygAdapter pingTuanAdapter;

    Unbinder unbinder;
    /**
     * The page most recently requested: refresh and retry set it to 1, load-more raises it, and a
     * failure lowers it only if no newer request has moved it.
     */
    private int page = 1;
    /**
     * The rows on screen, given to each adapter that setAdapter builds; cleared and refilled on
     * page 1, appended to on later pages.
     */
    private ArrayList<BuyedClassLIstBean> commList = new ArrayList<>();
    private boolean isLastPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yg, container, false);
        activity = getActivity();
        // setUpView dereferences the fields this bind fills, so it works only after this has run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUpView(View view) {
        empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_yg));
        texEmpty.setText("您还没有学习过免费课程~");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the field means the next load-more after a refresh asks for page 2.
                page = 1;
                initData(1);
                // coll is shown here; the non-200 branch, a 200 reply with a list, and onError
                // hide it again.
                if (reZixunlist != null) {
                    coll.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment advances the field before the request: with page at 1 this asks
                // for page 2. A failed request rolls the field back.
                initData(++page);
            }
        });
    }

    @Override
    public void setUpData() {
        initData(1);
    }


    /**
     * The parameter shadows the page field. Inside the observer, page is the page this request
     * asked for, and the field is written as NewmfFragment.this.page.
     */
    private void initData(int page) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // type is fixed at 2 for every request from this screen; the paging keys here are
        // currentPage and pageSize.
        dotMap.put("type", 2);
        dotMap.put("currentPage", page);
        dotMap.put("pageSize", 10);

        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer
                = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>> baseAdapter) {
                // netError is cleared with the other views on unbind, so a reply that arrives
                // after onDestroyView returns here.
                if (netError == null) {
                    return;
                }
                netError.setVisibility(View.GONE);
                // Both indicators finish before the status is read, so a non-200 reply still stops
                // the refresh and load-more animations.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                int status = baseAdapter.status;
                BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>> content = baseAdapter.content;

                if (200 == status) {
                    reZixunlist.setVisibility(View.VISIBLE);
                    if (content != null) {
                        isLastPage = content.isLastPage;
                        ArrayList<BuyedClassLIstBean> list = content.list;
                        // coll is hidden only here and in the non-200 branch. A 200 reply with
                        // null content or a null list leaves coll and the rows as they were; the
                        // indicators are already finished above.
                        if (list != null) {
                            // Example: a refresh asks for page 1, and its rows replace commList; a
                            // load-more with the field at 1 asks for page 2, and its rows are
                            // appended.
                            if (page == 1) {
                                if (list.size() == 0) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    llEmpty.setVisibility(View.GONE);
                                }
                                commList.clear();
                                commList.addAll(list);
                                // Each page-1 reply builds a new layout manager and adapter over
                                // commList, replacing the previous ones.
                                setAdapter(commList);
                                refreshLayout.finishRefresh();
                            } else {
                                commList.addAll(list);
                                // pingTuanAdapter is assigned only in setAdapter, so this branch
                                // creates it when page 1 has not loaded first.
                                if (pingTuanAdapter == null) {
                                    setAdapter(commList);
                                } else {
                                    pingTuanAdapter.notifyDataSetChanged();
                                }
                            }
                            // Clearing no-more-data while pages remain lets load-more work again
                            // when a refresh follows reaching the last page.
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
                    // A non-200 reply shows the empty panel for page 1; for a later page it only
                    // rolls the field back.
                    if (page == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                    } else if (NewmfFragment.this.page == page) {
                        NewmfFragment.this.page = page - 1;
                    }
                    coll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The same rule as in onNext, applied before the null check so the field stays
                // consistent after the views are gone.
                if (page > 1 && NewmfFragment.this.page == page) {
                    NewmfFragment.this.page = page - 1;
                }
                if (reZixunlist == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The list and the empty panel are hidden so that only the error panel shows, with
                // load_again for retry.
                reZixunlist.setVisibility(View.GONE);
                coll.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                netError.setVisibility(View.VISIBLE);
            }
        };
        // The request is sent with the paging map, and MyObserver passes its reply or error to the
        // listener above.
        ApiIndexMethods.getPurchasedCourseList(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>>(activity, observer), dotMap);
    }

    private void setAdapter(ArrayList<BuyedClassLIstBean> commList) {
        // The override gives item views that have no layout params the full width and their own
        // height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reZixunlist.setLayoutManager(layoutManager);
        pingTuanAdapter = new PygAdapter(getContext(), commList);
        reZixunlist.setAdapter(pingTuanAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Retry from the error panel restarts at page 1; the view binding wires this through a
     * debounced click listener.
     */
    @OnClick(R.id.load_again)
    public void onViewClicked() {
        page = 1;
        initData(page);
    }
}

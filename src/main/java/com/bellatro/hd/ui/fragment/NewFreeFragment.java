/*
 * Shows a paged, pull-to-refresh list of home-page sections for one column id passed in the
 * fragment arguments. The first setup, a refresh and the retry image all restart at page 1 through
 * initData. initData requests the sections, rebuilds the adapter, caches the result under a
 * per-user key, and turns load-more on only when the last section has subModule 6. Load-more goes
 * through initDataFree, which fetches the next page of free courses and appends them to that last
 * section's course list. If a first-page request fails, a cached list is shown when one exists,
 * and otherwise the error panel.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShaoErAdapter;
import com.bellatro.hd.bean.AhprrListBean;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.NewHomeBean;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewFreeFragment extends BaseFragment{

    @BindView(R.id.re_freelist)
    ShimmerRecyclerView reFreelist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
   @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.net_error)
    LinearLayout netError;
    @BindView(R.id.load_again)
    ImageView loadAgain;
    /**
     * Binding returned by ButterKnife.bind in onCreateView. Calling its unbind nulls the five view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Page counter for load-more. It is reset to 1 on refresh or retry and incremented before each
     * initDataFree call, so the first load-more asks for page 2, then 3, and so on.
     */
    private int page = 1;
    /**
     * Set from the first-page free course page or from each load-more response. It decides whether
     * the footer reports no more data.
     */
    private boolean isLastPage;

    private ShaoErAdapter shaoErAdapter;
    /**
     * Sections currently shown. It holds the same element objects as the list handed to the
     * adapter, which is how appends made through it by load-more become visible.
     */
    private ArrayList<AhprrListBean<ArrayList<NewModelBean>>> commList = new ArrayList<>();
    private int id2;
    private Activity activity;
    private String name2;
    /**
     * Section count of the last successful first-page response. Load-more uses size - 1 to reach
     * the last section, so a page-1 load with items must have happened first.
     */
    private int size;
    /**
     * subModule of the last section. The value 6 is the only case in which load-more is enabled
     * and the free course page is read.
     */
    private int subModule;
    private AhprrListBean.FreeCoursePageBean freeCoursePage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments supply id2, which is later sent as homeColumnId in every first-page
        // request, and name2.
        View view = inflater.inflate(R.layout.fragment_zhuanti, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        id2 = arguments.getInt("id2");
        name2 = arguments.getString("name2");
        activity = getActivity();
        return view;
    }

    @Override
    public void setUpView(View view) {
        // Load-more stays off until a first-page response shows a last section with subModule 6.
        refreshLayout.setEnableLoadMore(false);
        page = 1;
        initData(1);
        Splash();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUpData() {
        // Pull-to-refresh always reloads page 1, which replaces both the list and the cache.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initDataFree(page);
            }
        });

    }

    private void initData(int page) {
        // Inside this method, page is the parameter, and it also shadows the field inside the
        // anonymous listener below. On page 1 the shimmer placeholder replaces the list content
        // and any error panel is hidden before the request goes out.
        if (1 == page){
            if (reFreelist!=null) {
                reFreelist.setVisibility(View.VISIBLE);
                netError.setVisibility(View.GONE);
                reFreelist.showShimmerAdapter();
            }
        }
        // Request parameters are the base map from MapUtils plus the column id, type 2 and a page
        // size of 10.
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("homeColumnId", id2);
        params.put("type", 2);
        params.put("pageNo", page);
        params.put("pageSize", 10);

        ObserverOnNextListener<BaseAdapter<NewHomeBean>> otherCourseListener = new ObserverOnNextListener<BaseAdapter<NewHomeBean>>() {
            @Override
            public void onNext(BaseAdapter<NewHomeBean> entity) {
                int status = entity.status;
                String message = entity.message;
                // Any server reply, even one with a failing status, brings the list back and hides
                // an error panel left by an earlier network failure.
                reFreelist.setVisibility(View.VISIBLE);
                netError.setVisibility(View.GONE);
                if (200 == status) {
                    ArrayList<AhprrListBean<ArrayList<NewModelBean>>> bean = entity.content.getAppHomePageInfoList();
                    LinearLayoutManager my_layout = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    if (bean != null && my_layout != null) {
                        // An isHave of 1 is passed to the adapter as true, and any other value as
                        // false.
                        shaoErAdapter = new ShaoErAdapter(activity, activity, bean);
                        shaoErAdapter.setHave(entity.content.getIsHave() == 1);
                        reFreelist.setLayoutManager(my_layout);
                        // Both branches below take the last section: with size 1 that is index 0,
                        // and with size 3 it is index 2. With size 0, subModule keeps its previous
                        // value, but the size check that follows keeps load-more off.
                        size = bean.size();
                        if (size == 1) {
                            subModule = bean.get(0).subModule;
                        } else if (size > 1) {
                            subModule = bean.get(size - 1).subModule;
                        }
                        if (size > 0 && 6 == subModule) {
                            refreshLayout.setEnableLoadMore(true);
                            // The last section's free course page supplies isLastPage and, for
                            // later pages, the items to append.
                            freeCoursePage = bean.get(size - 1).getFreeCoursePage();
                            isLastPage = freeCoursePage.isIsLastPage();
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if (page == 1) {
                            // Page 1 replaces everything: the shown list, the adapter and the
                            // cached copy.
                            commList.clear();
                            commList.addAll(bean);
                            reFreelist.setAdapter(shaoErAdapter);
                            refreshLayout.finishRefresh();
                            int userId = SpUtils.getInt(activity, "userid");
                            // A userid of -1 or 0 is treated as no signed-in user and is cached
                            // under srFree. Otherwise the key is the id followed by freeUserid,
                            // for example 42freeUserid.
                            if (-1 == userId || 0 == userId) {
                                SpUtils.putArrayList(activity, "srFree", bean);
                            }else {
                                SpUtils.putArrayList(activity, userId+"freeUserid", bean);
                            }
                        } else {
                            if (6 == subModule){
                                List<AhprrListBean.FreeCoursePageBean.ListBean> list = freeCoursePage.getList();
                                // Appends this page's free courses to the last section already in
                                // commList, rather than replacing the list, and then refreshes the
                                // adapter.
                                commList.get(size-1).getFreeCoursePage().getList().addAll(list);
                                shaoErAdapter.notifyDataSetChanged();
                            }
                        }
                        // finishLoadMoreWithNoMoreData leaves the footer in its no-more state.
                        // Otherwise setNoMoreData(false) re-arms it, which matters when a refresh
                        // follows an earlier last page.
                        if (isLastPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMore();
                        }
                        if (1 == page){
                            reFreelist.hideShimmerAdapter();
                        }
                    }
                } else if (500 == status) {
                   // Every non-200 status ends the same way: on page 1 the placeholder and refresh
                   // indicator are stopped, and the server message is passed to
                   // ShowUtils.showShort.
                   if (1 == page){
                       reFreelist.hideShimmerAdapter();
                       refreshLayout.finishRefresh();
                   }
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status
                        || 555 == status) {
                    if (1 == page){
                        reFreelist.hideShimmerAdapter();
                        refreshLayout.finishRefresh();
                    }
                    ShowUtils.showShort(activity, message, false);
                } else {
                    if (1 == page){
                        reFreelist.hideShimmerAdapter();
                        refreshLayout.finishRefresh();
                    }
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A page-1 failure shows the error view only when nothing is cached under the key
                // used on success. Otherwise the cached list is shown.
                if (1 == page){
                    // Only page-1 failures are handled; a failure on any other page leaves the
                    // views as they are.
                    refreshLayout.finishRefresh();
                    reFreelist.hideShimmerAdapter();
                    int userId = SpUtils.getInt(activity, "userid");
                    if (-1 == userId || 0 == userId) {
                        ArrayList<AhprrListBean<ArrayList<NewModelBean>>> srFree =  (ArrayList<AhprrListBean<ArrayList<NewModelBean>>>) SpUtils.getArrayList(activity, "srFree");
                        if (srFree == null) {
                            reFreelist.setVisibility(View.GONE);
                            netError.setVisibility(View.VISIBLE);
                        } else {
                            setsrLocaton(srFree);
                        }
                    } else {
                        ArrayList<AhprrListBean<ArrayList<NewModelBean>>> ur = (ArrayList<AhprrListBean<ArrayList<NewModelBean>>>)SpUtils.getArrayList(activity, userId+"freeUserid");
                        if (ur == null){
                            reFreelist.setVisibility(View.GONE);
                            netError.setVisibility(View.VISIBLE);
                        } else {
                            setsrLocaton(ur);
                        }
                    }
                }
            }

        };
        ApiIndexMethods.getPageInfoTwo(new MyObserver<BaseAdapter<NewHomeBean>>(activity, otherCourseListener), params);

    }
    //多次请求limit
    private void initDataFree(int page) {
        // Load-more pages come from a different request. Its type is the editionType stored in
        // SpUtils rather than the fixed 2 used for page 1, and the column id is not sent.
        int editionType = SpUtils.getInt(activity, "editionType");
        Map<String, Object> params = MapUtils.getDotMap(activity);
        params.put("type",editionType);
        params.put("pageNo",page);
        params.put("pageSize",10);
        ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> otherCourseListener = new ObserverOnNextListener<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>() {
            @Override
            public void onNext(BaseAdapter<LimitBean<ArrayList<NewLimitBean>>> entity) {
                int status = entity.status;
                String message = entity.message;
                if (200 == status) {
                    LimitBean<ArrayList<NewLimitBean>> content = entity.content;
                    isLastPage = content.isLastPage;
                    ArrayList<NewLimitBean> list = content.list;

                    ArrayList<AhprrListBean.FreeCoursePageBean.ListBean> limitBeans = new ArrayList<>();
                    // The target is the free course list of the last section shown. size comes
                    // from the last page-1 response, so this needs an earlier successful page-1
                    // load with items.
                    List<AhprrListBean.FreeCoursePageBean.ListBean> list1 = commList.get(size - 1).getFreeCoursePage().getList();
                    limitBeans.clear();
                    // Each NewLimitBean is copied field by field into the list item type that the
                    // first-page sections use. A null or empty list appends nothing, but
                    // isLastPage has already been updated.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            AhprrListBean.FreeCoursePageBean.ListBean listBean = new AhprrListBean.FreeCoursePageBean.ListBean();
                            int id = list.get(i).id;
                            String title = list.get(i).title;
                            String intro = list.get(i).intro;
                            int courseType = list.get(i).courseType;
                            String surfacePlot = list.get(i).surfacePlot;
                            int count = list.get(i).planPeriodNum;
                            int isFree = list.get(i).isFree;
                            String name = list.get(i).classifyName;
                            int num = list.get(i).courseBrowsCount;

                            listBean.setId(id);
                            listBean.setTitle(title);
                            listBean.setIntro(intro);
                            listBean.setCourseType(courseType);
                            listBean.setSurfacePlot(surfacePlot);
                            listBean.setPlanPeriodNum(count);
                            listBean.setIsFree(isFree);
                            listBean.setClassifyName(name);
                            listBean.setCourseBrowsCount(num);
                            limitBeans.add(i,listBean);
                        }
                    }
                    list1.addAll(limitBeans);
                    shaoErAdapter.notifyDataSetChanged();
                    if (isLastPage) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error stops load-more and marks it as having no more data. The footer
                // stays in that state until a successful page-1 load calls setNoMoreData(false).
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();

            }

        };
        ApiIndexMethods.getFreeList(new MyObserver<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>>(activity, otherCourseListener), params);
    }

    /**
     * Shows a cached section list: it builds a fresh adapter, replaces commList and turns
     * load-more off. Unlike a live load, it does not update size, subModule or isLastPage.
     */
    private void setsrLocaton(ArrayList<AhprrListBean<ArrayList<NewModelBean>>> bea) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        shaoErAdapter = new ShaoErAdapter(activity, activity, bea);
        reFreelist.setLayoutManager(linearLayoutManager);
        commList.clear();
        commList.addAll(bea);
        reFreelist.setAdapter(shaoErAdapter);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
    }

    private void Splash(){
        // The retry image restarts from page 1, the same way pull-to-refresh does.
        loadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initData(1);

            }
        });
    }
}

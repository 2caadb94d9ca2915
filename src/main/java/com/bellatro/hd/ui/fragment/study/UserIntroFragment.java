/*
 * Shows two paged course lists for the user whose id arrives in the arguments: a horizontal row of
 * studied courses and a four-column grid of taught courses, each fetched through ApiIndexMethods
 * in pages of 10. A pull-down refresh resets both page counters and reloads page 1 of each list.
 * Pull-up load-more in the refresh layout pages only the taught grid, while the studied row pages
 * when it is scrolled to its last item. Each response callback either replaces its list on page 1
 * or appends to it, notifies the matching adapter, and shows or hides that section's header and
 * list.
 */
package com.bellatro.hd.ui.fragment.study;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.bellatro.hd.adapter.study.HorCourseAdapter;
import com.bellatro.hd.adapter.study.UserGirdCourseAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserIntroFragment extends Fragment {
    @BindView(R.id.horizontalListView)
    RecyclerView horizontalListView;
    @BindView(R.id.grid)
    RecyclerView grid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_teach)
    LinearLayout llTeach;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * These are the 1-based numbers of the last page requested for each list. Each is raised
     * before a load-more request goes out and lowered again when that request fails, so the next
     * attempt repeats the same page.
     */
    private int pageStudyCourse = 1;
    private int pageTeachCourse = 1;
    private HorCourseAdapter adapter;
    private UserGirdCourseAdapter adapter2;

    /**
     * These back the two adapters. They are cleared and refilled on a page-1 response and appended
     * to on later pages. Each change is followed by notifyDataSetChanged on the adapter built from
     * the list.
     */
    private List<SimpleCourseBean> studyList = new ArrayList<>();
    private List<SimpleCourseBean> teachList = new ArrayList<>();
    private String pageUserId;

    /**
     * The fragment must be created here, because initView reads the id back from the "data"
     * argument without a null check on getArguments().
     */
    public static UserIntroFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("data", id);
        UserIntroFragment fragment = new UserIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_intro, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        pageUserId = getArguments().getString("data");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalListView.setLayoutManager(manager);

        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 4);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        grid.setLayoutManager(manager2);

        adapter = new HorCourseAdapter(getActivity(), getActivity(), studyList);
        adapter2 = new UserGirdCourseAdapter(getActivity(), getActivity(), teachList);
        horizontalListView.setAdapter(adapter);
        grid.setAdapter(adapter2);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters go back to 1, so the next load-more or end-of-row scroll continues
                // from page 2.
                pageTeachCourse = 1;
                pageStudyCourse = 1;
                getStudyCourseList(pageStudyCourse);
                getTeachCourseList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent, and is put back if the
                // request fails.
                getTeachCourseList(++pageTeachCourse);
            }
        });
        // autoRefresh shows the refresh header and calls the refresh listener above, which loads
        // page 1 of both lists.
        refreshLayout.autoRefresh();

        // Page 1 of the studied courses is also requested directly here, outside the refresh
        // listener.
        getStudyCourseList(pageStudyCourse);
        horizontalListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // When the row comes to rest with its last item fully in view, the next page
                    // is requested. For example, with 10 items loaded and index 9 fully visible, 9
                    // equals 10 - 1 and page 2 is fetched. With no items the position is
                    // RecyclerView.NO_POSITION (-1), which also matches 0 - 1.
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到最后一项
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        //加载更多功能的代码
                        getStudyCourseList(++pageStudyCourse);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * Shows or hides the taught-course header and grid together. If this is called before
     * onCreateView has bound the views, the fields are still null, and the resulting exception is
     * caught and printed rather than thrown.
     */
    public void setListVisiable(boolean isVisible) {
        try {
            if (isVisible) {
                llTeach.setVisibility(View.VISIBLE);
                grid.setVisibility(View.VISIBLE);


            } else {
                llTeach.setVisibility(View.GONE);
                grid.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of studied courses. The query starts from MapUtils.getDotMap and adds the
     * page owner, the page number and a page size of 10. The callback uses page to decide whether
     * to replace or extend studyList.
     */
    private void getStudyCourseList(final int page) {
        Map<String, Object> queryMap = MapUtils.getDotMap(getActivity());
        queryMap.put("pageUserId", pageUserId);
        queryMap.put("pageNo", page);
        queryMap.put("pageSize", 10);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>> adapter) {
                // Only a 200 status touches the views. onError is the only path that lowers
                // pageStudyCourse.
                if (adapter.status == 200) {
                    // On page 1, a null or empty list hides the studied section. Otherwise the
                    // list is replaced and the llEmpty placeholder is hidden.
                    if (page == 1) {
                        if (adapter.content.list == null || adapter.content.list.size() == 0) {
                            llStudy.setVisibility(View.GONE);
                            horizontalListView.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            llStudy.setVisibility(View.VISIBLE);
                            horizontalListView.setVisibility(View.VISIBLE);
                            studyList.clear();
                            studyList.addAll(adapter.content.list);
                            // The callback parameter named adapter hides the field of the same
                            // name, so the field is reached through UserIntroFragment.this.
                            UserIntroFragment.this.adapter.notifyDataSetChanged();
                        }
                    } else {
                        llStudy.setVisibility(View.VISIBLE);
                        horizontalListView.setVisibility(View.VISIBLE);
                        // A later page with a null list still shows the section and leaves
                        // studyList unchanged.
                        if (adapter.content.list != null) {
                            studyList.addAll(adapter.content.list);
                        }
                        UserIntroFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The counter is stepped back only if no newer request has moved it. For example,
                // a failed page 3 with pageStudyCourse still 3 sets it to 2, so the next scroll to
                // the end asks for page 3 again. A refresh that reset it to 1 is left alone.
                if (page > 1 && page == pageStudyCourse) {
                    pageStudyCourse = page - 1;
                }
            }
        };
        ApiIndexMethods.currentStudyCourseList(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>>(getActivity(), onNextListener), queryMap);
    }

    /**
     * Requests one page of taught courses for the grid. Unlike the studied list, its responses
     * also end the refresh layout's refresh and load-more animations.
     */
    private void getTeachCourseList(final int page) {
        Map<String, Object> queryMap = MapUtils.getDotMap(getActivity());
        queryMap.put("pageUserId", pageUserId);
        queryMap.put("pageNo", page);
        queryMap.put("pageSize", 10);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>> adapter) {
                if (adapter.status == 200) {
                    boolean isLastPage = adapter.content.isLastPage;
                    if (page == 1) {
                        if (adapter.content.list == null || adapter.content.list.size() == 0) {
                            llTeach.setVisibility(View.GONE);
                            grid.setVisibility(View.GONE);
                            llTeach.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            grid.setVisibility(View.VISIBLE);
                            llTeach.setVisibility(View.VISIBLE);
                            teachList.clear();
                            teachList.addAll(adapter.content.list);
                            adapter2.notifyDataSetChanged();
                        }
                        // A 200 response for page 1 finishes the pull-down refresh here; a failed
                        // one finishes it in restoreTeachPage.
                        refreshLayout.finishRefresh();
                    } else {
                        grid.setVisibility(View.VISIBLE);
                        if (adapter.content.list != null) {
                            teachList.addAll(adapter.content.list);
                        }
                        adapter2.notifyDataSetChanged();
                    }
                    // On the last page, load-more is switched to its no-more-data state. Any other
                    // page, page 1 included, clears that state, so a refresh after reaching the
                    // end allows pull-up loading again.
                    if (isLastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    restoreTeachPage(page);
                }
            }

            @Override
            public void onError(Throwable e) {
                restoreTeachPage(page);
            }
        };
        ApiIndexMethods.lectureCourseList(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>>(getActivity(), onNextListener), queryMap);
    }

    /**
     * This is the shared failure path for taught-course requests, whether a network error or a
     * non-200 status. It rolls the counter back under the same rule as the studied list; for
     * example, a failed page 2 with pageTeachCourse at 2 sets it to 1. It then closes whichever
     * animation started the request, and finishLoadMore(false) reports the load as unsuccessful.
     */
    private void restoreTeachPage(int page) {
        if (page > 1 && page == pageTeachCourse) {
            pageTeachCourse = page - 1;
        }
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

}

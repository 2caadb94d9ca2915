/*
 * Shows paged search results for the text passed in the "hotlist" intent extra, and shows
 * recommendations when the search finds nothing. setUpContentView binds the views, registers with
 * EventBus and reads the query, and setUpView wires pull-to-refresh and load-more. setUpData
 * starts an automatic refresh whose listener resets page to 1 and calls initData. initData
 * requests one page of 10 results, and its callback either replaces the list (first page) or
 * appends to it, then updates the refresh layout's loading and no-more-data states. The listeners
 * and the callbacks share page, mData and isLastPage.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.SearDetailAdapter;
import com.bellatro.hd.adapter.SearTjAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.bean.SearchTjBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 二级搜索页面
 */

public class newSearchDetailActivity extends BaseActivity {

  @BindView(R.id.user_course_back)
  ImageView userCourseBack;
  @BindView(R.id.user_course_back_layout)
  RelativeLayout userCourseBackLayout;
  @BindView(R.id.user_course_head_layout)
  RelativeLayout userCourseHeadLayout;
  @BindView(R.id.tex_top_title)
  TextView texTopTitle;
  @BindView(R.id.tex_right_title)
  TextView texRightTitle;
  @BindView(R.id.pullLoadMoreRecyclerView)
  RecyclerView mPullLoadMoreRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.ll_empty)
  LinearLayout ll_empty;
  @BindView(R.id.rv_tjkc)
  RecyclerView rvTjkc;

  /**
   * The activity itself, used as the Context for requests, adapters and layout managers.
   */
  private Activity activity;
  /**
   * 1-based number of the last page requested; load-more increments it before the request, and a
   * failed load-more rolls it back.
   */
  private int page = 1;
  /**
   * Search text from the "hotlist" intent extra, sent as searchContent with every page request.
   */
  private String hotlist;
  private SearDetailAdapter adapter;
  /**
   * All results loaded so far; the first page replaces its contents and each later page is
   * appended.
   */
  ArrayList<BuyedClassLIstBean> mData = new ArrayList<>();
  /**
   * Copied from each non-empty response; once true, the next load-more attempt makes no request
   * and turns load-more off.
   */
  private boolean isLastPage;

  @Override
  protected void setUpContentView() {
    setContentView(R.layout.activity_newsearchdetail);
    ButterKnife.bind(this);
    activity = this;
    // Paired with the unregister in onDestroy; without it getEventBus receives nothing.
    EventBus.getDefault().register(this);
    hotlist = getIntent().getStringExtra("hotlist");
    XgxUtils.setDrakBack(activity);
    mData.clear();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Page name for the statistics service; the onPageEnd in onPause closes the same page.
    StatService.onPageStart(this, "搜索详情页");
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatService.onPageEnd(this, "搜索详情页");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void setUpView() {
    texTopTitle.setText("搜索");
    mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // A refresh always restarts from page 1 and empties mData before the request, so the list
        // is rebuilt from the response.
        page = 1;
        mData.clear();
        initData(page,hotlist);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the last response said it was the final page, no request is made: this load-more is
        // finished as failed and load-more is disabled.
        if (isLastPage) {
          refreshLayout.finishLoadMore(false);
          refreshLayout.setEnableLoadMore(false);
        } else {
          // Pre-increment, so the field and the request both use the next page, e.g. page 2
          // becomes 3 and initData(3, hotlist) runs.
          initData(++page,hotlist);
        }
      }
    });
  }

  @Override
  protected void setUpData() {

    // Fires the refresh listener above, which performs the first page load.
    refreshLayout.autoRefresh();
  }

  /**
   * The final page parameter lets the callbacks know which page this response belongs to, even if
   * the field has changed since; s is the search text.
   */
  private void initData(final int page, String s) {
    // Starts from the common parameter map from MapUtils and adds paging and the query.
    Map<String, Object> map = MapUtils.getDotMap(activity);
    map.put("currentPage",page);
    map.put("pageSize",10);
    map.put("searchContent",s);
    ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> objectObserverOnNextListener = new ObserverOnNextListener < BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>> > () {
      @Override
      public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>> dotListBeanBaseAdapter) {
        // A response counts as results only when its list is non-null and non-empty; anything else
        // goes to the else branch.
        if (dotListBeanBaseAdapter.content.list != null && dotListBeanBaseAdapter.content.list.size() != 0) {
          if (ll_empty != null) {
            ll_empty.setVisibility(View.GONE);
          }
          isLastPage = dotListBeanBaseAdapter.content.isLastPage;
          ArrayList<BuyedClassLIstBean> dotListBeanList = dotListBeanBaseAdapter.content.list;
          // Page 1 replaces mData and builds a fresh adapter through setAdapter, while later pages
          // append to mData and notify the existing adapter.
          if (page == 1) {
            if (dotListBeanList.size() == 0) {
              ll_empty.setVisibility(View.VISIBLE);
            } else {
              ll_empty.setVisibility(View.GONE);
            }
            mData.clear();
            mData.addAll(dotListBeanList);
            setAdapter(mData);
            refreshLayout.finishRefresh();
          } else {
            mData.addAll(dotListBeanList);
            if (adapter != null) {
              adapter.notifyDataSetChanged();
            } else {
              adapter = new SearDetailAdapter(activity,dotListBeanList);
              adapter.notifyDataSetChanged();
            }
          }
          // On the final page the footer is marked as having no more data; otherwise that flag is
          // reset, which a refresh after reaching the end relies on.
          if (isLastPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishLoadMore();
          } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
          }
        } else {
          // With no results on the first page, both refresh and load-more are disabled for this
          // screen and recommendations are shown instead.
          if (page == 1) {
            if (ll_empty != null) {
              ll_empty.setVisibility(View.VISIBLE);
            }
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.finishRefresh();
            initTjData();
          } else {
            // An empty later page means the results have ended.
            refreshLayout.finishLoadMoreWithNoMoreData();
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        // A failed page 1 shows the empty view and stops the refresh spinner; a failed later page
        // sets the field back so the next load-more retries it, e.g. a failed page 3 leaves page
        // at 2.
        if (page == 1) {
          if (ll_empty != null) {
            ll_empty.setVisibility(View.VISIBLE);
          }
          refreshLayout.finishRefresh();
        } else {
          newSearchDetailActivity.this.page = page - 1;
          refreshLayout.finishLoadMore(false);
        }
      }
    };
    ApiIndexMethods.getSearshList(new MyObserver<>(activity,objectObserverOnNextListener),map);
  }

  /**
   * Loads three recommended items into rvTjkc; called only when the first search page comes back
   * empty.
   */
  private void initTjData() {
    Map<String, Object> map = MapUtils.getDotMap(activity);
    map.put("size",3);
    ObserverOnNextListener<SearchTjBean> objectObserverOnNextListener = new ObserverOnNextListener<SearchTjBean>() {
      @Override
      public void onNext(SearchTjBean searchBean) {
        if (searchBean.getContent() != null && searchBean.getContent().size()!=0) {
          // Skipped when the views have been cleared, as unbind does.
          if (ll_empty != null) {
            final List<SearchTjBean.ContentBean> loadList = searchBean.getContent();
            // Default item params become full width and wrap-content height.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity) {
              @Override
              public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
              }
            };
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            if (rvTjkc != null) {
              rvTjkc.setLayoutManager(mLayoutManager);
              SearTjAdapter adapter = new SearTjAdapter(activity,loadList);
              rvTjkc.setAdapter(adapter);
            }
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        // When recommendations fail, the empty view stays visible.
        if (ll_empty != null) {
          ll_empty.setVisibility(View.VISIBLE);
        }
      }
    };
    ApiIndexMethods.getRecommendList(new MyObserver<>(activity,objectObserverOnNextListener),map);
  }

  /**
   * Builds a new vertical layout manager and adapter around the given list each time; it is called
   * for page 1 with mData, so later appends to mData show through this adapter.
   */
  private void setAdapter(ArrayList<BuyedClassLIstBean> dotListBeanList) {
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity) {
      @Override
      public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT);
      }
    };
    mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
    mPullLoadMoreRecyclerView.setLayoutManager(mLayoutManager);
    adapter = new SearDetailAdapter(activity,dotListBeanList);
    mPullLoadMoreRecyclerView.setAdapter(adapter);
  }

  @OnClick(R.id.user_course_back_layout)
  public void onViewClicked() {
    finish();
  }
  @Subscribe
  public void getEventBus(String type) {
    if (type != null && !"".equals(type) && "remove".equals(type)) {
      showQuickControl(false);
    }
  }
}

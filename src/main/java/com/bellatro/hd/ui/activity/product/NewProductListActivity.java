/*
 * Shows a paged list of products filtered by a category picked from a grid of category tabs.
 * setUpView requests the categories and marks the one whose id matches the intent's "data" extra.
 * It also starts a pull-to-refresh that loads page 1, and load-more fetches further pages of ten,
 * which getData appends to commList. Picking a category replaces classId, resets page to 1 and
 * reloads. Tapping a product lets a signed-in user with a bound phone confirm before the link
 * opens; other users get the phone-binding or sign-in prompt, and the activity listens on EventBus
 * from content setup until onDestroy.
 */
package com.bellatro.hd.ui.activity.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.my.GoodsTypeAdapter;
import com.bellatro.hd.adapter.my.NewProductListAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.my.GoodsTypeBean;
import com.bellatro.hd.bean.my.ProductListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewProductListActivity extends BaseActivity {

    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout backRelative;
    @BindView(R.id.root)
    RelativeLayout linearLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Category whose products are listed; -1 when the intent has no "data" extra, and replaced
     * whenever a grid item is tapped.
     */
    private int classId;
    /**
     * Page most recently requested: refresh sets it to 1, load-more increments it, and a failed
     * load rolls it back.
     */
    private int page = 1;
    private NewProductListAdapter adapter;
    /**
     * Holds every product loaded since the last page-1 result; page 1 clears it and later pages
     * append to it.
     */
    private ArrayList<ProductListBean> commList = new ArrayList<>();

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.new_product_list_activity);
        XgxUtils.setDrakBack(this);
        ButterKnife.bind(this);
        texTopTitle.setText("国学好物");
        classId = getIntent().getIntExtra("data",-1);
        backRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // Pushes the root below the status bar. The cast throws if the root's params are not
            // FrameLayout's; the exception is only printed, and the root keeps its original
            // margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(NewProductListActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with the unregister in onDestroy, so getEventBus receives string events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void getEventBus(String msg) {
        // Only the exact message "remove" acts; null, empty and any other string are ignored.
        if (msg != null && !"".equals(msg)) {
            if ("remove".equals(msg)) {
                showQuickControl(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpView() {
        // The category request runs independently of the product load started below, so either
        // response may arrive first.
        getTypeData();
        // Stops the list from dispatching nested scroll events to its parents.
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1, discarding any load-more progress.
                page = 1;
                getData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, load-more sets page to 3 and requests
                // page 3.
                page++;
                getData(page);
            }
        });
        // Starts the refresh animation and fires onRefresh, which performs the first page-1 load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setUpData() {

    }


    /**
     * Requests one page of products for the current classId and applies the response to the list
     * and the refresh layout. mPage is the page this request is for, captured by the listener; the
     * field page may have moved on by the time the response arrives.
     */
    private void getData(int mPage) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("classId", classId);
        dotMap.put("pageNo", mPage);
        dotMap.put("pageSize", 10);

        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<ProductListBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<ProductListBean>>>>() {

            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<ProductListBean>>> bean) {


                // Any status other than 200 leaves the list and the refresh layout as they are.
                if (bean.status == 200) {
                    boolean isLastPagesize = bean.content.isLastPage;
                    // Page 1 replaces the list: the empty view shows instead of the list when the
                    // page has no items, and a new adapter is built over commList.
                    if (mPage == 1) {
                        if (bean.content.list == null || bean.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        commList.clear();
                        if (bean.content.list != null) {
                            commList.addAll(bean.content.list);
                        }

                        setNewstAdapter(commList);

                        refreshLayout.finishRefresh();
                    } else {
                        if (bean.content.list != null) {
                            commList.addAll(bean.content.list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // isLastPage decides whether load-more stays enabled; a page that is not the
                    // last re-enables it, which also lifts a no-more-data state left by an earlier
                    // category.
                    if (isLastPagesize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Rolls page back so the next load-more retries the same page: a failed page 3
                // sets page to 2, and the next load-more increments it back to 3. A failed page 1
                // leaves page at 1.
                if (mPage > 1) {
                    page = mPage - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };

        ApiIndexMethods.getGoodsList(new MyObserver<>(this, observerOnNextListener), dotMap);
    }

    /**
     * Installs a fresh layout manager and adapter over the given list and attaches the product tap
     * handler. It runs for each page-1 result, so each refresh or category change starts with a
     * new adapter.
     */
    private void setNewstAdapter(ArrayList<ProductListBean> commList) {

        // Default item params are full width and content height, so rows span the list's width.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(manager);
            adapter = new NewProductListAdapter(this, commList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new NewProductListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String goodsLink) {
                    // A null or empty token means the user is not signed in, and only the sign-in
                    // prompt is shown.
                    String token = SpUtils.getString(NewProductListActivity.this, "token");
                    if (!"".equals(token) && token != null) {
                        // When goToBInd returns true, the phone-binding flow is shown instead of
                        // the product dialog.
                        if (XgxUtils.goToBInd(NewProductListActivity.this)) {
                            XgxUtils.bindPhone(NewProductListActivity.this);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewProductListActivity.this);
                            View dialogLayout = View.inflate(NewProductListActivity.this, R.layout.dialog_product, null);
                            TextView cancel = dialogLayout.findViewById(R.id.cancel);
                            TextView conform = dialogLayout.findViewById(R.id.confirm);
                            builder.setView(dialogLayout);
                            // The dialog closes only through its two buttons, not by back or by an
                            // outside touch.
                            builder.setCancelable(false);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });

                            conform.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens goodsLink with ACTION_VIEW, leaving the choice of app
                                    // to the system.
                                    alertDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(goodsLink));
                                    intent.setAction(Intent.ACTION_VIEW);
                                    startActivity(intent);

                                }
                            });
                        }
                    } else {
                        XgxUtils.initAlertDialog(NewProductListActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Loads the category list into the grid, marks the category matching classId, and makes each
     * tap switch classId and reload products from page 1. Errors are ignored, so the grid keeps
     * whatever state it had.
     */
    private void getTypeData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        ObserverOnNextListener<GoodsTypeBean> observerOnNextListener = new ObserverOnNextListener<GoodsTypeBean>() {

            @Override
            public void onNext(GoodsTypeBean bean) {

                // A non-200 status hides the grid and shows the server's message.
                if (bean.getStatus() != 200) {
                    grid.setVisibility(View.GONE);
                    ShowUtils.showShort(NewProductListActivity.this, bean.getMessage(), false);
                } else {
                    final GoodsTypeAdapter adapter = new GoodsTypeAdapter(NewProductListActivity.this);
                    grid.setAdapter(adapter);

                    // Only categories whose id equals classId are marked; with the default -1 and
                    // no category of that id, none is selected.
                    if (bean.getContent() != null) {
                        for (GoodsTypeBean.ContentBean content : bean.getContent()) {
                            if (content.getId() == classId) {
                                content.setSelected(true);

                            } else {
                                content.setSelected(false);
                            }
                        }
                    }

                    adapter.setList(bean.getContent());
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped position indexes the adapter's current list, the one
                            // passed to setList below.
                            classId = adapter.getList().get(position).getId();
                            for (GoodsTypeBean.ContentBean content : adapter.getList()) {
                                if (content.getId() == classId) {
                                    content.setSelected(true);

                                } else {
                                    content.setSelected(false);
                                }
                            }
                            // Redraws the grid so the selection mark moves to the tapped category
                            // before products reload.
                            adapter.notifyDataSetChanged();

                            // Resetting page makes later load-more requests count from the new
                            // category's first page.
                            page = 1;
                            getData(1);
                        }
                    });


                    // An empty or missing list hides the grid, although the adapter and click
                    // listener are still set.
                    if (bean.getContent() == null || bean.getContent().size() == 0) {
                        grid.setVisibility(View.GONE);
                    } else {
                        grid.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getAllGoodClassify(new MyObserver<>(this, observerOnNextListener), dotMap);
    }
}

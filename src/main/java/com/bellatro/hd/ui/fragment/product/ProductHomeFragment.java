/*
 * Builds the shop home page from one request: a row of banner carousels, an optional horizontal
 * strip of goods categories, and a product grid in one or two columns. setUpData wires both
 * pull-to-refresh and load-more to getData and starts a refresh. getData ends the refresh state
 * and hands a 200 answer to setData. setData splits the page modules by sub-module type. Type 1
 * modules become carousels and type 2 modules are merged into one product list. The last module's
 * style picks the grid layout. Taps on a product pass token and phone-binding checks before a
 * confirm dialog opens the product's link.
 */
package com.bellatro.hd.ui.fragment.product;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bellatro.hd.adapter.my.BannerListAdapter;
import com.bellatro.hd.adapter.my.HomeProductTypeTwoAdapter;
import com.bellatro.hd.adapter.my.ProductHomeListAdapter;
import com.bellatro.hd.adapter.study.RecycleGoodsTypeAdapter;
import com.bellatro.hd.bean.CustomViewsInfo;
import com.bellatro.hd.bean.my.ProductHomeBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.product.NewProductListActivity;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductHomeFragment extends BaseFragment {

    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.grid)
    RecyclerView grid;
    @BindView(R.id.listView)
    MyGridView listView;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.bannerList)
    NoScrollListView noScrollListView;
    @BindView(R.id.root)
    LinearLayout root;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XgxUtils.setDrakBack(getActivity());
        View view = inflater.inflate(R.layout.product_home_fragment, container, false);
        ButterKnife.bind(this, view);
        try {
            // The cast requires root's parent to be a FrameLayout; if it is not, or the view is
            // missing, the exception is printed and the page keeps its zero top margin.
            FrameLayout.LayoutParams lp= (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin= XgxUtils.getStatusBarHeight(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Arguments are an empty bundle; this fragment reads nothing from them.
     */
    public static ProductHomeFragment newInstance() {
        Bundle args = new Bundle();
        ProductHomeFragment fragment = new ProductHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUpView(View view) {
        userCourseBack.setVisibility(View.INVISIBLE);
        texTopTitle.setText("国学好物");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grid.setLayoutManager(layoutManager);

    }

    @Override
    public void setUpData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        refreshLayout.autoRefresh();
    }


    /**
     * Only the base parameter map from MapUtils is sent, with no paging or filter keys.
     */
    private void getData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        ObserverOnNextListener<ProductHomeBean> listListener = new ObserverOnNextListener<ProductHomeBean>() {
            @Override
            public void onNext(ProductHomeBean productbean) {
                // Every status ends the refresh and load-more states. Only a 200 status fills the
                // page. Any other status shows the server message.
                if (productbean.getStatus() == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                    setData(productbean);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                    ShowUtils.showShort(getActivity(), productbean.getMessage(), false);
                }
            }

            @Override
            public void onError(Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();
                emptyLayout.setVisibility(View.VISIBLE);
            }
        };
        ApiIndexMethods.getHomeGoods(new MyObserver<ProductHomeBean>(getContext(), listListener), dotMap);
    }

    private void setData(ProductHomeBean productHomeBean) {
        // A null content object leaves every view as it was.
        if (productHomeBean.getContent() != null) {
            List<ProductHomeBean.ContentBean.GoodsPageInfoListBean> goodPlist = productHomeBean.getContent().getGoodsPageInfoList();
            // With no page modules the banner list is hidden and the page turns grey; returning
            // here leaves the category strip and product grid as the last load left them.
            if (productHomeBean.getContent().getGoodsPageInfoList() == null || productHomeBean.getContent().getGoodsPageInfoList().size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                noScrollListView.setVisibility(View.INVISIBLE);
                liner.setBackgroundColor(getResources().getColor(R.color.grayf4));
                noScrollListView.setBackgroundColor(getResources().getColor(R.color.grayf4));
                return;
            }
            int classifyShow = 0;
            final List<ProductHomeBean.ContentBean.GoodsClassifyListBean> classlist = productHomeBean.getContent().getGoodsClassifyList();

            if (classlist != null && classlist.size() != 0) {
                if (goodPlist == null || goodPlist.size() == 0) {
                    return;
                }
                // The category strip is shown only if at least one type 2 module has classifyShow
                // 1; classify lists sent with no such module stay hidden.
                for (ProductHomeBean.ContentBean.GoodsPageInfoListBean bean : goodPlist) {
                    if (bean.getClassifyShow() == 1 && bean.getSubModuleType() == 2) {
                        classifyShow = 1;
                        break;
                    }
                }
                if (classifyShow != 0) {
                    grid.setVisibility(View.VISIBLE);
                    RecycleGoodsTypeAdapter adapter = new RecycleGoodsTypeAdapter(getActivity(), classlist);
                    grid.setAdapter(adapter);
                    adapter.setOnItemClickListener(new RecycleGoodsTypeAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(ProductHomeBean.ContentBean.GoodsClassifyListBean bean) {
                            Intent intent = new Intent(getActivity(), NewProductListActivity.class);
                            // The tapped category's id travels under the "data" extra to
                            // NewProductListActivity.
                            intent.putExtra("data", bean.getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    grid.setVisibility(View.GONE);
                }
            } else {
                grid.setVisibility(View.GONE);
            }
            // Starts at 1 so a page whose loop sets nothing still gets the one-column grid.
            int showStyle = 1;
            final List<ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean> otherList = new ArrayList<>();
            List<List<ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean>> conentList = new ArrayList<>();
            List<List<CustomViewsInfo>> listsURL = new ArrayList<>();
            // Each type 1 module adds one entry to listsURL and one to conentList at the same
            // index, so carousel row i pairs its image URLs with its own records. For example,
            // banner modules with 3 and 2 records give image lists of sizes 3 and 2.
            for (ProductHomeBean.ContentBean.GoodsPageInfoListBean bean : goodPlist) {
                if (bean.getSubModuleType() == 1) {
                    List<CustomViewsInfo> list = new ArrayList<>();
                    // Every record's backgroundUrl becomes one carousel image, in record order.
                    for (int a = 0; a < bean.getGoodsPageDetailRecordList().size(); a++) {
                        String backgroundUrl = bean.getGoodsPageDetailRecordList().get(a).getBackgroundUrl();
                        CustomViewsInfo info = new CustomViewsInfo(backgroundUrl);
                        list.add(info);
                    }
                    listsURL.add(list);
                    //轮播
                    conentList.add(bean.getGoodsPageDetailRecordList());
                } else if (bean.getSubModuleType() == 2) {
                    //样式类型， 1为大图，2为小图
                    otherList.addAll(bean.getGoodsPageDetailRecordList());
                }
                // Overwritten for every module, including banner ones, so only the last module's
                // style counts: styles 1 then 2 give the two-column grid.
                showStyle = bean.getStyle();

            }
            emptyLayout.setVisibility(View.GONE);
            noScrollListView.setVisibility(View.VISIBLE);
            BannerListAdapter listAdapter = new BannerListAdapter(getActivity(), getActivity(), conentList);
            noScrollListView.setAdapter(listAdapter);
            listAdapter.setList(listsURL);
            if (showStyle == 1) {
                // Style 1 gives a one-column list with ProductHomeListAdapter; any other value
                // gives two columns 10 dp apart with HomeProductTypeTwoAdapter, both fed the same
                // merged otherList.
                listView.setNumColumns(1);
                ProductHomeListAdapter adapter = new ProductHomeListAdapter(getActivity());
                listView.setAdapter(adapter);
                adapter.setList(otherList);
            } else {
                listView.setNumColumns(2);
                listView.setHorizontalSpacing(DisplayUtils.dp2px(getActivity(), 10));
                HomeProductTypeTwoAdapter adapter = new HomeProductTypeTwoAdapter(getActivity());
                listView.setAdapter(adapter);
                adapter.setList(otherList);
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    final AlertDialog alertDialog;
                    // A missing or empty stored token goes to XgxUtils.initAlertDialog; with a
                    // token, XgxUtils.goToBInd decides whether bindPhone runs instead of the
                    // product dialog.
                    String token = SpUtils.getString(getActivity(), "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(getActivity());
                    } else {
                        if (XgxUtils.goToBInd(getActivity())) {
                            XgxUtils.bindPhone(getActivity());
                        } else {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                            View inflate = View.inflate(getActivity(), R.layout.dialog_product, null);
                            TextView cancel = inflate.findViewById(R.id.cancel);
                            TextView confirm = inflate.findViewById(R.id.confirm);
                            builder.setView(inflate);
                            // Not cancelable and not closed by outside taps, so the dialog ends
                            // only through cancel or confirm.
                            builder.setCancelable(false);
                            alertDialog = builder.create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent();
                                    // otherList is the list both grid adapters received, so
                                    // position n maps to the nth type 2 record across all modules
                                    // in response order.
                                    intent.setData(Uri.parse(otherList.get(position).getGoodsLink()));//Url 就是你要打开的网址
                                    intent.setAction(Intent.ACTION_VIEW);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

}

/*
 * Sets up a free-content screen with two nested vertical lists inside a refresh layout. reZxsx
 * gets an RmhtAdapter and a top gap above each item, and reFreelist gets a layout manager. The id2
 * and name2 arguments are read when the view is created. Load-more on the refresh layout ends at
 * once with no more data, and the ButterKnife binding is released in onDestroyView.
 */
package com.bellatro.hd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.RmhtAdapter;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.utils.RecycleItem;
import com.bellatro.hd.utils.XgxUtils;

import java.util.HashMap;

public class FreeFragment extends BaseFragment {

    @BindView(R.id.re_zxsx)
    RecyclerView reZxsx;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.re_freelist)
    RecyclerView reFreelist;
    /**
     * Holds the binding from onCreateView; onDestroyView unbinds it, which sets the bound view
     * fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.llgride)
    LinearLayout llgride;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int id2;
    private String name2;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mianfei, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The fragment must be created with arguments; a missing "id2" gives 0 and a missing
        // "name2" gives null.
        Bundle arguments = getArguments();
        id2 = arguments.getInt("id2");
        name2 = arguments.getString("name2");

        return inflate;
    }


    @Override
    public void setUpData() {
        //设置间距
        int marginLeft = XgxUtils.dipToPx(getActivity(), 19);
        HashMap<String, Integer> paramsNew = new HashMap<>();
        paramsNew.put("top_decoration", marginLeft);
        paramsNew.put("bottom_decoration", 0);
        paramsNew.put("left_decoration", 0);
        paramsNew.put("right_decoration", 0);
        reZxsx.addItemDecoration(new RecycleItem(paramsNew));//创建构造函数传入上下左右间距像素
        // Overrides the default layout params so items without their own params fill the width and
        // wrap their height.
        LinearLayoutManager card3 = new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams(){
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                return params;
            }
        };

        card3.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager cardlist = new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams(){
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                return params;
            }
        };

        cardlist.setOrientation(LinearLayoutManager.VERTICAL);

        if (reZxsx != null) {
            reZxsx.setLayoutManager(card3);
            RmhtAdapter card3Rec = new RmhtAdapter(getActivity());
            reZxsx.setAdapter(card3Rec);
            // reFreelist gets a layout manager but no adapter here.
            reFreelist.setLayoutManager(cardlist);
                          }

    }

    @Override
    public void setUpView(View view) {
        // Nested scrolling is off for both lists, so they do not hand their scrolling on to an
        // enclosing scrolling parent.
        reZxsx.setNestedScrollingEnabled(false);
        reFreelist.setNestedScrollingEnabled(false);
        // Tells each RecyclerView that adapter changes do not change its own size.
        reZxsx.setHasFixedSize(true);
        reFreelist.setHasFixedSize(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout2) {
                // Any load-more ends at once in the no-more-data state, so the footer shows the
                // end of the list.
                refreshLayout2.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null and must not be used.
        unbinder.unbind();
    }

}

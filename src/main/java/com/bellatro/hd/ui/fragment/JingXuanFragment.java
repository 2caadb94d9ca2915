/*
 * Shows a page with a banner, several grids and a horizontally scrolling grid whose width is sized
 * from the screen. onCreateView inflates the layout, binds the views with ButterKnife and reads
 * id1 and name1 from the arguments. setUpData gives the horizontal grid its adapter, column width
 * and column count, based on the adapter's item count and the screen size. A click on rl_yemx
 * opens NewLimitBuyActivity, and onDestroyView releases the bound views.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.stx.xhb.xbanner.XBanner;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.IndexYouErAdapter;
import com.bellatro.hd.bean.CustomViewsInfo;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ui.activity.NewLimitBuyActivity;
import com.bellatro.hd.utils.MyGridView;

import java.util.List;

public class JingXuanFragment extends BaseFragment {
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.index_grid_view)
    MyGridView indexGridView;
    @BindView(R.id.index_free_view)
    MyGridView indexFreeView;
    @BindView(R.id.index_grid_xsqg)
    MyGridView indexGridXsqg;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.index_grades)
    MyGridView gridView;
    @BindView(R.id.index_jtyd_view)
    MyGridView indexJtydView;
    @BindView(R.id.index_mingshi_view)
    MyGridView indexMingshiView;
    @BindView(R.id.rl_yemx)
    RelativeLayout rlYemx;

    private List<CustomViewsInfo> imageUrls;
    private int id1;
    private String name1;
    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jingxuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must be set before the view is created; with none, getArguments() returns null
        // and the next line throws.
        Bundle bundle =getArguments();
        id1 = bundle.getInt("id1");
        name1 = bundle.getString("name1");
        return view;
    }



    @Override
    public void setUpView(View view) {

    }

    @Override
    public void setUpData() {
        //网格布局
        scrollView.setHorizontalScrollBarEnabled(false);//切掉横向滚动的scrollbar
        IndexYouErAdapter adapter = new IndexYouErAdapter(getActivity());
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A taller screen gives a higher rate; for example, 2340 high by 1080 wide gives about
        // 2.17, which takes the first branch below.
        float screenRate = (float)dm.heightPixels / (float)dm.widthPixels;
        //列数
        int columns = adapter.getCount();
        // With a divisor of 1 the remainder is always zero, so columns ends up equal to the
        // adapter's item count.
        if (columns % 1 == 0) {
            columns = columns / 1;
        } else {
            columns = (columns / 1) + 1;
        }
        gridView.setAdapter(adapter);
        // Each column gets a third of the screen width minus a margin. For example, at 1080 px
        // wide with 5 items, the first branch gives 334 px columns and a 1670 px grid, and the
        // second gives 340 px columns and 1700 px.
        if(screenRate>=2.05){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columns * (dm.widthPixels / 3 -26), ViewGroup.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(dm.widthPixels / 3 -26);
        }else{
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columns * (dm.widthPixels / 3 - 20), ViewGroup.LayoutParams.WRAP_CONTENT);
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(dm.widthPixels / 3 - 20);

        }
        // NO_STRETCH keeps each column at the width set above, so the grid stays as wide as its
        // params and scrolls inside the HorizontalScrollView.
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Both branches set the column count to the item count, so every item sits in a single
        // row.
        if(adapter.getCount()<=3){
            gridView.setNumColumns(adapter.getCount());

        }else{
            gridView.setNumColumns(columns);
        }
    }

    /**
     * JingXuanFragment_ViewBinding attaches this handler through a debouncing click listener.
     */
    @OnClick(R.id.rl_yemx)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),NewLimitBuyActivity.class));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use because unbinding a second time throws an
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

/*
 * Pages a ViewPager over ready-built GridViews. add replaces the whole list and notifies the
 * pager. instantiateItem attaches the stored GridView itself and returns it, so isViewFromObject
 * can match a page to its view by identity.
 */
package com.bellatro.hd.ui.view.slidepager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * viewPager adapter
 */
public class ViewPagerAdapters extends PagerAdapter {
	
	private List<GridView> gridList = new ArrayList<GridView>();
	
	public void add(List<GridView> list){
		if(gridList.size()>0){
			gridList.clear();
		}
		gridList.addAll(list);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return gridList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(gridList.get(position));
		return gridList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0  == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the notifyDataSetChanged in add remove every current page
		// and attach the new ones, instead of keeping stale grids.
		return POSITION_NONE;//数据变化时重建页面
	}


	
}

/*
 * Declares a page indicator that listens to a ViewPager's page changes, can be attached to one,
 * moved, refreshed, and given another listener.
 */
package com.bellatro.hd.ui.view.slidepager;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener  {

	public void setViewPager(ViewPager view);
	
	public void setViewPager(ViewPager view, int initialPosition);

	public void setCurrentItem(int item);

	public void notifyDataSetChanged();

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}

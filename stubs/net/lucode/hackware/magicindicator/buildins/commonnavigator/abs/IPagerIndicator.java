/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the marker a CommonNavigator draws
 * over its titles (must also be a View to be shown). It learns where the titles are and follows the
 * pager's scrolling between them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The titles' bounds, in this indicator's coordinates, one entry per title in order.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}

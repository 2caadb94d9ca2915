/*
 * Stand-in for Umeng share/login (com.umeng.socialize): how the share board looks. The board here
 * fits on one page, so the page indicator it switches never shows either way.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    private boolean mIndicatorVisibility = true;

    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }
}

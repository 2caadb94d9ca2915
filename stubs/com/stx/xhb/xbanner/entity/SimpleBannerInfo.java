/*
 * Stand-in for XBanner (com.stx.xhb.xbanner): a base for banner models that have an image but no
 * title.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}

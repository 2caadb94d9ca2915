/*
 * Stand-in for XBanner (com.stx.xhb.xbanner): what a banner item can tell about itself, for models
 * (such as the app's CustomViewsInfo) that follow the library's model pattern.
 */
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}

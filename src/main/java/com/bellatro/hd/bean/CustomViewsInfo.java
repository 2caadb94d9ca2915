package com.bellatro.hd.bean;

/**
 * One picture of an XBanner: its image address.
 */
public class CustomViewsInfo {

    private String url;

    public CustomViewsInfo(String url) {
        this.url = url;
    }

    public String getXBannerUrl() {
        return url;
    }
}

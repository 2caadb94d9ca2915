/*
 * Share entry holding a background URL and image URLs for the hdpi, mdpi, xhdpi and xxhdpi density
 * buckets.
 */
package com.bellatro.hd.bean;

public class AppShareListBean {
    public String backgroundUrl;
    public String hdpi;
    public int id;
    public String mdpi;
    public String xhdpi;
    public String xxhdpi;
}

/*
 * Holds an image URL and an id.
 */
package com.bellatro.hd.bean;

public class ZtListBean {


    public String appShowImgUrl;
    public int id;
}

/*
 * Holds one list entry with a name, picture URL, browse count and creation and update time
 * strings.
 */
package com.bellatro.hd.bean;

public class ZxListBean {

    public String updatedAt;
    public int id;
    public String name;
    public String pictureUrl;
    public int browseCount;
    public String createdAtStr;
}

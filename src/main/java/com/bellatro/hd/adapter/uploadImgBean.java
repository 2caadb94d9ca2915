/*
 * Holds the data describing an uploaded resource: its file name, its size as a string, an absolute
 * URL and a relative path.
 */
package com.bellatro.hd.adapter;

public class uploadImgBean {

    /**
     * resourceName : banner.png
     * resourceSize : 2
     * resourceAbsoluteUrl : http://203.0.113.10:8686/ee56240c-b8af-4ef7-9065-bd1d37042775/banner.png
     * resourceUrl : ee56240c-b8af-4ef7-9065-bd1d37042775/banner.png
     */

    public String resourceName;
    public String resourceSize;
    public String resourceAbsoluteUrl;
    public String resourceUrl;
}

/*
 * Holds a poster URL and a qrCodeTop value, both strings.
 */
package com.bellatro.hd.bean;

public class SharePosterInfoBean {

    public String posterUrl;
    public String qrCodeTop;

}

/*
 * Stand-in for Umeng share/login (com.umeng.socialize): a web link to share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }
}

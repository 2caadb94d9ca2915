/*
 * Stand-in for Umeng share/login (com.umeng.socialize): what every shared medium can carry besides
 * itself: a thumbnail, a title and a description.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected UMImage mThumb;
    protected String mTitle;
    protected String mDescription;

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}

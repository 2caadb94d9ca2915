/*
 * Stand-in for Umeng share/login (com.umeng.socialize): an image to share, given by URL, file or
 * resource id, with how it would be compressed before sending.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private String mUrl;
    private File mFile;
    private int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, File file) {
        mFile = file;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}

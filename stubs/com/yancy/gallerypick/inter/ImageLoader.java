/*
 * Stand-in for GalleryPick (com.yancy.gallerypick): how the picker's grid has its thumbnails drawn;
 * the app supplies one (its GlideImageLoader).
 */
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;

import com.yancy.gallerypick.widget.GalleryImageView;

public interface ImageLoader {

    /**
     * Draws the image file at path into imageView, which is width by height pixels.
     */
    void displayImage(Activity activity, Context context, String path, GalleryImageView imageView,
                      int width, int height);

    void clearMemoryCache();
}

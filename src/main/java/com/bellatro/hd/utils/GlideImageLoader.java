/*
 * Implements the gallery picker's ImageLoader with GlideApp, center-cropping each thumbnail to the
 * size the picker asks for. clearMemoryCache uses the context kept by the most recent displayImage
 * call.
 */
package com.bellatro.hd.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Loads the gallery picker's thumbnails with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    private Context context;

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView,
                             int width, int height) {
        // The application context is kept rather than the one passed in. It stays null until the
        // first image is shown, and before that clearMemoryCache does nothing.
        this.context = context.getApplicationContext();
        GlideApp.with(context)
                .load(path)
                .centerCrop()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(galleryImageView);
    }

    /**
     * Frees Glide's memory cache once the picker is done with its thumbnails.
     */
    @Override
    public void clearMemoryCache() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}

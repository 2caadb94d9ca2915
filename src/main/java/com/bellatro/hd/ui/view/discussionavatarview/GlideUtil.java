package com.bellatro.hd.ui.view.discussionavatarview;

import android.content.Context;
import android.widget.ImageView;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loaders for the app's images. The corner loaders center-crop the image and round the named
 * corners with a radius in dp, showing R.mipmap.middle_xue while loading and when the load fails.
 */
public class GlideUtil {

    /** Loads the image as it is (a CircleImageView target draws it round itself). */
    public static void loadImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadAllCornerNew(Context context, ImageView imageView, String url, float radius) {
        loadCorner(context, imageView, url, radius, false, false, false, false);
    }

    public static void loadAllCorner(Context context, ImageView imageView, String url, float radius) {
        loadCorner(context, imageView, url, radius, false, false, false, false);
    }

    public static void loadCornerImage(Context context, ImageView imageView, String url, float radius) {
        loadCorner(context, imageView, url, radius, false, false, false, false);
    }

    /** For a local photo path or any other model Glide takes. */
    public static void loadCornerImageAll(Context context, ImageView imageView, Object model, int radius) {
        loadCorner(context, imageView, model, radius, false, false, false, false);
    }

    /** For a banner item's image model. */
    public static void loadAllForm2Corner(Context context, ImageView imageView, Object model, int radius) {
        loadCorner(context, imageView, model, radius, false, false, false, false);
    }

    public static void loadLeftCornerImage(Context context, ImageView imageView, String url, float radius) {
        loadCorner(context, imageView, url, radius, false, true, false, true);
    }

    public static void loadTopCorner(Context context, ImageView imageView, String url, float radius) {
        loadCorner(context, imageView, url, radius, false, false, true, true);
    }

    public static void loadTop1Corner(Context context, ImageView imageView, String url, int radius) {
        loadCorner(context, imageView, url, radius, false, false, true, true);
    }

    /** The four flags name the corners kept square: left-top, right-top, left-bottom, right-bottom. */
    private static void loadCorner(Context context, ImageView imageView, Object model, float radiusDp,
                                   boolean exceptLeftTop, boolean exceptRightTop,
                                   boolean exceptLeftBottom, boolean exceptRightBottom) {
        CornerTransform transformation = new CornerTransform(context, PxToDpUtils.dip2px(context, radiusDp));
        transformation.setExceptCorner(exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue)
                .transform(transformation);
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}

/*
 * Glide bitmap transformation that center-crops an image to the requested size and gives it
 * rounded corners. transform crops first, then passes roundCorners the corners to round, which are
 * the inverse of the except flags set by setExceptCorner. equals, hashCode and updateDiskCacheKey
 * all cover the radius and the four flags, so Glide caches results for different settings apart.
 */
package com.bellatro.hd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops the image and rounds its corners with the given radius (px). setExceptCorner
 * names the corners that stay square.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * A fixed identifier mixed into hashCode and the disk cache key, so this transformation's
     * entries differ from those of other transformations.
     */
    private static final String ID = "com.bellatro.hd.utils.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square, e.g. (false, false, true, true) rounds only the top
     * corners.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, source, radius, !exceptLeftTop, !exceptRightTop, !exceptLeftBottom, !exceptRightBottom);
    }

    /**
     * Draws source with rounded corners, then paints back a square patch over each corner that
     * should stay square.
     */
    static Bitmap roundCorners(BitmapPool pool, Bitmap source, float radius, boolean leftTop, boolean rightTop,
                               boolean leftBottom, boolean rightBottom) {
        int width = source.getWidth();
        int height = source.getHeight();
        // A bitmap of the source's size taken from the pool. Alpha is enabled so that the corners
        // cut away by drawRoundRect stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source in bitmap coordinates. Each later drawRect with this paint
        // therefore repaints exactly the source pixels under it.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // Each patch is radius x radius in its corner and covers the curve. E.g. radius 20 on
            // a bitmap 300 px wide fills x 280 to 300 and y 0 to 20.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // Two instances with the same radius and the same corner flags compare equal, so Glide may
        // treat their results as the same.
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // The four flags add 8, 4, 2 and 1. E.g. keeping only the bottom corners square adds 3.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + (exceptLeftTop ? 8 : 0)
                + (exceptRightTop ? 4 : 0) + (exceptLeftBottom ? 2 : 0) + (exceptRightBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The ID is followed by 8 bytes: the radius's float bits, then hashCode, which already
        // folds in the four flags.
        messageDigest.update(ByteBuffer.allocate(8).putInt(Float.floatToIntBits(radius)).putInt(hashCode()).array());
    }
}

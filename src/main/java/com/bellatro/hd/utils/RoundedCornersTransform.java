/*
 * Glide bitmap transformation that first center-crops the image to the requested size and then
 * hands it to CornerTransform.roundCorners with the radius and the four corner flags. The flags
 * are set only through setNeedCorner, so it has to be called before the transformation is applied.
 * The equals, hashCode and updateDiskCacheKey methods all read the radius and the flags, which is
 * how Glide tells cached results of different settings apart.
 */
package com.bellatro.hd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops the image and rounds the corners setNeedCorner names, with the given radius (px).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.bellatro.hd.utils.RoundedCornersTransform";

    private final float radius;
    /**
     * All four flags start false, so an instance never given setNeedCorner marks no corner for
     * rounding.
     */
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true rounds that corner; the others stay square.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return CornerTransform.roundCorners(pool, source, radius, leftTop, rightTop, leftBottom, rightBottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // The corner flags pack into bits 8, 4, 2 and 1, giving 0 to 15 (left top plus right
        // bottom gives 9); the radius bits are multiplied by 16 to step past those four bits.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + (leftTop ? 8 : 0)
                + (rightTop ? 4 : 0) + (leftBottom ? 2 : 0) + (rightBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes follow the ID: the radius bits, then hashCode, so the disk cache key changes
        // with the radius or any corner flag.
        messageDigest.update(ByteBuffer.allocate(8).putInt(Float.floatToIntBits(radius)).putInt(hashCode()).array());
    }
}

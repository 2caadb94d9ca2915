/*
 * Stand-in for GalleryPick (com.yancy.gallerypick): holds the current GalleryConfig and opens the
 * picker screen (GalleryPickActivity, which the app's manifest must declare).
 */
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;

import com.yancy.gallerypick.activity.GalleryPickActivity;

public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig mGalleryConfig;

    private GalleryPick() {
    }

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        mGalleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return mGalleryConfig;
    }

    /**
     * Opens the picker on the device's images, or straight on the camera when the config says
     * isOpenCamera.
     */
    public void open(Activity activity) {
        start(activity, mGalleryConfig != null && mGalleryConfig.isOpenCamera());
    }

    /**
     * Opens the camera; the photo taken is the one chosen.
     */
    public void openCamera(Activity activity) {
        start(activity, true);
    }

    private void start(Activity activity, boolean camera) {
        if (mGalleryConfig == null) {
            return;
        }
        Intent intent = new Intent(activity, GalleryPickActivity.class);
        intent.putExtra(GalleryPickActivity.EXTRA_OPEN_CAMERA, camera);
        activity.startActivity(intent);
    }
}

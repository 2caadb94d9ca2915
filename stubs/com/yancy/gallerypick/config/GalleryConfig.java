/*
 * Stand-in for GalleryPick (com.yancy.gallerypick): the settings of one picking, made with its
 * Builder and read by the picker screen.
 */
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryConfig {

    private final ImageLoader imageLoader;
    private final IHandlerCallBack iHandlerCallBack;
    private final String provider;
    private final List<String> pathList;
    private final boolean crop;
    private final float aspectRatioX;
    private final float aspectRatioY;
    private final int maxWidth;
    private final int maxHeight;
    private final String filePath;
    private final boolean openCamera;
    private final boolean multiSelect;
    private final int maxSize;
    private final boolean showCamera;

    private GalleryConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        iHandlerCallBack = builder.iHandlerCallBack;
        provider = builder.provider;
        pathList = builder.pathList;
        crop = builder.crop;
        aspectRatioX = builder.aspectRatioX;
        aspectRatioY = builder.aspectRatioY;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        filePath = builder.filePath;
        openCamera = builder.openCamera;
        multiSelect = builder.multiSelect;
        maxSize = builder.maxSize;
        showCamera = builder.showCamera;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    /** FileProvider authority through which the camera app is given the photo's file. */
    public String getProvider() {
        return provider;
    }

    /** Paths chosen before, selected again when a multiple-choice picker opens. */
    public List<String> getPathList() {
        return pathList;
    }

    public boolean isCrop() {
        return crop;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /** Folder, under external storage, for photos taken and images cropped. */
    public String getFilePath() {
        return filePath;
    }

    public boolean isOpenCamera() {
        return openCamera;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public static class Builder {

        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        private String provider;
        private List<String> pathList = new ArrayList<>();
        private boolean crop;
        private float aspectRatioX;
        private float aspectRatioY;
        private int maxWidth;
        private int maxHeight;
        private String filePath;
        private boolean openCamera;
        private boolean multiSelect;
        private int maxSize = 1;
        private boolean showCamera = true;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /**
         * Crop to the aspect ratio x:y, and to at most maxWidth by maxHeight pixels.
         */
        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            this.crop = crop;
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder isOpenCamera(boolean openCamera) {
            this.openCamera = openCamera;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        public Builder isShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}

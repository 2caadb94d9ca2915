/*
 * Captures where and how an image view shows its picture, storing these values in a
 * GalleryPhotoParameterModel.
 */
package com.demo.photopicker.util;

import android.widget.ImageView;

import com.demo.photopicker.model.GalleryPhotoParameterModel;

public class GalleryViewUtil {

   public static GalleryPhotoParameterModel getGalleryPhotoParameterModel(
      int index, Object photoObj, ImageView imageView) {
    // Returns null when the source, view or drawable is missing, because the photo sizes are read
    // from the drawable.
    if (photoObj==null||imageView  == null || imageView.getDrawable() == null) return null;


    GalleryPhotoParameterModel photoModel = new GalleryPhotoParameterModel();
    photoModel.photoObj = photoObj;
    photoModel.index = index;
    int[] locOnScreen =new int[2];
    imageView.getLocationOnScreen(locOnScreen);
    photoModel.locOnScreen = locOnScreen;
    // Photo sizes are the drawable's bounds, while image sizes are the view's own width and
    // height.
    int photoWith = imageView.getDrawable().getBounds().width();
    int photoHeight = imageView.getDrawable().getBounds().height();
    photoModel.imageWidth = imageView.getWidth();
    photoModel.imageHeight = imageView.getHeight();
    photoModel.photoHeight =photoHeight;
    photoModel.photoWidth = photoWith;
    photoModel.scaleType = imageView.getScaleType();
    return photoModel;
  }
}

/*
 * Holds a picture source that is either a drawable resource id, boxed as Integer, or a URL string.
 */
package com.demo.photopicker.model;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

public class GalleryPhotoModel implements Serializable {

  public Object photoSource;

  public GalleryPhotoModel(@DrawableRes int redId) {
     photoSource = redId;
  }

  public GalleryPhotoModel(String url) {
    photoSource = url;
  }
}

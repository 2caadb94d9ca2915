/*
 * Carries a photo, its index, and its view's screen position, sizes and scale type; locOnScreen
 * stays at -1, -1 until filled.
 */
package com.demo.photopicker.model;

import android.widget.ImageView;

import java.io.Serializable;

public class GalleryPhotoParameterModel implements Serializable {

  public Object photoObj;
  public ImageView.ScaleType scaleType;
  public int[] locOnScreen = new int[] { -1, -1 };
  public int photoWidth =0;
  public int photoHeight=0;
  public int imageWidth =0;
  public int imageHeight=0;
  public int index;
}

/*
 * Supplies the object that a gallery item loads its picture from.
 */
package com.demo.photopicker.photointerface;

public interface GalleryPhotoInterface {
   /*
   @DrawableRes int为显示本地图片
   String为显示网络图片
    */
   Object getPhotoResource();
}

/*
 * Receives the result of a gallery save; GalleryDownloadThread calls one of these once per run.
 */
package com.demo.photopicker.download;

public interface GalleryDownLoadCallBack {

  void onDownLoadFailed();

  void onDownLoadSuccess();

}

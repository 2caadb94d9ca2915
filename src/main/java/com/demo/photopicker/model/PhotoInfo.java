package com.demo.photopicker.model;

import com.demo.photopicker.photointerface.GalleryPhotoInterface;

import java.io.Serializable;

/**
 * One picked photo: its id (-1 marks an "add" tile rather than a photo), its local file path, and
 * once uploaded, the remote URL.
 */
public class PhotoInfo implements GalleryPhotoInterface, Serializable {

  private int photoId;
  private String photoPath;
  private String remoteUrl;
  private boolean hasUpLoad;

  public PhotoInfo() {
  }

  public PhotoInfo(int photoId, String photoPath) {
    this.photoId = photoId;
    this.photoPath = photoPath;
  }

  public int getPhotoId() {
    return photoId;
  }

  public void setPhotoId(int photoId) {
    this.photoId = photoId;
  }

  public String getPhotoPath() {
    return photoPath;
  }

  public void setPhotoPath(String photoPath) {
    this.photoPath = photoPath;
  }

  public String getRemoteUrl() {
    return remoteUrl;
  }

  public void setRemoteUrl(String remoteUrl) {
    this.remoteUrl = remoteUrl;
  }

  public boolean isHasUpLoad() {
    return hasUpLoad;
  }

  public void setHasUpLoad(boolean hasUpLoad) {
    this.hasUpLoad = hasUpLoad;
  }

  /**
   * The gallery shows the local file.
   */
  @Override public Object getPhotoResource() {
    return photoPath;
  }
}

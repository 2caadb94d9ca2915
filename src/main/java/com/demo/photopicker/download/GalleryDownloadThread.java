/*
 * Loads an image through Glide at its original size, inserts it into the device's image media
 * store and asks the media scanner to index it. The outcome is reported through the callback. run
 * blocks on Glide's get() until the load finishes, so it is meant for a background thread.
 * saveImageToGallery records its outcome in isSucceed, which run reads in its finally block.
 */
package com.demo.photopicker.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public class GalleryDownloadThread implements Runnable {

  private Context context;
  private Object photoObj;
  private GalleryDownLoadCallBack callBack;
  /**
   * Set only by saveImageToGallery. It stays false when external storage is not mounted, so the
   * callback then reports failure.
   */
  private boolean isSucceed;

  public GalleryDownloadThread(Context mContext, Object mPhotoObj, GalleryDownLoadCallBack callBack) {
    context = mContext;
    photoObj = mPhotoObj;
    this.callBack = callBack;
  }

  @Override public void run() {
    Bitmap img = null;
    try {
      img = Glide.with(context)
          .asBitmap()
          .load(photoObj)
          .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
          .get();
      if (img != null) {
        saveImageToGallery(context, img);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } finally {
      // Success needs both a loaded bitmap and a completed insert. Interruption, a load error or a
      // null image all lead to onDownLoadFailed.
      if (img != null && isSucceed) {
        callBack.onDownLoadSuccess();
      } else {
        callBack.onDownLoadFailed();
      }
    }
  }

  public void saveImageToGallery(Context context, Bitmap bmp) {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      String insertUriStr;
      String fileName = System.currentTimeMillis() + ".jpg";

      try {
        insertUriStr =
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
        String[] proj = { MediaStore.Images.Media.DATA };
        // The cast requires the context to be an Activity; any other context throws here, and the
        // catch below records a failure.
        Activity activity = (Activity)context;
        Cursor cursor = activity.managedQuery(Uri.parse(insertUriStr), proj, null, null, null);
        // With no cursor, a scan broadcast for the inserted content URI is sent; otherwise the
        // file path is read from the DATA column and scanned directly.
        if (cursor == null) {
          context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(insertUriStr)));
        } else {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          cursor.moveToFirst();
          String[] paths = new String[]{ cursor.getString(column_index) };
          MediaScannerConnection.scanFile(context, paths, null, null);
        }
        isSucceed = true;
      } catch (Exception e) {
        isSucceed = false;
      }
    }
  }
}

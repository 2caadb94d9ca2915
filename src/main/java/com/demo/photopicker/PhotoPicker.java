package com.demo.photopicker;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.demo.photopicker.manager.CommonAsyncTask;
import com.demo.photopicker.model.PhotoInfo;
import com.demo.photopicker.util.PermissionsUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks photos from the device's gallery (or takes one with the camera app) and hands them back
 * as local files. Each getPhotoPicker() starts with the defaults (one photo, no camera choice, no
 * crop, no compression); the setters chain. The photos are copied into the app's cache, then,
 * when asked, a single photo is cropped to a centred square and each is re-encoded as a JPEG of at
 * most compressValue KB. The callback runs on the main thread.
 */
public class PhotoPicker {

  private static final String FRAGMENT_TAG = "com.demo.photopicker.PhotoPicker";
  private static final String FILE_DIR = "photopicker";
  /** Longest side a photo is decoded at when it is cropped or compressed. */
  private static final int MAX_DECODE_SIDE = 1920;

  private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
  /**
   * The picker whose request is running. Its result arrives in the fragment, which hands it back.
   */
  private static PhotoPicker pending;

  private boolean isMultiSelectType;
  private int maxPhotoCounts = 9;
  private boolean isPhotoPreviewWithCamera;
  private boolean isOpenCropType;
  private int compressValue;
  /** The caller's colour for the picker; the system's picker screens draw their own. */
  private int themeColor;
  private OnGetPhotoPickerCallBack callBack;

  public static PhotoPicker getPhotoPicker() {
    return new PhotoPicker();
  }

  public PhotoPicker setIsMultiSelectType(boolean isMultiSelectType) {
    this.isMultiSelectType = isMultiSelectType;
    return this;
  }

  /**
   * With multiple selection, photos beyond this count are dropped.
   */
  public PhotoPicker setMaxPhotoCounts(int maxPhotoCounts) {
    this.maxPhotoCounts = maxPhotoCounts;
    return this;
  }

  /**
   * Offers the camera beside the gallery apps when selecting.
   */
  public PhotoPicker setIsPhotoPreviewWithCamera(boolean isPhotoPreviewWithCamera) {
    this.isPhotoPreviewWithCamera = isPhotoPreviewWithCamera;
    return this;
  }

  /**
   * Crops a single-selection photo to its centred square.
   */
  public PhotoPicker setIsOpenCropType(boolean isOpenCropType) {
    this.isOpenCropType = isOpenCropType;
    return this;
  }

  /**
   * Largest size of each photo in KB; 0 keeps the photos as they are.
   */
  public PhotoPicker setCompressValue(int compressValue) {
    this.compressValue = compressValue;
    return this;
  }

  public PhotoPicker setThemeColor(int themeColor) {
    this.themeColor = themeColor;
    return this;
  }

  public PhotoPicker setPhotoPickerCallBack(OnGetPhotoPickerCallBack callBack) {
    this.callBack = callBack;
    return this;
  }

  public void startSelectPhoto(final Activity activity) {
    if (!isPhotoPreviewWithCamera) {
      attach(activity).select(false);
      return;
    }
    // The camera choice needs the camera permission; without it only the gallery is offered.
    PermissionsUtil.request(activity, new PermissionsUtil.OnRequestPermissionListener() {
      @Override public void onAllow() {
        attach(activity).select(true);
      }

      @Override public void onRefuse(boolean neverShow) {
        attach(activity).select(false);
      }
    }, Manifest.permission.CAMERA);
  }

  public void startTakePhoto(final Activity activity) {
    PermissionsUtil.request(activity, new PermissionsUtil.OnRequestPermissionListener() {
      @Override public void onAllow() {
        attach(activity).takePhoto();
      }

      @Override public void onRefuse(boolean neverShow) {
        fail();
      }
    }, Manifest.permission.CAMERA);
  }

  private PickerFragment attach(Activity activity) {
    pending = this;
    FragmentManager manager = activity.getFragmentManager();
    PickerFragment fragment = (PickerFragment) manager.findFragmentByTag(FRAGMENT_TAG);
    if (fragment == null) {
      fragment = new PickerFragment();
      manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
      manager.executePendingTransactions();
    }
    return fragment;
  }

  private void fail() {
    if (callBack != null) {
      callBack.onGetPhotoPickerFail();
    }
  }

  /**
   * Copies, crops and compresses off the main thread, then reports on it.
   */
  private void process(final Context context, final List<Uri> uris, final File cameraFile) {
    CommonAsyncTask.dispatchAsync(new CommonAsyncTask.DisPatchRunnable() {
      private final List<PhotoInfo> photos = new ArrayList<>();

      @Override public void runInBackground() {
        boolean crop = isOpenCropType && !isMultiSelectType;
        if (cameraFile != null) {
          addPhoto(photos, prepare(context, cameraFile, crop));
          return;
        }
        int limit = !isMultiSelectType ? 1 : (maxPhotoCounts > 0 ? maxPhotoCounts : uris.size());
        for (int i = 0; i < uris.size() && photos.size() < limit; i++) {
          File copy = copyToFile(context, uris.get(i));
          if (copy != null) {
            addPhoto(photos, prepare(context, copy, crop));
          }
        }
      }

      @Override public void runInMain() {
        if (callBack == null) return;
        if (photos.isEmpty()) {
          callBack.onGetPhotoPickerFail();
        } else {
          callBack.onGetPhotoPickerSuccess(photos);
        }
      }
    });
  }

  private static void addPhoto(List<PhotoInfo> photos, String path) {
    if (path != null) {
      photos.add(new PhotoInfo(NEXT_ID.getAndIncrement(), path));
    }
  }

  /**
   * Returns the path of the photo ready to hand back: the file itself when nothing is to be done,
   * else a new JPEG (the source file is then deleted), or null when it is no readable image.
   */
  private String prepare(Context context, File source, boolean crop) {
    if (!crop && compressValue <= 0) {
      return source.getAbsolutePath();
    }
    Bitmap bitmap = decode(source);
    if (bitmap == null) {
      source.delete();
      return null;
    }
    if (crop) {
      int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
      bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
          (bitmap.getHeight() - side) / 2, side, side);
    }
    int quality = 90;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
    while (compressValue > 0 && bytes.size() > compressValue * 1024 && quality > 10) {
      quality -= 10;
      bytes.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
    }
    File out = newFile(context, "jpg");
    try (OutputStream stream = new FileOutputStream(out)) {
      bytes.writeTo(stream);
    } catch (IOException e) {
      out.delete();
      return source.getAbsolutePath();
    }
    source.delete();
    return out.getAbsolutePath();
  }

  /**
   * Decodes no larger than MAX_DECODE_SIDE and turns the photo upright as its EXIF data says.
   */
  private static Bitmap decode(File file) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
      options.inSampleSize *= 2;
    }
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    if (bitmap == null) return null;
    int degrees = 0;
    try {
      int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
          ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        degrees = 90;
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        degrees = 180;
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        degrees = 270;
      }
    } catch (IOException e) {
      // No EXIF data: the photo stays as decoded.
    }
    if (degrees == 0) return bitmap;
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  private static File copyToFile(Context context, Uri uri) {
    String extension = MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(context.getContentResolver().getType(uri));
    File out = newFile(context, extension == null ? "jpg" : extension);
    try (InputStream in = context.getContentResolver().openInputStream(uri);
         OutputStream stream = new FileOutputStream(out)) {
      if (in == null) {
        out.delete();
        return null;
      }
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        stream.write(buffer, 0, read);
      }
    } catch (IOException | SecurityException e) {
      out.delete();
      return null;
    }
    return out;
  }

  private static File newFile(Context context, String extension) {
    File dir = new File(context.getCacheDir(), FILE_DIR);
    dir.mkdirs();
    return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + NEXT_ID.getAndIncrement()
        + "." + extension);
  }

  public interface OnGetPhotoPickerCallBack {
    void onGetPhotoPickerSuccess(List<PhotoInfo> photoInfos);

    void onGetPhotoPickerFail();
  }

  /**
   * Starts the system's picker or camera and receives their answer. It has no view and stays
   * attached for later requests.
   */
  public static class PickerFragment extends Fragment {

    private static final int REQUEST_SELECT = 0x31;
    private static final int REQUEST_CAMERA = 0x32;
    private static final String STATE_CAMERA_FILE = "cameraFile";

    /** Where the camera app is told to write; null when no camera was offered. */
    private File cameraFile;

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
        cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
      }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      if (cameraFile != null) {
        outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
      }
    }

    void select(boolean withCamera) {
      PhotoPicker picker = pending;
      Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
      pick.setType("image/*");
      pick.addCategory(Intent.CATEGORY_OPENABLE);
      if (picker.isMultiSelectType && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      }
      Intent intent = pick;
      cameraFile = null;
      if (withCamera) {
        Intent camera = cameraIntent();
        if (camera != null) {
          intent = Intent.createChooser(pick, null);
          intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { camera });
        }
      }
      try {
        startActivityForResult(intent, REQUEST_SELECT);
      } catch (ActivityNotFoundException e) {
        pending = null;
        picker.fail();
      }
    }

    void takePhoto() {
      Intent camera = cameraIntent();
      if (camera != null) {
        try {
          startActivityForResult(camera, REQUEST_CAMERA);
          return;
        } catch (ActivityNotFoundException e) {
          // No camera app.
          cameraFile = null;
        }
      }
      PhotoPicker picker = pending;
      pending = null;
      picker.fail();
    }

    /**
     * The camera app's intent with a new file in the cache to write to, or null when the file
     * cannot be shared with it.
     */
    private Intent cameraIntent() {
      Context context = getActivity();
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      File file = newFile(context, "jpg");
      Uri uri;
      try {
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
      } catch (IllegalArgumentException e) {
        // The provider is not declared, or does not cover the cache.
        return null;
      }
      int flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
      // Older systems pass no grant along with EXTRA_OUTPUT, so each camera app that can be seen
      // gets it here; newer ones grant it when the intent starts.
      List<ResolveInfo> cameras = context.getPackageManager()
          .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo camera : cameras) {
        context.grantUriPermission(camera.activityInfo.packageName, uri, flags);
      }
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      intent.addFlags(flags);
      cameraFile = file;
      return intent;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode != REQUEST_SELECT && requestCode != REQUEST_CAMERA) return;
      PhotoPicker picker = pending;
      pending = null;
      File camera = cameraFile;
      cameraFile = null;
      // A photo written by the camera wins: some camera apps also answer with its URI.
      boolean fromCamera = resultCode == Activity.RESULT_OK && camera != null && camera.length() > 0;
      if (camera != null && !fromCamera) {
        camera.delete();
      }
      List<Uri> uris = new ArrayList<>();
      if (!fromCamera && requestCode == REQUEST_SELECT && data != null) {
        ClipData clip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? data.getClipData() : null;
        if (clip != null) {
          for (int i = 0; i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
              uris.add(clip.getItemAt(i).getUri());
            }
          }
        } else if (data.getData() != null) {
          uris.add(data.getData());
        }
      }
      if (picker == null) return;
      if (resultCode != Activity.RESULT_OK || (uris.isEmpty() && !fromCamera)) {
        picker.fail();
        return;
      }
      picker.process(getActivity().getApplicationContext(), uris, fromCamera ? camera : null);
    }
  }
}

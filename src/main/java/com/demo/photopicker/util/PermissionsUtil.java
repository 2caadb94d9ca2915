package com.demo.photopicker.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests runtime permissions. The answer of a request comes back through a small
 * headless fragment added to the activity, so the activity needs no result callback of its own.
 */
public class PermissionsUtil {

  private static final String FRAGMENT_TAG = "com.demo.photopicker.util.PermissionsUtil";
  private static final int REQUEST_CODE = 0x2A;

  /**
   * True when every permission is granted (always true before Android 6, where the manifest
   * grants them).
   */
  public static boolean checkPermission(Activity activity, String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission)
          != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Asks for the permissions not yet granted. The listener hears onAllow when all of them are
   * granted, otherwise onRefuse, with neverShow true when the system will no longer ask for a
   * refused one ("don't ask again").
   */
  public static void request(Activity activity, OnRequestPermissionListener listener,
      String... permissions) {
    if (checkPermission(activity, permissions) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      listener.onAllow();
      return;
    }
    FragmentManager manager = activity.getFragmentManager();
    PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
    if (fragment == null) {
      fragment = new PermissionFragment();
      manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
      manager.executePendingTransactions();
    }
    fragment.listener = listener;
    fragment.requestPermissions(permissions, REQUEST_CODE);
  }

  public interface OnRequestPermissionListener {
    void onAllow();

    void onRefuse(boolean neverShow);
  }

  /**
   * Receives the system's answer. It has no view and stays attached for later requests.
   */
  public static class PermissionFragment extends Fragment {

    private OnRequestPermissionListener listener;

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
      if (requestCode != REQUEST_CODE || listener == null) return;
      OnRequestPermissionListener current = listener;
      listener = null;
      boolean allGranted = grantResults.length > 0;
      boolean neverShow = false;
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          allGranted = false;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
              && !shouldShowRequestPermissionRationale(permissions[i])) {
            neverShow = true;
          }
        }
      }
      if (allGranted) {
        current.onAllow();
      } else {
        current.onRefuse(neverShow);
      }
    }
  }
}

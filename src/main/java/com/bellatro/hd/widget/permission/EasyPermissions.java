/*
 * Static helpers around Android runtime permissions. requestPermissions asks the system, first
 * showing the rationale dialog when any of the permissions calls for it.
 * onRequestPermissionsResult takes the system's answer, splits it into granted and denied lists,
 * and reports them to the receiver if it implements PermissionCallbacks.
 * checkDeniedPermissionsNeverAskAgain takes a denied list afterwards and offers the app's settings
 * page when a permission can no longer be requested.
 */
package com.bellatro.hd.widget.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for the screens: whether they are held, asking for them (with the rationale
 * first when the system says so), handing the result to the screen's PermissionCallbacks, and
 * sending the user to the app's settings for a permission denied for good.
 */
public class EasyPermissions {

    /**
     * What a screen is told of a permission request's result.
     */
    public interface PermissionCallbacks {

        /**
         * Gets only the permissions of this result that were granted, and is not called when none
         * were.
         */
        void onPermissionsGranted(int requestCode, List<String> perms);

        /**
         * Called from a result with the refused permissions, and from the rationale dialog's
         * cancel button with every requested permission.
         */
        void onPermissionsDenied(int requestCode, List<String> perms);

        /**
         * Called after onPermissionsGranted, and only when every permission in the result was
         * granted.
         */
        void onPermissionsAllGranted();
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // With no permissions passed the loop is skipped and the result is true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                                          final String... perms) {
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            // Short-circuiting stops querying once one permission calls for a rationale, and that
            // one is enough to show the dialog for all of them.
            shouldShowRationale = shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (shouldShowRationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling reports every requested permission as denied without
                            // asking the system, and only to an activity that implements
                            // PermissionCallbacks.
                            if (activity instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    /**
     * Sorts the result into granted and denied permissions and tells the receiver, if it takes
     * PermissionCallbacks: onPermissionsGranted / onPermissionsDenied, and onPermissionsAllGranted
     * when none was denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Results are paired by index, so grantResults needs an entry for each permission; empty
        // arrays, which the system can deliver for an interrupted request, lead to no callback at
        // all.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The split is done first, but a receiver without PermissionCallbacks is told nothing.
        if (!(receiver instanceof PermissionCallbacks)) {
            return;
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
        // Granted [camera] with nothing denied gives onPermissionsGranted and then
        // onPermissionsAllGranted; granted [camera] with denied [storage] gives the granted and
        // denied calls but no all-granted call.
        if (!granted.isEmpty() && denied.isEmpty()) {
            callbacks.onPermissionsAllGranted();
        }
    }

    /**
     * If one of the denied permissions may not be asked for again, shows the rationale with a
     * button to the app's settings and returns true; otherwise returns false.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            // After a denial with "don't ask again", shouldShowRequestPermissionRationale returns
            // false for that permission, and that is what selects it here.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package URI opens this app's own details page in the system
                                // settings, where the user can switch the permission on by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                        .create()
                        .show();
                // The first such permission ends the loop, so at most one dialog is shown per
                // call.
                return true;
            }
        }
        return false;
    }
}

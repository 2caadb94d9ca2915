/*
 * Stand-in for GalleryPick (com.yancy.gallerypick): where picked photos are kept.
 */
package com.yancy.gallerypick.utils;

import android.content.Context;
import android.os.Environment;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;

import java.io.File;

public class FileUtils {

    /**
     * The folder for photos taken and images cropped: the current config's filePath under external
     * storage (the Pictures folder when no config sets one), or the app's own files folder when
     * external storage is not mounted. The folder is made if missing.
     */
    public static String getFilePath(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            GalleryConfig config = GalleryPick.getInstance().getGalleryConfig();
            String path = config != null && config.getFilePath() != null
                    ? config.getFilePath() : Environment.DIRECTORY_PICTURES;
            dir = new File(Environment.getExternalStorageDirectory(), path);
        } else {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

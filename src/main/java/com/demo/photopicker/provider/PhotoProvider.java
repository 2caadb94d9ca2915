/*
 * Subclasses FileProvider without changes, so it serves files exactly like its parent.
 */
package com.demo.photopicker.provider;

import android.support.v4.content.FileProvider;

public class PhotoProvider extends FileProvider {
}

/*
 * Declares the app's custom permission name strings as constants for use in code.
 */
package com.bellatro.hd;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.bellatro.hd.permission.JPUSH_MESSAGE";
    public static final String hd = "getui.permission.GetuiService.com.xgxw.hd";
  }
}

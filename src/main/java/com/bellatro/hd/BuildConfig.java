package com.bellatro.hd;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.bellatro.hd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String COURSEAPI;
  public static final String LOCALURL;
  public static final String LTLOCALURL;
  public static final String LoginLOCALURL;
  public static final String VIPINFO;
  public static final String WEBURL;
  public static final String WXAPPID;
  public static final String mllURL;
  static {
    COURSEAPI = "https://course.app.example/";
    LOCALURL = "https://api.app.example/";
    LTLOCALURL = "https://uc.app.example/";
    LoginLOCALURL = "https://login.app.example/";
    VIPINFO = "https://m.app.example/h5/rule/index.html";
    WEBURL = "https://m.app.example";
    WXAPPID = "YOUR_WX_APP_ID";
    mllURL = "https://live.partner.example/platform/new/order.html";
  }
}

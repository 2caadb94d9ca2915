package com.bellatro.hd.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request body every API call starts from: the common tracking ("dot") fields that
 * tell the server which app build and device sent it. Callers add their own keys to it.
 */
public class MapUtils {

    public static Map<String, Object> getDotMap(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", "android");
        map.put("appVersion", XgxUtils.getAppVersionName(context));
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("deviceBrand", Build.BRAND);
        map.put("deviceModel", Build.MODEL);
        return map;
    }
}

package com.bellatro.hd.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for the login and sign-up screens.
 */
public class IsPhone {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * An SMS verification code: 4 to 6 digits.
     */
    public static boolean isCode(String code) {
        return !TextUtils.isEmpty(code) && Pattern.matches("^\\d{4,6}$", code);
    }

    /**
     * True when the WeChat app is installed.
     */
    public static boolean isWxInstall(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Stand-in for Umeng share/login (com.umeng.socialize): sharing and third-party sign-in cannot reach
 * the platforms from here. isInstall asks the package manager whether the platform's app is on the
 * device; sign-in (getPlatformInfo) answers through the listener's onError, saying the platform's app
 * is not installed (or, when it is, that its service cannot be used from here).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action reported to UMAuthListener: fetching the user's info from the platform. */
    private static final int ACTION_GET_PLATFORM_INFO = 2;

    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(clientPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Throwable error = unavailable(activity, platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PLATFORM_INFO, error);
            }
        });
    }

    /**
     * No platform app is ever opened from here, so no result comes back to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Why platform cannot be used from this device.
     */
    Throwable unavailable(Activity activity, SHARE_MEDIA platform) {
        if (!isInstall(activity, platform)) {
            return new IllegalStateException("没有安装" + clientName(platform) + "客户端");
        }
        return new IllegalStateException(clientName(platform) + "的分享与登录服务在此不可用");
    }

    private static String clientPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case WEIXIN:
            case WEIXIN_CIRCLE:
            default:
                return "com.tencent.mm";
        }
    }

    static String clientName(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "QQ";
            case SINA:
                return "新浪微博";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case WEIXIN:
            default:
                return "微信";
        }
    }
}

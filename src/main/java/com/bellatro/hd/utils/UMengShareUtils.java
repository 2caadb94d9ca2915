/*
 * Builds a UMeng share listener whose feedback appears as ShowUtils toasts on the given Activity.
 * Start and cancel do nothing, success confirms the share, and failure reports differently
 * depending on whether the target app is installed.
 */
package com.bellatro.hd.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMengShareUtils {
    public static UMShareListener UMengShare(Activity context) {
        UMShareListener mShareListener = new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            //分享成功的回调
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ShowUtils.showShort(context, "分享成功", true);
            }

            //分享失败的回调
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A failure with the platform app installed is a real share error; otherwise the
                // user is told the app is missing.
                if (UMShareAPI.get(context).isInstall(context, platform)) {
                    ShowUtils.showShort(context, "分享失败", false);
                } else {
                    ShowUtils.showShort(context, "您还没有安装此应用", false);
                }

            }

            //分享取消的回调
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        return mShareListener;
    }
}

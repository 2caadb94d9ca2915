/*
 * Stand-in for Umeng share/login (com.umeng.socialize): builds a share and sends it. Nothing can be
 * shared from here, so share() answers through the listener (onStart, then onError) that the
 * platform's app is not installed, or, when it is, that its service cannot be used; without a
 * listener it tells the user so in a toast. open() shows a
 * board of the display list's platforms; a tap goes to the board listener when one is set, otherwise
 * shares to that platform with the matching listener of the listener list.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Locale;

public class ShareAction {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA mPlatform;
    private BaseMediaObject mMedia;
    private String mText;
    private UMShareListener mCallback;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareContent[] mContentList;
    private UMShareListener[] mListenerList;
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mCallback = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction setContentList(ShareContent... contents) {
        mContentList = contents;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        mListenerList = listeners;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public void share() {
        shareTo(mPlatform, mCallback);
    }

    private void shareTo(final SHARE_MEDIA platform, final UMShareListener listener) {
        if (platform == null) {
            return;
        }
        final Throwable error = UMShareAPI.get(mActivity).unavailable(mActivity, platform);
        if (listener == null) {
            // With no callback to hear it, the answer goes to the user.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, error);
            }
        });
    }

    public void open(ShareBoardConfig config) {
        final Dialog board = new Dialog(mActivity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mDisplayList.length; i++) {
            final SHARE_MEDIA platform = mDisplayList[i];
            final UMShareListener listener = mListenerList != null && i < mListenerList.length
                    ? mListenerList[i] : mCallback;
            TextView entry = boardEntry(UMShareAPI.clientName(platform));
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    if (mBoardListener != null) {
                        SnsPlatform snsPlatform = new SnsPlatform();
                        snsPlatform.mKeyword = platform.name().toLowerCase(Locale.ROOT);
                        mBoardListener.onclick(snsPlatform, platform);
                    } else {
                        shareTo(platform, listener);
                    }
                }
            });
            list.addView(entry);
        }
        TextView cancel = boardEntry("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board.dismiss();
            }
        });
        list.addView(cancel);
        board.setContentView(list);
        Window window = board.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        board.show();
    }

    private TextView boardEntry(String text) {
        TextView entry = new TextView(mActivity);
        entry.setText(text);
        entry.setTextColor(Color.BLACK);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        entry.setGravity(Gravity.CENTER);
        int padding = (int) (14 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        entry.setPadding(padding, padding, padding, padding);
        return entry;
    }
}

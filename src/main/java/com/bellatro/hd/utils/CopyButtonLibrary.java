/*
 * Wraps one TextView and a Context; init copies the view's text as it is at the moment init is
 * called.
 */
package com.bellatro.hd.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * Copies the text of a TextView to the clipboard.
 */
public class CopyButtonLibrary {

    private final Context context;
    private final TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void init() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with a plain-text clip labelled "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText().toString()));
    }
}

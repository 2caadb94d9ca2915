package com.bellatro.hd.widget.appview;

import android.view.View;

/**
 * Told when a reload button of an AppView's empty, error or no-network page is tapped; status is
 * the AppView status code that page stands for.
 */
public interface OnReloadListener {
    void onReloadClick(View view, int status);
}

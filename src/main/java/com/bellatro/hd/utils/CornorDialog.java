package com.bellatro.hd.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog in the given theme that shows view (its rounded corners come from the view's own
 * background).
 */
public class CornorDialog extends Dialog {

    public CornorDialog(Activity activity, int theme, View view) {
        super(activity, theme);
        setContentView(view);
    }
}

/*
 * Opens and closes the soft keyboard through the activity's InputMethodManager.
 */
package com.bellatro.hd.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    /**
     * Shows the soft keyboard for view, forced, as the view may not have focus yet.
     */
    public static void openKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so that the keyboard, once shown, types into view.
        view.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the window that view is attached to, whichever view in it has
        // focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

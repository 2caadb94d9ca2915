package com.bellatro.hd.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.AppTest;

import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * What the home-area tests share: finding a shown text, tapping it, the next screen's intent. A
 * tall screen lays out whole course lists.
 */
@Config(qualifiers = "h1200dp")
abstract class HomeCase extends AppTest {

    /**
     * Waits until the text shows, then taps it with a finger: the text shown once the screen has
     * settled, as lists may bind their rows anew meanwhile.
     */
    static void tap(View root, String text) {
        if (!until(() -> find(root, text) != null)) {
            throw new AssertionError("no " + text + " in:\n" + texts(root));
        }
        pass(500);
        TextView shown = find(root, text);
        if (shown == null) {
            throw new AssertionError("no more " + text + " in:\n" + texts(root));
        }
        touch(shown);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the screen that the activity starts next and returns its intent. */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        if (!until(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen:\n" + texts(from));
        }
        return next[0];
    }

    /** Waits until the screen shows all the texts; fails with what it shows. */
    static void shows(Activity activity, String... wanted) {
        shows(activity.getWindow().getDecorView(), wanted);
    }

    static void shows(View root, String... wanted) {
        boolean ok = until(() -> {
            String all = texts(root);
            for (String w : wanted) {
                if (!all.contains(w)) {
                    return false;
                }
            }
            return true;
        });
        if (!ok) {
            throw new AssertionError("wanted " + String.join(", ", wanted) + " in:\n" + texts(root));
        }
    }

    /** The window of the dialog shown last (null if none). */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }
}

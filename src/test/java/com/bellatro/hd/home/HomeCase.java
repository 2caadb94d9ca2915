package com.bellatro.hd.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellatro.hd.AppTest;

import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the home-area tests share: finding a shown text, tapping it, the next screen's intent. A
 * tall screen lays out whole course lists.
 */
@Config(qualifiers = "h1200dp")
abstract class HomeCase extends AppTest {

    /** Lets the given time pass on the main looper's clock, running what was posted for it. */
    static void later(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Like waitFor, but the main looper's clock moves on with real time, so that layout passes
     * (frames) and posted work run too; 10 s at most.
     */
    static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            later(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** The first shown TextView under root whose text is the given one (trimmed), or null. */
    static TextView find(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text));
    }

    /** Waits until the text shows, then taps it as a user would: its clickable view, or its list row. */
    static void tap(View root, String text) {
        TextView[] found = new TextView[1];
        if (!until(() -> (found[0] = find(root, text)) != null)) {
            throw new AssertionError("no " + text + " in:\n" + texts(root));
        }
        View view = found[0];
        while (true) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView && !view.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                later(50);
                return;
            }
            if (view.hasOnClickListeners() || !(parent instanceof View)) {
                click(view);
                return;
            }
            view = (View) parent;
        }
    }

    /**
     * Clicks a view, then lets the frame pass: ButterKnife's clicks take one click per frame, so
     * a second click in the same frame would be dropped.
     */
    static void click(View view) {
        view.performClick();
        later(50);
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

package com.bellatro.hd.more;

import android.os.Looper;
import android.view.View;

import com.bellatro.hd.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part shared by this area's tests: a signed-in start with no screen of the login
 * left to follow, taps as a user makes them (apart in time), and waits that let frames run.
 */
abstract class MoreTest extends AppTest {


    /** Taps a view, then lets the tap's work and the tap guard's reset run before the next one. */
    static void tap(View view) {
        view.performClick();
        settle(100);
    }

    /**
     * Like waitFor, and then lets the frames due run (their clock is moved on a little), so that
     * lists filled after their first layout show their rows.
     */
    static boolean until(BooleanSupplier condition) {
        return waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}

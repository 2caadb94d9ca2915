package com.bellatro.hd.more;

import android.view.View;

import com.bellatro.hd.AppTest;

import org.robolectric.RuntimeEnvironment;


/**
 * The host's part shared by this area's tests: a signed-in start with no screen of the login
 * left to follow, taps as a user makes them (apart in time), and waits that let frames run.
 */
abstract class MoreTest extends AppTest {


    /** Taps a view, then lets the tap's work and the tap guard's reset run before the next one. */
    static void tap(View view) {
        touch(view);
        settle(100);
    }
}

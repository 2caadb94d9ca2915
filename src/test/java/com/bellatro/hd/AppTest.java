package com.bellatro.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatro.hd.ui.activity.LoginActivity;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.ServerMain;

/**
 * The host's part for the app's tests: the stand-in server around each test, screens started the
 * way Android starts them (the launcher from the manifest, then each Intent the app starts), and a
 * main looper idled while replies come in from the io threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        ServerMain.start();
        // A fresh process holds no session: the splash fills these from the preferences.
        SampleWelcomeActivity.token = "";
        SampleWelcomeActivity.userid = -1;
        // A click of the last test may have left ButterKnife's debounce closed, with the post that
        // opens it dropped with that test's looper.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        // Replies still on their way land in this test, not in the next one's screens.
        settle(200);
        ServerMain.stop();
        // Each test is a new process for the app, so its screens of the last test stay subscribed
        // to no bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Signs in as the seeded student through the app's own login screen; the screens that the login
     * starts are not the ones a test follows.
     */
    protected static void signIn() {
        signIn(PHONE);
    }

    /** Signs in as the seeded account of the given phone, as signIn() does. */
    protected static void signIn(String phone) {
        int id = ((Number) ServerMain.rows("users").stream().filter(u -> phone.equals(u.get("cellphone")))
                .findFirst().get().get("id")).intValue();
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edx_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.edx_password)).setText("123456");
        touch(login.findViewById(R.id.tex_login));
        if (!waitFor(() -> SampleWelcomeActivity.userid == id)) {
            throw new AssertionError("not signed in: " + texts(login));
        }
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The seeded student of the stand-in server's data. */
    protected static final String PHONE = "13800000003";

    /** Idles the main looper until the condition holds, for 10 s at most; returns whether it held. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(50);
        }
    }

    /** Idles the main looper for the given time, so that replies and posted work run. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the screen with the given intent through its whole start (create, start, resume). */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the launcher activity that the manifest names, as Android does. */
    protected static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return start(type, main);
    }

    /** Waits until the screen starts another one, then starts that one with the same intent. */
    protected static Activity follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /**
     * Like waitFor, but the main looper's clock moves on with real time, so that layout passes
     * (frames) and posted work run too; 10 s at most.
     */
    protected static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pass(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /**
     * Taps the view as a finger does: waits until it shows, scrolls it into sight and waits until it
     * stands still and nothing else lies over its centre, then touches its window there (down, then
     * up) and lets the press pass, as a list takes a row's tap only once the row has shown pressed.
     */
    protected static void touch(View view) {
        // A finger comes a moment after what the screen last did.
        pass(300);
        View window = view.getRootView();
        Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888));
        float[] at = new float[2];
        float[] last = {-1, -1};
        boolean reached = until(() -> {
            // A frame drawn, as the display does: scrolls and page flips move on as they are drawn.
            window.draw(screen);
            if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                return false;
            }
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            int[] xy = new int[2];
            view.getLocationInWindow(xy);
            last[0] = at[0];
            last[1] = at[1];
            at[0] = xy[0] + view.getWidth() / 2f;
            at[1] = xy[1] + view.getHeight() / 2f;
            return at[0] == last[0] && at[1] == last[1] && at[0] >= 0 && at[0] < window.getWidth()
                    && at[1] >= 0 && at[1] < window.getHeight() && related(view, hit(window, at[0], at[1]));
        });
        if (!reached) {
            View over = hit(window, at[0], at[1]);
            throw new AssertionError("out of a finger's reach: " + view + " at " + at[0] + "," + at[1] + ", under "
                    + over + (over == null ? "" : ":\n" + texts(over)));
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0], at[1], 0));
        pass(300);
    }

    /** The topmost clickable view that a touch at x, y of the view (in its coordinates) meets, or null. */
    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    View found = hit(child, childX, childY);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Whether one of the views holds the other (or they are one). */
    private static boolean related(View a, View b) {
        return b != null && (a == b || isDescendant(a, b) || isDescendant(b, a));
    }

    private static boolean isDescendant(View child, View ancestor) {
        for (Object v = child.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row at the given position of the list with a finger, once the list has laid it out. */
    protected static void touchRow(AdapterView<?> list, int position) {
        if (!waitFor(() -> list.getChildCount() > position - list.getFirstVisiblePosition())) {
            throw new AssertionError("no row " + position + " in " + list);
        }
        touch(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** Pulls a finger from the view's centre by dy pixels (down when positive), in steps, and lifts it. */
    protected static void pull(View view, float dy) throws Exception {
        pass(300);
        View window = view.getRootView();
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888));
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object frameClock = attachInfo.get(window);
        Field drawingTime = frameClock.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        for (int frame = 0; frame < 20; frame++) {
            // Frames drawn at their time, as the display does: an animation that a release sets off
            // moves on as it is drawn.
            drawingTime.setLong(frameClock, SystemClock.uptimeMillis());
            window.draw(screen);
            pass(50);
        }
    }

    /** Lets the given time pass on the main looper's clock, running what was posted for it (frames too). */
    protected static void pass(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every text that the shown views of a tree hold, in order, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view under root, in order, that the condition holds for, passing over what is not visible; or null. */
    protected static View first(View root, Predicate<View> condition) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (condition.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text is the given one (trimmed), or null. */
    protected static TextView find(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text));
    }

    /** The view of the given id in the row around the view: in the view's nearest ancestor that holds one. */
    protected static View inRow(View view, int id) {
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** The texts that a screen shows. */
    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}

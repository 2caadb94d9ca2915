package com.bellatro.hd.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.hd.AppTest;
import com.bellatro.hd.ui.activity.AccountActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.ServerMain;

import static org.junit.Assert.assertTrue;

/**
 * What the shop's tests share: a signed-in student, taps, toasts, dialogs and the stand-in
 * server's orders.
 */
public abstract class ShopTest extends AppTest {

    /**
     * Taps the view and idles the main looper, so that ButterKnife's click guard (one click per
     * main-loop turn) lets the next tap through.
     */
    static void tap(Activity activity, int id) {
        touch(activity.findViewById(id));
    }

    /** The row at the given position of a list, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        if (!waitFor(() -> list.findViewHolderForAdapterPosition(position) != null)) {
            throw new AssertionError("no row " + position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at the given position of a list. */
    static void tapRow(RecyclerView list, int position) {
        touch(row(list, position));
    }

    /** The first list inside a view (the view itself when it is one). */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The latest toast's text, or "" when none was shown. */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    /** The texts of the latest dialog shown, or "" when none is showing. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Confirms the picker (or any dialog) that shows last, with its "确定" button. */
    static void confirm() {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        touch(found.get(0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server's orders of the given type (1 course, 2 coins, 3 member card, 4 month). */
    static List<Map<String, Object>> orders(long type) {
        return ServerMain.rows("orders").stream().filter(o -> num(o.get("orderType")) == type)
                .collect(Collectors.toList());
    }

    /** The one row of a table whose field holds the value. */
    static Map<String, Object> row(String table, String field, Object value) {
        return ServerMain.rows(table).stream().filter(r -> String.valueOf(r.get(field)).equals(String.valueOf(value)))
                .findFirst().orElseThrow(() -> new AssertionError("no " + table + " with " + field + " " + value));
    }

    static long num(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    /** The checkout of a course, as the course page opens it, once its price has come in. */
    static AccountActivity checkout(int lessonId, String title) {
        AccountActivity account = start(AccountActivity.class, new Intent().putExtra("lessonId", lessonId));
        assertTrue(texts(account), waitFor(() -> texts(account).contains(title)));
        return account;
    }
}

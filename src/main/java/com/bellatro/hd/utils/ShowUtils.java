package com.bellatro.hd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Toasts, and the HTML helpers the course/article pages run their text through.
 */
public class ShowUtils {

    /**
     * success marks a success message (true) or a failure (false); where the toast shows its own
     * view, the message gets an info or an alert icon in front.
     */
    public static void showShort(Context context, String message, boolean success) {
        show(context, message, success, Toast.LENGTH_SHORT);
    }

    public static void showLong(Activity activity, String message, boolean success) {
        show(activity, message, success, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, boolean success, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        View view = toast.getView();
        TextView text = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        if (text != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(success ? android.R.drawable.ic_dialog_info
                    : android.R.drawable.ic_dialog_alert, 0, 0, 0);
            text.setCompoundDrawablePadding(10);
        }
        toast.show();
    }

    /**
     * Makes every image of the HTML fill the page width with its height following, so pictures
     * in course and article texts neither overflow nor shrink the text. null gives "".
     */
    public static String getNewContent(String html) {
        return setImageStyle(html, "width:100%;height:auto;");
    }

    /**
     * Like getNewContent, but images keep their own size and only shrink to the page width.
     */
    public static String getNewContentAuto(String html) {
        return setImageStyle(html, "max-width:100%;height:auto;");
    }

    private static String setImageStyle(String html, String style) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Drops any width/height/style the editor put on <img>, then adds the wanted style.
        Matcher img = Pattern.compile("(?i)<img\\b[^>]*>").matcher(html);
        StringBuffer result = new StringBuffer();
        while (img.find()) {
            String tag = img.group().replaceAll("(?i)\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", "");
            tag = "<img style=\"" + style + "\"" + tag.substring(4);
            img.appendReplacement(result, Matcher.quoteReplacement(tag));
        }
        img.appendTail(result);
        return result.toString();
    }

    /**
     * True while the soft keyboard covers part of the window: the visible part of the decor
     * view then ends above the bottom of the screen.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getHeight();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom > screenHeight / 5;
    }
}

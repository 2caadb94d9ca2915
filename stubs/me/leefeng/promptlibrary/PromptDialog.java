/*
 * Stand-in for promptlibrary (me.leefeng.promptlibrary): a prompt laid over the Activity's content (it
 * is not a Dialog). Loading shows a spinner with its text until dismissed; success, error and warning
 * show a mark with their text and go away by themselves after a moment; a warning alert shows its
 * text with buttons, and a tap on one closes the prompt and calls that button's listener.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {

    private static final long SHOW_TIME_MS = 2000;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mLayer;
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showLoading(String text) {
        show(null, text, true, false);
    }

    public void showSuccess(String text) {
        show("✓", text, false, true);
    }

    public void showError(String text) {
        show("✕", text, false, true);
    }

    /**
     * withAnim only chooses whether the prompt animates in; this stand-in never animates.
     */
    public void showError(String text, boolean withAnim) {
        showError(text);
    }

    public void showWarn(String text) {
        show("!", text, false, true);
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        LinearLayout box = show("!", text, false, false);
        if (box == null) {
            return;
        }
        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final PromptButton button : buttons) {
            TextView view = new TextView(mActivity);
            view.setText(button.getText());
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setGravity(Gravity.CENTER);
            view.setPadding(dp(12), dp(10), dp(12), dp(4));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (button.getListener() != null) {
                        button.getListener().onClick(button);
                    }
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        box.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        if (mLayer != null && mLayer.getParent() != null) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        }
        mLayer = null;
    }

    /**
     * Replaces whatever prompt is showing with a box holding a spinner or a mark, and the text.
     * Returns the box, or null when the Activity has no content to lay the prompt over.
     */
    private LinearLayout show(String mark, String text, boolean loading, boolean autoDismiss) {
        dismiss();
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        mLayer = new FrameLayout(mActivity);
        // The layer takes the touches, so the screen below cannot be used while a prompt shows.
        mLayer.setClickable(true);

        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(dp(20), dp(16), dp(20), dp(16));
        box.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        box.setBackground(background);

        if (loading) {
            box.addView(new ProgressBar(mActivity), new LinearLayout.LayoutParams(dp(40), dp(40)));
        } else if (mark != null) {
            TextView markView = new TextView(mActivity);
            markView.setText(mark);
            markView.setTextColor(Color.WHITE);
            markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            box.addView(markView);
        }
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(8), 0, 0);
        box.addView(textView);

        mLayer.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (autoDismiss) {
            mHandler.postDelayed(mDismiss, SHOW_TIME_MS);
        }
        return box;
    }

    private int dp(float value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}

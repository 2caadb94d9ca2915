/*
 * Builds the dialog's view tree in code, with no layout file: a white rounded vertical panel
 * holding a title, a message, a one-pixel rule and a row of two equal buttons. builder() must be
 * called first, because the setters, setGone and show all use the views it creates and would throw
 * NullPointerException before it runs. The divider between the buttons is not left to the setters;
 * show decides it from which buttons ended up visible.
 */
package com.bellatro.hd.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog built in a chain: new AlertDialog(activity).builder().setGone().setTitle(..)
 * .setMsg(..).setNegativeButton(..).setPositiveButton(..).show(). setGone hides every part; each
 * setter shows the part it fills. A button click runs its listener (if any) and closes the dialog.
 */
public class AlertDialog {

    /**
     * Supplies the context for every view and the dialog, and the display metrics used for sizes.
     */
    private Activity mActivity;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mMsg;
    private View mButtonDivider;
    private TextView mNegButton;
    private TextView mPosButton;

    public AlertDialog(Activity activity) {
        mActivity = activity;
    }

    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        // The panel is at least four fifths of the screen width: on a 1080-pixel-wide screen, 1080
        // * 4 / 5 = 864 pixels.
        root.setMinimumWidth(mActivity.getResources().getDisplayMetrics().widthPixels * 4 / 5);

        mTitle = new TextView(mActivity);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // There is no bottom padding here, so the message's top padding alone separates the two
        // texts.
        mTitle.setPadding(dp(16), dp(16), dp(16), 0);
        root.addView(mTitle);

        mMsg = new TextView(mActivity);
        mMsg.setGravity(Gravity.CENTER);
        mMsg.setTextColor(Color.DKGRAY);
        mMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMsg.setPadding(dp(16), dp(16), dp(16), dp(16));
        root.addView(mMsg);

        View line = new View(mActivity);
        line.setBackgroundColor(Color.LTGRAY);
        // The rule is 1 raw pixel high, not 1 dp.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mActivity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegButton = button();
        // Width 0 with weight 1 splits the row evenly between the visible buttons. A GONE button
        // takes no share, so a single shown button fills the whole row.
        buttons.addView(mNegButton, new LinearLayout.LayoutParams(0, dp(44), 1));
        mButtonDivider = new View(mActivity);
        mButtonDivider.setBackgroundColor(Color.LTGRAY);
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mPosButton = button();
        // Only the positive button is red; otherwise both buttons share the style from button().
        mPosButton.setTextColor(Color.RED);
        buttons.addView(mPosButton, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded panel visible, instead of
            // the dialog's default frame showing behind its corners.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    private TextView button() {
        TextView button = new TextView(mActivity);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.DKGRAY);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /**
     * Starts from an empty panel that the setters fill. Without this call every part shows, even
     * parts with no text set.
     */
    public AlertDialog setGone() {
        mTitle.setVisibility(View.GONE);
        mMsg.setVisibility(View.GONE);
        mNegButton.setVisibility(View.GONE);
        mPosButton.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mMsg.setText(msg);
        mMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return setButton(mNegButton, text, listener);
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setButton(mPosButton, text, listener);
    }

    /**
     * Calling this again replaces any listener set before on the same button. The caller's
     * listener runs first and the dialog is then dismissed, which also happens when the listener
     * is null.
     */
    private AlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // With both buttons set the divider shows; with only one of them set it stays hidden.
        boolean both = mNegButton.getVisibility() == View.VISIBLE && mPosButton.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
        mDialog.show();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: at density 3.0,
     * dp(8) = 24 and dp(44) = 132.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }
}

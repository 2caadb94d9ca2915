/*
 * Stand-in for promptlibrary (me.leefeng.promptlibrary): a button text and what a tap on it does, for
 * PromptDialog.showWarnAlert.
 */
package me.leefeng.promptlibrary;

public class PromptButton {

    private final String mText;
    private final PromptButtonListener mListener;

    public PromptButton(String text, PromptButtonListener listener) {
        mText = text;
        mListener = listener;
    }

    public String getText() {
        return mText;
    }

    public PromptButtonListener getListener() {
        return mListener;
    }
}

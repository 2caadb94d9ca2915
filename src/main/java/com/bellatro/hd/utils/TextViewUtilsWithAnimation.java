package com.bellatro.hd.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * Changes a TextView's line limit by stepping its maxLines from the lines shown now to the lines
 * it will show, so the text folds or unfolds smoothly.
 */
public class TextViewUtilsWithAnimation {

    private static final int DURATION = 300;

    public static void setMaxLinesWithAnimation(final TextView textView, final int maxLine) {
        int lines = textView.getLineCount();
        int from = Math.min(textView.getMaxLines(), lines);
        int to = Math.min(maxLine, lines);
        if (from == to) {
            textView.setMaxLines(maxLine);
            return;
        }
        ObjectAnimator animation = ObjectAnimator.ofInt(textView, "maxLines", from, to);
        animation.setDuration(DURATION);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setMaxLines(maxLine);
            }
        });
        animation.start();
    }
}

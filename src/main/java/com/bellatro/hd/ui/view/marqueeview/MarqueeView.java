/*
 * A ViewFlipper that builds one single-line, end-ellipsized TextView per string and flips through
 * them every three seconds. Each new item slides up from below while the old one slides out at the
 * top. Clicks on each TextView go through the shared listener field, which is read at click time,
 * so a listener set after startWithList still receives them.
 */
package com.bellatro.hd.ui.view.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line text that scrolls up to the next item of a list every few seconds, in a loop. A click
 * reports the item shown and its TextView.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_DURATION_MS = 500;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // RELATIVE_TO_SELF makes the values fractions of the child's own height. The incoming item
        // moves from one height below into place, and the outgoing one from place to one height
        // above, so both move upward together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION_MS);
        return animation;
    }

    /** Shows the items one after another; with more than one item they start flipping. */
    public void startWithList(List<String> items) {
        // Stopping and clearing first lets the method be called again with a new list, leaving no
        // old views and no running flip cycle. An empty list adds nothing and flipping stays
        // stopped.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Captured per pass of the loop, so each TextView reports its own index; the third
            // item reports 2.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(items.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one item or none there is nothing to flip to, so the view stays still.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}

/*
 * Lets a vertically scrolling page hold horizontally scrolling children by deciding for each
 * gesture whether to intercept its touches. ACTION_DOWN records the start point, and each
 * ACTION_MOVE compares the total offset measured from that point.
 */
package com.bellatro.hd.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A NestedScrollView that judges each drag: it takes mostly-vertical drags and leaves
 * mostly-horizontal ones to its children (horizontal lists and pagers inside the page).
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * The system distance in pixels that a finger must move before the motion counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Horizontal wins when its offset passes the slop and exceeds the vertical offset.
                // E.g. slop 16, dx 30 and dy 10 leave the move with the child. Otherwise
                // NestedScrollView decides.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * A TextView styled as a badge: white 11sp text on a background with rounded corners. Its
 * FrameLayout params with top-end gravity place it in the corner of whichever FrameLayout holds
 * it. setTargetView puts it into the target's FrameLayout parent, or wraps the target in a new
 * FrameLayout, and setBadgeMargin then moves it in from that corner.
 */
package com.bellatro.hd.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge laid over the top-right corner of a target view.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // In a FrameLayout this is the top-right corner for left-to-right layouts and top-left for
        // right-to-left ones.
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int padding = dip2Px(5);
        setPadding(padding, 0, padding, 0);
        setBackground(9, 0xFFC30D23);
    }

    /**
     * A rounded background of the given corner radius (dp) and colour.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dip2Px(dipRadius));
        background.setColor(badgeColor);
        setBackground(background);
    }

    /**
     * Margins in dp from the target's edges.
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        // Relies on the FrameLayout params set in the constructor, or on any other FrameLayout
        // params given later.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2Px(leftDipMargin), dip2Px(topDipMargin), dip2Px(rightDipMargin), dip2Px(bottomDipMargin));
        setLayoutParams(params);
    }

    /**
     * Puts the badge over target: into target's FrameLayout parent, or else into a new
     * FrameLayout that takes target's place and holds target and badge.
     */
    public void setTargetView(View target) {
        // Leaving any earlier parent first lets the badge move to a new target, since a view that
        // has a parent cannot be added to another.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only takes the badge off its old parent.
        if (target == null) {
            return;
        }
        // A target without a ViewGroup parent matches neither branch and gets no badge.
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            // The index is read before removal, so the container goes back into the same slot and
            // sibling order is kept.
            int index = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The container takes over the target's params, so it fills the target's former place,
            // while the target is made to fill the container.
            badgeContainer.setLayoutParams(targetParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, index, targetParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5 + 0.5, truncated to 8 px.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}

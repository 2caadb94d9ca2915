/*
 * Keeps a horizontal RecyclerView's cards snapped and scaled around its centre.
 * attachToRecyclerView adds a LinearSnapHelper and a scroll listener. It then posts
 * scrollToCurrent so the card at currentItemPos is centred once the list has a width. Each scroll
 * callback rescales the visible cards, and each time scrolling comes to rest the card nearest the
 * centre becomes currentItemPos.
 */
package com.bellatro.hd.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card gallery behaviour for a horizontal RecyclerView: scrolling snaps a card to the centre,
 * the centred card is full size and its neighbours shrink with their distance from the centre.
 */
public class CardScaleHelper {

    private static final float SCALE = 0.9f;

    private RecyclerView recyclerView;
    private int currentItemPos;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = findCenterView();
                    if (center != null) {
                        // The position of the card that snapped to the centre is recorded here, so
                        // getCurrentItemPos reports the card the user settled on.
                        currentItemPos = recyclerView.getChildAdapterPosition(center);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScrolledChangedCallback();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToCurrent();
            }
        });
    }

    /**
     * Puts card pos in the centre once the list is laid out.
     */
    private void scrollToCurrent() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Before the first layout the width is 0, so nothing is scrolled, and no later retry is
        // scheduled.
        if (manager instanceof LinearLayoutManager && recyclerView.getWidth() > 0) {
            View first = recyclerView.getChildAt(0);
            // The offset centres the card. E.g. a list width of 1080 and a card of 800 give (1080
            // - 800) / 2 = 140 px from the left. With no child the offset is half the width.
            int cardWidth = first == null ? 0 : first.getWidth();
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(currentItemPos,
                    (recyclerView.getWidth() - cardWidth) / 2);
            // Posted so that the scales are computed from the child positions after the scroll's
            // layout has run.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onScrolledChangedCallback();
                }
            });
        }
    }

    private View findCenterView() {
        int center = recyclerView.getWidth() / 2;
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Only a strictly closer child replaces closest, so on a tie the earlier child wins.
            // With no children, null is returned.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * Scales each visible card between SCALE (a card width or more away from the centre) and 1
     * (in the centre).
     */
    private void onScrolledChangedCallback() {
        int center = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int width = Math.max(child.getWidth(), 1);
            // E.g. a card 800 wide whose centre is 200 px off gives fraction 0.25 and scale 1 -
            // 0.1 * 0.25 = 0.975. The max with 1 above avoids dividing by zero for an unmeasured
            // child.
            float fraction = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - center) / width);
            float scale = 1f - (1f - SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }
}

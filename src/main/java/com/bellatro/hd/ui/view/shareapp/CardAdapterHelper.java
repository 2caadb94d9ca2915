package com.bellatro.hd.ui.view.shareapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the share cards of a horizontal list: each card is the list width less room on both sides
 * for the neighbouring cards to show; the first and last cards get that room as an outer margin so
 * they can be centred.
 */
public class CardAdapterHelper {

    /** Gap between two cards, in dp. */
    private static final int PAGE_PADDING_DP = 15;
    /** How much of each neighbouring card shows, in dp. */
    private static final int SHOW_LEFT_CARD_WIDTH_DP = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = parent.getWidth() - dp(parent, 2 * (PAGE_PADDING_DP + SHOW_LEFT_CARD_WIDTH_DP));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING_DP);
        int leftMargin = position == 0 ? padding + dp(itemView, SHOW_LEFT_CARD_WIDTH_DP) : 0;
        int rightMargin = position == itemCount - 1 ? padding + dp(itemView, SHOW_LEFT_CARD_WIDTH_DP) : 0;
        itemView.setPadding(padding / 2, 0, padding / 2, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, 0, rightMargin, 0);
            itemView.setLayoutParams(lp);
        }
    }

    private static int dp(View view, int value) {
        return (int) (value * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}

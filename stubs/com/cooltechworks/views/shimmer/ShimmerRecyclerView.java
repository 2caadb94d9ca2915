/*
 * Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer): a RecyclerView that can show
 * grey placeholder rows while its data loads. showShimmerAdapter swaps the placeholder adapter in;
 * hideShimmerAdapter puts back the app's own adapter, which setAdapter keeps meanwhile.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 10;
    private static final int PLACEHOLDER_COLOR = 0xFFE8E8E8;

    private final PlaceholderAdapter mPlaceholderAdapter = new PlaceholderAdapter();
    private Adapter mActualAdapter;
    private boolean mShimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showShimmerAdapter() {
        mShimmering = true;
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        super.setAdapter(mPlaceholderAdapter);
    }

    public void hideShimmerAdapter() {
        mShimmering = false;
        super.setAdapter(mActualAdapter);
    }

    /**
     * Keeps the app's adapter; while the placeholder shows, it goes in only at hideShimmerAdapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        mActualAdapter = adapter;
        if (!mShimmering) {
            super.setAdapter(adapter);
        }
    }

    private class PlaceholderAdapter extends Adapter<ViewHolder> {

        /**
         * The placeholder rows here are fixed, static grey blocks that are never animated or
         * bound; the library draws an animated shimmer over a demo layout, and it takes the row
         * count and layout from its XML attributes.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int gap = dp(10);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(gap, gap, gap, gap);
            View picture = new View(context);
            picture.setBackgroundColor(PLACEHOLDER_COLOR);
            row.addView(picture, new LinearLayout.LayoutParams(dp(100), dp(70)));
            LinearLayout lines = new LinearLayout(context);
            lines.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 3; i++) {
                View line = new View(context);
                line.setBackgroundColor(PLACEHOLDER_COLOR);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(14));
                lp.bottomMargin = gap;
                lines.addView(line, lp);
            }
            LinearLayout.LayoutParams linesLp = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            linesLp.leftMargin = gap;
            row.addView(lines, linesLp);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }

        private int dp(float value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}

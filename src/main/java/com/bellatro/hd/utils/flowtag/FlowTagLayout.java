/*
 * Extends FlowView's wrapping layout with children built from an adapter. setAdapter registers an
 * observer, so each data-set change reruns reloadData. reloadData discards all children and check
 * state and rebuilds one child per item, each with a 10dp right and bottom margin. A tap on a
 * child goes through onTagTapped, which updates the checked flags and the children's selected
 * state according to the check mode. It then notifies the click listener and, in a check mode, the
 * select listener with the full selection.
 */
package com.bellatro.hd.utils.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListAdapter;

import com.bellatro.hd.utils.searchheory.FlowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's tags out left to right, wrapping into new rows (as FlowView). In single or
 * multi check mode a tap selects or clears a tag and reports the selection to the
 * OnTagSelectListener.
 */
public class FlowTagLayout extends FlowView {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Checked flags keyed by child position; positions that are absent read false. These are kept
     * in step with each child's selected state.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private final int spacing;
    private ListAdapter adapter;
    private DataSetObserver observer;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp cut down to whole pixels; for example, density 2.75 gives 27.
        spacing = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    /**
     * FLOW_TAG_CHECKED_NONE, _SINGLE or _MULTI.
     */
    public void setTagCheckedMode(int tagMode) {
        // Takes effect from the next tap; existing checks are kept.
        this.tagCheckMode = tagMode;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter so that its later changes no longer rebuild this layout.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(observer);
        }
        // Rebuilds at once; with a null adapter this just empties the layout.
        reloadData();
    }

    /**
     * Rebuilds one child per item; a TagAdapter's selected position starts checked.
     */
    private void reloadData() {
        removeAllViews();
        checked.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            // Only a TagAdapter can mark a starting selection; with any other adapter nothing
            // starts checked.
            if (adapter instanceof TagAdapter && ((TagAdapter<?>) adapter).isSelectedPosition(i)) {
                checked.put(i, true);
                child.setSelected(true);
            }
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = spacing;
            params.bottomMargin = spacing;
            addView(child, params);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(child, position);
                }
            });
        }
    }

    private void onTagTapped(View child, int position) {
        if (tagCheckMode != FLOW_TAG_CHECKED_NONE) {
            boolean nowChecked = !checked.get(position);
            // In single mode, checking a tag first clears all the others, and unchecking the
            // checked tag leaves none checked.
            if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE && nowChecked) {
                for (int i = 0; i < getChildCount(); i++) {
                    checked.put(i, false);
                    getChildAt(i).setSelected(false);
                }
            }
            checked.put(position, nowChecked);
            child.setSelected(nowChecked);
        }
        // The click listener is called in every mode, before the select listener.
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, child, position);
        }
        if (tagCheckMode != FLOW_TAG_CHECKED_NONE && onTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            // Positions are collected in ascending order, not in tap order.
            for (int i = 0; i < getChildCount(); i++) {
                if (checked.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, position, selectedList);
        }
    }
}

/*
 * Keeps the URL list and rebuilds one ImageView per shown URL whenever the list or the limit
 * changes, handing each to Glide with a circle crop and a placeholder. onMeasure sizes every child
 * as an exact square of the row height and widens the row by one overlap step per extra avatar.
 * onLayout then places child i at i × size × space from the left. Children are drawn in order, so
 * later avatars cover earlier ones.
 */
package com.bellatro.hd.ui.view.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellatro.hd.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * A row of round avatars as tall as the view, each one overlapping the one before it. Each avatar
 * starts space × its size after the previous one (0.5 unless set), and at most maxCount are shown.
 */
public class DiscussionAvatarView extends ViewGroup {

    private static final int DEFAULT_MAX_COUNT = 5;
    private static final float DEFAULT_SPACE = 0.5f;

    private int mMaxCount = DEFAULT_MAX_COUNT;
    private float mSpace = DEFAULT_SPACE;
    /**
     * Replaced by a copy in initDatas, so later edits to the caller's list do not change what is
     * shown.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        // Rebuilds the children, because the number shown depends on the limit; setSpace needs
        // only a new layout.
        showAvatars();
    }

    public void setSpace(float space) {
        mSpace = space;
        requestLayout();
    }

    /** Shows the avatars at these image URLs, in order. */
    public void initDatas(ArrayList<String> datas) {
        // A null list throws here, before any view is removed.
        mDatas = new ArrayList<>(datas);
        showAvatars();
    }

    private void showAvatars() {
        removeAllViews();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue)
                .transform(new GlideCircleTransform(getContext()));
        // Shows at most maxCount, e.g. 8 URLs with the default 5 show the first five; a maxCount
        // of 0 or less shows none.
        int count = Math.min(mMaxCount, mDatas.size());
        for (int i = 0; i < count; i++) {
            ImageView avatar = new ImageView(getContext());
            addView(avatar);
            Glide.with(getContext()).load(mDatas.get(i)).apply(options).into(avatar);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Avatars are as tall as a fixed height allows, else 24dp.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // EXACTLY takes the given height, AT_MOST caps the 24dp default, and UNSPECIFIED keeps
        // 24dp.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int count = getChildCount();
        // Example: 3 avatars of 60px at space 0.5 give 60 + 2×30 = 120px wide.
        int width = count == 0 ? 0 : size + (int) ((count - 1) * size * mSpace);
        // resolveSize lets an exact or smaller bound width override this natural width, which can
        // clip the last avatars.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child has the same measured size, so this matches the width computed in
            // onMeasure; e.g. i=2, size 60, space 0.5 gives left 60.
            int left = (int) (i * child.getMeasuredWidth() * mSpace);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}

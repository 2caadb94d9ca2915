/*
 * Registers itself as a page-change listener of the bound ViewPager and as an observer of that
 * pager's adapter. A page selection updates mCurrentPage and redraws, while an adapter change
 * re-measures, so the width follows the page count. Each page-change callback is also passed on to
 * the one listener given to setOnPageChangeListener. Dot centres are four radii apart.
 */
package com.bellatro.hd.ui.view.slidepager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the bound ViewPager, centred in the view; the dot of the page
 * shown is filled with the selected colour. It follows changes to the pager's adapter.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private Paint mPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private PagerAdapter mObservedAdapter;
    /**
     * One final instance, so the same observer can be unregistered from the old adapter when
     * another pager is bound.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintNormal.setColor(0xffdddddd);
        mPaintSelected.setColor(0xffff5a5f);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Detaching from the previous pager and adapter first stops their callbacks from changing
        // this view after a rebind.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mViewPager = view;
        // view must not be null; it is dereferenced here.
        mViewPager.addOnPageChangeListener(this);
        // Only the adapter present at bind time is observed. pageCount reads the pager's current
        // adapter each time.
        mObservedAdapter = mViewPager.getAdapter();
        if (mObservedAdapter != null) {
            mObservedAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mCurrentPage = mViewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        // The page count sets the measured width, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    private int pageCount() {
        // Zero when there is no pager or no adapter, and onDraw then draws nothing.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for at least one dot is measured even with no pages.
        int count = Math.max(1, pageCount());
        // With 5 pages and a radius of 6 px, the width is 5 * 24 = 120 px plus padding. The height
        // is the diameter plus one pixel.
        int width = (int) (count * 4 * mRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + 1 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float step = 4 * mRadius;
        // Centres are step apart, so the row spans (count - 1) * step, and starting half that left
        // of centre centres it. Width 200 with 5 dots and step 24 gives startX = 100 - 48 = 52,
        // and the last dot at 148.
        float startX = getWidth() / 2f - (count - 1) * step / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If mCurrentPage is not a valid index, no dot is filled.
            canvas.drawCircle(startX + i * step, cy, mRadius, i == mCurrentPage ? mPaintSelected : mPaintNormal);
        }
    }
}

/*
 * Draws a month grid computed from Calendar on every call. firstColumn gives the weekday of day
 * one, and a day's cell index is firstColumn + day - 1. That index splits into a column (index %
 * 7) and a week (index / 7), counted below the row of names. dayAt inverts the same arithmetic for
 * taps, so drawing and hit-testing must change together. The shown month and the selected date are
 * separate state: swipes move only the shown month, and taps set the selected date. The height
 * follows the width: seven rows of cells, each 0.8 as tall as it is wide.
 */
package com.bellatro.hd.ui.view.signcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Month calendar: a row of weekday names over the days of one month, starting on Sunday. Days
 * found in the sign records (keys "yyyy-MM-dd" mapped to true) are drawn on a filled circle, today
 * in the accent colour and the selected day with a ring. A tap on a day selects it; a horizontal
 * swipe shows the next or previous month. The SelectListener hears of each month shown (change,
 * month 1-12, also for the month shown when it is set) and each day tapped (select).
 */
public class ZWCalendarView extends View {

    public interface SelectListener {
        void change(int year, int month);

        void select(int year, int month, int day);
    }

    /**
     * Sunday comes first, matching column 0 = Sunday in firstColumn.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six week rows hold any month. A 31-day month that starts on Saturday fills cells 6 to 36,
     * which are rows 0 to 5.
     */
    private static final int ROWS = 6;
    private static final int ACCENT = 0xffff5a5f;

    /**
     * Months here run 1-12, so every Calendar call subtracts one, because Calendar months start at
     * 0.
     */
    private int mYear;
    private int mMonth;
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    /**
     * Never null, because setSignRecords replaces null with an empty map, so onDraw calls get
     * without a check. The caller's map is kept, not copied.
     */
    private HashMap<String, Boolean> mSignRecords = new HashMap<>();
    private SelectListener mSelectListener;
    private GestureDetector mGestureDetector;
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSignPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZWCalendarView(Context context) {
        this(context, null);
    }

    public ZWCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZWCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mSelectedYear = mYear;
        mSelectedMonth = mMonth;
        mSelectedDay = today.get(Calendar.DAY_OF_MONTH);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mSignPaint.setColor(0xffffd8d9);
        mSelectPaint.setColor(ACCENT);
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setStrokeWidth(getResources().getDisplayMetrics().density);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector delivers the rest of a gesture (tap-up, fling) only when onDown
                // returns true.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on the name row, or on a blank cell before day one or after the last day,
                // gives 0 and is ignored.
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    // The selection records the shown month, so after a swipe the ring is drawn
                    // again only when that month returns.
                    mSelectedYear = mYear;
                    mSelectedMonth = mMonth;
                    mSelectedDay = day;
                    invalidate();
                    if (mSelectListener != null) {
                        mSelectListener.select(mYear, mMonth, day);
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the gesture's start was not seen. Mostly vertical flings are
                // not handled here.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A right-to-left swipe (end x smaller) moves forward one month, and a
                // left-to-right swipe moves back.
                showMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
        if (listener != null) {
            listener.change(mYear, mMonth);
        }
    }

    public void setSignRecords(HashMap<String, Boolean> signRecords) {
        mSignRecords = signRecords == null ? new HashMap<String, Boolean>() : signRecords;
        invalidate();
    }

    /** Moves the shown month by the given number of months. */
    private void showMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is valid in every month. add then carries across years, so month 12 plus one gives
        // month 1 of the next year.
        calendar.set(mYear, mMonth - 1, 1);
        calendar.add(Calendar.MONTH, offset);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.change(mYear, mMonth);
        }
    }

    /** Column (0 = Sunday) of the first day of the shown month. */
    private int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mYear, mMonth - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting SUNDAY gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mYear, mMonth - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    /** Rows: the weekday names, then ROWS weeks. */
    private float cellHeight() {
        return getHeight() / (float) (ROWS + 1);
    }

    /** The day under the point, or 0 when there is none. */
    private int dayAt(float x, float y) {
        // One is subtracted for the name row. With cells 60 high, y = 70 gives row 0, the first
        // week.
        int row = (int) (y / cellHeight()) - 1;
        int column = (int) (x / cellWidth());
        // A row past the sixth week is not rejected here. It yields a day beyond the month, which
        // the range check below drops.
        if (row < 0 || column < 0 || column > 6) {
            return 0;
        }
        // For a month that starts on Wednesday (firstColumn 3), row 0 column 3 gives 0 + 3 - 3 + 1
        // = day 1, and row 1 column 0 gives 7 - 3 + 1 = day 5.
        int day = row * 7 + column - firstColumn() + 1;
        return day >= 1 && day <= daysInMonth() ? day : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Width 700 wants 100 * 0.8 * 7 = 560 px. resolveSize lets an exact spec, or a smaller
        // at-most spec, win.
        int wanted = (int) (width / 7f * 0.8f * (ROWS + 1));
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        // A radius of 0.4 of the smaller cell side leaves a gap between neighbouring circles.
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        // Ascent is negative, so this moves the baseline down by about half the text height,
        // centring the text on the cell centre.
        float textOffset = -(mTextPaint.descent() + mTextPaint.ascent()) / 2;

        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, mTextPaint);
        }

        Calendar today = Calendar.getInstance();
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            // Day 8 with firstColumn 3 has index 10, which is column 3 and week 1. It is drawn 2.5
            // cells down, below the name row.
            float cx = cellWidth * (index % 7 + 0.5f);
            float cy = cellHeight * (index / 7 + 1.5f);
            // Locale.US keeps ASCII digits whatever the device locale, so the keys match
            // "yyyy-MM-dd" records.
            String key = String.format(Locale.US, "%04d-%02d-%02d", mYear, mMonth, day);
            // A missing key and a false value are treated alike: neither gets a circle.
            if (Boolean.TRUE.equals(mSignRecords.get(key))) {
                canvas.drawCircle(cx, cy, radius, mSignPaint);
            }
            // The ring is drawn after the fill, so it sits on top of it.
            if (mYear == mSelectedYear && mMonth == mSelectedMonth && day == mSelectedDay) {
                canvas.drawCircle(cx, cy, radius, mSelectPaint);
            }
            boolean isToday = mYear == today.get(Calendar.YEAR) && mMonth == today.get(Calendar.MONTH) + 1
                    && day == today.get(Calendar.DAY_OF_MONTH);
            mTextPaint.setColor(isToday ? ACCENT : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

/*
 * Draws a line chart from two lists paired by index, labels along the x axis and float values.
 * Each draw works out the chart area from the padding and the text height, places point i at left
 * plus i times intervalX, and scales the values so the largest reaches the top. Labels are drawn
 * for every x value, while the points and the line use only as many entries as both lists have.
 */
package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of study minutes: one point per x label, intervalX pixels apart from the left
 * padding, each point's value written above it and its label under the axis. The highest value
 * reaches the top of the chart area.
 */
public class LineView extends View {

    private static final int LINE_COLOR = Color.parseColor("#C30D23");
    private static final int TEXT_COLOR = Color.parseColor("#999999");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density turns the dp sizes here into pixels: stroke widths, text size, gaps and the
     * default spacing of 50 dp.
     */
    private final float density;
    private List<String> xValues = new ArrayList<>();
    private List<Float> yValues = new ArrayList<>();
    private int intervalX;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(LINE_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(LINE_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.parseColor("#EEEEEE"));
        axisPaint.setStrokeWidth(density);
        intervalX = (int) (50 * density);
    }

    public void setXValues(List<String> xValues) {
        // Null becomes an empty list; the list is kept as given and read at each onDraw.
        this.xValues = xValues == null ? new ArrayList<String>() : xValues;
    }

    public void setYValues(List<Float> yValues) {
        this.yValues = yValues == null ? new ArrayList<Float>() : yValues;
    }

    /**
     * Distance in px between neighbouring points.
     */
    public void setIntervalX(int intervalX) {
        this.intervalX = intervalX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getFontSpacing();
        // The first point sits at least half an interval, or half the width of a five-character
        // time label, from the left padding: with intervalX 100 px and the label 60 px wide, left
        // is the padding plus 50.
        float left = getPaddingLeft() + Math.max(intervalX / 2f, textPaint.measureText("00:00") / 2);
        // The chart area leaves a text line plus 4 dp at each end: below for the x labels, above
        // for the value written over the highest point.
        float bottom = getHeight() - getPaddingBottom() - textHeight - 4 * density;
        float top = getPaddingTop() + textHeight + 4 * density;
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, axisPaint);
        for (int i = 0; i < xValues.size(); i++) {
            // The baseline is lifted by the font's descent so the labels' lowest strokes stay
            // above the bottom padding.
            canvas.drawText(xValues.get(i), left + i * intervalX, getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
        }
        int count = Math.min(xValues.size(), yValues.size());
        if (count == 0) {
            return;
        }
        float max = 0;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, yValues.get(i));
        }
        Path path = new Path();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = left + i * intervalX;
            // With top 40, bottom 240 and max 60, a value of 30 lands at 240 − 200 × 30 / 60 =
            // 140; a max of zero or less puts every point on the axis instead of dividing by it.
            ys[i] = max <= 0 ? bottom : bottom - (bottom - top) * yValues.get(i) / max;
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(xs[i], ys[i], 3 * density, pointPaint);
            canvas.drawText(format(yValues.get(i)), xs[i], ys[i] - 6 * density, textPaint);
        }
    }

    /**
     * 12.0 as "12", 1.5 as "1.5".
     */
    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}

/*
 * Keeps the on/off state in one field, and a click flips it through setChecked. setChecked redraws
 * and notifies the callback only when the value changes. onMeasure asks for 48 by 28 dp unless the
 * parent says otherwise, and onDraw derives the track and thumb from the actual height.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb, left when off and right when on. A click
 * toggles it and reports the new state to the OnCheckedChangeCallback.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean isChecked, SwitchButton v);
    }

    private boolean mChecked;
    private OnCheckedChangeCallback mOnCheckedChangeCallback;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Toggling depends on this click listener; a caller setting another click listener
        // replaces it, and clicks then stop toggling.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again neither redraws nor calls back, so repeating setChecked
        // with the same value is silent.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mOnCheckedChangeCallback != null) {
            mOnCheckedChangeCallback.onCheckedChanged(checked, this);
        }
    }

    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        mOnCheckedChangeCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted size unless the spec is exact or caps it smaller; at
        // density 2 the wanted size is 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // A radius of half the height makes the track's ends semicircles. In a 96x56 view the
        // thumb centre sits at x 28 when off and at x 68 when on.
        float radius = height / 2;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor(mChecked ? 0xff4cd964 : 0xffdddddd);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xffffffff);
        float cx = mChecked ? getWidth() - radius : radius;
        // The thumb is 2 dp smaller in radius than the track ends, leaving a rim; at density 2
        // that is 28 - 4 = 24 px.
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}

package com.bellatro.hd.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The "send code again" button: shows its normal text, and while a countdown runs shows
 * prefix + remaining time + suffix, ticking once per interval unit. The setters return the view
 * so they can be chained.
 */
public class CountDownTextView extends TextView {

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener startListener;
    private OnCountDownFinishListener finishListener;
    private OnClickListener clickListener;
    private CountDownTimer timer;
    private boolean counting;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clicks reach the listener only while no countdown runs, unless countDownClickable.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && (!counting || countDownClickable)) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * The text shown while no countdown runs; shown at once unless a countdown is running.
     */
    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        if (!counting) {
            setText(normalText);
        }
        return this;
    }

    /**
     * Text put before and after the remaining time, e.g. ("", "s") shows "59s".
     */
    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /**
     * false stops the countdown when the view leaves the window (the page closes); true lets it
     * run on.
     */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /**
     * true shows the remaining time as "mm:ss" (or "hh:mm:ss"), false as a plain number of
     * interval units.
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        this.startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Starts (or restarts) counting down time interval units.
     */
    public void startCountDown(long time) {
        cancel();
        final long unitMillis = intervalUnit.toMillis(1);
        counting = true;
        showRemaining(time);
        if (startListener != null) {
            startListener.onStart();
        }
        timer = new CountDownTimer(intervalUnit.toMillis(time), unitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining((millisUntilFinished + unitMillis - 1) / unitMillis);
            }

            @Override
            public void onFinish() {
                counting = false;
                timer = null;
                setText(normalText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void showRemaining(long units) {
        String time;
        if (showFormatTime) {
            long seconds = TimeUnit.MILLISECONDS.toSeconds(intervalUnit.toMillis(units));
            if (seconds >= 3600) {
                time = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
            } else {
                time = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
            }
        } else {
            time = String.valueOf(units);
        }
        setText(countDownPrefix + time + countDownSuffix);
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        counting = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown) {
            cancel();
        }
    }

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}

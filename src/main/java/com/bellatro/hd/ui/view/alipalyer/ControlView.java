/*
 * Builds its children in code, left to right, and exposes setters that take times in milliseconds:
 * setDuration sets the seek bar's max, setPosition sets its progress, and setPlaying swaps the
 * play/pause icon. User drags on the seek bar flow out through OnSeekListener. The mSeeking flag
 * keeps position updates from fighting the user's thumb. Clicks on the play and screen-mode
 * buttons go straight to the listeners handed in, while the more button goes through
 * OnShowMoreClickListener.
 */
package com.bellatro.hd.ui.view.alipalyer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The player's control bar: play/pause button, position, seek bar, duration, "more" button and the
 * full-screen button. AliyunVodPlayerView feeds it the player's state and handles its clicks.
 */
public class ControlView extends LinearLayout {

    /**
     * Reports a user drag: onSeekStart when the finger lands, and onSeekEnd with the progress at
     * release, which is in the same millisecond units as setDuration.
     */
    public interface OnSeekListener {
        void onSeekEnd(int position);

        void onSeekStart();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    private ImageView mPlayStateBtn;
    private TextView mPositionText;
    private SeekBar mSeekBar;
    private TextView mDurationText;
    private ImageView mShowMoreBtn;
    private ImageView mScreenModeBtn;
    /**
     * True between touch start and stop on the seek bar; while it is set, setPosition drops
     * updates so the thumb and position text follow the finger.
     */
    private boolean mSeeking;
    private OnSeekListener mOnSeekListener;
    private OnShowMoreClickListener mOnShowMoreClickListener;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);

        mPlayStateBtn = new ImageView(context);
        mPlayStateBtn.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayStateBtn);

        mPositionText = timeText(context);
        addView(mPositionText);

        mSeekBar = new SeekBar(context);
        // Zero width with weight 1 lets the seek bar take all the width left over after the
        // fixed-size buttons and texts.
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the text here; programmatic progress from setPosition
                // sets the text itself.
                if (fromUser) {
                    mPositionText.setText(TimeFormater.formatMs(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeeking = true;
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeeking = false;
                if (mOnSeekListener != null) {
                    // Progress is read at release, so the listener gets the final thumb spot, e.g.
                    // 90000 for a drop at 01:30.
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
            }
        });

        mDurationText = timeText(context);
        addView(mDurationText);

        mShowMoreBtn = new ImageView(context);
        mShowMoreBtn.setImageResource(android.R.drawable.ic_menu_more);
        mShowMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        addView(mShowMoreBtn);

        mScreenModeBtn = new ImageView(context);
        mScreenModeBtn.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mScreenModeBtn);

        // Presets both texts to 00:00 and the max to 0 until real values arrive.
        setPosition(0);
        setDuration(0);
    }

    private TextView timeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(8, 0, 8, 0);
        return textView;
    }

    public void setOnPlayStateClickListener(OnClickListener listener) {
        mPlayStateBtn.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(OnClickListener listener) {
        mScreenModeBtn.setOnClickListener(listener);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    public void setPlaying(boolean playing) {
        mPlayStateBtn.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setDuration(int duration) {
        // The max is the duration itself, so seek progress maps one-to-one to milliseconds.
        mSeekBar.setMax(duration);
        mDurationText.setText(TimeFormater.formatMs(duration));
    }

    /** Shows the position unless the user is dragging the seek bar. */
    public void setPosition(int position) {
        if (mSeeking) {
            return;
        }
        mSeekBar.setProgress(position);
        mPositionText.setText(TimeFormater.formatMs(position));
    }

    public void setSeekColor(int color) {
        // SRC_IN keeps the progress drawable's shape but replaces its colours with this one.
        mSeekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}

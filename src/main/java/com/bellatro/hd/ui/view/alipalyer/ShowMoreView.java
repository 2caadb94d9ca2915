/*
 * Lays out its controls top to bottom in code: a row of three equal-width text buttons, a labelled
 * radio group of four speeds, then labelled brightness and volume bars. The constructor presets
 * each control from the given value, where null means normal speed and both bars at 0, before it
 * attaches the forwarding listeners, so the presets are not reported. Each forwarder checks its
 * field for null, so the setters may be called in any order after construction, or not at all. The
 * panel never changes speed, brightness or volume itself; it only passes ids and progress on.
 */
package com.bellatro.hd.ui.view.alipalyer;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bellatro.hd.R;

/**
 * The player's "more" panel: download, screen-cast and barrage buttons, a speed choice
 * (R.id.rb_speed_normal / rb_speed_onequartern / rb_speed_onehalf / rb_speed_twice) and brightness
 * and volume bars (0-100), opened with the values in an AliyunShowMoreValue. Each control reports to
 * the listener set for it.
 */
public class ShowMoreView extends LinearLayout {

    public interface OnDownloadButtonClickListener {
        void onDownloadClick();
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    /**
     * Gets the group and the checked radio id, one of the four R.id.rb_speed_* ids, not a
     * SpeedValue; turning the id into a speed is left to the listener.
     */
    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    /**
     * Mirrors SeekBar's three callbacks for the brightness bar, whose progress runs 0-100.
     */
    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    /**
     * Each field is set after construction; while a field is null, using its control does nothing.
     */
    private OnDownloadButtonClickListener mOnDownloadButtonClickListener;
    private OnScreenCastButtonClickListener mOnScreenCastButtonClickListener;
    private OnBarrageButtonClickListener mOnBarrageButtonClickListener;
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;

    public ShowMoreView(Activity context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12dp turned into pixels for this display, e.g. 36px at density 3.
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        // Each button gets width 0 with weight 1, so the three share the row equally.
        buttons.addView(button("下载", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDownloadButtonClickListener != null) {
                    mOnDownloadButtonClickListener.onDownloadClick();
                }
            }
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("投屏", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenCastButtonClickListener != null) {
                    mOnScreenCastButtonClickListener.onScreenCastClick();
                }
            }
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("弹幕", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBarrageButtonClickListener != null) {
                    mOnBarrageButtonClickListener.onBarrageClick();
                }
            }
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);

        addView(label("倍速"));
        RadioGroup speedGroup = new RadioGroup(context);
        speedGroup.setOrientation(HORIZONTAL);
        // Each radio gets a fixed resource id, so check() below and the listener's checkedId use
        // these known ids.
        speedGroup.addView(radio(R.id.rb_speed_normal, "正常"), new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speedGroup.addView(radio(R.id.rb_speed_onequartern, "1.25X"), new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speedGroup.addView(radio(R.id.rb_speed_onehalf, "1.5X"), new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speedGroup.addView(radio(R.id.rb_speed_twice, "2X"), new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // A null value falls back to One; OneFive and OneFSeven have no radio here, so those
        // speeds leave no radio checked.
        SpeedValue speed = moreValue == null ? SpeedValue.One : moreValue.getSpeed();
        if (speed == SpeedValue.One) {
            speedGroup.check(R.id.rb_speed_normal);
        } else if (speed == SpeedValue.OneQuartern) {
            speedGroup.check(R.id.rb_speed_onequartern);
        } else if (speed == SpeedValue.OneHalf) {
            speedGroup.check(R.id.rb_speed_onehalf);
        } else if (speed == SpeedValue.Twice) {
            speedGroup.check(R.id.rb_speed_twice);
        }
        // Set after the initial check so opening the panel reports no change.
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnSpeedCheckedChangedListener != null) {
                    mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });
        addView(speedGroup);

        addView(label("亮度"));
        SeekBar lightBar = new SeekBar(context);
        lightBar.setMax(100);
        // The stored brightness is shown as-is on the 0-100 bar, and SeekBar clamps a larger value
        // to 100; it is set before the listener, so it is not reported.
        lightBar.setProgress(moreValue == null ? 0 : moreValue.getScreenBrightness());
        lightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is passed through, so the listener can tell drags from programmatic
                // changes.
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStop(seekBar);
                }
            }
        });
        addView(lightBar);

        addView(label("音量"));
        SeekBar voiceBar = new SeekBar(context);
        voiceBar.setMax(100);
        // Set before the listener, like brightness, so opening the panel reports no volume change.
        voiceBar.setProgress(moreValue == null ? 0 : moreValue.getVolume());
        voiceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });
        addView(voiceBar);
    }

    /**
     * A button is a centred, clickable label, so it shares the label's grey text and 8dp vertical
     * padding.
     */
    private TextView button(String text, OnClickListener listener) {
        TextView button = label(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        return button;
    }

    private TextView label(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.DKGRAY);
        textView.setPadding(0, dp(8), 0, dp(8));
        return textView;
    }

    private RadioButton radio(int id, String text) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setId(id);
        radioButton.setText(text);
        return radioButton;
    }

    /**
     * The int cast rounds down: dp(12) at density 2.625 is 31.5, which becomes 31.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each setter only stores its listener; a later call replaces the earlier one, and null
     * switches the control's reports off.
     */
    public void setOnDownloadButtonClickListener(OnDownloadButtonClickListener listener) {
        mOnDownloadButtonClickListener = listener;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        mOnScreenCastButtonClickListener = listener;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        mOnBarrageButtonClickListener = listener;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        mOnSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        mOnLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        mOnVoiceSeekChangeListener = listener;
    }
}

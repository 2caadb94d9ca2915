/*
 * A press-and-hold voice recording control. Pressing opens a bottom dialog with two animated wave
 * GIFs and a seconds counter, and tells the SendVoiceListener to start. Releasing either cancels,
 * if the finger moved up, or sends, and a 60-second timer sends on its own. mHandler1 counts
 * seconds and uses mHandler to schedule the next tick; mHandler also holds the one-minute
 * callback, so clearing both handlers stops all timing. Around each press it posts string events
 * on the default EventBus and stores a "playShow" flag through SpUtils.
 */
package com.bellatro.hd.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音录制
 */

public class NewVoiceView extends RelativeLayout {
    /**
     * startSendVoice fires on press, sendVoice on a normal release or at the one-minute mark, and
     * cancelVoice on an upward release or a cancelled gesture.
     */
    public interface SendVoiceListener {
        void cancelVoice();

        void sendVoice();

        void startSendVoice();
    }

    private boolean mIsValid = false;
    private Context mContext;
    /**
     * Only the vertical difference between press and release is used, to choose between cancel and
     * send.
     */
    private float X1, X2, Y1, Y2;
    private TextView time;
    private int seconds;
    private Handler mHandler = new Handler();
    /**
     * Each message 0 increments seconds, shows it, and schedules the next message one second
     * later. The first message is sent on press, so the label reads 1秒 at once and 3秒 after two
     * seconds of holding.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                seconds++;
                time.setText(seconds + "秒");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler1.sendEmptyMessage(0);
                    }
                }, 1000);
            }
        }
    };
    private SendVoiceListener mListener;
    private Dialog mShareDialog;
    private long mStartTime;

    public NewVoiceView(Context context) {
        this(context, null);
    }

    public NewVoiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.new_voice_layout, this);
        iniStates();

    }

    /**
     * 初始化参数
     */
    public void iniStates() {
        // Called from init and on each press, so every recording counts from zero.
        seconds = 0;
    }

    /*
     * 用来显示会话框
     */
    private void showDialog(Context mContext) {
        // A new dialog is built on every press; the field keeps the latest one, so release, cancel
        // and the one-minute callback dismiss that one.
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);

        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        // 设置布局
        View view = View.inflate(mContext, R.layout.voice_dialog, null);
        ImageView left = (ImageView) view.findViewById(R.id.left_wave);
        ImageView right = (ImageView) view.findViewById(R.id.right_wave);
        // Rebinding time here means the tick handler always writes into the dialog opened last.
        time = (TextView) view.findViewById(R.id.time);
        Glide.with(mContext).asGif().load(R.mipmap.white_wave).into(left);
        Glide.with(mContext).asGif().load(R.mipmap.white_wave).into(right);

        window.setContentView(view);
        // 设置宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    public void setSendListener(SendVoiceListener l) {
        mListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The dialog is shown before the first tick is queued, so the time TextView exists
                // when the tick handler runs.
                showDialog(mContext);
                iniStates();
                // These events are posted before recording begins; the matching "playVoice" is
                // posted on every release or cancel.
                EventBus.getDefault().post("stopVoice");
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(mContext, "playShow", true);
                mStartTime = System.currentTimeMillis();
                //一分钟单独处理
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.sendVoice();
                            mShareDialog.dismiss();
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler1.removeCallbacksAndMessages(null);
                        }
                    }
                }, 60 * 1000);
                mHandler1.sendEmptyMessage(0);
                if (mListener != null) {
                    mListener.startSendVoice();

                }
                X1 = event.getX();
                Y1 = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mHandler.removeCallbacksAndMessages(null);
                mHandler1.removeCallbacksAndMessages(null);
                X2 = event.getX();
                Y2 = event.getY();
                // Screen Y grows downward, so a negative difference means the release point is
                // above the press point; even one pixel upward cancels.
                if ((Y2 - Y1) < 0) {
                    if (mListener != null) {
                        mListener.cancelVoice();
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler1.removeCallbacksAndMessages(null);
                    }
                } else {
                    if (mListener != null) {
                        // A release handled before the first tick has run leaves seconds at 0; in
                        // that case neither sendVoice nor cancelVoice is called.
                        if (seconds < 60&&seconds!=0) {
                            mListener.sendVoice();
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler1.removeCallbacksAndMessages(null);
                        }
                    }
                }
                EventBus.getDefault().post("playVoice");
                SpUtils.saveBoolean(mContext, "playShow", false);
                mShareDialog.dismiss();
                break;
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacksAndMessages(null);
                mHandler1.removeCallbacksAndMessages(null);
                if (mListener != null) {
                    mListener.cancelVoice();
                }
                EventBus.getDefault().post("playVoice");
                SpUtils.saveBoolean(mContext, "playShow", false);
                mShareDialog.dismiss();
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of the gesture.
        return true;
    }
}

/*
 * Turns media-button broadcasts into playback events for the voice player. onReceive maps the key
 * code to a command. Headset-hook presses are counted, and each one reschedules a delayed
 * MSG_HEADSET_DOUBLE_CLICK_TIMEOUT whose arg1 is the click count. The dedicated play/pause, next
 * and previous keys post that same message at once with a count of 1, 2 or 3. The static handler
 * posts EventBus strings, saves the "playShow" preference and moves PlayVoiceService.voicePostion
 * within arrayListId, or opens FrequencyActivity after a long press. A partial wake lock is held
 * while either message is queued.
 */
package com.bellatro.hd.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.view.KeyEvent;

import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ui.activity.FrequencyActivity;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives media button key events (headset clicks, play/pause, next, previous).
 */
public class MediaButtonIntentReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "ButtonIntentReceiver";
    // last key down time
    private static long mLastClickTime;
    // last key click count
    private static int mClickCounter;
    // if a launch been launched (long press)
    private static boolean mLaunched;
    // if a key was down
    private static boolean mDown;
    private boolean playing;

    private static final boolean DEBUG = false;
    /**
     * Milliseconds a repeated key-down must trail the last hook click for it to count as a long
     * press.
     */
    private static final int LONG_PRESS_DELAY = 1000;
    /**
     * Milliseconds both of the window for counting further hook clicks and the delay before a
     * count below three is acted on.
     */
    private static final int DOUBLE_CLICK = 800;

    private static final int MSG_LONGPRESS_TIMEOUT = 1;
    private static final int MSG_HEADSET_DOUBLE_CLICK_TIMEOUT = 2;

    /**
     * Created lazily and not reference-counted, so one release frees it however many times it was
     * acquired.
     */
    private static PowerManager.WakeLock mWakeLock;
    /**
     * The no-argument Handler binds to the looper of the thread that initialises this class.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String command = null;
            switch (msg.what) {
                case MSG_LONGPRESS_TIMEOUT:
                    // mLaunched limits a held key to one launch; it is cleared on the next fresh
                    // key-down.
                    if (!mLaunched) {
                        Context context = (Context) msg.obj;
                        Intent i = new Intent();
                        i.setClass(context, FrequencyActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                        mLaunched = true;
                    }
                    break;

                case MSG_HEADSET_DOUBLE_CLICK_TIMEOUT:
                    int clickCount = msg.arg1;

                    switch (clickCount) {
                        case 1:
                            command = "togglepause";
                            // Only these two playState values trigger an event; any other value
                            // leaves playback untouched.
                            if (PlayVoiceService.playState == 1001) {
                                EventBus.getDefault().post("closeVoice");
                                SpUtils.saveBoolean(CustomApplication.getContext(), "playShow", true);
                            } else if (PlayVoiceService.playState == 1002) {
                                EventBus.getDefault().post("playVoice");
                                SpUtils.saveBoolean(CustomApplication.getContext(), "playShow", false);
                            }
                            break;
                        case 2:
                            command = "next";
                            SpUtils.saveBoolean(CustomApplication.getContext(), "playShow", false);
                            // With voicePostion 2 and four ids, 3 < 4, so it advances to 3; at 3
                            // the test fails and only the preference is written.
                            if(PlayVoiceService.voicePostion+1 < PlayVoiceService.arrayListId.size()){
                                Integer voiceId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion + 1);
                                EventBus.getDefault().post("next");
                                PlayVoiceService.voicePostion++;
                            }
                            break;
                        case 3:
                            command = "previous";
                            SpUtils.saveBoolean(CustomApplication.getContext(), "playShow", false);
                            // At position 0 nothing is posted, but "playShow" has already been set
                            // to false.
                            if (PlayVoiceService.voicePostion >= 1) {
                                Integer voiceId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion - 1);
                                EventBus.getDefault().post("left");
                                PlayVoiceService.voicePostion--;
                            }


                            break;
                    }
                    break;
            }
            if (command != null) {
                Context context = (Context) msg.obj;
            }
            // While a later message is still queued, for example a pending click count, the wake
            // lock is kept.
            releaseWakeLockIfHandlerIdle();
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent == null) {
                return;
            }

            String command = null;
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    command = "togglepause";
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    command = "next";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    command = "previous";
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    command = "stop";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    command = "pause";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    command = "play";
                    break;
            }

            if (command != null) {
                int action = keyEvent.getAction();
                long eventTime = keyEvent.getEventTime();
                if (action == KeyEvent.ACTION_DOWN) {
                    // mDown still being set means this is an auto-repeated down with no key-up in
                    // between.
                    if (mDown) {
                        if ("togglepause".equals(command)
                                || "play".equals(command)) {
                            // A zero mLastClickTime means no hook click has been recorded yet, so
                            // no long press is measured.
                            if (mLastClickTime != 0 && eventTime - mLastClickTime > LONG_PRESS_DELAY) {
                                acquireWakeLockAndSendMessage(context, mHandler.obtainMessage(MSG_LONGPRESS_TIMEOUT, context), 0);
                            }
                        }
                    } else if (keyEvent.getRepeatCount() == 0) {
                        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) {
                            // Presses at t, t+500 and t+900 give counts 1, 2 and 3. The third is
                            // sent at once as "previous" and the counter is reset. A single press
                            // fires "togglepause" 800 ms later.
                            long doubleClickTime = eventTime - mLastClickTime;
                            if (doubleClickTime >= DOUBLE_CLICK) {
                                mClickCounter = 0;
                            }
                            mClickCounter++;

                            // Dropping the queued count ensures that only the latest count in a
                            // burst is handled.
                            mHandler.removeMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT);

                            Message msg = mHandler.obtainMessage(
                                    MSG_HEADSET_DOUBLE_CLICK_TIMEOUT, mClickCounter, 0, context);

                            long delay = mClickCounter < 3 ? DOUBLE_CLICK : 0;

                            if (mClickCounter >= 3) {
                                mClickCounter = 0;
                            }
                            mLastClickTime = eventTime;
                            acquireWakeLockAndSendMessage(context, msg, delay);

                        } else if ("togglepause".equals(command) || "next".equals(command)
                                || "previous".equals(command)) {
                            // Maps the key to the same counts the hook produces, so the handler
                            // treats both paths alike.
                            int count = "togglepause".equals(command) ? 1 : "next".equals(command) ? 2 : 3;
                            acquireWakeLockAndSendMessage(context, mHandler.obtainMessage(
                                    MSG_HEADSET_DOUBLE_CLICK_TIMEOUT, count, 0, context), 0);
                        }
                        // For keys other than the hook, play/pause, next and previous act at once
                        // with the matching count. Other keys only update these flags.
                        mLaunched = false;
                        mDown = true;
                    }
                } else {
                    // Any non-down action, normally the key-up, cancels a pending long press and
                    // re-arms the first-press path.
                    mHandler.removeMessages(MSG_LONGPRESS_TIMEOUT);
                    mDown = false;
                }

                // Aborting an ordered broadcast keeps lower-priority receivers from also acting on
                // the key.
                if (isOrderedBroadcast()) {
                    abortBroadcast();
                }
                // Frees the lock at once when this event queued nothing, as on key-up.
                releaseWakeLockIfHandlerIdle();
            }
        }
    }

    /**
     * Sends the command to PlayVoiceService through startWakefulService, which holds its own wake
     * lock until the service completes it.
     */
    private static void startService(Context context, String command) {
        Intent i = new Intent(context, PlayVoiceService.class);
        i.setAction("com.bellatro.hd.musicservicecommand");
        i.putExtra("command", command);
        i.putExtra("frommediabutton", true);
        startWakefulService(context, i);
    }

    private static void acquireWakeLockAndSendMessage(Context context, Message msg, long delay) {
        if (mWakeLock == null) {
            Context appContext = context.getApplicationContext();
            PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Timber headset button");
            mWakeLock.setReferenceCounted(false);
        }
        // The ten-second timeout caps how long the lock can be held if it is never released.
        mWakeLock.acquire(10000);
        mHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * Returns early while either message is queued. Otherwise it releases the lock and clears the
     * field so the next acquire creates a new one.
     */
    private static void releaseWakeLockIfHandlerIdle() {
        if (mHandler.hasMessages(MSG_LONGPRESS_TIMEOUT)
                || mHandler.hasMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT)) {
            return;
        }

        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }
}

package com.bellatro.hd.utils;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice comment at a time from the microphone into an AMR file in the temporary
 * (app cache) folder.
 */
public class RecorderUtil {

    private static final String TAG = "RecorderUtil";

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;

    public void startRecording() {
        stopRecording();
        try {
            filePath = File.createTempFile("voice", ".amr").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start recording failed", e);
            release();
        }
    }

    /**
     * Ends the recording, if one runs, and fixes its length.
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded; the file is then empty.
            Log.e(TAG, "stop recording failed", e);
        }
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Length of the last recording in whole seconds.
     */
    public long getTimeInterval() {
        return timeInterval;
    }
}

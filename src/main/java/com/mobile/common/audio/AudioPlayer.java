/*
 * Records voice clips and plays audio files, keeping the current recorder, player and their
 * callbacks in fields of one shared instance. startRecord opens a MediaRecorder and arms a
 * 60-second stop on the main thread. stopRecord, called by the caller or by that timer, releases
 * the recorder, stores the length and reports once to the record callback. startPlay replaces any
 * current playback; completion, stopPlay or a failure releases the player and reports once to the
 * play callback. getPath and getDuration, read after the record callback, describe the clip just
 * made.
 */
package com.mobile.common.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalvenix.core.log.L;

/**
 * 语音消息的录制(MediaRecorder, AAC/m4a)和播放(MediaPlayer)，单例
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    /** 最长录制 60 秒 */
    private static final int MAX_RECORD_DURATION = 60 * 1000;

    /**
     * Created once at class load, and the constructor is private, so all callers share the state
     * below.
     */
    private static final AudioPlayer sInstance = new AudioPlayer();

    /**
     * Bound to the main looper, so the timed stop runs on the main thread whichever thread started
     * recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private Callback mRecordCallback;
    private Callback mPlayCallback;
    private String mAudioRecordPath;
    private long mRecordStartTime;
    private int mRecordDuration;

    private final Runnable mMaxDurationStop = this::stopRecord;

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    private AudioPlayer() {
    }

    public void startRecord(Callback callback) {
        mRecordCallback = callback;
        mRecordDuration = 0;
        try {
            // Needs TUIConfig.init to have run, so the directory is set and exists; the timestamp
            // gives each recording its own file name.
            mAudioRecordPath = TUIConfig.getRecordDownloadDir() + "auto_" + System.currentTimeMillis() + ".m4a";
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            mRecorder.start();
            // Measured with elapsedRealtime, so wall-clock changes do not affect the length:
            // started at 10000 and stopped at 13500 gives 3500 ms.
            mRecordStartTime = SystemClock.elapsedRealtime();
            // Removing first leaves at most one pending timeout, even if an earlier recording's
            // timer is still queued.
            mHandler.removeCallbacks(mMaxDurationStop);
            mHandler.postDelayed(mMaxDurationStop, MAX_RECORD_DURATION);
        } catch (Exception e) {
            L.info(TAG, "startRecord failed: " + e.getMessage());
            releaseRecorder();
            onRecordCompleted(false);
        }
    }

    public void stopRecord() {
        mHandler.removeCallbacks(mMaxDurationStop);
        // With no open recorder this returns early, so the timer firing after a manual stop, or a
        // second stop, sends no second callback.
        if (mRecorder == null) {
            return;
        }
        boolean success = true;
        try {
            mRecorder.stop();
        } catch (Exception e) {
            L.info(TAG, "stopRecord failed: " + e.getMessage());
            success = false;
        }
        // Computed even when stop threw; onRecordCompleted(false) then resets it to 0.
        mRecordDuration = (int) (SystemClock.elapsedRealtime() - mRecordStartTime);
        releaseRecorder();
        onRecordCompleted(success);
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void onRecordCompleted(boolean success) {
        if (!success) {
            mRecordDuration = 0;
        }
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(success);
            mRecordCallback = null;
        }
    }

    public void startPlay(String filePath, Callback callback) {
        // Any current playback ends first, and its callback receives false before the new callback
        // is stored.
        stopPlay();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> onPlayCompleted(true));
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            L.info(TAG, "startPlay failed: " + e.getMessage());
            onPlayCompleted(false);
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            onPlayCompleted(false);
        }
    }

    private void onPlayCompleted(boolean success) {
        if (mPlayer != null) {
            try {
                // stop can throw in some player states; the exception is ignored because release
                // follows either way.
                mPlayer.stop();
            } catch (Exception ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
        // The field is cleared before the call, so a callback that starts new playback keeps the
        // new callback it set.
        Callback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /** 最近一次录音的文件路径 */
    public String getPath() {
        return mAudioRecordPath;
    }

    /** 最近一次录音的时长(毫秒)，失败为 0 */
    public int getDuration() {
        return mRecordDuration;
    }

    /** 音频文件的时长(毫秒)，读不到为 0 */
    public int getDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        // A temporary player only reads the length, and the finally block releases it on every
        // path.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            return 0;
        } finally {
            player.release();
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}

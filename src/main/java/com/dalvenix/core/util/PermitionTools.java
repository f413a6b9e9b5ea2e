/*
 * Probes whether the front camera and the microphone can actually be used by briefly opening them,
 * and caches each answer in static flags. Each check runs once, and later calls with check false
 * return the cached boolean, while check true forces a fresh probe. The audio probe starts a short
 * AudioRecord capture and maps the outcome to one of the STATE_ codes, which canUseAudioRecord
 * turns into a boolean.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

/**
 * 系统权限工具类
 *
 */
public class PermitionTools {

    public static final int STATE_NO_PERMISSION = -2;//无法进入录音初始状态
    public static final int STATE_RECORDING = -1;//录音机被占用
    public static final int STATE_SUCCESS = 1;//获取麦克风权限
    private static final String TAG = "PermitionTools";
    /**
     * Set after the first audio probe; while it is false, canUseAudioRecord probes whatever check
     * says.
     */
    private static boolean sCheckAudio = false;

    private static boolean sCheckCamera = false;


    /**
     * Last audio result, meaningful only once sCheckAudio is true.
     */
    private static boolean sCanUseAudio = false;
    private static boolean sCanUseCamera = false;

    public static boolean canUseAudioRecord(boolean check) {
        return canUseAudioRecord(check, true);
    }

    public static boolean canUseCamera(Context context, boolean check) {
        if (sCheckCamera && !check) {
            return sCanUseCamera;
        }
        sCheckCamera = true;
        boolean suc;
        CameraProxy mCameraProxy = new CameraProxy(context);
        // Success means the front-facing camera could be opened; it is released right away so the
        // probe does not keep holding the device.
        suc = mCameraProxy.openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        mCameraProxy.releaseCamera();
        sCanUseCamera = suc;
        return sCanUseCamera;
    }

    private static int getRecordState() {
        // Sized for 44100 Hz mono 16-bit PCM; if this returns a negative error code, the array
        // allocation below throws outside the try, and the caller's catch handles it.
        int minBuffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        short[] point = new short[minBuffer];
        int readSize = 0;
        AudioRecord audioRecord = null;
        try {
            // The record buffer is 100 times the minimum size; a failure in the constructor or in
            // startRecording lands in the catch, where release is only possible if construction
            // succeeded.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    minBuffer * 100);
            audioRecord.startRecording();

        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
                L.error(TAG, "无法进入录音初始状态");
            }
            return STATE_NO_PERMISSION;
        }
        // Started but not recording is read as another client holding the recorder.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            L.error(TAG, "录音机被占用");
            return STATE_RECORDING;
        }

        // A read of zero or fewer shorts, including negative error codes, is treated as no
        // permission.
        readSize = audioRecord.read(point, 0, point.length);
        if (readSize <= 0) {
            audioRecord.stop();
            audioRecord.release();
            L.error(TAG, "录音的结果为空");
            return STATE_NO_PERMISSION;
        }

        audioRecord.stop();
        audioRecord.release();
        return STATE_SUCCESS;
    }

    public static boolean canUseAudioRecord(boolean check, boolean canUseWhenRecording) {
        if (sCheckAudio && !check) {
            return sCanUseAudio;
        }
        sCheckAudio = true;
        boolean suc;
        // Stays STATE_NO_PERMISSION if getRecordState throws, so a failed probe reads as unusable.
        int result = STATE_NO_PERMISSION;
        try {
            result = getRecordState();
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "getRecordState error");
        }
        // With canUseWhenRecording, an occupied recorder still counts as usable: STATE_RECORDING
        // (-1) gives true here but false in the other branch.
        if (canUseWhenRecording) {
            suc = (result == STATE_SUCCESS || result == STATE_RECORDING);
        } else {
            suc = (result == STATE_SUCCESS);
        }
        sCanUseAudio = suc;
        return sCanUseAudio;
    }
}

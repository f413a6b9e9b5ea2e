/*
 * Reads and writes audio engine settings through the app-wide Config store under fixed key
 * strings, and returns a built-in default when a key holds no value. The single instance is
 * reached through instance(). Every getter and setter goes straight to
 * Config.getInstance(BaseApp.gContext), so the class keeps no state of its own and any caller sees
 * the values written by another. The two enable methods return the store's boolean result, while
 * the int setters return nothing.
 */
package com.mobile.service.api.live.agora;

import com.base.core.BaseApp;
import com.dalvenix.core.util.Config;

public class AgoraConfig {

    public static final boolean DEFAULT_ENABLE_PCM_DUMP = false;  //if enable generate PCM file
    public static final boolean DEFAULT_ENABLE_AGC = false;

    /**
     * Fallbacks for getPlayerVolumeNotifyIndication and getPlayerVolumeNotifyInterval when nothing
     * is stored under their keys.
     */
    public static final int AUDIO_VOLUME_NOTIFY_INDICATION = 9;
    public static final int AUDIO_VOLUME_NOTIFY_INTERVAL = 500;

    public static final int DEFAULT_AUDIO_PROFILE = 1;
    public static final int DEFAULT_AUDIO_SCENARIO = 5;

    /**
     * Both signal volumes fall back to 100 until a setter stores another value.
     */
    public static final int DEFAULT_PLAY_SIGNAL = 100;
    public static final int DEFAULT_RECORDING_SIGNAL = 100;

    private static final String KEY_ENABLE_AGC = "AGORA_ENABLE_AGC";
    private static final String KEY_ENABLE_PCM_DUMP = "AGORA_ENABLE_PCM_DUMP";
    private static final String KEY_AUDIO_PROFILE = "AGORA_AUDIO_PROFILE";
    private static final String KEY_AUDIO_SCENARIO = "AGORA_AUDIO_SCENARIO";
    private static final String KEY_PLAY_SIGNAL = "AGORA_PLAY_SIGNAL";
    private static final String KEY_RECORDING_SIGNAL = "AGORA_RECORDING_SIGNAL";
    /**
     * These two keys use a KEY_ prefix unlike the others. Changing any key string means values
     * stored under the old key are no longer found, and the getter falls back to its default.
     */
    private static final String KEY_AUDIO_VOLUME_INDICATION = "KEY_AUDIO_VOLUME_INDICATION";
    private static final String KEY_AUDIO_VOLUME_INTERVAL = "KEY_AUDIO_VOLUME_INTERVAL";


    /**
     * Private, so the only instance is the one created in holder.
     */
    private AgoraConfig() {

    }

    /**
     * The holder class is initialized on the first call, so the instance is built lazily and
     * exactly once. JVM class initialization serializes concurrent first calls.
     */
    public static AgoraConfig instance() {
        return holder.Instance;
    }

    /**
     * Stores the flag and passes on Config.setBoolean's result. isEnableAgc reads it back and
     * gives false if nothing is stored.
     */
    public boolean enableAgc(boolean enable) {
        return Config.getInstance(BaseApp.gContext).setBoolean(KEY_ENABLE_AGC, enable);
    }

    public boolean enablePCMDump(boolean enable) {
        return Config.getInstance(BaseApp.gContext).setBoolean(KEY_ENABLE_PCM_DUMP, enable);
    }

    public int getAudioProfile() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_AUDIO_PROFILE, DEFAULT_AUDIO_PROFILE);
    }

    public int getAudioScenario() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_AUDIO_SCENARIO, DEFAULT_AUDIO_SCENARIO);
    }

    public int getPlaySignalVolume() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_PLAY_SIGNAL, DEFAULT_PLAY_SIGNAL);
    }

    /**
     * The indication and interval settings use separate keys. With nothing stored, they return 9
     * and 500.
     */
    public int getPlayerVolumeNotifyIndication() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_AUDIO_VOLUME_INDICATION, AUDIO_VOLUME_NOTIFY_INDICATION);
    }

    public int getPlayerVolumeNotifyInterval() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_AUDIO_VOLUME_INTERVAL, AUDIO_VOLUME_NOTIFY_INTERVAL);
    }

    public int getRecordingSignalVolume() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_RECORDING_SIGNAL, DEFAULT_RECORDING_SIGNAL);
    }

    public boolean isEnableAgc() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_ENABLE_AGC, DEFAULT_ENABLE_AGC);
    }

    public boolean isEnablePCMDump() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_ENABLE_PCM_DUMP, DEFAULT_ENABLE_PCM_DUMP);
    }

    public void setAudioProfile(int profile) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_AUDIO_PROFILE, profile);
    }

    public void setAudioScenario(int scenario) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_AUDIO_SCENARIO, scenario);
    }

    public void setPlaySignalVolume(int volume) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_PLAY_SIGNAL, volume);
    }

    /**
     * Despite the parameter name, this writes the indication key, not the interval key.
     */
    public void setPlayerVolumeNotifyIndication(int interval) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_AUDIO_VOLUME_INDICATION, interval);
    }

    public void setPlayerVolumeNotifyInterval(int interval) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_AUDIO_VOLUME_INTERVAL, interval);
    }

    public void setRecordingSignalVolume(int volume) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_RECORDING_SIGNAL, volume);
    }

    /**
     * Nested holder whose static field is created when instance() first reads it.
     */
    private static class holder {
        private static final AgoraConfig Instance = new AgoraConfig();
    }


}

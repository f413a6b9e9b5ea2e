// Stand-in for the Azure Speech SDK's AudioConfig: where the recognizer's audio comes from.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioConfig {
    private final PullAudioInputStreamCallback callback;

    private AudioConfig(PullAudioInputStreamCallback callback) {
        this.callback = callback;
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(callback);
    }

    /** Frees the config, as the SDK's close() frees its native handle; nothing is held here. */
    public void close() {
    }

    /** The stream a recognizer pulls its audio from (null for other audio sources). */
    public PullAudioInputStreamCallback getStreamCallback() {
        return callback;
    }
}

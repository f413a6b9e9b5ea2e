// Stand-in for the Azure Speech SDK's SpeechRecognizer. Recognition runs in the Azure cloud (the SDK's
// native library talks to it), which cannot be reached here. Continuous recognition starts a session
// that pulls the audio from the recognizer's input stream as the SDK does (100 ms of the default
// 16 kHz 16-bit mono format at a time) and keeps what it pulled; sending that audio needs the service,
// so the session is then cancelled with a connection failure and stops. No text is ever recognized.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechRecognizer {
    private static final int CHUNK_BYTES = 3200;

    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    private final SpeechConfig config;
    private final AudioConfig audioConfig;
    private final ByteArrayOutputStream pulledAudio = new ByteArrayOutputStream();
    private volatile boolean stopped;

    public SpeechRecognizer(SpeechConfig config, AudioConfig audioConfig) {
        this.config = config;
        this.audioConfig = audioConfig;
    }

    public Future<Void> startContinuousRecognitionAsync() {
        Thread session = new Thread(this::runSession, "speech-session");
        session.setDaemon(true);
        session.start();
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        stopped = true;
        return CompletableFuture.completedFuture(null);
    }

    /** Frees the recognizer, as the SDK's close() frees its native handle. */
    public void close() {
        stopped = true;
    }

    /** The audio this recognizer has pulled from its input stream so far. */
    public byte[] getPulledAudio() {
        synchronized (pulledAudio) {
            return pulledAudio.toByteArray();
        }
    }

    private void runSession() {
        PullAudioInputStreamCallback stream = audioConfig.getStreamCallback();
        if (stream != null) {
            byte[] chunk = new byte[CHUNK_BYTES];
            int n = stream.read(chunk);
            if (n > 0) {
                synchronized (pulledAudio) {
                    pulledAudio.write(chunk, 0, n);
                }
            }
        }
        if (!stopped) {
            canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(CancellationReason.Error,
                    CancellationErrorCode.ConnectionFailure,
                    "Cannot reach the speech service in region " + config.region + "."));
        }
        sessionStopped.fireEvent(this, new SessionEventArgs());
    }
}

// Stand-in for the Azure Speech SDK's SpeechRecognizer. Recognition runs in the Azure cloud (the SDK's
// native library talks to it), which cannot be reached here: continuous recognition starts and is at
// once cancelled with a connection failure, then the session stops.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechRecognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    private final SpeechConfig config;
    private final AudioConfig audioConfig;

    public SpeechRecognizer(SpeechConfig config, AudioConfig audioConfig) {
        this.config = config;
        this.audioConfig = audioConfig;
    }

    public Future<Void> startContinuousRecognitionAsync() {
        return CompletableFuture.runAsync(() -> {
            canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(CancellationReason.Error,
                    CancellationErrorCode.ConnectionFailure,
                    "Cannot reach the speech service in region " + config.region + "."));
            sessionStopped.fireEvent(this, new SessionEventArgs());
        });
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }
}

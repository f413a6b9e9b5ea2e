/*
 * Feeds pushed PCM audio into the Azure Speech SDK's continuous recognizer and passes its interim
 * text to the base class through onRecognizingResult. The constructor builds the shared
 * SpeechConfig. startASR creates a fresh MicrophoneStream, wraps it as stream input, builds the
 * recognizer, wires its listeners and starts recognition, while pushAudio copies caller bytes into
 * that stream. stopASR drops the stream, stops recognition and closes the recognizer after the
 * stop future finishes. The isRunning flag makes start and stop act once per session, and each SDK
 * future is awaited on the cached thread pool through setOnTaskCompletedListener.
 */
package tech.sud.mgp.asr.azure;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.asr.base.BaseRealSudASRImpl;
import tech.sud.mgp.asr.base.model.InitASRParamModel;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.logger.SudLogger;

public class AzureRealSudASRImpl extends BaseRealSudASRImpl {
    private final String _TAG = "SudMGP " + this.getClass().getSimpleName();
    private static final String FILE_TAG = "AzureRealSudASRImpl";
    /**
     * A cached pool starts threads as needed, so each pending future can block its own thread
     * without delaying the others.
     */
    private final ExecutorService s_executorService;
    private SpeechConfig speechConfig;
    private SpeechRecognizer reco;
    private AudioConfig audioConfig;
    private MicrophoneStream microphoneStream;
    private boolean isRunning;

    public AzureRealSudASRImpl(String subscriptionKey, String speechRegion, InitASRParamModel initASRParamModel) {
        super(initASRParamModel);

        s_executorService = Executors.newCachedThreadPool();

        try {
            LogUtils.file(FILE_TAG,"speechRegion:" + speechRegion);
            SudLogger.d(_TAG,"speechRegion:" + speechRegion);
            // A failure here is only printed; the instance is still built.
            speechConfig = SpeechConfig.fromSubscription(subscriptionKey, speechRegion);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    private MicrophoneStream createMicrophoneStream() {
        // The old stream is closed before replacing it, so the field only ever holds the stream of
        // the current session.
        releaseMicrophoneStream();
        microphoneStream = new MicrophoneStream();
        return microphoneStream;
    }

    private void releaseMicrophoneStream() {
        if (microphoneStream != null) {
            microphoneStream.close();
            microphoneStream = null;
        }
    }

    @Override
    public void pushAudio(ByteBuffer buffer, int len) {
        // Bytes are dropped when no stream exists, which is before the first start or after a
        // stop, and write errors are swallowed.
        if (microphoneStream != null && buffer != null && len > 0) {
            try {
                byte[] bytes = new byte[len];
                // This advances the buffer's position by len; with len 320, bytes 0 to 319 from
                // the current position are copied. If fewer than len remain, get throws and the
                // chunk is discarded.
                buffer.get(bytes, 0, len);
                microphoneStream.write(bytes);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void startASR(String speechLanguage) {
        // The base class is called before the guard, so it sees every call, including repeated
        // ones.
        super.startASR(speechLanguage);

        LogUtils.file(FILE_TAG,"startASR:" + speechLanguage + " :" + isRunning);
        SudLogger.d(_TAG,"startASR:" + speechLanguage + " :" + isRunning);

        if (isRunning) {
            return;
        }
        // The flag is set before setup, so a second call made during setup returns early.
        isRunning = true;

        try {
            audioConfig = AudioConfig.fromStreamInput(createMicrophoneStream());
            // The language is set on the shared config before the recognizer is built, so this
            // session uses it.
            speechConfig.setSpeechRecognitionLanguage(speechLanguage);
            reco = new SpeechRecognizer(speechConfig, audioConfig);

            reco.recognizing.addEventListener((o, speechRecognitionResultEventArgs) -> ThreadUtils.postUITask(() -> {
                if (speechRecognitionResultEventArgs != null && speechRecognitionResultEventArgs.getResult() != null) {
                    final String result = speechRecognitionResultEventArgs.getResult().getText();
                    LogUtils.file(FILE_TAG,"Intermediate result received:" + result);
                    SudLogger.d(_TAG,"Intermediate result received: " + result);
                    onRecognizingResult(result);
                }
            }));

            // Completion of the start is only logged; failures are handled by the canceled
            // listener or by the catch below.
            final Future<Void> task = reco.startContinuousRecognitionAsync();
            setOnTaskCompletedListener(task, result -> ThreadUtils.postUITask(() -> {
                LogUtils.file(FILE_TAG,"recognize success ");
                SudLogger.d(_TAG,"recognize success ");
            }));

            // Any cancellation ends the session, and the error code and details are logged only
            // when the reason is Error.
            reco.canceled.addEventListener((o, speechRecognitionCanceledEventArgs) -> ThreadUtils.postUITask(() -> {
                stopASR();
                if (speechRecognitionCanceledEventArgs != null) {
                    LogUtils.file(FILE_TAG,"CANCELED: Reason=" + speechRecognitionCanceledEventArgs.getReason());
                    SudLogger.d(_TAG,"CANCELED: Reason=" + speechRecognitionCanceledEventArgs.getReason());

                    if (speechRecognitionCanceledEventArgs.getReason() == CancellationReason.Error) {
                        LogUtils.file(FILE_TAG,"CANCELED: ErrorCode=" + speechRecognitionCanceledEventArgs.getErrorCode());
                        LogUtils.file(FILE_TAG,"CANCELED: ErrorDetails=" + speechRecognitionCanceledEventArgs.getErrorDetails());

                        SudLogger.d(_TAG,"CANCELED: ErrorCode=" + speechRecognitionCanceledEventArgs.getErrorCode());
                        SudLogger.d(_TAG,"CANCELED: ErrorDetails=" + speechRecognitionCanceledEventArgs.getErrorDetails());
                    }
                }
            }));

            // Both canceled and session-stopped call stopASR; whichever arrives second finds
            // isRunning false and returns.
            reco.sessionStopped.addEventListener((o, sessionEventArgs) -> ThreadUtils.postUITask(() -> {
                stopASR();
                LogUtils.file(FILE_TAG,"Session stopped event.");
                SudLogger.d(_TAG,"Session stopped event.");
            }));
        } catch (Exception ex) {
            // A failed start leaves nothing running, so a later startASR tries again.
            isRunning = false;
            releaseMicrophoneStream();
            displayException(ex);
        }
    }

    @Override
    public void stopASR() {
        // The base class is notified even when nothing is running.
        super.stopASR();

        LogUtils.file(FILE_TAG,"stopASR：" + isRunning);
        SudLogger.d(_TAG,"stopASR：" + isRunning);

        if (!isRunning) {
            return;
        }
        isRunning = false;

        if (reco != null) {
            // After this, pushAudio finds no stream and discards incoming audio.
            releaseMicrophoneStream();
            // The recognizer and its audio config are closed once the stop has completed.
            final SpeechRecognizer stoppedReco = reco;
            final AudioConfig stoppedAudioConfig = audioConfig;
            Future<Void> task = reco.stopContinuousRecognitionAsync();
            setOnTaskCompletedListener(task, result -> {
                stoppedReco.close();
                if (stoppedAudioConfig != null) {
                    stoppedAudioConfig.close();
                }
                ThreadUtils.postUITask(() -> {
                    LogUtils.file(FILE_TAG,"Continuous recognition stopped.");
                    SudLogger.d(_TAG,"Continuous recognition stopped.");
                });
            });
            // The stop future is still awaited through the captured task after the fields are
            // cleared.
            reco = null;
            audioConfig = null;
        }
    }

    // Waits for the task on a background thread and hands its result to the listener.
    private <T> void setOnTaskCompletedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        // Each call holds one pool thread until the future ends.
        s_executorService.submit(() -> {
            // Exceptions from get are logged and the listener is skipped.
            try {
                // This blocks with no timeout until the SDK finishes the operation.
                T result = task.get();
                listener.onCompleted(result);
            } catch (Exception ex) {
                LogUtils.file(FILE_TAG,"task failed:" + ex);
                SudLogger.d(_TAG,"task failed:" + ex);
            }
            return null;
        });
    }

    /**
     * Runs on the pool thread with the future's value, which is null for the Void futures used
     * here.
     */
    public interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }
}

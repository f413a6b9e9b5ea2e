/*
 * Adapts pushed audio to the SDK's pull model. write appends byte arrays to a bounded blocking
 * queue, and the SDK calls read, which keeps taking bytes until its buffer is full. The format is
 * fixed at 16 kHz, 16-bit mono PCM.
 */
package tech.sud.mgp.asr.azure;

import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

import tech.sud.mgp.asr.base.utils.ByteArrayBlockingQueue;

// 录音实时流

public class MicrophoneStream extends PullAudioInputStreamCallback {
    private final String _TAG = "SudMGP " + this.getClass().getSimpleName();

    private static final int SAMPLE_RATE = 16000;
    private ByteArrayBlockingQueue queue;
    private final AudioStreamFormat format;

    public MicrophoneStream() {
        // 16000 samples × 2 bytes × 10 = 320000 bytes, which is ten seconds of this format.
        queue = new ByteArrayBlockingQueue(SAMPLE_RATE * 2 * 10);
        format = AudioStreamFormat.getWaveFormatPCM(SAMPLE_RATE, (short) 16, (short) 1);
    }

    @Override
    public void close() {
        if (queue != null) {
            queue.offer((byte) 0);
            // Once the queue is null, read catches the NullPointerException and returns the bytes
            // gathered so far, and write throws, which pushAudio swallows.
            queue = null;
        }
    }

    public AudioStreamFormat getFormat() {
        return format;
    }

    @Override
    public int read(byte[] dataBuffer) {
        int index = 0;
        try {
            // takeBuffer's count advances index. For example, a 3200-byte buffer filled from
            // chunks of 1000, 1000 and 1200 takes three passes.
            while (index < dataBuffer.length) {
                index += queue.takeBuffer(dataBuffer, index);
            }
        } catch (NullPointerException ignored) {
            // close时会出现
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    public void write(byte[] data) {
        if (data != null && data.length != 0) {
            queue.offerBuffer(data);
        }
    }
}

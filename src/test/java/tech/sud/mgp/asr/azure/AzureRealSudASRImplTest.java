/*
 * Starts recognition, then reads the private reco field by reflection. It pushes 100 ms of PCM and
 * polls until the recognizer has pulled all 3200 bytes (16000 samples/s × 2 bytes × 0.1 s), and
 * both waits share one 5-second deadline. It then waits for the main looper to get work, runs that
 * work, and expects the field to be cleared.
 */
package tech.sud.mgp.asr.azure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.microsoft.cognitiveservices.speech.SpeechRecognizer;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.sud.mgp.asr.base.model.InitASRParamModel;

/** Speech recognition on PCM pushed by the game. */
@RunWith(RobolectricTestRunner.class)
public class AzureRealSudASRImplTest {

    @Test
    public void pushedAudioReachesTheRecognizerThroughTheStream() throws Exception {
        AzureRealSudASRImpl asr = new AzureRealSudASRImpl("key", "region", new InitASRParamModel());
        asr.startASR("en-US");
        Field recoField = AzureRealSudASRImpl.class.getDeclaredField("reco");
        recoField.setAccessible(true);
        SpeechRecognizer reco = (SpeechRecognizer) recoField.get(asr);

        // 100 ms of 16 kHz 16-bit mono PCM
        byte[] pcm = new byte[3200];
        // The i * 7 cast to byte gives a varying pattern: pcm[37] is 259, which becomes 3. So a
        // dropped or reordered chunk fails assertArrayEquals.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 7);
        asr.pushAudio(ByteBuffer.wrap(pcm), pcm.length);

        long deadline = System.currentTimeMillis() + 5000;
        while (reco.getPulledAudio().length < pcm.length && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertArrayEquals(pcm, reco.getPulledAudio());

        // the service cannot be reached: the cancellation stops the recognizer on the main thread
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recoField.get(asr));
    }
}

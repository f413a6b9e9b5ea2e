// Stand-in for Tencent TRTC's TXAudioEffectManager (com.tencent.liteav.audio): the music/effect player
// of a TRTCCloud; the app only hands it around.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {
    public TXAudioEffectManager() {
    }
}

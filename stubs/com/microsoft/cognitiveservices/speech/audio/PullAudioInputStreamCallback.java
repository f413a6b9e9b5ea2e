// Stand-in for the Azure Speech SDK's PullAudioInputStreamCallback: audio the recognizer pulls.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class PullAudioInputStreamCallback {
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}

// Stand-in for the mini-game SDK's BaseRealSudASRImpl: base of a speech recognizer fed with pushed PCM;
// keeps the language and the latest recognised text, and logs failures.
package tech.sud.mgp.asr.base;

import android.util.Log;

import java.nio.ByteBuffer;

import tech.sud.mgp.asr.base.model.InitASRParamModel;

public abstract class BaseRealSudASRImpl {
    protected final InitASRParamModel initASRParamModel;
    private String language;
    private String lastResult;

    public BaseRealSudASRImpl(InitASRParamModel initASRParamModel) {
        this.initASRParamModel = initASRParamModel;
    }

    public void startASR(String speechLanguage) {
        language = speechLanguage;
    }

    public void stopASR() {
    }

    public abstract void pushAudio(ByteBuffer buffer, int len);

    protected void onRecognizingResult(String result) {
        lastResult = result;
    }

    public String getLastResult() {
        return lastResult;
    }

    protected void displayException(Exception e) {
        Log.e("SudASR", "speech recognition failed (" + language + ")", e);
    }
}

/*
 * Implements GameLoadingHost.Listener with empty bodies for every stage, message and event
 * callback; only onLoadingComplete acts, writing a line to the file log and to SudLogger.
 */
package loading;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import app.util.LogTagHelper;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

/**
 * View model for the game loading UI.
 * Receives GameLoadingHost listener callbacks.
 */
public class GameLoadingView implements GameLoadingHost.Listener {

    public static final String TAG = LogTagHelper.tag(GameLoadingView.class, new StringBuilder("SudMGP "));

    public interface Callback {
    }

    public Callback callback;
    public String message;

    public GameLoadingView(Context context) {
        new Bundle();
        // message starts as an empty string, not null.
        message = "";
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStageStart(LoadingStep step) {
    }

    @Override
    public void onStageFailure(LoadingStep step, int code, String msg) {
    }

    @Override
    public void onStageProgress(LoadingStep step, long currents, long total) {
    }

    @Override
    public void onStageResult(LoadingStep step, JSONObject result) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onEvent(String key, String value) {
    }

    @Override
    public void onLoadingComplete() {
        LogUtils.file("SudGameLoadingViewModel", "loading complete");
        SudLogger.d(TAG, "loading complete");
    }

    @Override
    public void onGameInfo(GameInfo gameInfo) {
    }

    /**
     * Always returns 0, and setProgress stores nothing, so a value set there is never read back
     * here.
     */
    public int getProgress() {
        return 0;
    }

    /** Get the loading view. */
    public View getView() {
        // Returns null, so callers get no view to attach.
        return null;
    }

    public void reset() {
    }

    public void setProgress(int progress) {

    }
}

/*
 * Declares the engine contract that EngineDispatcher routes by engine number: install, register an
 * error listener, start a game and cancel a request. startGame returns a long, and cancelRequest
 * takes an engine and a long id. The nested callbacks carry download, load, progress and finish
 * events, plus error and result reports.
 */
package engine.api;

import engine.listener.StartListener;
import engine.load.LoadListener;

public interface GameEngine {

    void install(int type, String type2, InstallCallback callback);

    void setListener(int engine, ErrorCallback listener);

    long startGame(int type, StartListener listener, String type2, String token, EngineCallback engineCallback);

    void cancelRequest(int engine, long id);

    public static interface EngineCallback {

        void onDownload(int code, String msg, LoadListener listener);

        void onLoad(String result, LoadListener listener);

        void onFinish();

        void onProgress(long progress, long total);

    }

    public static interface InstallCallback {

    }

    public static interface ErrorCallback {

        void onError(String error);

        void onResult(boolean success, String id, String msg);

    }

}

/*
 * Fetches the game's info for the loading sequence, then asks the engine host whether that game
 * version is installed. execute builds one listener: its onSuccess checks engine support, runs the
 * install check and reports the result, and its onFailure forwards errors. execute then picks the
 * request path by loadType. Results go out through GameCallbackListener as onStageStart or
 * onStageFailure for LoadingStep.GetMGInfo. A cancelled flag, cleared at each execute and set by
 * cancel, silences those listener calls but does not stop the request.
 */
package loading;

import android.content.Context;
import android.os.Looper;

import app.runtime.GameRuntime;
import app.util.LogTagHelper;
import engine.host.EngineHost;
import runtime.RuntimeInfo;
import service.GameService;
import service.GetRoomMGInfoTask;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;
import tech.sud.mgp.logger.SudLogger;

/**
 * Loading stage that requests the game info and then checks whether the game is installed.
 */
public class GameLoadingStageGetMGInfo implements GameLoadingStage {

    public static final String TAG = LogTagHelper.tag(GameLoadingStageGetMGInfo.class, new StringBuilder("SudMGP "));
    public final Context context;
    public final GameCallbackListener listener;
    public final EngineHost coreLoader;
    /**
     * Set by cancel and cleared by execute; the async callbacks read it to drop results that
     * arrive after cancellation.
     */
    public boolean cancelled = false;
    /**
     * Holds the fetched info, set on success even when cancelled; the install check writes
     * gamePath and isInstalled into this same object.
     */
    public GameInfo gameInfo;

    public GameLoadingStageGetMGInfo(Context context,
                                GameRuntime gameRuntime, GameCallbackListener listener) {
        this.context = context;
        this.listener = listener;
        // Only the engine dispatcher is kept from the runtime; it serves the install check.
        this.coreLoader = gameRuntime.getEngineDispatcher();
    }

    @Override
    public void execute(GameInfo inputGameInfo, int loadType, String params) {
        // Reset so a stage reused after cancel reports again.
        cancelled = false;
        listener.showMessage(context.getString(R.string.fsm_mgp_game_loading_stage_get_mginfo));
        long mgId = inputGameInfo.mgId;
        ISudListenerGetMGInfo getInfoListener = new ISudListenerGetMGInfo() {
            @Override
            public void onSuccess(GameInfo gameInfo) {
                SudLogger.i(TAG, "getMGInfo success " + gameInfo.toString());
                // Stored before the cancel check, so the fetched info stays readable after a
                // cancel.
                GameLoadingStageGetMGInfo.this.gameInfo = gameInfo;
                if (cancelled) {
                    return;
                }
                // An unsupported engine and unityFrameworkType pair fails with -10100 and skips
                // the install check.
                boolean isEngineSupported = GameRuntime.isSupported(gameInfo.engine,
                        gameInfo.unityFrameworkType);
                if (!isEngineSupported) {
                    String errMsg = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.",
                            GameLoadingStageGetMGInfo.this.gameInfo.engine,
                            GameLoadingStageGetMGInfo.this.gameInfo.unityFrameworkType);
                    GameLoadingStageGetMGInfo.this.listener.onStageFailure(LoadingStep.GetMGInfo, -10100, errMsg);
                    return;
                }
                coreLoader.isGameInstalledCheck(gameInfo.engine,
                        GameLoadingStageGetMGInfo.this.gameInfo.mgId,
                        GameLoadingStageGetMGInfo.this.gameInfo.version, (isInstalled, gamePath, supported) -> onGameInstalledChecked(isInstalled, gamePath, supported));
            }

            private void onGameInstalledChecked(boolean isInstalled, String gamePath, boolean supported) {
                SudLogger.i(TAG, "isGameInstalled isInstalled=" + isInstalled);
                // When the check says supported, ENFORCE_SUPPORT_CHECK is on and
                // RuntimeInfo.platform is 4, the game is marked not installed and gamePath is not
                // updated; otherwise both values come from the check.
                if (supported && ui.base.BaseConfig.ENFORCE_SUPPORT_CHECK && RuntimeInfo.platform == 4) {
                    gameInfo.isInstalled = false;
                } else {
                    gameInfo.gamePath = gamePath;
                    gameInfo.isInstalled = isInstalled;
                }
                // The install check's outcome is reported through onStageStart for this step, unless
                // the stage was cancelled meanwhile.
                if (cancelled) {
                    return;
                }
                listener.onStageStart(LoadingStep.GetMGInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.file("SudGameLoadingStageGetMGInfo", "getMGInfo failure retCode=" + code + " retMsg=" + msg);
                SudLogger.e(TAG, "getMGInfo failure retCode=" + code + " retMsg=" + msg);
                if (!cancelled) {
                    GameLoadingStageGetMGInfo.this.listener.onStageFailure(LoadingStep.GetMGInfo, code, msg);
                }
            }
        };

        // loadType 0 asks the service directly and must run on the main thread; off it, the
        // failure goes through the same listener, so the cancel check still applies.
        if (loadType == 0) {
            if (!RuntimeInfo.isMainThread()) {
                getInfoListener.onFailure(-1, "Please call on UI or Main thread");
            } else {
                ((GameService) RuntimeInfo.service).getMGInfo(mgId, getInfoListener);
            }
        } else if (1 == loadType) {
            if (!RuntimeInfo.isMainThread()) {
                getInfoListener.onFailure(-1, "Please call on UI or Main thread");
            } else {
                GameService service = (GameService) RuntimeInfo.service;
                // loadType 1 also needs a successful initSDK, else it fails with -10103; the room
                // task gets params, the appId and the current Looper, which here is the main one.
                if (!service.initialized) {
                    getInfoListener.onFailure(-10103, "Please call initSDK first successfully");
                } else {
                    Looper looper = Looper.myLooper();
                    String appId = service.appId;
                    service.runTask(new GetRoomMGInfoTask(service, mgId, appId, params, looper, getInfoListener));
                }
            }
        } else {
            // Any other loadType is only logged, and no callback reaches the listener.
            LogUtils.file("SudGameLoadingStageGetMGInfo", "getMGInfo not support loadMgMode=" + loadType);
            SudLogger.e(TAG, "getMGInfo not support loadMgMode=" + loadType);
        }
    }

    @Override
    public void cancel() {
        // Only flips the flag; a request already in flight still completes, and its results are
        // dropped.
        cancelled = true;
    }
}

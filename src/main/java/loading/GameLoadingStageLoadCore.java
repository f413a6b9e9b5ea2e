/*
 * Makes sure the game core for the game's engine is present and loaded. execute registers an
 * ErrorCallback with the primary engine. If the core is installed, its path is stored and the
 * stage is reported started; otherwise a download starts through startGame with downloadListener.
 * downloadListener forwards progress to the host listener, loads the core on success, reports
 * failure otherwise, and posts a checkoutGameRuntime report event for either outcome. gameInfo,
 * mgId and loadTaskId are kept for the callbacks and for cancel, and the cancelled flag, cleared
 * in execute, drops callbacks that arrive after cancel.
 */
package loading;

import android.content.Context;

import app.runtime.GameRuntime;
import app.util.LogTagHelper;
import download.DownloadResult;
import engine.api.GameEngine;
import phase.LoadPhase;
import report.EventReporter;
import report.ReportEvent;
import report.ReportTask;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

/**
 * Loading stage that checks whether the game core is installed,
 * downloads it if not, and then loads it.
 */
public class GameLoadingStageLoadCore implements GameLoadingStage {

    public static final String TAG = LogTagHelper.tag(GameLoadingStageLoadCore.class, new StringBuilder("SudMGP "));

    public final Context context;
    public final GameCallbackListener listener;
    public final GameEngine coreManager;

    public GameInfo gameInfo;
    /**
     * Id returned by startGame and passed to cancelRequest; stays 0 when no download was started.
     */
    public long loadTaskId = 0;
    public long mgId = 0;
    public boolean cancelled = false;

    /**
     * Receives the core download callbacks; onFinish is logged as the download start and opens the
     * report event that onLoad or onDownload completes.
     */
    public GameEngine.EngineCallback downloadListener = new GameEngine.EngineCallback() {

        // Report event for the download. This field shadows the outer listener, which is why the
        // calls below use GameLoadingStageLoadCore.this.listener. It stays null unless onFinish
        // ran uncancelled, and then no report is sent.
        public ReportEvent listener;

        @Override
        public void onFinish() {
            LogUtils.file("SudGameLoadingStageLoadCore", "CoreDownloadListener.onDownloadStart");
            SudLogger.d(TAG, "CoreDownloadListener.onDownloadStart");
            if (!cancelled) {
                GameLoadingStageLoadCore.this.listener.showMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_start));
                // Each download start replaces the event, so a report covers only the latest
                // download.
                listener = new ReportEvent("checkoutGameRuntime");
                listener.put("engine", 1);
            }
        }

        @Override
        public void onProgress(long currents, long total) {
            SudLogger.v(TAG, "CoreDownloadListener.onDownloadProgress " + currents + "/" + total);
            if (!cancelled) {
                // Progress goes straight to the host listener, which may be null, not through
                // showMessage.
                GameLoadingHost.Listener lis = GameLoadingStageLoadCore.this.listener.getHostListener();
                if (lis != null) {
                    lis.onStageProgress(LoadingStep.LoadCore, currents, total);
                }
            }
        }

        @Override
        public void onLoad(String etCorePath, DownloadResult downloadResult) {
            SudLogger.v(TAG, "CoreDownloadListener.onSuccess");
            if (!cancelled) {
                GameLoadingStageLoadCore.this.listener.showMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_finish));
                // The path is stored before loading so later stages can read gameInfo.etCorePath;
                // onStageStart follows as soon as loadCore returns, with emptyListener as its
                // callback.
                gameInfo.etCorePath = etCorePath;
                coreManager.loadCore(gameInfo.engine, etCorePath,  emptyListener);
                GameLoadingStageLoadCore.this.listener.onStageStart(LoadingStep.LoadCore);

                if (listener != null) {
                    listener.put("package_type", 1);
                    listener.code = 0;
                    listener.message = "success";
                    listener.mgId = String.valueOf(mgId);
                    listener.downloadResult = downloadResult;
                    // The event gets mgId, the download result and success code 0, and is then
                    // serialized and posted as a ReportTask on the UI thread.
                    String reportKey = EventReporter.reportKey;
                    String name = listener.name;
                    int code = listener.code;
                    String content = listener.toString();
                    ThreadUtils.postUITask(new ReportTask(content, name, code));
                }
            }
        }

        @Override
        public void onDownload(int errCode, String errMsg, DownloadResult downloadResult) {
            SudLogger.e(TAG, "CoreDownloadListener.onFailure:" + errMsg);
            if (!cancelled) {
                GameLoadingStageLoadCore.this.listener.showMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_fail));
                GameLoadingStageLoadCore.this.listener.onStageFailure(LoadingStep.LoadCore, errCode, errMsg);

                // Same report as on success but with the download's error code; message is
                // replaced only when errMsg is non-null.
                if (listener != null) {
                    listener.put("package_type", 1);
                    listener.code = errCode;
                    if (errMsg != null) {
                        listener.message = errMsg;
                    }
                    listener.mgId = String.valueOf(mgId);
                    listener.downloadResult = downloadResult;
                    String reportKey = EventReporter.reportKey;
                    String name = listener.name;
                    int code = listener.code;
                    String content = listener.toString();
                    ThreadUtils.postUITask(new ReportTask(content, name, code));
                }
            }
        }
    };

    /**
     * Callback with no overridden methods, handed to loadCore.
     */
    public final GameEngine.InstallCallback emptyListener = new GameEngine.InstallCallback() {};

    public GameLoadingStageLoadCore(Context context,GameRuntime gameRuntime,  GameCallbackListener listener) {
        this.context = context;
        this.listener = listener;
        // The primary engine both checks for the core and downloads it.
        this.coreManager = gameRuntime.getPrimaryEngine();
    }

    @Override
    public void execute(GameInfo gameInfo, int loadType, String params) {
        cancelled = false;
        // A null gameInfo fails the stage at once with -1, and the gameInfo and mgId from an
        // earlier run stay in place.
        if (gameInfo == null) {
            listener.onStageFailure(LoadingStep.LoadCore, -1, "gameInfo params cannot be null");
            return;
        }
        this.gameInfo = gameInfo;
        this.mgId = gameInfo.mgId;
        // The install check result arrives here: onResult carries the install state, ABI name and
        // core path, and onError carries a failure text.
        coreManager.setListener(gameInfo.engine, new GameEngine.ErrorCallback() {

            @Override
            public void onResult(boolean isInstalled, String etArchName, String etCorePath) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + etArchName);
                SudLogger.d(TAG, "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + etArchName);
                if (!cancelled) {
                    if (!isInstalled) {
                        // Before a download the host listener hears onStageStart directly;
                        // GameCallbackListener gets onStageStart only later, from onLoad.
                        GameLoadingHost.Listener lis = GameLoadingStageLoadCore.this.listener.getHostListener();
                        if (lis != null) {
                            lis.onStageStart(LoadingStep.LoadCore);
                        }
                        // The ABI name from the check is passed on to startGame, and the returned
                        // id is what cancel hands to cancelRequest.
                        loadTaskId = coreManager.startGame(GameLoadingStageLoadCore.this.gameInfo.engine, LoadPhase.LoadMGPackageCore, etArchName, null, downloadListener);
                    } else {
                        GameLoadingStageLoadCore.this.gameInfo.etCorePath = etCorePath;
                        //核心已安装，无需下载，直接执行下一步
                        GameLoadingStageLoadCore.this.listener.onStageStart(LoadingStep.LoadCore);
                    }
                }
            }
            @Override
            public void onError(String error) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled error:" + error);
                if (!cancelled) {
                    GameLoadingStageLoadCore.this.listener.onStageFailure(LoadingStep.LoadCore, -1, error);
                }
            }
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Before any execute gameInfo is null, and then no cancelRequest is made.
        GameInfo gameInfo = this.gameInfo;
        if (gameInfo != null) {
            coreManager.cancelRequest(gameInfo.engine, loadTaskId);
        }
    }
}

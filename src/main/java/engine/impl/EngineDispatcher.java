/*
 * Routes each GameEngine call by engine number to one of two handlers built from the same Context
 * and EngineContext: engine 1 goes to PrimaryEngineImpl and engine 5 to SecondaryEngineImpl. Other
 * numbers are reported in a different way by each method. install notifies the installer's error
 * listener, startGame reports through onDownload and setListener through onError, while
 * cancelRequest ignores them.
 */
package engine.impl;

import android.content.Context;

import engine.api.GameEngine;
import engine.context.EngineContext;
import engine.handler.EngineHandler;
import engine.install.CoreInstaller;
import engine.install.InstallErrorListener;
import engine.install.InstallListener;
import engine.install.LoadStage;
import engine.listener.StartListener;
import engine.primaryimpl.PrimaryEngineImpl;
import engine.secondaryimpl.SecondaryEngineImpl;

import tech.sud.mgp.R;
import tech.sud.mgp.logger.SudLogger;

public class EngineDispatcher implements GameEngine {

    public final PrimaryEngineImpl primaryImpl;
    public final SecondaryEngineImpl secondaryImpl;

    public EngineDispatcher(Context context, EngineContext engineContext) {
        this.primaryImpl = new PrimaryEngineImpl(context, engineContext);
        this.secondaryImpl = new SecondaryEngineImpl(context, engineContext);
    }

    @Override
    public void install(int engine, String url, InstallCallback callback) {
        EngineHandler engineImpl = null;
        if (1 == engine) {
            engineImpl = this.primaryImpl;
        } else if (5 == engine) {
            engineImpl = this.secondaryImpl;
        } else {
            // For an unsupported engine, the callback must be a CoreInstaller.Callback whose
            // installer listener is an InstallErrorListener, or the casts throw
            // ClassCastException. The error is reported only while the installer is not finished.
            // It first calls onError with the localized core-download-failure string, then
            // onResult with LoadStage.LoadCore, code -1 and the unsupported-engine message.
            CoreInstaller.Callback cb = (CoreInstaller.Callback) callback;
            String str = "不支持engine=" + engine;
            SudLogger.e(CoreInstaller.TAG, "core install failure:" + str);
            if (!cb.installer.finished) {
                InstallListener listener = cb.installer.listener;
                String errorMsg = cb.installer.context.getString(R.string.fsm_mgp_game_loading_stage_load_core_install_download_fail);
                InstallErrorListener errorListener = (InstallErrorListener) listener;
                errorListener.onError(errorMsg);
                listener = cb.installer.listener;
                LoadStage stage = LoadStage.LoadCore;
                errorListener = (InstallErrorListener) listener;
                errorListener.onResult(stage, -1, str);
            }
            return;
        }
        engineImpl.install(engine, url, callback);
    }

    @Override
    public long startGame(int engine, StartListener listener, String gameId, String token, EngineCallback engineCallback) {
        // Supported engines receive null in place of token. An unsupported engine triggers
        // onDownload(-1, message, null) and the method returns 0.
        if (1 == engine) {
            return primaryImpl.startGame(engine, listener, gameId, null, engineCallback);
        } else if (5 == engine) {
            return secondaryImpl.startGame(engine, listener, gameId, null, engineCallback);
        }
        String str = "不支持engine=" + engine;
        engineCallback.onDownload(-1, str, null);
        return 0;
    }

    @Override
    public void cancelRequest(int engine, long gameId) {
        EngineHandler engineImpl = null;
        if (1 == engine) {
            engineImpl = this.primaryImpl;
        } else if (5 == engine) {
            engineImpl = this.secondaryImpl;
        }
        // For an unknown engine, engineImpl stays null, so the cancel is dropped without any
        // notice to the caller.
        if (engineImpl != null) {
            engineImpl.cancelRequest(engine, gameId);
        }
    }

    @Override
    public void setListener(int engine, ErrorCallback listener) {
        if (1 == engine) {
            primaryImpl.setListener(engine, listener);
        } else if (5 == engine) {
            secondaryImpl.setListener(engine, listener);
        } else {
            listener.onError("不支持engine=" + engine);
        }
    }

}

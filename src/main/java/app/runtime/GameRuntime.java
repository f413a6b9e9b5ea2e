/*
 * Keeps one process-wide GameRuntime that builds a single EngineContext and shares it between a
 * PrimaryEngine and an EngineDispatcher. init must run before getInstance, which otherwise throws
 * IllegalStateException, and later init calls keep the first instance. Static helpers check
 * whether an engine and subType pair is supported and choose the URL field of GameInfo for that
 * engine.
 */
package app.runtime;

import android.content.Context;

import engine.api.GameEngine;
import engine.context.EngineContext;
import engine.host.EngineHost;
import engine.impl.EngineDispatcher;
import engine.primary.PrimaryEngine;

import tech.sud.mgp.core.GameInfo;

public class GameRuntime {

    public static GameRuntime instance;

    public final EngineDispatcher engineDispatcher;
    public final PrimaryEngine primaryEngine;

    public static GameRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SudGameRuntime hasn't been initialized");
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new GameRuntime(context);
        }
    }

    /**
     * Only engine 1 with any subType, or engine 5 with subType 4, returns true; for example (5, 2)
     * gives false.
     */
    public static boolean isSupported(int engine, int subType) {
        if (1 == engine) {
            return true;
        } else if (5 == engine) {
            return 4 == subType;
        }
        return false;
    }

    /**
     * Engine 1 maps to eUrl, engine 5 to autUrl and any other value to an empty string, and
     * subType is not checked here.
     */
    public static String getUrl(GameInfo gameInfo) {
        if (1 == gameInfo.engine) {
            return gameInfo.eUrl;
        } else if (5 == gameInfo.engine) {
            return gameInfo.autUrl;
        }
        return "";
    }

    public GameRuntime(Context context) {
        EngineContext engineContext = new EngineContext(context);
        primaryEngine = new PrimaryEngine(context, engineContext);
        engineDispatcher = new EngineDispatcher(context, engineContext);
    }

    public GameEngine getEngineDispatcher() {
        return engineDispatcher;
    }

    public EngineHost getPrimaryEngine() {
        return primaryEngine;
    }
}

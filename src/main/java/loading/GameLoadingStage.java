package loading;

import tech.sud.mgp.core.GameInfo;

/**
 * A single step of the game loading sequence.
 */
public interface GameLoadingStage {

    /**
     * Execute this loading stage.
     *
     * @param gameInfo  game info with mgId set
     * @param loadType  load mode
     * @param params    extra parameter for the load mode
     */
    void execute(GameInfo gameInfo, int loadType, String params);

    /** Cancel the current operation. */
    void cancel();
}

// Stand-in for the mini-game SDK's CommandDispatcher (package session): takes the game's custom commands
// (command, parameter, state, state data) and keeps the latest data of each state, where the app reads
// the game's states back. It answers no command by itself.
package session;

import java.util.HashMap;
import java.util.Map;

import handle.CommandContext;

public class CommandDispatcher implements CommandReceiver {
    public final Map<String, String> gameStates = new HashMap<>();

    public void dispatch(String cmd, String param, String state, String dataJson, CommandContext ctx) {
        gameStates.put(state, dataJson);
    }
}

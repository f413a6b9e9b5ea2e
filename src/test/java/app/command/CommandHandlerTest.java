/*
 * Feeds JSON game updates into CommandHandler's callback and checks what reaches the dispatcher.
 * Recorder subclasses CommandDispatcher, keeps the parent's handling and records each call's
 * arguments and context. The first test checks the fields, the stored game state and the context.
 * The second shows that a missing field arrives as an empty string.
 */
package app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import handle.CommandContext;
import session.CommandDispatcher;

/** Game updates turned into commands for the session's dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class CommandHandlerTest {

    static final class Recorder extends CommandDispatcher {
        final List<String[]> commands = new ArrayList<>();
        final List<CommandContext> contexts = new ArrayList<>();

        @Override
        public void dispatch(String cmd, String param, String state, String dataJson, CommandContext ctx) {
            // Calling super first keeps the dispatcher's own handling, including the gameStates
            // map that the first test reads.
            super.dispatch(cmd, param, state, dataJson, ctx);
            commands.add(new String[]{cmd, param, state, dataJson});
            contexts.add(ctx);
        }
    }

    @Test
    public void anUpdateIsDispatchedWithItsStateAndAContextThatAnswersThroughTheHandler() throws Exception {
        Recorder dispatcher = new Recorder();
        CommandHandler handler = new CommandHandler(dispatcher);

        handler.callback.applyData(new JSONObject("{\"cmd\":\"game\",\"param\":\"u1\",\"state\":\"mg_common_game_state\",\"dataJson\":{\"gameState\":2}}"));

        assertEquals(1, dispatcher.commands.size());
        assertEquals("game", dispatcher.commands.get(0)[0]);
        assertEquals("u1", dispatcher.commands.get(0)[1]);
        // The nested dataJson object is stored under the state name as its compact JSON text.
        assertEquals("{\"gameState\":2}", dispatcher.gameStates.get("mg_common_game_state"));
        assertEquals("mg_common_game_state", dispatcher.contexts.get(0).state);
        // The context must hold the handler's very callback instance, so an answer given through
        // it goes back through the handler.
        assertSame(handler.callback, dispatcher.contexts.get(0).callback);
    }

    @Test
    public void anUpdateMissingAFieldIsStillDispatchedWithTheFieldsItHas() throws Exception {
        Recorder dispatcher = new Recorder();
        CommandHandler handler = new CommandHandler(dispatcher);

        handler.callback.applyData(new JSONObject("{\"cmd\":\"game\",\"state\":\"s\",\"dataJson\":{}}"));

        assertEquals(1, dispatcher.commands.size());
        String[] c = dispatcher.commands.get(0);
        assertEquals("game", c[0]);
        // The absent param arrives as an empty string, not null.
        assertEquals("", c[1]);
        assertEquals("s", c[2]);
        // An empty dataJson object is passed as the text "{}".
        assertEquals("{}", c[3]);
    }
}

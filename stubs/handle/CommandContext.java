// Stand-in for the mini-game SDK's CommandContext (package handle): one game command's context: its
// state and the element through which the answer goes back to the game.
package handle;

import app.element.TemplateElement;

public class CommandContext {
    public final String state;
    public final TemplateElement callback;

    public CommandContext(String state, TemplateElement callback) {
        this.state = state;
        this.callback = callback;
    }
}

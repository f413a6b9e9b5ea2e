/*
 * Turns JSON updates delivered to a TemplateElement callback into dispatched custom commands. The
 * constructor keeps the session and builds the callback once. Each onUpdate pulls cmd, param,
 * state and dataJson out of the update, logs them to file and logcat, and passes them with a
 * CommandContext to the session. The session must be a CommandDispatcher, or the cast throws.
 */
package app.command;

import session.CommandDispatcher;
import session.CommandReceiver;

import handle.CommandContext;

import org.json.JSONException;
import org.json.JSONObject;

import logging.LogTagHelper;

import app.element.TemplateElement;
import app.util2.LogBuilder;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

/**
 * 自定义消息处理器
 */
public class CommandHandler {
    public static final String TAG = LogTagHelper.makeTag(CommandHandler.class, LogBuilder.createBuilder("SudMGP "));
    public TemplateElement callback;
    public CommandReceiver session;

    public CommandHandler(CommandReceiver session) {
        this.session = session;
        initCallback();
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override; calling it again replaces
     * the callback.
     */
    public final void initCallback() {
        callback = new TemplateElement() {
            @Override
            public void render() {

            }

            @Override
            public void buildContent() {
            }

            @Override
            public void removeViews() {
            }

            @Override
            public void onUpdate(JSONObject data) {
                String cmd = "";
                String param = "";
                String state = "";
                String dataJson = "";
                // Each field is read on its own. A missing or mistyped key leaves only that field
                // as an empty string, and the command is still dispatched.
                param = data.optString("param", "");
                state = data.optString("state", "");
                JSONObject dataObj = data.optJSONObject("dataJson");
                dataJson = dataObj != null ? dataObj.toString() : "";
                try {
                    // If cmd is missing, getString throws, the trace is printed and cmd stays
                    // empty, so dispatch still runs with an empty command.
                    cmd = data.getString("cmd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The context carries this same callback, the one whose onUpdate is running.
                CommandContext ctx = new CommandContext(state, CommandHandler.this.callback);
                String msg = String.format("handleCmd cmd = %s, param = %s, state = %s, dataJson = %s", cmd, param, state, dataJson);
                LogUtils.file("SUDGameCustomCommandHandler", msg);
                SudLogger.d(TAG, msg);
                ((CommandDispatcher) session).dispatch(cmd, param, state, dataJson, ctx);
            }
        };
    }
}

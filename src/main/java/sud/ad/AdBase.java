/*
 * Base for ad APIs, giving them one helper that sends failures to script code as an "_error"
 * event.
 */
package sud.ad;

import jsapi.JsApi;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBase extends JsApi {

    public AdBase(String adUnitId) {
    }

    /**
     * Builds {errMsg, errCode}; a JSONException from put is ignored and the event is still
     * dispatched.
     */
    public final void sendError(String errorMsg, int errorCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("errMsg", errorMsg);
            object.put("errCode", errorCode);
        } catch (JSONException ignored) {
        }
        dispatch("_error", object);
    }
}

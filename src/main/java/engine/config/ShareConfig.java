/*
 * Reads five share fields with opt accessors, so absent keys fall back to empty strings or false
 * instead of throwing. For that reason parse declares no JSONException.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONObject;

public final class ShareConfig extends BaseConfig {

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) {
        String sessionFrom = jsonObject.optString("sessionFrom");
        boolean showMessageCard = jsonObject.optBoolean("showMessageCard");
        String sendMessageTitle = jsonObject.optString("sendMessageTitle");
        String sendMessagePath = jsonObject.optString("sendMessagePath");
        String sendMessageImg = jsonObject.optString("sendMessageImg");
    }

}

/*
 * Reads the appId, path, extraData and envVersion fields from JSON. "appId" is required, and
 * getString throws JSONException when it is absent. The other three fields are optional, and
 * extraData is accepted as either an object or a string. Both methods are final.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiniProgramConfig extends BaseConfig {

    @Override
    public final void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) throws JSONException {
        String appId = jsonObject.getString("appId");
        String path = jsonObject.optString("path");
        JSONObject extraData = jsonObject.optJSONObject("extraData");
        if (extraData != null) {
            extraData.toString();
        } else {
            jsonObject.optString("extraData");
        }
        String envVersion = jsonObject.optString("envVersion");
    }

}

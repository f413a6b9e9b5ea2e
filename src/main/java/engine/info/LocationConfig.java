/*
 * Reads an optional "type" string and "altitude" flag from JSON, defaulting to an empty string and
 * false. Both methods are final.
 */
package engine.info;

import engine.base.BaseConfig;

import org.json.JSONObject;

public final class LocationConfig extends BaseConfig {

    @Override
    public final void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) {
        String type = jsonObject.optString("type");
        boolean altitude = jsonObject.optBoolean("altitude");
    }


}

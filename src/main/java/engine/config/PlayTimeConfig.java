/*
 * parse reads "todayPlayedTime" as a long. getLong throws JSONException when the key is missing or
 * cannot be converted to a number.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayTimeConfig extends BaseConfig {

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) throws JSONException {
        long todayPlayedTime = jsonObject.getLong("todayPlayedTime");
    }

}

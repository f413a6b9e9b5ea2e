/*
 * Reads "timeout" with optLong, so a missing or non-numeric value yields 0 instead of throwing.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONObject;

public class TimeoutConfig extends BaseConfig {

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) {
        long timeout = jsonObject.optLong("timeout");
    }

}

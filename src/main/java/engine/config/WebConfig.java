/*
 * Reads "withCredentials", which is false when absent, and "lang", which falls back to "en" when
 * missing. parse is final, so subclasses such as ThrowConfig keep it unchanged.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONObject;

public class WebConfig extends BaseConfig {

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) {
        boolean withCredentials = jsonObject.optBoolean("withCredentials");
        String lang = jsonObject.optString("lang", "en");
    }

}

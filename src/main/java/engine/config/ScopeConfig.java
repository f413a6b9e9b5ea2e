/*
 * parse reads the required "scope" value, and a missing key makes getString throw JSONException.
 * validate only calls BaseConfig.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScopeConfig extends BaseConfig {

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public final void parse(JSONObject jsonObject) throws JSONException {
        String scope = jsonObject.getString("scope");
    }

}

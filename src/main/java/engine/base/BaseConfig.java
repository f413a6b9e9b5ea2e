package engine.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the parameter objects of the game APIs: parse reads the call's JSON parameters, validate
 * checks them. A config without parameters reads nothing.
 */
public abstract class BaseConfig {

    public void validate() {
    }

    public void parse(JSONObject jsonObject) throws JSONException {
    }
}

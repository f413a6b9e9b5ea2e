/*
 * Stub update API: it accepts only "apply", which does nothing, and it logs an error under the
 * "WXGame" tag when created.
 */
package wx.update;

import android.util.Log;

import jsapi.JsApi;

import org.json.JSONObject;

public final class UpdateApi extends JsApi {

    @Override
    public final boolean handleEvent(String name, JSONObject data) {
        // Only "apply" returns true; every other name returns false.
        switch (name) {
            case "apply":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onCreate() {
        Log.e("WXGame", "未找到更新监听器");
    }

    @Override
    public void release() {
    }

    public static class WxUpdateFactory extends JsApi.AdFactory {
        @Override
        public final JsApi create(JSONObject data) {
            // The payload is ignored, and every call returns a new UpdateApi.
            return new UpdateApi();
        }
    }
}

/*
 * Rewarded ad API with the same behaviour as the interstitial one: it accepts "load" and "show",
 * reports error 1008 when created, and is built from an adUnitId alone.
 */
package sud.ad;

import jsapi.JsApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardAd extends AdBase {

    @Override
    public final boolean handleEvent(String name, JSONObject data) {
        // Only "load" and "show" return true; every other event name returns false.
        switch (name) {
            case "load":
                return true;
            case "show":
                return true;
            default:
                return false;
        }
    }

    public RewardAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void release() {
    }


    public static class RewardFactory extends JsApi.AdFactory {
        @Override
        public JsApi create(JSONObject data) {
            try {
                // Without an adUnitId the factory prints the exception and returns null.
                String adUnitId = data.getString("adUnitId");
                return new RewardAd(adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void onCreate() {
        sendError("没有广告模块", 1008);
    }
}

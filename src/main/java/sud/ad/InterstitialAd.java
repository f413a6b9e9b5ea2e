/*
 * Interstitial ad API that accepts "load" and "show" events but has no ad backend. When created,
 * it reports error 1008 through sendError. Its factory needs only an adUnitId.
 */
package sud.ad;

import jsapi.JsApi;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd extends AdBase {

    @Override
    public final boolean handleEvent(String name, JSONObject data) {
        // Any name other than "load" or "show" returns false; the two accepted names cause no
        // further action.
        switch (name) {
            case "load":
                return true;
            case "show":
                return true;
            default:
                return false;
        }
    }

    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void release() {
    }

    public static class InterstitialFactory extends JsApi.AdFactory {
        @Override
        public JsApi create(JSONObject data) {
            try {
                // A missing adUnitId throws JSONException, so create returns null and no ad
                // exists.
                String adUnitId = data.getString("adUnitId");
                return new InterstitialAd(adUnitId);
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

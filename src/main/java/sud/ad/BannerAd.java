/*
 * Banner ad API that accepts style, show and hide events and has no ad backend of its own. Its
 * factory builds an instance from an ad unit id and a style object. On creation it reports error
 * 1008 through sendError.
 */
package sud.ad;

import jsapi.JsApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerAd extends AdBase {

    @Override
    public final boolean handleEvent(String name, JSONObject data) {
        switch (name) {
            case "style":
                String prop = data.optString("prop");
                switch (prop) {
                    case "left":
                    case "top":
                    case "width":
                    case "height":
                        // For the four layout props the value is read and then not used; any other
                        // prop also ends with true.
                        data.optInt("value");
                        return true;
                }
                return true;
            case "show":
                return true;
            case "hide":
                return true;
            default:
                return false;
        }
    }

    public BannerAd(String adUnitId, int left, int top, int width, int height) {
        super(adUnitId);
    }

    @Override
    public void release() {

    }

    /**
     * Builds a BannerAd from the script payload; adUnitId and style are required.
     */
    public static class BannerFactory extends JsApi.AdFactory {
        @Override
        public final JsApi create(JSONObject data) {
            try {
                // getString and getJSONObject throw when the key is missing, and that path returns
                // null instead of an ad.
                String adUnitId = data.getString("adUnitId");
                JSONObject style = data.getJSONObject("style");
                // optInt makes missing coordinates default to 0, so a style of {} gives a 0x0
                // banner at (0, 0).
                int left = style.optInt("left");
                int top = style.optInt("top");
                int width = style.optInt("width");
                int height = style.optInt("height");
                return new BannerAd(adUnitId, left, top, width, height);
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

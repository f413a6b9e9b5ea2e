/*
 * Checks, under Robolectric, how the ad and update objects behave when their factories build them.
 * A banner built from an ad unit id and a style reports error 1008 through its callback during
 * onCreate, and still claims the show event. Each ad factory returns null when the JSON lacks what
 * it needs. The update object claims apply but not check.
 */
package sud.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jsapi.JsApi;
import wx.update.UpdateApi;

/** The game's ad and update APIs, as the script runtime creates and calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdApisTest {

    @Test
    public void anAdTellsTheScriptThatThereIsNoAdModule() throws Exception {
        JsApi banner = new BannerAd.BannerFactory().create(new JSONObject("{\"adUnitId\":\"u1\",\"style\":{\"left\":1,\"top\":2}}"));
        final List<String> events = new ArrayList<>();
        final List<JSONObject> data = new ArrayList<>();
        // Records each event and its payload in the same order, so the single _error that onCreate
        // delivers can be checked.
        banner.callback = (event, payload) -> {
            events.add(event);
            data.add(payload);
        };

        banner.onCreate();

        assertEquals("[_error]", events.toString());
        assertEquals(1008, data.get(0).getInt("errCode"));
        assertEquals("没有广告模块", data.get(0).getString("errMsg"));
        // The boolean from handleEvent says whether the object takes the event: show is taken and
        // load is not.
        assertTrue(banner.handleEvent("show", new JSONObject()));
        assertFalse(banner.handleEvent("load", new JSONObject()));
    }

    @Test
    public void factoriesRefuseParametersWithoutTheirRequiredKeys() throws Exception {
        assertNull(new BannerAd.BannerFactory().create(new JSONObject("{\"adUnitId\":\"u1\"}")));
        assertNull(new RewardAd.RewardFactory().create(new JSONObject("{}")));
        assertNull(new InterstitialAd.InterstitialFactory().create(new JSONObject("{}")));
        JsApi update = new UpdateApi.WxUpdateFactory().create(new JSONObject());
        assertTrue(update.handleEvent("apply", new JSONObject()));
        assertFalse(update.handleEvent("check", new JSONObject()));
    }
}

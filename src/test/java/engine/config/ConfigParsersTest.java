/*
 * Robolectric tests of the BaseConfig parsers used by the game APIs. One JSON object carrying
 * every key is given to each parser's parse and then validate, and the two card parsers must
 * produce one entry per card. An empty object must make each parser with required keys throw
 * JSONException.
 */
package engine.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import engine.base.BaseConfig;
import engine.info.LocationConfig;

/** The parameter parsers of the game APIs. */
@RunWith(RobolectricTestRunner.class)
public class ConfigParsersTest {

    /**
     * The two cards carry cardExt in different forms, an object in the first and a JSON string in
     * the second, so each card parser must accept both.
     */
    private static final String CONFIG = "{"
            + "\"appId\":\"wx01\",\"path\":\"pages/index\",\"extraData\":{\"k\":1},\"envVersion\":\"release\","
            + "\"scope\":\"scope.userInfo\",\"todayPlayedTime\":120,\"timeout\":3000,"
            + "\"withCredentials\":true,\"type\":\"gcj02\",\"altitude\":true,\"sessionFrom\":\"room\","
            + "\"cardList\":[{\"cardId\":\"c1\",\"cardExt\":{\"n\":1},\"code\":\"x\"},"
            + "{\"cardId\":\"c2\",\"cardExt\":\"{}\",\"code\":\"y\"}]}";

    @Test
    public void aConfigWithEveryKeyIsReadByEachParserAndCardListsGiveOneEntryPerCard() throws Exception {
        JSONObject json = new JSONObject(CONFIG);
        BaseConfig[] parsers = {new MiniProgramConfig(), new ScopeConfig(), new PlayTimeConfig(), new TimeoutConfig(),
                new WebConfig(), new ThrowConfig(), new ShareConfig(), new LocationConfig(), new DefaultConfig()};
        for (BaseConfig parser : parsers) {
            // parse runs before validate for each parser, since validate checks what parse read.
            parser.parse(json);
            parser.validate();
        }
        CardConfig cards = new CardConfig();
        cards.parse(json);
        assertEquals(2, cards.cards.length);
        // The second card, whose cardExt is a string, still yields a non-null entry.
        assertNotNull(cards.cards[1]);
        CardListConfig cardList = new CardListConfig();
        cardList.parse(json);
        assertEquals(2, cardList.cards.length);
    }

    @Test
    public void missingRequiredKeysAreErrors() {
        BaseConfig[] parsers = {new MiniProgramConfig(), new ScopeConfig(), new PlayTimeConfig(), new CardConfig(), new CardListConfig()};
        for (BaseConfig parser : parsers) {
            try {
                parser.parse(new JSONObject());
                // Reached only when parse returns normally, which counts as a failure naming the
                // parser class.
                fail(parser.getClass().getSimpleName() + " accepted an empty config");
            } catch (JSONException expected) {
            }
        }
    }
}

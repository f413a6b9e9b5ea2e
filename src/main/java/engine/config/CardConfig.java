/*
 * Parses a required "cardList" JSON array into a cards array of the same length, holding one
 * CardInfo per entry. Each entry must contain "cardId" and a "cardExt" that is either an object or
 * a plain value. Otherwise org.json throws JSONException and parsing stops, leaving cards
 * allocated but only partly filled. validate defers entirely to BaseConfig.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardConfig extends BaseConfig {

    public CardInfo[] cards;

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public void parse(JSONObject jsonObject) throws JSONException {
        JSONArray cardList = jsonObject.getJSONArray("cardList");
        if (cardList != null) {
            cards = new CardInfo[cardList.length()];
            for (int i = 0; i < cardList.length(); i++) {
                JSONObject objectAt = cardList.getJSONObject(i);

                CardInfo cardInfo = new CardInfo();

                String cardId = objectAt.getString("cardId");
                JSONObject cardExt = objectAt.optJSONObject("cardExt");

                if (cardExt != null) {
                    cardExt.toString();
                } else {
                    objectAt.getString("cardExt");
                }
                cards[i] = cardInfo;
            }
        }
    }

    public static class CardInfo {

    }

}

/*
 * Parses the "cardList" JSON array into a cards array of matching size, holding one CardEntry per
 * element. Each element must contain "cardId" and "code", or getString throws JSONException. One
 * bad element aborts the whole parse and leaves cards allocated but only partly filled.
 */
package engine.config;

import engine.base.BaseConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardListConfig extends BaseConfig {

    public CardEntry[] cards;

    @Override
    public void validate() {
        super.validate();
    }

    @Override
    public void parse(JSONObject jsonObject) throws JSONException {
        JSONArray cardList = jsonObject.getJSONArray("cardList");
        if (cardList != null) {
            cards = new CardEntry[cardList.length()];
            for (int i = 0; i < cardList.length(); i++) {
                JSONObject objectAt = cardList.getJSONObject(i);
                CardEntry cardInfo = new CardEntry();
                String cardId = objectAt.getString("cardId");
                String code = objectAt.getString("code");
                cards[i] = cardInfo;
            }
        }
    }

    public static class CardEntry {
    }

}

// Stand-in for the app's backend (part of StubServer): what the server sells, its seed data. Lists
// are keyed by the kind of item the app's API names (GiftItem: gift tabs; ChargeItem: recharge
// products; ChargeVipItem: VIP months; PropList: mall props, currencyType 0 gold / 1 silver). Prices
// are in gold; nothing here can be bought for money (no payment succeeds on this server).
package com.mobile.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Catalog {
    private static final String DATA = "{"
            + "\"GiftItem\": [{\"title\": \"Gift\", \"gift\": ["
            + "  {\"giftId\": 1, \"giftName\": \"Rose\", \"goldPrice\": 10, \"priceType\": 0, \"giftType\": 1, \"canGive\": true, \"seqNo\": 1},"
            + "  {\"giftId\": 2, \"giftName\": \"Car\", \"goldPrice\": 1000, \"priceType\": 0, \"giftType\": 1, \"canGive\": true, \"seqNo\": 2}]}],"
            + "\"ChargeItem\": ["
            + "  {\"chargeProdId\": \"gold_100\", \"prodName\": \"100 gold\", \"goldAmount\": 100, \"amount\": \"0.99\", \"amountUsd\": \"0.99\", \"amountLong\": 99},"
            + "  {\"chargeProdId\": \"gold_1200\", \"prodName\": \"1200 gold\", \"goldAmount\": 1200, \"amount\": \"9.99\", \"amountUsd\": \"9.99\", \"amountLong\": 999}],"
            + "\"ChargeVipItem\": ["
            + "  {\"chargeProdId\": \"vip_1\", \"prodName\": \"VIP 1 month\", \"month\": 1, \"goldNum\": \"3000\", \"amount\": \"4.99\", \"amountUsd\": 499, \"amountLong\": 499}],"
            + "\"PropList\": ["
            + "  {\"id\": 11, \"propId\": 11, \"propName\": \"Frame\", \"propType\": 1, \"dayNum\": 7, \"goldPrice\": 500, \"currencyType\": 0},"
            + "  {\"id\": 12, \"propId\": 12, \"propName\": \"Bubble\", \"propType\": 2, \"dayNum\": 7, \"goldPrice\": 200, \"currencyType\": 1}]"
            + "}";

    private final JsonObject data = JsonParser.parseString(DATA).getAsJsonObject();

    /** The items of a kind (by the simple name of the app's bean), or null when the server sells none. */
    JsonArray items(Class<?> type) {
        JsonElement e = type == null ? null : data.get(type.getSimpleName());
        return e == null ? null : e.getAsJsonArray().deepCopy();
    }

    /** The gold price of a gift, or -1 for an unknown gift. */
    long giftPrice(String giftId) {
        for (JsonElement tab : data.getAsJsonArray("GiftItem")) {
            for (JsonElement gift : tab.getAsJsonObject().getAsJsonArray("gift")) {
                if (gift.getAsJsonObject().get("giftId").getAsString().equals(giftId)) {
                    return gift.getAsJsonObject().get("goldPrice").getAsLong();
                }
            }
        }
        return -1;
    }
}

// Stand-in for the app's backend (part of StubServer): what the server sells, its seed data. Lists
// are keyed by the kind of item the app's API names (GiftItem: gift tabs; ChargeItem: recharge
// products; ChargeVipItem: VIP months; PropList: mall props, currencyType 0 gold / 1 silver;
// CallPriceBean: gold per minute of a video / voice call; MusicBean: the room music library;
// CountryRegionBean / CountryBean: the countries users sign up from, each with a region and a city;
// RoomBackgroundBean: the backgrounds a room owner may pick; GuardConfDataBean: a guard's price in
// gold and its days, by tier gold / silver / copper). Prices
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
            + "  {\"chargeProdId\": \"vip_1\", \"prodName\": \"VIP 1 month\", \"month\": 1, \"goldNum\": \"3000\", \"amount\": \"4.99\", \"amountUsd\": 499, \"amountLong\": 499},"
            + "  {\"chargeProdId\": \"vip_3\", \"prodName\": \"VIP 3 months\", \"month\": 3, \"goldNum\": \"8000\", \"amount\": \"12.99\", \"amountUsd\": 1299, \"amountLong\": 1299}],"
            + "\"MusicBean\": ["
            + "  {\"name\": \"Moon River\", \"singer\": \"Stand-in\", \"hashVal\": \"moon-river\", \"type\": 1, \"cover\": \"\", \"size\": 16044, \"url\": \"{base}media/moon-river.wav\"},"
            + "  {\"name\": \"Blue Sky\", \"singer\": \"Stand-in\", \"hashVal\": \"blue-sky\", \"type\": 1, \"cover\": \"\", \"size\": 16044, \"url\": \"{base}media/blue-sky.wav\"}],"
            + "\"RoomBackgroundBean\": ["
            + "  {\"id\": 1, \"name\": \"Starry night\", \"status\": 1, \"backdropUrl\": \"{base}bg/starry-night.png\"},"
            + "  {\"id\": 2, \"name\": \"Beach\", \"status\": 1, \"backdropUrl\": \"{base}bg/beach.png\"}],"
            + "\"CallPriceBean\": {\"videoGold\": 60, \"voiceGold\": 30},"
            + "\"GuardConfDataBean\": {"
            + "  \"goldList\": [{\"id\": 21, \"price\": 3000, \"guardDay\": 7}, {\"id\": 22, \"price\": 10000, \"guardDay\": 30}],"
            + "  \"silverList\": [{\"id\": 31, \"price\": 1000, \"guardDay\": 7}, {\"id\": 32, \"price\": 3500, \"guardDay\": 30}],"
            + "  \"copperList\": [{\"id\": 41, \"price\": 300, \"guardDay\": 7}, {\"id\": 42, \"price\": 1000, \"guardDay\": 30}]},"
            + "\"CountryRegionBean\": ["
            + "  {\"country\": \"Vietnam\", \"areaCode\": \"+84\", \"countryImage\": \"\", \"regionList\": ["
            + "    {\"id\": 1, \"country\": \"Vietnam\", \"name\": \"Hanoi\", \"cityList\": [{\"id\": 11, \"regionId\": \"1\", \"country\": \"Vietnam\", \"name\": \"Ba Dinh\"}]}]},"
            + "  {\"country\": \"Indonesia\", \"areaCode\": \"+62\", \"countryImage\": \"\", \"regionList\": ["
            + "    {\"id\": 2, \"country\": \"Indonesia\", \"name\": \"Jakarta\", \"cityList\": [{\"id\": 21, \"regionId\": \"2\", \"country\": \"Indonesia\", \"name\": \"Menteng\"}]}]},"
            + "  {\"country\": \"Thailand\", \"areaCode\": \"+66\", \"countryImage\": \"\", \"regionList\": ["
            + "    {\"id\": 3, \"country\": \"Thailand\", \"name\": \"Bangkok\", \"cityList\": [{\"id\": 31, \"regionId\": \"3\", \"country\": \"Thailand\", \"name\": \"Pathum Wan\"}]}]}],"
            + "\"PropList\": ["
            + "  {\"id\": 11, \"propId\": 11, \"propName\": \"Frame\", \"propType\": 1, \"dayNum\": 7, \"goldPrice\": 500, \"currencyType\": 0},"
            + "  {\"id\": 12, \"propId\": 12, \"propName\": \"Bubble\", \"propType\": 2, \"dayNum\": 7, \"goldPrice\": 200, \"currencyType\": 1}]"
            + "}";

    private final JsonObject data;

    /** base: the server's own address, where the songs' files are served (media/<hashVal>.wav). */
    Catalog(String base) {
        data = JsonParser.parseString(DATA.replace("{base}", base)).getAsJsonObject();
        // The country list (CountryBean) and the countries with their regions and cities are one list.
        data.add("CountryBean", data.get("CountryRegionBean"));
    }

    /** A country the server knows by name (areaCode, countryImage, regionList), or null. */
    JsonObject country(String name) {
        for (JsonElement c : data.getAsJsonArray("CountryRegionBean")) {
            if (c.getAsJsonObject().get("country").getAsString().equals(name)) {
                return c.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The file of a song the server offers (one second of silence, 8 kHz 16-bit mono WAV), or null. */
    byte[] media(String path) {
        for (JsonElement song : data.getAsJsonArray("MusicBean")) {
            if (path.equals("/media/" + song.getAsJsonObject().get("hashVal").getAsString() + ".wav")) {
                java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 16000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                b.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                        .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                        .put("data".getBytes()).putInt(16000);
                return b.array();
            }
        }
        return null;
    }

    /** The items of a kind (by the simple name of the app's bean), or null when the server sells none. */
    JsonArray items(Class<?> type) {
        JsonElement e = type == null ? null : data.get(type.getSimpleName());
        return e == null || !e.isJsonArray() ? null : e.getAsJsonArray().deepCopy();
    }

    /** The server's single object of a kind (e.g. its call prices), or null when it has none. */
    JsonElement item(Class<?> type) {
        JsonElement e = type == null ? null : data.get(type.getSimpleName());
        return e == null || !e.isJsonObject() ? null : e.deepCopy();
    }

    /** A prop of the malls by its propId, or null. */
    JsonObject prop(String propId) {
        for (JsonElement p : data.getAsJsonArray("PropList")) {
            if (p.getAsJsonObject().get("propId").getAsString().equals(propId)) {
                return p.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** A guard's price entry (id, price, guardDay) with its tier ("gold", "silver", "copper"), or null. */
    JsonObject guard(String guardId) {
        for (java.util.Map.Entry<String, JsonElement> tier : data.getAsJsonObject("GuardConfDataBean").entrySet()) {
            for (JsonElement g : tier.getValue().getAsJsonArray()) {
                if (g.getAsJsonObject().get("id").getAsString().equals(guardId)) {
                    JsonObject found = g.getAsJsonObject().deepCopy();
                    found.addProperty("tier", tier.getKey().replace("List", ""));
                    return found;
                }
            }
        }
        return null;
    }

    /** The gold a minute of a call costs: type 6 a voice call, else a video call. */
    long callPrice(String type) {
        return data.getAsJsonObject("CallPriceBean").get("6".equals(type) ? "voiceGold" : "videoGold").getAsLong();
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

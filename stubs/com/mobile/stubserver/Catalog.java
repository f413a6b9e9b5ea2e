// Stand-in for the app's backend (part of StubServer): what the server sells, its seed data. Lists
// are keyed by the kind of item the app's API names (GiftItem: gift tabs; ChargeItem: recharge
// products; ChargeVipItem: VIP months; PropList: mall props (propType 1 a frame, 6 a chat bubble,
// each with its picture served here), currencyType 0 gold / 1 silver;
// CallPriceBean: gold per minute of a video / voice call; MusicBean: the room music library;
// CountryRegionBean / CountryBean: the countries users sign up from, each with a region and a city;
// RoomBackgroundBean: the backgrounds a room owner may pick; GuardConfDataBean: a guard's price in
// gold and its days, by tier gold / silver / copper; InitData: the app's feature switches, all
// on; WebConfigBean: the web pages the app opens, a plain page each served here; SudGameList: the
// mini-games; EmojiSvgaBean: the animated emoji of each pack (bag), each with its SVGA file served
// here). Prices are in gold; nothing here can be bought for money (no payment succeeds on this server).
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
            + "\"InitData\": {\"plazaStatus\": true, \"redpacketStatus\": true},"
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
            + "  {\"id\": 11, \"propId\": 11, \"propName\": \"Frame\", \"propType\": 1, \"dayNum\": 7, \"goldPrice\": 500, \"currencyType\": 0,"
            + "   \"picUrl\": \"{base}prop/frame.png\"},"
            + "  {\"id\": 12, \"propId\": 12, \"propName\": \"Bubble\", \"propType\": 6, \"dayNum\": 7, \"goldPrice\": 200, \"currencyType\": 1,"
            + "   \"picUrl\": \"{base}prop/bubble.png\", \"vggUrl\": \"{base}prop/bubble.png\", \"mountVggUrl\": \"{base}prop/bubble.png\"}]"
            + "}";

    /** The web pages of WebConfigBean (all but the app's home page, which this server has none of). */
    private static final String[] PAGES = {"proxyGoldUrl", "familyGoldUrl", "rechargeUrl", "withdrawUrl",
            "goldTaskUrl", "diamondTaskUrl", "myLevelUrl", "nobleLevelUrl", "diamondExchangeGoldUrl",
            "ferrisWheelUrl", "luckGiftUrl", "playMinerUrl", "playZoolUrl", "billGoldUrl", "billSilverUrl",
            "billDiamondUrl", "familyAgreementUrl", "guildUrl"};
    /** Mini-games (mg_id, name) and the emoji packs (bag, how many animated emoji). */
    private static final String[][] GAMES = {{"1001", "Ludo"}, {"1002", "Draw and guess"}};
    private static final String[][] EMOJI = {{"bean", "2"}, {"cookies", "1"}, {"panda", "1"}, {"cat", "1"}, {"pig", "1"}};

    private final JsonObject data;

    /** base: the server's own address, where the songs' files are served (media/<hashVal>.wav). */
    Catalog(String base) {
        data = JsonParser.parseString(DATA.replace("{base}", base)).getAsJsonObject();
        // The country list (CountryBean) and the countries with their regions and cities are one list.
        data.add("CountryBean", data.get("CountryRegionBean"));
        JsonObject pages = new JsonObject();
        for (String page : PAGES) {
            // The level page's address is followed by its query ("level=2"), so it ends in "?".
            pages.addProperty(page, base + "web/" + page + ".html" + (page.equals("myLevelUrl") ? "?" : ""));
        }
        pages.addProperty("sendImageButton", "1");
        data.add("WebConfigBean", pages);
        JsonArray games = new JsonArray();
        for (String[] g : GAMES) {
            JsonObject name = new JsonObject();
            JsonObject picture = new JsonObject();
            for (String locale : new String[]{"default", "en-GB", "en-US", "ms-BN", "ms-MY", "th-TH", "vi-VN", "zh-CN",
                    "zh-HK", "zh-MO", "zh-SG", "zh-TW"}) {
                name.addProperty(locale, g[1]);
                picture.addProperty(locale, base + "game/" + g[0] + ".png");
            }
            JsonObject game = new JsonObject();
            game.addProperty("mg_id", Long.parseLong(g[0]));
            game.add("name", name);
            game.add("desc", name);
            for (String size : new String[]{"big_loading_pic", "thumbnail80x80", "thumbnail128x128", "thumbnail192x192", "thumbnail332x332"}) {
                game.add(size, picture);
            }
            game.add("game_mode_list", new JsonArray());
            games.add(game);
        }
        JsonObject list = new JsonObject();
        list.add("mg_info_list", games);
        JsonObject sud = new JsonObject();
        sud.addProperty("ret_code", 0);
        sud.addProperty("ret_msg", "");
        sud.add("data", list);
        data.add("SudGameList", sud);
        JsonArray emoji = new JsonArray();
        for (String[] pack : EMOJI) {
            for (int i = 1; i <= Integer.parseInt(pack[1]); i++) {
                JsonObject e = new JsonObject();
                e.addProperty("bag", pack[0]);
                e.addProperty("urlPrefix", base + "emoji/");
                e.addProperty("png", base + "emoji/" + pack[0] + "-" + i + ".png");
                e.addProperty("svga", base + "emoji/" + pack[0] + "-" + i + ".svga");
                emoji.add(e);
            }
        }
        data.add("EmojiSvgaBean", emoji);
    }

    /** The animated emoji of one pack. */
    JsonArray emoji(String bag) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("EmojiSvgaBean")) {
            if (e.getAsJsonObject().get("bag").getAsString().equals(bag)) {
                list.add(e.deepCopy());
            }
        }
        return list;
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

    /**
     * A file the server offers, or null: a prop's picture (PNG), a song (one second of silence,
     * 8 kHz 16-bit mono WAV), a web page (plain HTML naming it) or an emoji's animation (a minimal
     * SVGA 2 file: the zlib-packed movie of 64×64 at 20 fps, 20 frames, nothing drawn).
     */
    byte[] media(String path) {
        if (path.equals("/prop/frame.png") || path.equals("/prop/bubble.png")) {
            // A frame: an amber ring round a clear middle as wide as the picture it goes round
            // (50/80 of it), a plain PNG; a bubble: a purple rounded box.
            boolean frame = path.equals("/prop/frame.png");
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, frame ? 80 : 48,
                    java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(frame ? 0xFFC107 : 0x7E57C2));
            if (frame) {
                g.setStroke(new java.awt.BasicStroke(12));
                g.drawOval(7, 7, 66, 66);
            } else {
                g.fillRoundRect(0, 0, 80, 48, 24, 24);
            }
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("png").next();
                javax.imageio.metadata.IIOMetadata meta = writer.getDefaultImageMetadata(
                        javax.imageio.ImageTypeSpecifier.createFromRenderedImage(image), null);
                if (!frame) {
                    // The bubble is a compiled nine-patch, as aapt writes a .9.png: an npTc chunk
                    // (Android's serialized Res_png_9patch) whose middle (x 24-56, y 16-32)
                    // stretches, with padding for the words; offsets in the machine's (little-
                    // endian) order, divs, padding and the 9 region colours (1: none) big-endian.
                    java.nio.ByteBuffer chunk = java.nio.ByteBuffer.allocate(84);
                    chunk.put((byte) 0).put((byte) 2).put((byte) 2).put((byte) 9);
                    chunk.order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(32).putInt(40);
                    chunk.order(java.nio.ByteOrder.BIG_ENDIAN).putInt(20).putInt(20).putInt(12).putInt(12);
                    chunk.order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(48);
                    chunk.order(java.nio.ByteOrder.BIG_ENDIAN).putInt(24).putInt(56).putInt(16).putInt(32);
                    while (chunk.hasRemaining()) {
                        chunk.putInt(1);
                    }
                    javax.imageio.metadata.IIOMetadataNode unknown = new javax.imageio.metadata.IIOMetadataNode("UnknownChunk");
                    unknown.setAttribute("type", "npTc");
                    unknown.setUserObject(chunk.array());
                    javax.imageio.metadata.IIOMetadataNode chunks = new javax.imageio.metadata.IIOMetadataNode("UnknownChunks");
                    chunks.appendChild(unknown);
                    javax.imageio.metadata.IIOMetadataNode root = new javax.imageio.metadata.IIOMetadataNode("javax_imageio_png_1.0");
                    root.appendChild(chunks);
                    meta.mergeTree("javax_imageio_png_1.0", root);
                }
                try (javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(png)) {
                    writer.setOutput(out);
                    writer.write(new javax.imageio.IIOImage(image, null, meta));
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return png.toByteArray();
        }
        for (String page : PAGES) {
            if (path.equals("/web/" + page + ".html")) {
                String title = page.replaceFirst("Url$", "").replaceAll("([A-Z])", " $1").toLowerCase(java.util.Locale.ROOT);
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        for (JsonElement e : data.getAsJsonArray("EmojiSvgaBean")) {
            if (path.startsWith("/emoji/") && e.getAsJsonObject().get("svga").getAsString().endsWith(path)) {
                // MovieEntity {1 version "2.0", 2 params {1 width 64f, 2 height 64f, 3 fps 20, 4 frames 20}}
                byte[] movie = {0x0a, 3, '2', '.', '0', 0x12, 14, 0x0d, 0, 0, (byte) 0x80, 0x42, 0x15, 0, 0, (byte) 0x80, 0x42,
                        0x18, 20, 0x20, 20};
                java.util.zip.Deflater zip = new java.util.zip.Deflater();
                zip.setInput(movie);
                zip.finish();
                byte[] out = new byte[64];
                int n = zip.deflate(out);
                zip.end();
                return java.util.Arrays.copyOf(out, n);
            }
        }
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

    /** A gift of the gift tabs by its giftId, or null. */
    JsonObject gift(String giftId) {
        for (JsonElement tab : data.getAsJsonArray("GiftItem")) {
            for (JsonElement gift : tab.getAsJsonObject().getAsJsonArray("gift")) {
                if (gift.getAsJsonObject().get("giftId").getAsString().equals(giftId)) {
                    return gift.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** The gold price of a gift, or -1 for an unknown gift. */
    long giftPrice(String giftId) {
        JsonObject gift = gift(giftId);
        return gift == null ? -1 : gift.get("goldPrice").getAsLong();
    }
}

/*
 * Describes one prize event: the receiving user's uid and nick, and the gift's id, name, icon,
 * unit price, count and item type, plus whether the event is broadcast to the whole server. Each
 * field is only stored and returned, with no checks and no derived values.
 */
package com.base.core.prize;

import java.io.Serializable;

public class PrizeData implements Serializable {

    /**
     * Primitive fields default to 0 or false until they are set, so an unpopulated instance reads
     * as uid 0, count 0 and not full-server.
     */
    private long uid;									// 获取礼物等物品的用户的uid

    private String nick;                              // 获取礼物等物品的用户的名字

    private String giftName;                         // 礼物名字

    private String giftUrl;                          // 礼物icon

    private int giftId;                              //礼物id
    private int count;                                  // 获得的数量

    private int goldPrice;                              // 礼物的单价

    private int itemType;                               // 物品类型

    private boolean isFull;                         //是否是全服播


    public int getCount() {
        return count;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getItemType() {
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The getter is named isIsFull and the setter setIsFull, so JavaBeans introspection derives a
     * property called isFull from this pair.
     */
    public boolean isIsFull() {
        return isFull;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}

/*
 * Carries one gift event as a plain Serializable holder: the sender and the receiver, the gift
 * with its count and price, where it goes in a room, and flags and URLs for display effects.
 * Nothing is checked or computed here. Each setter stores its argument and each getter returns it
 * unchanged, so lists and maps are shared with the caller, not copied. Three fields start with a
 * set value: receiveUid is empty, not null; roomType is -1; and clickEffectResult is false. Every
 * other field keeps its Java default until its setter runs.
 */
package com.mobile.service.api.gift;

import com.mobile.service.api.room.PlayerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftMessage implements Serializable {

    /**
     * Fixed at 1, so Java serialization can still read streams written before compatible changes
     * such as added fields. Renaming a field drops its old value on read, and changing a field's
     * type makes older streams fail to read, because fields are matched by name and type.
     */
    private static final long serialVersionUID = 1L;

    private String content;
    private int    giftId;
    /**
     * The list passed to setGiftList is kept as that same object, so later changes made through
     * the caller's reference show up in this message; it is null until set.
     */
    private List<GiftInfo> giftList;
    private String giftName;
    private int    giftNum;
    private int    giftType;
    private int    goldPrice;
    /**
     * These fields are named with an "is" prefix, but their accessors are isAllMic/setAllMic and
     * isAllRoomMessage/setAllRoomMessage. JavaBeans-based tools therefore see properties named
     * allMic and allRoomMessage, while Java serialization uses the field names.
     */
    private boolean isAllMic;
    private boolean isAllRoomMessage;

    /**
     * vgg动画
     */
    private boolean vggEffect;
    /**
     * Follows the same pattern as isAllMic: the bean property is imGift, reached through isImGift
     * and setImGift.
     */
    private boolean isImGift;

    /**
     * Same pattern again: the bean property is heart, reached through isHeart and setHeart.
     */
    private boolean isHeart;

    private int msgGold;
    private long msgId;
    private String picUrl;

    /**
     * Declared as ArrayList rather than List, so setPlayerInfos accepts only an ArrayList and
     * getPlayerInfos hands back that same instance.
     */
    private ArrayList<PlayerInfo> playerInfos;
    private int priceType;
    private long propId;
    private String receiveAvatar;
    private String receiveNick;
    /**
     * Starts as an empty string, so a message whose receiver was never set returns "" instead of
     * null. Calling setReceiveUid(null) still stores null.
     */
    private String receiveUid = "";
    private double rewardDiamond;

    private long roomId;

    /**
     * Starts at -1 rather than Java's default 0, so getRoomType returns -1 until setRoomType runs.
     */
    private int roomType = -1;
    private String sendAvatar;
    private String sendNick;
    private int sendNobleLevel;
    private long sendUid;
    private long time;
    private int type;

    private String vggUrl;
    /**
     * Maps string keys to Integer values. The map is stored and returned as the same instance and
     * is null until setLuckTimes runs.
     */
    private Map<String, Integer> luckTimes;

    /**
     * 是否显示幸运特效
     */
    private boolean luckEffect;

    private boolean clickEffect;
    /**
     * Explicitly false, which matches the boolean default. It is read and written only through
     * isClickEffectResult and setClickEffectResult, separately from clickEffect.
     */
    private boolean clickEffectResult = false;

    public boolean isClickEffectResult() {
        return clickEffectResult;
    }

    public void setClickEffectResult(boolean clickEffectResult) {
        this.clickEffectResult = clickEffectResult;
    }

    public boolean isClickEffect() {
        return clickEffect;
    }

    /**
     * Returns the same field as isClickEffect. With both present, callers and tools that look for
     * either a get- or an is-prefixed accessor read the same clickEffect value.
     */
    public boolean getClickEffect() {
        return clickEffect;
    }

    public void setClickEffect(boolean clickEffect) {
        this.clickEffect = clickEffect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public boolean isImGift() {
        return isImGift;
    }

    public void setImGift(boolean imGift) {
        isImGift = imGift;
    }

    public boolean isAllMic() {
        return isAllMic;
    }

    public void setAllMic(boolean allMic) {
        this.isAllMic = allMic;
    }

    public int getMsgGold() {
        return msgGold;
    }

    public void setMsgGold(int msgGold) {
        this.msgGold = msgGold;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public ArrayList<PlayerInfo> getPlayerInfos() {
        return playerInfos;
    }

    public void setPlayerInfos(ArrayList<PlayerInfo> playerInfos) {
        this.playerInfos = playerInfos;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public long getPropId() {
        return propId;
    }

    public void setPropId(long propId) {
        this.propId = propId;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public double getRewardDiamond() {
        return rewardDiamond;
    }

    public void setRewardDiamond(double rewardDiamond) {
        this.rewardDiamond = rewardDiamond;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public int getSendNobleLevel() {
        return sendNobleLevel;
    }

    public void setSendNobleLevel(int sendNobleLevel) {
        this.sendNobleLevel = sendNobleLevel;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isAllRoomMessage() {
        return isAllRoomMessage;
    }

    public void setAllRoomMessage(boolean allRoomMessage) {
        isAllRoomMessage = allRoomMessage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVggEffect() {
        return vggEffect;
    }

    /**
     * Same pairing as getClickEffect: isVggEffect and getVggEffect both read vggEffect, and
     * setVggEffect is the only writer.
     */
    public boolean getVggEffect() {
        return vggEffect;
    }

    public void setVggEffect(boolean vggEffect) {
        this.vggEffect = vggEffect;
    }

    public boolean isHeart() {
        return isHeart;
    }

    public void setHeart(boolean heart) {
        isHeart = heart;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public Map<String, Integer> getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(Map<String, Integer> luckTimes) {
        this.luckTimes = luckTimes;
    }

    public boolean isLuckEffect() {
        return luckEffect;
    }

    /**
     * Same pairing again: getLuckEffect and isLuckEffect return the one luckEffect field.
     */
    public boolean getLuckEffect() {
        return luckEffect;
    }

    public void setLuckEffect(boolean luckEffect) {
        this.luckEffect = luckEffect;
    }

    /**
     * Being static, this is not a bean property. It only exposes the serialization constant
     * declared above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

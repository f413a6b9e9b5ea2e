/*
 * Serializable message carrying one exchange between a sender and a receiver: their string ids and
 * avatars, a heart count, an order id, a list of box entries and an imUid. The eight-argument
 * constructor sets every field at once, and setters can replace them later. The box list uses
 * IntimateSocketBean.BoxsDTO, so entries from an IntimateSocketBean can be passed in directly. The
 * BoxsDTO nested here is a separate type with the same fields.
 */
package com.mobile.service.api.intimate;

import java.io.Serializable;
import java.util.List;

public class IntimateMessage  implements Serializable {
    private Long heart;
    private String orderId;
    private String receiveAvatar;
    /**
     * User ids are strings here, while IntimateSocketBean holds them as Long, so moving ids
     * between the two needs a conversion such as String.valueOf.
     */
    private String receiveUid;
    private String sendAvatar;
    private String sendUid;

    /**
     * Keeps the caller's list without copying, so later changes to that list show up in this
     * message.
     */
    private List<IntimateSocketBean.BoxsDTO> boxs;
    private Long imUid;

    /**
     * The only constructor, taking values in this order: send id, send avatar, receive id, receive
     * avatar, heart, order id, boxes, imUid. Swapping the id or avatar arguments still compiles,
     * because all four share the type String.
     */
    public IntimateMessage(String senduid, String sendAvatar, String receiveuid, String receiveAvatar, Long heart, String orderid, List<IntimateSocketBean.BoxsDTO> boxs, Long imUid) {
        this.sendUid = senduid;
        this.sendAvatar = sendAvatar;
        this.receiveUid = receiveuid;
        this.receiveAvatar = receiveAvatar;
        this.heart = heart;
        this.orderId = orderid;
        this.boxs = boxs;
        this.imUid = imUid;
    }

    public List<IntimateSocketBean.BoxsDTO> getBoxs() {
        return boxs;
    }

    public Long getHeart() {
        return heart;
    }

    public Long getImUid() {
        return imUid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setBoxs(List<IntimateSocketBean.BoxsDTO> boxs) {
        this.boxs = boxs;
    }

    public void setHeart(Long heart) {
        this.heart = heart;
    }

    public void setImUid(Long imuid) {
        this.imUid = imuid;
    }

    public void setOrderId(String orderid) {
        this.orderId = orderid;
    }

    public void setReceiveAvatar(String receiveavatar) {
        this.receiveAvatar = receiveavatar;
    }

    public void setReceiveUid(String receiveuid) {
        this.receiveUid = receiveuid;
    }

    public void setSendAvatar(String sendavatar) {
        this.sendAvatar = sendavatar;
    }

    public void setSendUid(String senduid) {
        this.sendUid = senduid;
    }



    /**
     * Has the same nine fields and types as IntimateSocketBean.BoxsDTO but is an unrelated class.
     * An instance cannot go into the boxs list above, and moving values between the two types
     * means copying them field by field.
     */
    public static class BoxsDTO implements Serializable {
        private Long box;
        private String boxImg;
        private String content;
        private Long count;
        private Double diamond;
        private Double diamondPercent;
        private Double gold;
        private Double goldPercent;
        private Long id;

        public Long getBox() {
            return box;
        }

        public String getBoxImg() {
            return boxImg;
        }

        public String getContent() {
            return content;
        }

        public Long getCount() {
            return count;
        }

        public Double getDiamond() {
            return diamond;
        }

        public Double getDiamondPercent() {
            return diamondPercent;
        }

        public Double getGold() {
            return gold;
        }

        public Double getGoldPercent() {
            return goldPercent;
        }

        public Long getId() {
            return id;
        }

        public void setBox(Long box) {
            this.box = box;
        }

        public void setBoxImg(String boximg) {
            this.boxImg = boximg;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(Long count) {
            this.count = count;
        }

        public void setDiamond(Double diamond) {
            this.diamond = diamond;
        }

        public void setDiamondPercent(Double diamondpercent) {
            this.diamondPercent = diamondpercent;
        }

        public void setGold(Double gold) {
            this.gold = gold;
        }

        public void setGoldPercent(Double goldpercent) {
            this.goldPercent = goldpercent;
        }

        public void setId(Long id) {
            this.id = id;
        }


    }
}

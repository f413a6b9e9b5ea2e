/*
 * Serializable holder for a payload that pairs a sender and a target, each as a Long id and an
 * avatar, with amounts, progress values, an order id, a route string, an imUid and a list of
 * BoxsDTO entries. No field has a default, and no method computes anything; each getter returns
 * what its setter stored. Its nested BoxsDTO is the element type IntimateMessage uses for its box
 * list, so a list from here can go to the IntimateMessage constructor unchanged.
 */
package com.mobile.service.api.intimate;

import java.io.Serializable;
import java.util.List;

public class IntimateSocketBean implements Serializable {
    /**
     * Stored by reference. If this list is passed to an IntimateMessage, both hold the same
     * object, and a change made through one shows up in the other.
     */
    private List<BoxsDTO> boxs;
    /**
     * gold and diamond are Double here, while IntimateOpenBoxBean keeps gold as an Integer, so
     * copying between them needs a conversion that can drop a fraction.
     */
    private Double diamond;
    private Double gold;
    private Long heart;
    private String imRoute;
    private Long imUid;
    private Long next;
    private Long num;
    private String orderId;
    /**
     * percent is stored as given; no method derives it from num or next or checks its range.
     */
    private Integer percent;
    private String sendAvatar;
    /**
     * Ids are Long here but String in IntimateMessage, so values must be converted when building
     * one from the other.
     */
    private Long sendUid;
    private String targetAvatar;
    private Long targetUid;

    public List<BoxsDTO> getBoxs() {
        return boxs;
    }

    public Double getDiamond() {
        return diamond;
    }

    public Double getGold() {
        return gold;
    }

    public Long getHeart() {
        return heart;
    }

    public String getImRoute() {
        return imRoute;
    }

    public Long getImUid() {
        return imUid;
    }

    public Long getNext() {
        return next;
    }

    public Long getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPercent() {
        return percent;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public Long getSendUid() {
        return sendUid;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public Long getTargetUid() {
        return targetUid;
    }

    public void setBoxs(List<BoxsDTO> boxs) {
        this.boxs = boxs;
    }

    public void setDiamond(Double diamond) {
        this.diamond = diamond;
    }

    public void setGold(Double gold) {
        this.gold = gold;
    }

    public void setHeart(Long heart) {
        this.heart = heart;
    }

    public void setImRoute(String imroute) {
        this.imRoute = imroute;
    }

    public void setImUid(Long imuid) {
        this.imUid = imuid;
    }

    public void setNext(Long next) {
        this.next = next;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public void setOrderId(String orderid) {
        this.orderId = orderid;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public void setSendAvatar(String sendavatar) {
        this.sendAvatar = sendavatar;
    }

    public void setSendUid(Long senduid) {
        this.sendUid = senduid;
    }

    public void setTargetAvatar(String targetavatar) {
        this.targetAvatar = targetavatar;
    }

    public void setTargetUid(Long targetuid) {
        this.targetUid = targetuid;
    }


    /**
     * Referenced from IntimateMessage as IntimateSocketBean.BoxsDTO, so changing its fields
     * changes what that message carries. Amounts and percents are Double, count, box and id are
     * Long, and every field is null until set.
     */
    public static class BoxsDTO  implements Serializable {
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

/*
 * Serializable record holding ids, an order id, a status string, box numbers, gold, diamond and
 * heart amounts, and two time strings. Every field is stored and returned exactly as set, with no
 * parsing or checks.
 */
package com.mobile.service.api.intimate;

import java.io.Serializable;

public class IntimateOpenBoxBean implements Serializable {
    private Integer box;
    private Integer boxNum;
    /**
     * Both times are plain strings, so no date format is enforced, and comparing or ordering them
     * needs parsing by the caller.
     */
    private String consumerTime;
    private String createTime;
    /**
     * diamond is a Double but gold and heart are Integer, so only diamond can hold a fraction. All
     * three are null until set.
     */
    private Double diamond;
    private Integer gold;
    private Integer heart;
    /**
     * id, orderId, uid and targetUid are strings here, while IntimateSocketBean holds its user ids
     * as Long.
     */
    private String id;
    private String orderId;
    private String status;
    private String targetUid;
    private String uid;


    public Integer getBox() {
        return box;
    }

    public Integer getBoxNum() {
        return boxNum;
    }

    public String getConsumerTime() {
        return consumerTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getDiamond() {
        return diamond;
    }

    public Integer getGold() {
        return gold;
    }

    public Integer getHeart() {
        return heart;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getUid() {
        return uid;
    }

    public void setBox(Integer box) {
        this.box = box;
    }

    public void setBoxNum(Integer boxnum) {
        this.boxNum = boxnum;
    }

    public void setConsumerTime(String consumertime) {
        this.consumerTime = consumertime;
    }

    public void setCreateTime(String createtime) {
        this.createTime = createtime;
    }

    public void setDiamond(Double diamond) {
        this.diamond = diamond;
    }

    public void setGold(Integer gold) {
        this.gold = gold;
    }

    public void setHeart(Integer heart) {
        this.heart = heart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderid) {
        this.orderId = orderid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetUid(String targetuid) {
        this.targetUid = targetuid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}

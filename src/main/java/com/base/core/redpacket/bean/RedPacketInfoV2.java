/*
 * Holds one user's red packet result: its name, its type, its value and whether an animation
 * prompt should be shown, all exposed through plain getters and setters.
 */
package com.base.core.redpacket.bean;

import java.io.Serializable;

public class RedPacketInfoV2 implements Serializable {

    private boolean needAlert;      //! 是否需要弹动效提示
    /**
     * packetNum is a double, so decimal amounts are binary approximations; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double packetNum;  //!红包值
    private long uid; // 用户id
    private String packetName; //! 红包名称
    private int type;   //! 红包类型


    public String getPacketName() {
        return packetName;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}

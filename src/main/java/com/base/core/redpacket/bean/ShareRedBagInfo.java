/*
 * Holds a shared red bag: its value, a creation timestamp and whether an animation should be
 * shown, with plain accessors and a toString that lists all three.
 */
package com.base.core.redpacket.bean;

import java.io.Serializable;

public class ShareRedBagInfo implements Serializable {

    private double packetNum;   /* !红包值 */
    /**
     * This class fixes no unit for createTime; the value is stored and returned as given, and it
     * reads 0 until set.
     */
    private long createTime; /** 时间戳 */

    /** 是否弹动效 ( true 为弹，false为不弹) */
    private boolean needAlert;

    public long getCreateTime() {
        return createTime;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    @Override
    public String toString() {
        return "ShareRedBagInfo{"
                + "packetNum=" + packetNum
                + ", createTime=" + createTime
                + ", needAlert=" + needAlert
                + '}';
    }
}

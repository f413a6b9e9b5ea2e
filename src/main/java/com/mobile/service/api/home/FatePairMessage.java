/*
 * Serializable holder for a pair of users, each given as an id string and an avatar string, plus
 * one int count. The constructor fills all five fields in one step, and plain setters can replace
 * them afterwards.
 */
package com.mobile.service.api.home;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class's shape; any change to its
 * members makes earlier serialized copies unreadable.
 */
public class FatePairMessage implements Serializable {
    private String sendUid;
    private String sendAvatar;
    private String receiveUid;
    private String receiveAvatar;
    private int initmacyNum ;


    /**
     * The only constructor: every instance needs all five values up front, and there is no
     * no-argument form.
     */
    public FatePairMessage(String senduid, String sendavatar, String receiveuid, String receiveavatar, int initmacynum) {
        this.sendUid = senduid;
        this.sendAvatar = sendavatar;
        this.receiveUid = receiveuid;
        this.receiveAvatar = receiveavatar;
        this.initmacyNum = initmacynum;
    }

    public int getInitmacyNum() {
        return this.initmacyNum;
    }

    public String getReceiveAvatar() {
        return this.receiveAvatar;
    }

    public String getReceiveUid() {
        return this.receiveUid;
    }

    public String getSendAvatar() {
        return this.sendAvatar;
    }

    public String getSendUid() {
        return this.sendUid;
    }

    public void setInitmacyNum(int initmacynum) {
        this.initmacyNum = initmacynum;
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

}

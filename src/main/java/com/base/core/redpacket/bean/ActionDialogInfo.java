/*
 * Holds the data for a win-animation prompt: whether to alert, where to show it, its picture, a
 * version string, a status, an id and a name, and a jump type with its target url. Each field is
 * plain state behind a getter and setter, and none is checked or derived here.
 */
package com.base.core.redpacket.bean;

import java.io.Serializable;

/**
 * 中奖动效信息
 */

public class ActionDialogInfo implements Serializable {

    /** 动效类型跳转的url */
    private String skipUrl;

    /** 是否有动效需要提示 */
    private int alertWin;

    /** 动效展示位置 */
    private int alertWinLoc;

    /** 动效对应的版本信息 */
    private String actAlertVersion;

    /** 动效图片 */
    private String alertWinPic;

    /** 动效信息状态 */
    private int actStatus;

    /** 跳转类型 */
    private int skipType;

    /** 动效ID */
    private int actId;

    /** 动效名 */
    private String actName;

    public String getActAlertVersion() {
        return actAlertVersion;
    }

    public int getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public int getActStatus() {
        return actStatus;
    }

    /**
     * alertWin is an int flag rather than a boolean, so callers compare it against a value; it
     * reads 0 until set.
     */
    public int getAlertWin() {
        return alertWin;
    }

    public int getAlertWinLoc() {
        return alertWinLoc;
    }

    public String getAlertWinPic() {
        return alertWinPic;
    }

    /**
     * skipType and skipUrl are stored independently, and nothing here links one to the other, so a
     * caller choosing where to jump must read both.
     */
    public int getSkipType() {
        return skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setActAlertVersion(String actAlertVersion) {
        this.actAlertVersion = actAlertVersion;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public void setAlertWin(int alertWin) {
        this.alertWin = alertWin;
    }

    public void setAlertWinLoc(int alertWinLoc) {
        this.alertWinLoc = alertWinLoc;
    }

    public void setAlertWinPic(String alertWinPic) {
        this.alertWinPic = alertWinPic;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}

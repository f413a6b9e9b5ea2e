/*
 * Serializable holder for one user's UserInfo together with several numeric values and a URL
 * string. All fields use wrapper types, so each can be null when not set.
 */
package com.mobile.service.api.home;

import com.mobile.service.api.user.UserInfo;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the UserInfo it holds, so that object must itself be
 * Serializable or writing fails with NotSerializableException.
 */
public class HomeFatePairBean implements Serializable {
    /**
     * Long and Integer wrappers are used instead of primitives, so getters return null when
     * nothing was set, and unboxing such a value without a check throws NullPointerException.
     */
    private Long countdownTime;
    private String diamondTaskUrl;
    private Integer initmacyNum;
    private Integer mateBuffTime;
    private Integer mateNum;
    private UserInfo userInfo;


    public Long getCountdownTime() {
        return this.countdownTime;
    }

    public String getDiamondTaskUrl() {
        return this.diamondTaskUrl;
    }

    public Integer getInitmacyNum() {
        return this.initmacyNum;
    }

    public Integer getMateBuffTime() {
        return this.mateBuffTime;
    }

    public Integer getMateNum() {
        return this.mateNum;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setCountdownTime(Long countdowntime) {
        this.countdownTime = countdowntime;
    }

    public void setDiamondTaskUrl(String diamondtaskurl) {
        this.diamondTaskUrl = diamondtaskurl;
    }

    public void setInitmacyNum(Integer initmacynum) {
        this.initmacyNum = initmacynum;
    }

    public void setMateBuffTime(Integer matebufftime) {
        this.mateBuffTime = matebufftime;
    }

    public void setMateNum(Integer matenum) {
        this.mateNum = matenum;
    }

    public void setUserInfo(UserInfo userinfo) {
        this.userInfo = userinfo;
    }

}

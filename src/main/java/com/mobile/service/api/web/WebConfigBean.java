/*
 * Groups twenty string settings into one serializable object that is filled and read through plain
 * accessors. The class does no validation, defaulting or formatting. Every field starts null, and
 * any value, including null, is kept exactly as given. Callers read whichever entries they need
 * independently, since no field depends on another and no order of calls is required.
 */
package com.mobile.service.api.web;

import java.io.Serializable;

/**
 * Every field is a String, and String is itself serializable, so Java serialization can write the
 * whole object with no extra handling.
 */
public class WebConfigBean implements Serializable{
    /**
     * No field has an initializer, so a bean built by the default constructor holds null in each
     * field until it is assigned.
     */
    private String proxyGoldUrl;//代理金币
    private String familyGoldUrl;//公会金币
    private String rechargeUrl;//充值中心
    private String withdrawUrl;//提现中心
    private String goldTaskUrl;//金币任务
    private String diamondTaskUrl;//钻石任务
    private String myLevelUrl;//我的等级
    private String nobleLevelUrl;//贵族等级
    /**
     * This field has the same String type and accessor pattern as the fields around it, and
     * nothing in this class treats it differently.
     */
    private String sendImageButton;//发送图片
    private String diamondExchangeGoldUrl;//钻石兑换金币
    private String appHomePage;//app官网
    private String ferrisWheelUrl;//摩天轮
    private String luckGiftUrl;//幸运礼物
    private String playMinerUrl;//挖矿机
    private String playZoolUrl;//十二生肖
    private String billGoldUrl;//金币账单
    private String billSilverUrl;//银币账单
    private String billDiamondUrl;//钻石账单
    private String familyAgreementUrl;//公会协议
    private String  guildUrl;//家族

    /**
     * The getters hand back the stored reference directly. Since String is immutable, a caller
     * cannot change the bean's value through that reference.
     */
    public String getAppHomePage() {
        return appHomePage;
    }

    public String getBillDiamondUrl() {
        return billDiamondUrl;
    }

    public String getBillGoldUrl() {
        return billGoldUrl;
    }

    public String getBillSilverUrl() {
        return billSilverUrl;
    }

    public String getDiamondExchangeGoldUrl() {
        return diamondExchangeGoldUrl;
    }

    public String getDiamondTaskUrl() {
        return diamondTaskUrl;
    }

    public String getFamilyAgreementUrl() {
        return familyAgreementUrl;
    }

    public String getFamilyGoldUrl() {
        return familyGoldUrl;
    }

    public String getFerrisWheelUrl() {
        return ferrisWheelUrl;
    }

    public String getGoldTaskUrl() {
        return goldTaskUrl;
    }

    public String getGuildUrl() {
        return guildUrl;
    }

    public String getLuckGiftUrl() {
        return luckGiftUrl;
    }

    public String getMyLevelUrl() {
        return myLevelUrl;
    }

    public String getNobleLevelUrl() {
        return nobleLevelUrl;
    }

    public String getPlayMinerUrl() {
        return playMinerUrl;
    }

    public String getPlayZoolUrl() {
        return playZoolUrl;
    }

    public String getProxyGoldUrl() {
        return proxyGoldUrl;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public String getSendImageButton() {
        return sendImageButton;
    }

    public String getWithdrawUrl() {
        return withdrawUrl;
    }

    /**
     * The setters overwrite the field on every call with no check. A later call replaces an
     * earlier value, and passing null clears it.
     */
    public void setAppHomePage(String appHomePage) {
        this.appHomePage = appHomePage;
    }

    public void setBillDiamondUrl(String billDiamondUrl) {
        this.billDiamondUrl = billDiamondUrl;
    }

    public void setBillGoldUrl(String billGoldUrl) {
        this.billGoldUrl = billGoldUrl;
    }

    public void setBillSilverUrl(String billSilverUrl) {
        this.billSilverUrl = billSilverUrl;
    }

    public void setDiamondExchangeGoldUrl(String diamondExchangeGoldUrl) {
        this.diamondExchangeGoldUrl = diamondExchangeGoldUrl;
    }

    public void setDiamondTaskUrl(String diamondTaskUrl) {
        this.diamondTaskUrl = diamondTaskUrl;
    }

    public void setFamilyGoldUrl(String familyGoldUrl) {
        this.familyGoldUrl = familyGoldUrl;
    }

    public void setFerrisWheelUrl(String ferrisWheelUrl) {
        this.ferrisWheelUrl = ferrisWheelUrl;
    }

    public void setGoldTaskUrl(String goldTaskUrl) {
        this.goldTaskUrl = goldTaskUrl;
    }

    public void setGuildUrl(String guildUrl) {
        this.guildUrl = guildUrl;
    }

    public void setLuckGiftUrl(String luckGiftUrl) {
        this.luckGiftUrl = luckGiftUrl;
    }

    public void setPlayMinerUrl(String playMinerUrl) {
        this.playMinerUrl = playMinerUrl;
    }

    public void setPlayZoolUrl(String playZoolUrl) {
        this.playZoolUrl = playZoolUrl;
    }

    public void setProxyGoldUrl(String proxyGoldUrl) {
        this.proxyGoldUrl = proxyGoldUrl;
    }

    public void setSendImageButton(String sendImageButton) {
        this.sendImageButton = sendImageButton;
    }

    public void setWithdrawUrl(String withdrawUrl) {
        this.withdrawUrl = withdrawUrl;
    }
}

/*
 * Holds one user's settings record as nine independent values with paired getters and setters.
 * There are no checks, defaults or derived fields, so each value reads null until it is set.
 */
package com.mobile.service.api.user;

public class UserAllSetBean {

    /**
     * The uid is an Integer here, whereas the roulette user bean keeps uid as a primitive long.
     * Copying between the two needs a narrowing conversion and a null check.
     */
    private Integer uid;
    private Integer matchFlag;//是否允许随机匹配
    /**
     * The price is null until set, and unboxing it into a double before then throws
     * NullPointerException.
     */
    private Double messagePrice;//用户消息发信价格
    private String bindPhone;//绑定的手机号
    private String areaCode;//国家区号
    private String country;//国家代号
    private String countryImage;//国旗
    private Long updateTime;//更新时间
    /**
     * The setter stores this string as given and the getter returns it unchanged; nothing in this
     * class alters the value.
     */
    private String transactionPwd;//交易密码

    public String getTransactionPwd() {
        return transactionPwd;
    }

    public void setTransactionPwd(String transactionPwd) {
        this.transactionPwd = transactionPwd;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryImage() {
        return countryImage;
    }

    public Integer getMatchFlag() {
        return matchFlag;
    }

    public Double getMessagePrice() {
        return messagePrice;
    }

    public Integer getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryImage(String countryImage) {
        this.countryImage = countryImage;
    }

    public void setMatchFlag(Integer matchFlag) {
        this.matchFlag = matchFlag;
    }

    public void setMessagePrice(Double messagePrice) {
        this.messagePrice = messagePrice;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Describes one user taking part in a roulette bet as a flat set of profile values, with a getter
 * and a setter for each and no logic between them. Every field except uid is a wrapper type or a
 * String, so it reads null until set. The uid field is a primitive long and reads 0 instead. The
 * quick-bet status bean uses this class as the element type of its user list.
 */
package com.mobile.service.api.room.rotatepan;

import java.io.Serializable;

/**
 * @Title: RotatePanUserBean
 * @Description:轮盘游戏下注用户
 */
public class RotatePanUserBean implements Serializable {

    /**
     * The counts and flags below are Integer rather than int, so a caller must treat null as unset
     * before unboxing. For example, adding fansNum to an int throws NullPointerException while the
     * field is still null.
     */
    private Integer age;
    private String avatar;
    /**
     * The value is held as a Long, and this class fixes no unit or format for it. Whatever number
     * the setter gets is returned unchanged.
     */
    private Long birth;
    private Integer chatNo;
    private String city;
    private String country;
    private String countryImage;
    private Integer defUser;
    private Integer emissionLoveNum;
    private Integer fansNum;
    private Integer followNum;
    private Integer friendNum;
    private Integer gender;
    private String lang;
    private String nickname;
    private Integer realPerson;
    private Integer receiveLoveNum;
    private String region;
    /**
     * Because this field is primitive it can never be null. A bean that never had setUid called
     * reports uid 0, which a reader cannot tell apart from an explicit 0.
     */
    private long uid;

    public Integer getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getBirth() {
        return birth;
    }

    public Integer getChatNo() {
        return chatNo;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryImage() {
        return countryImage;
    }

    public Integer getDefUser() {
        return defUser;
    }

    public Integer getEmissionLoveNum() {
        return emissionLoveNum;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    public Integer getFriendNum() {
        return friendNum;
    }

    public Integer getGender() {
        return gender;
    }

    public String getLang() {
        return lang;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getRealPerson() {
        return realPerson;
    }

    public Integer getReceiveLoveNum() {
        return receiveLoveNum;
    }

    public String getRegion() {
        return region;
    }

    public long getUid() {
        return uid;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public void setChatNo(Integer chatNo) {
        this.chatNo = chatNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryImage(String countryImage) {
        this.countryImage = countryImage;
    }

    public void setDefUser(Integer defUser) {
        this.defUser = defUser;
    }

    public void setEmissionLoveNum(Integer emissionLoveNum) {
        this.emissionLoveNum = emissionLoveNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
    }

    public void setFriendNum(Integer friendNum) {
        this.friendNum = friendNum;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealPerson(Integer realPerson) {
        this.realPerson = realPerson;
    }

    public void setReceiveLoveNum(Integer receiveLoveNum) {
        this.receiveLoveNum = receiveLoveNum;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The setter takes a primitive long, so passing a null Long here unboxes and throws
     * NullPointerException before the assignment happens.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }
}

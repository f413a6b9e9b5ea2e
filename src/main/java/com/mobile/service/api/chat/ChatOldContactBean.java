/*
 * Serializable holder for one contact's profile, with a plain getter and setter for each field:
 * ids and names (uid, chatNo, nickname, avatar), personal data (age, birth, gender, genderFlag,
 * realPerson), place and language, social counts, family id and role, online state, last login
 * time and a photo list. No setter checks or converts its value, so the bean holds exactly what
 * the caller or a deserializer put in.
 */
package com.mobile.service.api.chat;

import java.io.Serializable;
import java.util.List;

public class ChatOldContactBean implements Serializable {

    /**
     * Every field is a boxed type with no initializer, so each starts null and stays null until
     * set. Unboxing an unset value, such as getAge() into an int, throws NullPointerException.
     */
    private Integer age;
    private String avatar;
    private Long birth;
    private Integer chatNo;
    private String city;
    private String country;
    private String countryImage;
    private Integer defUser;
    /**
     * The count fields (emissionLoveNum, fansNum, followNum, friendNum, receiveLoveNum) are
     * Integer, so zero and unset are different values: 0 versus null.
     */
    private Integer emissionLoveNum;
    private Integer familyId;
    private Integer familyRole;
    private Integer fansNum;
    private Integer followNum;
    private Integer friendNum;
    private Integer gender;
    private Integer genderFlag;
    private String lang;
    private Long lastLoginTime;
    private String nickname;
    /**
     * online is a Boolean, so it has three states: true, false, and null when never set. A plain
     * if on getOnline() throws when the value is null.
     */
    private Boolean online;
    private Integer realPerson;
    private Integer receiveLoveNum;
    private String region;
    /**
     * uid is a Long here, while the ChatList table keys rows by String ids, so moving between the
     * two needs an explicit conversion.
     */
    private Long uid;
    /**
     * Declared as List<?>, so elements come back as Object and each use needs a cast. The setter
     * keeps the given list itself rather than a copy, and getUserPhoto returns that same list.
     */
    private List<?> userPhoto;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getBirth() {
        return birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public Integer getChatNo() {
        return chatNo;
    }

    public void setChatNo(Integer chatNo) {
        this.chatNo = chatNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryImage() {
        return countryImage;
    }

    public void setCountryImage(String countryImage) {
        this.countryImage = countryImage;
    }

    public Integer getDefUser() {
        return defUser;
    }

    public void setDefUser(Integer defUser) {
        this.defUser = defUser;
    }

    public Integer getEmissionLoveNum() {
        return emissionLoveNum;
    }

    public void setEmissionLoveNum(Integer emissionLoveNum) {
        this.emissionLoveNum = emissionLoveNum;
    }

    public Integer getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Integer familyId) {
        this.familyId = familyId;
    }

    public Integer getFamilyRole() {
        return familyRole;
    }

    public void setFamilyRole(Integer familyRole) {
        this.familyRole = familyRole;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
    }

    public Integer getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(Integer friendNum) {
        this.friendNum = friendNum;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getGenderFlag() {
        return genderFlag;
    }

    public void setGenderFlag(Integer genderFlag) {
        this.genderFlag = genderFlag;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the boxed Boolean as stored, not a primitive, so null passes straight through to the
     * caller.
     */
    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public Integer getRealPerson() {
        return realPerson;
    }

    public void setRealPerson(Integer realPerson) {
        this.realPerson = realPerson;
    }

    public Integer getReceiveLoveNum() {
        return receiveLoveNum;
    }

    public void setReceiveLoveNum(Integer receiveLoveNum) {
        this.receiveLoveNum = receiveLoveNum;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public List<?> getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(List<?> userPhoto) {
        this.userPhoto = userPhoto;
    }
}

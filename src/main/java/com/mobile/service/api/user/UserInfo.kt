/*
 * Holds one user's profile record, where every field has a default so a partial record still
 * builds. The custom equals and hashCode walk the same 41 constructor properties in the same
 * order, so equal records always hash alike. toString prints only a subset of them. The var fields
 * can change after construction, which changes both equality and hash.
 */
package com.mobile.service.api.user

import java.io.Serializable

/**
 * Because every parameter has a default, UserInfo() gives an all-default profile and callers may
 * pass only the named fields they have. Serializable lets the whole record, nested objects
 * included, travel through Java serialization.
 */
data class UserInfo(
    val avatar: String = "",//用户头像
    val lastAvatar: String = "",//用户最新头像
    val birth: Long = 0,//生日
    val chatNo: Long = 0,//用户号码
    val country: String = "",//国家
    val countryImage: String = "",//国家图标
    val defUser: Int = 0,//是否是默认用户
    val emissionLoveNum: Int = 0,//发射爱心数量
    var familyId: Long = 0,//家族id
    var familyRole: Int = 0,//家族中的角色
    var familyName: String = "",//家族name
    val fansNum: Int = 0,//粉丝数量
    val followNum: Int = 0,//关注数量
    val gender: Int = 0,//性别
    val inviteUid: Long = 0,//邀请人uid
    val nickname: String = "",//昵称
    val realPerson: Int = 0,//是否是真人
    val receiveLoveNum: Int = 0,//接收爱心数量
    val region: String = "",//地区
    val city: String = "",//城市
    val signature: String = "",//个人签名
    val uid: Long = 0,//用户id
    val friendNum: Int = 0,//好友数量
    val avatarStatus: Int = 0,//头像审核状态

    var online: Boolean = false,//是否在线
    var haveTalked: Boolean = false,//是否聊过
    var haveLiked: Boolean = false,//是否点过赞

    val userInfo: UserInfoX = UserInfoX(),
    val userPhoto: List<UserPhoto> = mutableListOf(),//用户照片
    val genderFlag: Int = 1,
    val intimacy: Intimacy = Intimacy(),//亲密度
    val guildUrl: String = "",
    val userLv: UserLv?  = null,
    val userProp: UserProp? = null,
    var inputCode: Boolean = false,
    val nobleLevel: Int = 0,
    val nobleName: String = "",
    val chatNoLevel: Int = 0,//号码等级
    var inviteCode: String = "",
    var existSetPwd: Boolean = false,
    var registerTime: Long = 0,

    ): Serializable {
    // Omits lastAvatar, familyName, city, avatarStatus, online, genderFlag, intimacy, guildUrl,
    // userLv, userProp, inputCode, inviteCode, existSetPwd and registerTime, so two records that
    // print the same text can still be unequal. nobleName is printed without quotes, unlike the
    // other strings.
    override fun toString(): String {
        return "UserInfo(avatar='$avatar', birth=$birth, chatNo=$chatNo, country='$country', countryImage='$countryImage', defUser=$defUser, emissionLoveNum=$emissionLoveNum, familyId=$familyId, familyRole=$familyRole, fansNum=$fansNum, followNum=$followNum, gender=$gender, inviteUid=$inviteUid, nickname='$nickname', realPerson=$realPerson, receiveLoveNum=$receiveLoveNum, region='$region', signature='$signature', uid=$uid, friendNum=$friendNum, haveTalked=$haveTalked, haveLiked=$haveLiked,nobleLevel=$nobleLevel,nobleName=$nobleName,chatNoLevel=$chatNoLevel, userInfo=$userInfo, userPhoto=$userPhoto)"
    }

    // Any property added to the constructor must be added here and in hashCode together, or equal
    // objects could hash differently.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early without comparing any field.
        if (this === other) return true
        // Besides rejecting other types, this smart-casts other so its properties can be read
        // below. The class is not open, so only UserInfo instances pass.
        if (other !is UserInfo) return false

        if (avatar != other.avatar) return false
        if (lastAvatar != other.lastAvatar) return false
        if (birth != other.birth) return false
        if (chatNo != other.chatNo) return false
        if (country != other.country) return false
        if (countryImage != other.countryImage) return false
        if (defUser != other.defUser) return false
        if (emissionLoveNum != other.emissionLoveNum) return false
        if (familyId != other.familyId) return false
        if (familyRole != other.familyRole) return false
        if (familyName != other.familyName) return false
        if (fansNum != other.fansNum) return false
        if (followNum != other.followNum) return false
        if (gender != other.gender) return false
        if (inviteUid != other.inviteUid) return false
        if (nickname != other.nickname) return false
        if (realPerson != other.realPerson) return false
        if (receiveLoveNum != other.receiveLoveNum) return false
        if (region != other.region) return false
        if (city != other.city) return false
        if (signature != other.signature) return false
        if (uid != other.uid) return false
        if (friendNum != other.friendNum) return false
        if (avatarStatus != other.avatarStatus) return false


        // These mutable flags take part in equality, so a record kept in a hash set or used as a
        // map key stops being found after online, haveTalked or haveLiked is changed.
        if (online != other.online) return false
        if (haveTalked != other.haveTalked) return false
        if (haveLiked != other.haveLiked) return false

        // The nested objects are compared with their own equals.
        if (userInfo != other.userInfo) return false
        // List equality compares elements pairwise in order, so the same photos in a different
        // order make the records unequal.
        if (userPhoto != other.userPhoto) return false
        if (genderFlag != other.genderFlag) return false
        if (intimacy != other.intimacy) return false
        if (guildUrl != other.guildUrl) return false
        // Two nulls compare equal here, while null against a value does not.
        if (userLv != other.userLv) return false
        if (userProp != other.userProp) return false
        if (inputCode != other.inputCode) return false
        if (nobleLevel != other.nobleLevel) return false
        if (nobleName != other.nobleName) return false
        if (chatNoLevel != other.chatNoLevel) return false
        if (inviteCode != other.inviteCode) return false
        if (existSetPwd != other.existSetPwd) return false
        if (registerTime != other.registerTime) return false

        return true
    }

    // Uses the usual multiply-by-31 chain over the same fields equals checks. Int overflow simply
    // wraps, which is harmless for hashing.
    override fun hashCode(): Int {
        // The avatar hash seeds the chain. Each later step multiplies the running value by 31 and
        // adds the next field's hash, so if result were 5 and the next hash 2, the new result
        // would be 157.
        var result = avatar.hashCode()
        result = 31 * result + lastAvatar.hashCode()
        result = 31 * result + birth.hashCode()
        result = 31 * result + chatNo.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + countryImage.hashCode()
        result = 31 * result + defUser.hashCode()
        result = 31 * result + emissionLoveNum.hashCode()
        result = 31 * result + familyId.hashCode()
        result = 31 * result + familyRole.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + fansNum.hashCode()
        result = 31 * result + followNum.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + inviteUid.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + realPerson.hashCode()
        result = 31 * result + receiveLoveNum.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + friendNum.hashCode()
        result = 31 * result + avatarStatus.hashCode()
        // booleans hash as 1 / 0
        result = 31 * result + (if (online) 1 else 0)
        result = 31 * result + (if (haveTalked) 1 else 0)
        result = 31 * result + (if (haveLiked) 1 else 0)

        result = 31 * result + userInfo.hashCode()
        result = 31 * result + userPhoto.hashCode()
        result = 31 * result + genderFlag.hashCode()
        result = 31 * result + intimacy.hashCode()
        result = 31 * result + guildUrl.hashCode()
        // A null userLv contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (userLv?.hashCode() ?: 0)
        // userProp follows the same null-to-zero rule as userLv.
        result = 31 * result + (userProp?.hashCode() ?: 0)
        result = 31 * result + (if (inputCode) 1 else 0)
        result = 31 * result + nobleLevel.hashCode()
        result = 31 * result + nobleName.hashCode()
        result = 31 * result + chatNoLevel.hashCode()
        result = 31 * result + inviteCode.hashCode()
        result = 31 * result + (if (existSetPwd) 1 else 0)
        result = 31 * result + registerTime.hashCode()

        // The result depends on the field order, so reordering these steps changes every hash but
        // keeps it consistent with equals.
        return result
    }
}

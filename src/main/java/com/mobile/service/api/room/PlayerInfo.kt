package com.mobile.service.api.room

import com.mobile.service.api.user.UserProp
import java.io.Serializable

/**
 * Shared holder for seat, profile, family, chat and PK fields; every property has a default, so
 * partial payloads still build an instance. It is Serializable, so UserProp and GuardRelationJson
 * must be Serializable too or writing it fails at runtime. The mutable vars (seat, mute, score,
 * uid, nickname) are updated in place, so copies made with copy() share only the values at copy
 * time. birth defaults to the creation time, not zero.
 */
data class PlayerInfo(
    var avatar: String = "",// 头像
    val birth: Long = System.currentTimeMillis(),// 生日
    val chatNo: Long = 0L,// 靓号
    val defUser: Int = 0,// 是否是默认用户  0=>否，1=>是
    val emissionLoveNum: Int = 0,//魅力值(麦位)
    val fansNum: Int = 0,// 粉丝数
    val followNum: Int = 0,// 关注数
    val gender: Int = 1,// 性别 1女，0男
    var nickname: String = "",// 昵称
    val country: String = "",// 国家
    val region: String = "",// 地区
    val city: String = "",// 城市
    val countryImage: String = "",// 国家图片
    val signature: String = "",// 个性签名
    val lang: String = "",// 语言
    val realPerson: Int = 0,// 是否是真实用户  1=>是，0=>否
    val role: Int = 0,// 角色ID  1=>房主，2=>管理员，3=>VIP会员，4=>普通用户
    val receiveLoveNum: Int = 0,//受欢迎值(麦位)
    var uid: Long = 0L,// 用户ID
    var score: Long = 0L,//榜单积分(麦位)
    var isSelected: Boolean = false,//是否选择了

    var memberMute: Int = 0,// 成员禁言状态 1=>是，0=>否
    var micMute: Int = 0,// 成员麦克风禁言状态 1=>是，0=>否
    var micState: Int = 0,// 麦状态：0=>开麦,1=>关麦
    var position: Int = 0, // 麦位编号
    var sort: Int = 0, // 麦位排序 如1，2，3.... 排麦用的

    var prestige: Long = 0L,// 用户购车时的魅力值

    var roomIndex: Int = 0,// 所处马甲房号

    val userProp: UserProp? = null,//麦位特效用到

    val countDown: Long = 0L,// 上麦倒计时

    val endTime: Long = 0L,// 打开倒计时
    var seatNo: String = "",// 麦位序号 0 主麦 1,2,3...跟随麦
    val seatStatus: Int = 0,// 麦位状态 1=>已打开 2=>已打开锁定 3=>关闭

    // ========== 家族相关 ==========
    var partyPrestige: Int = 0, // 家族积分
    val roleId: Int = 0, // 家族角色id，0=族长/副族长,1=长老,2=管理员,3=族员

    // ========== 派对房 ==========
    val roomId: Int = 0, // 房间id

    // ========== 公屏消息 ==========
    val familyId: Long = 0L,// 家族ID
    val roleName: String = "",// 家族角色名称
    val type: Int = 0,// 消息类型（0=>普通消息，1=>广播，2=>捕鱼猜拳)

    // ========== 派对：全员私聊 ==========
    val userRate: Double = 0.0, // 收入流水

    val roomName: String = "",//房间名称

    //守护关系
    val guardRelationJson: GuardRelationJson? = null,

    var pkReceiveScore: Long = 0L// pk房间：收到的积分
) : Serializable

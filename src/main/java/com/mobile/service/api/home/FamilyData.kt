package com.mobile.service.api.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mobile.service.api.user.UserInfo
import java.io.Serializable
import java.util.ArrayList

/**
 * 家族列表项
 * @param country 国家
 * @param countryImage 国家图标
 * @param familyDesc 家族描述
 * @param familyLogo 家族Logo
 * @param familyName 家族名字
 * @param familyNo 家族id
 * @param avatar 家族人员头像
 * @param nickname 家族人员昵称
 * @param prestige 家族人气
 * @param onlineNum 在线人数
 * @param region 地区
 * @param roomId 房间ID
 * @param roomState 是否开播1开
 * @param roomType 房间类型1个人 2多人
 * @param uid 用户ID
 * @param num 家族人数
 * @param userNum 房间人数
 * @param micNum 麦上人数
 * @param type 家族类型1最新进族2官方家族3普通家族
 * @param id 家族id
 * @param roomUserList 房间用户列表
 *
 *
 */
data class FamilyData(
    val country: String,
    val familyDesc: String,
    val familyLogo: String,
    val familyName: String,
    val countryImage: String,
    val region: String,
    val familyNo: Long,
    val id: Long,
    val roomType: Int,
    val micNum: Long,
    val num: Long,
    val onlineNum: Int,
    val prestige: Int,
    val avatar: String,
    val nickname: String,
    val roomId: Long,
    val uid: Long,
    val userNum: Int,
    val roomUserList: List<UserInfo>? = ArrayList(),
    val roomState: Int,
    val type: Int
) :
    Serializable,MultiItemEntity{

    /**
     * Only types 1 and 2 have constants here; a type 3 row has no named constant and must still be
     * handled by the adapter.
     */
    companion object {
        const val FIRST_TYPE = 1
        const val SECOND_TYPE = 2

    }

    /**
     * The row's view type is taken straight from type, so each value it can hold (1, 2 or 3 per
     * the field notes) needs a matching layout registered with the adapter.
     */
    override fun getItemType(): Int {
        return type
    }

}

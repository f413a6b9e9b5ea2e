/*
 * Describes one family member for Java serialization and list display; role, selection, online
 * state, login time, noble level and type are var, so they can be changed in place.
 */
package com.mobile.service.api.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mobile.service.api.user.UserLv
import com.mobile.service.api.user.UserProp
import java.io.Serializable

data class FamilyMember(
    val avatar: String,
    val gender: Int,
    val nickname: String,
    val countryImage: String,
    val region: String,
    val prestige: Long,
    val prestigeWeek: Long,
    val birth: Long,
    val realPerson: Int,
    var role: Int,
    val uid: Long,
    val roomId: Long,
    var type: Int,
    var isSelected: Boolean,
    var online: Boolean,
    var lastLoginTime: Long,
    val createTime: Long,
    var nobleLevel: Int,
    val userLv: UserLv?,
    val userProp: UserProp?
): Serializable, MultiItemEntity {
    /**
     * A multi-type list adapter picks this row's layout from type, so reassigning type changes the
     * row's view.
     */
    override fun getItemType(): Int {
        return type
    }
}

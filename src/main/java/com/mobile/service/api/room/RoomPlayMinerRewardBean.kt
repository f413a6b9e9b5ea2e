package com.mobile.service.api.room

import java.io.Serializable

/**
 * A mining/zoo play reward: who won, in which family room, and the gifts won.
 */
data class RoomPlayMinerRewardBean(
    val uid: Long = 0,
    val nickname: String = "",
    val avatar: String = "",
    val familyId: Long = 0,
    val rewardList: List<RewardItem> = emptyList()
) : Serializable {

    data class RewardItem(
        val number: Int = 0,
        val giftPic: String = ""
    ) : Serializable
}

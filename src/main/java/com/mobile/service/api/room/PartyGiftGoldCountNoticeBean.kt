package com.mobile.service.api.room

import com.mobile.service.api.user.UserPhoto

import java.io.Serializable

/**
 * 房间礼物域信息
 * */

data class PartyGiftGoldCountNoticeBean(
    val goldNum: Int = 0,
    val totalScore: Int = 0,
    val roomId: Long = 0,
    val list: MutableList<UserPhoto> = mutableListOf()
) : Serializable

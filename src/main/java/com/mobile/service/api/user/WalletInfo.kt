package com.mobile.service.api.user

import java.io.Serializable

/**
 * 钱包信息返回结构
 */

data class WalletInfo(
        var goldNum        : Long = 0L,//金币余额
        var silverNum      : Long = 0L,
        var prestigeNum    : Long = 0L,
        val diamondNum     : Double = 0.0,//钻石数量
        val firstCharge    : Int = 0,
        val uid            : Long = 0L,
        val zeroCharge     : Boolean = false,
        var billWithdrawUrl: String = ""

):Serializable

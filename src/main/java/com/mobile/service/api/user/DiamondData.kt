/*
 * Serializable balance record; diamondNum is mutable, and it and silver may be omitted at
 * construction.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class DiamondData(

    val gold: Int,
    val diamond: Int,
    val money: Int,
    var diamondNum: Double= 0.0 ,
    val silver: Long = 0,
):Serializable

/*
 * Serializable VIP record where every field has a default, and the three timestamps may be null.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class VipInfo(
    val uid: Long = 0,

    val createTime : Long? = 0,
    val expiredDate : Long? = 0,
    val updateTime : Long? = 0,

    val vip: Int = 0
) : Serializable

package com.mobile.service.api.room

import java.io.Serializable

// 守护关系：是否是 金、银、铜 守护
data class GuardRelationJson(
    val goldGuard: Boolean = false, // 是否是金守护 true|false
    val silverGuard: Boolean = false, // 是否是银守护 true|false
    val copperGuard: Boolean = false, // 是否是铜守护 true|false
) : Serializable

package com.mobile.service.api.user

import java.io.Serializable

/**
 * 用户属性信息类
 * picUrl 图片地址
 * mountVggUrl 座驾地址
 * bubbleEdgeInsets 气泡样式
 */
data class UserPropDetail(
    val propType: Int = 0,
    val picUrl: String = "",
    val vggUrl: String = "",
    val mountVggUrl: String = "",
    val bubbleEdgeInsets: String = ""
) : Serializable

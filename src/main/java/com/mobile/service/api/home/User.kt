package com.mobile.service.api.home

import java.io.Serializable

/**
 * @param avatar String 头像
 * @param chatNo Int 消息数量
 * @param createTime Long 注册时间
 * @param familyId Int 家族Id
 * @param familyName String 家族名称
 * @param nickname String 昵称
 * @param roleId Int 用户角色类型
 * @param roleName String 用户角色类型名称
 * @param type Int 接待类型
 * @param uid Long 用户uid
 * @param userRate Number 用户评分
 */

data class User(
    val avatar: String,
    val chatNo: Int,
    val createTime: Long,
    val familyId: Int,
    val familyName: String,
    val nickname: String,
    val roleId: Int,
    val roleName: String,
    val type: Int,
    val uid: Long,
    val userRate: Number
) : Serializable

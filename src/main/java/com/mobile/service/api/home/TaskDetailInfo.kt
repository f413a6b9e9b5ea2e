package com.mobile.service.api.home

import java.io.Serializable

/**
 * newVipList is a non-null TaskDetailInfo of the same type, so every instance requires another
 * one.
 */
data class TaskDetailInfo(
    var dayNum: Int,
    var desc: String,
    val done: Boolean,
    var num: Int,
    var picUrl: String,
    var status: Int,
    var taskTime: String,
    var type: Int,
    var value: Int,
    var newVipList: TaskDetailInfo,
) : Serializable {

}

package com.mobile.service.api.home

import java.io.Serializable

/**
 * newVipList is not part of the answer: the task dialog sets it to the vipList entry of the same
 * day before the row is shown, so an instance is built without one.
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
) : Serializable {
    @Transient
    lateinit var newVipList: TaskDetailInfo
}

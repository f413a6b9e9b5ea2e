/*
 * Groups two mutable TaskDetailInfo lists, normal and VIP, in one serializable object.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class TaskInfo(
    var normalList: MutableList<TaskDetailInfo>,
    var vipList: MutableList<TaskDetailInfo>,
) : Serializable {
}

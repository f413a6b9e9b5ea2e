/*
 * Each call reports through LiveData of its own result type: a CallState for the task list and
 * sign-in, HandleNum for pending counts, the PendingItem an audit produced, a Boolean for a role
 * change, and the family detail.
 */
package com.mobile.service.api.user.base

import androidx.lifecycle.MutableLiveData
import com.mobile.service.api.app.CallState
import com.mobile.service.api.home.HandleNum
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.user.FamilyDetailBean

/**
 * Daily tasks and the family chores: task list, sign-in, pending counts, audits and roles.
 */
interface ITaskCtrl {

    fun queryUserTask(state: MutableLiveData<CallState>)

    fun signInUserDailyTask(state: MutableLiveData<CallState>)

    fun getHandleNum(state: MutableLiveData<HandleNum>)

    /**
     * param is a map of string fields. signAudit and appointRole take the same shape.
     */
    fun auditSubmit(param: Map<String, String>, feedback: MutableLiveData<PendingItem>)

    fun appointRole(param: Map<String, String>, state: MutableLiveData<Boolean>)

    fun signAudit(param: Map<String, String>, feedback: MutableLiveData<PendingItem>)

    fun getMineFamily(state: MutableLiveData<FamilyDetailBean>)
}

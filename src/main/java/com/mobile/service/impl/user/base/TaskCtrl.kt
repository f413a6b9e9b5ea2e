/*
 * Wraps user-task, audit, role and family HTTP calls. Each method builds or receives a parameter
 * map, passes the service call to launchRequest, and turns the callback into a postValue on a
 * LiveData the caller supplies. Methods that send a request report failure in one of four ways, so
 * observers must know which one applies: a CallState code, a fixed fallback object, a null value,
 * or a message on the shared "USER_FAIL_MESSAGE" bus channel.
 */
package com.mobile.service.impl.user.base

import androidx.lifecycle.MutableLiveData
import com.base.core.base.LiveDataBus
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.home.HandleNum
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.user.FamilyDetailBean
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.base.ITaskCtrl
import com.mobile.service.impl.user.UserSession

class TaskCtrl(private val mUserSession: UserSession) : DefaultRepository(), ITaskCtrl {
    override fun queryUserTask(state: MutableLiveData<CallState>) {
        val param = AppHttpParam.getParam()
        param["uid"] = mUserSession.profile.uid.toString()
        param["ticket"] = mUserSession.profile.accessToken
    }

    override fun signInUserDailyTask(state: MutableLiveData<CallState>) {
        val param = AppHttpParam.getParam()
        // uid and ticket are read from the session profile each time the method is called, so each
        // request carries whatever profile is current at that moment.
        param["uid"] = mUserSession.profile.uid.toString()
        param["ticket"] = mUserSession.profile.accessToken
        launchRequest({ AC.get(UserApiService::class.java).signInUserDailyTask(param) }, object : DefaultCallBack<String> {
            override fun onSuccess(data: String) {
                // Success and failure share one LiveData: success is posted with code 0 and the
                // response string, while failure carries the callback's code and error text.
                state.postValue(CallState(0, data))
            }

            override fun onFailed(code: Int, errorMsg: String) {
                state.postValue(CallState(code, errorMsg))
            }
        })
    }

    override fun getHandleNum(state: MutableLiveData<HandleNum>) {
        val param = AppHttpParam.getParam()
        launchRequest({ AC.get(UserApiService::class.java).getHandleNum(param) }, object : DefaultCallBack<HandleNum> {
            override fun onSuccess(data: HandleNum) {
                // success is overwritten with 0 before posting, so observers see the same value in
                // that field whatever the response contained.
                data.success = 0
                state.postValue(data)
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // On failure a fixed HandleNum(0, 0, 1) is posted instead of an error, so
                // observers of state receive an object from this method on both paths.
                val num = HandleNum(0, 0, 1)
                state.postValue(num)
            }
        })
    }

    /**
     * The caller's map is sent unchanged; no session uid or ticket is added here.
     */
    override fun auditSubmit(param: Map<String, String>, feedback: MutableLiveData<PendingItem>) {
        launchRequest({ AC.get(UserApiService::class.java).auditSubmit(param) }, object : DefaultCallBack<PendingItem> {
            override fun onSuccess(data: PendingItem) {
                feedback.postValue(data)
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // The error goes to the global "USER_FAIL_MESSAGE" channel, not to feedback, so
                // feedback changes only on success and error display must observe that channel.
                LiveDataBus.with("USER_FAIL_MESSAGE").postValue(errorMsg)
            }
        })
    }

    override fun appointRole(param: Map<String, String>, state: MutableLiveData<Boolean>) {
        launchRequest({ AC.get(UserApiService::class.java).appointRole(param) }, object : DefaultCallBack<Boolean> {
            override fun onSuccess(data: Boolean) {
                state.postValue(data)
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // As with auditSubmit, state is posted only on success; errors go to the bus
                // channel.
                LiveDataBus.with("USER_FAIL_MESSAGE").postValue(errorMsg)
            }
        })
    }

    override fun signAudit(param: Map<String, String>, feedback: MutableLiveData<PendingItem>) {
        launchRequest({ AC.get(UserApiService::class.java).signAudit(param) }, object : DefaultCallBack<PendingItem> {
            override fun onSuccess(data: PendingItem) {
                feedback.postValue(data)
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // Same split as auditSubmit: feedback gets the result, errors go to the shared
                // channel.
                LiveDataBus.with("USER_FAIL_MESSAGE").postValue(errorMsg)
            }
        })
    }

    override fun getMineFamily(state: MutableLiveData<FamilyDetailBean>) {
        val param = AppHttpParam.getParam()
        launchRequest({ AC.get(UserApiService::class.java).getMineFamily(param) }, object : DefaultCallBack<FamilyDetailBean> {
            override fun onSuccess(data: FamilyDetailBean) {
                state.postValue(data)
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // Failure posts null, so observers of state must treat null as a failed load.
                state.postValue(null)
            }
        })
    }
}

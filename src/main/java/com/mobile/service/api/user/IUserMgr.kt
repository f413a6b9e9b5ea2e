package com.mobile.service.api.user

import com.mobile.service.api.user.base.IGooglePayCtrl
import com.mobile.service.api.user.base.ILoginCtrl
import com.mobile.service.api.user.base.ITaskCtrl
import com.mobile.service.api.user.base.IUserCtrl

/**
 * Each controller is exposed as a read-only property; callers reach login, task, user and
 * GooglePay features only through this manager.
 */
interface IUserMgr {
    /** 登录 */
    val loginCtrl: ILoginCtrl

    /** 任务 */
    val taskCtrl: ITaskCtrl

    /** 用户相关 */
    val userCtrl: IUserCtrl

    /** GooglePay */
    val googlePayCtrl: IGooglePayCtrl
}

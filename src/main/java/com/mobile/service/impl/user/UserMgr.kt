/*
 * Groups four controllers behind IUserMgr. The login, user and task controllers are built once
 * around the same UserSession, so they share its data, while the Google Pay controller is built
 * without it.
 */
package com.mobile.service.impl.user

import com.mobile.service.api.user.IUserMgr
import com.mobile.service.impl.user.base.GooglePayCtrl
import com.mobile.service.impl.user.base.LoginCtrl
import com.mobile.service.impl.user.base.TaskCtrl
import com.mobile.service.impl.user.base.UserCtrl

class UserMgr(userSession: UserSession) : IUserMgr {

    private val mLoginCtrl = LoginCtrl(userSession)
    private val mUserCtrl = UserCtrl(userSession)
    private val mTaskCtrl = TaskCtrl(userSession)
    private val mGooglePayCtrl = GooglePayCtrl()

    /**
     * Each getter returns the instance created at construction and never builds a new one.
     */
    override fun getLoginCtrl(): LoginCtrl {
        return mLoginCtrl
    }

    override fun getUserCtrl(): UserCtrl {
        return mUserCtrl
    }

    override fun getTaskCtrl(): TaskCtrl {
        return mTaskCtrl
    }

    override fun getGooglePayCtrl(): GooglePayCtrl {
        return mGooglePayCtrl
    }
}

/*
 * Starts the user service. On onStart it builds a new UserSession, restores a saved profile from
 * Config when one is stored, copies its token and uid into AppHttpParam, and then wraps the
 * session in a UserMgr. Both lateinit fields are set only in init, so the two getters throw if
 * they are called before onStart.
 */
package com.mobile.service.impl.user

import android.text.TextUtils
import android.util.Log

import com.base.core.BaseApp
import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.IUserMgr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProfile
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.JsonParserUtil

class UserSvr : AbsXService(), IUserSvr {

    companion object {
        private const val TAG = "UserSvr"
    }
    private lateinit var mUserMgr: IUserMgr
    private lateinit var  mUserSession: UserSession

    override fun onStart(vararg xServices: IXService?) {
        super.onStart(*xServices)
        Log.i(TAG, "onStart: ")
        init()
    }

    private fun init() {
        mUserSession = UserSession()
        val str = Config.getInstance(BaseApp.gContext).getString("USER_PROFILE_KEY", "")
        // If the stored value is empty, the session keeps its default profile and no token or uid
        // is set.
        if (!TextUtils.isEmpty(str)) {
            val userProfile: UserProfile = JsonParserUtil.parseJsonObject(str, UserProfile::class.java)
            mUserSession.profile = userProfile
            AppHttpParam.setToken(userProfile.accessToken)
            AppHttpParam.setUid(userProfile.uid.toString())
        }
        mUserMgr = UserMgr(mUserSession)
    }

    override fun getUserSession(): UserSession {
        return mUserSession
    }

    override fun getUserMgr(): IUserMgr {
        return mUserMgr
    }
}

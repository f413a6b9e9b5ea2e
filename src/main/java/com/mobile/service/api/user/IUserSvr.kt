package com.mobile.service.api.user

/**
 * Entry point pairing the controller manager with the session data.
 */
interface IUserSvr {

    val userMgr: IUserMgr

    val userSession: IUserSession

}

/*
 * String keys held as compile-time constants, each valued exactly as its own name, which keeps all
 * values distinct.
 */
package com.mobile.service.api.user

// Constant 常量
object UserConstant {
    /**
     * const val is inlined into callers, so changing a value needs them recompiled.
     */
    const val USER_INFO_KEY = "USER_INFO_KEY"
    const val USER_INFO_DETAIL_KEY = "USER_INFO_DETAIL_KEY"
    const val USER_PROFILE_KEY = "USER_PROFILE_KEY"

    //注册得礼品弹窗
    const val USER_REGISTER_REWARD = "USER_REGISTER_REWARD"

    //版本过低
    const val USER_VERSION_TOO_LOW = "USER_VERSION_TOO_LOW"

    //登录成功
    const val USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS"

    //登录失败
    const val USER_FAIL_MESSAGE = "USER_FAIL_MESSAGE"

    //去主页tab
    const val USER_GO_HOME_TAB = "USER_GO_HOME_TAB"

    //去家族tab
    const val USER_GO_FAMILY_TAB = "USER_GO_FAMILY_TAB"

}

/*
 * Holds shared constants for the user module: integer indexes for the editable profile fields,
 * integer codes for login methods, and string keys that name user events and screens.
 */
package com.mobile.user

object UserAction {
    /**
     * The nine field indexes run without gaps from 0 to 8; a new field would take 9 to keep them
     * contiguous.
     */
    const val USER_INFO_EDIT_GENDER = 0
    const val USER_INFO_EDIT_AGE = 1
    const val USER_INFO_EDIT_COUNTRY = 2
    const val USER_INFO_EDIT_HEIGHT = 3
    const val USER_INFO_EDIT_WEIGHT = 4
    const val USER_INFO_EDIT_EDUCATION = 5
    const val USER_INFO_EDIT_OCCUPATION = 6
    const val USER_INFO_EDIT_MONEY = 7
    const val USER_INFO_EDIT_EMOTION = 8

    const val USER_PHOTO_CHANGE = "USER_PHOTO_CHANGE"
    const val USER_PHOTO_FLFACE = "USER_PHOTO_FLFACE"
    /**
     * Each int key pairs with the string constant just above it, and 10010 and 10011 lie far from
     * the other integer ranges here, so they cannot collide with the field indexes or the login
     * codes.
     */
    const val USER_PHOTO_FLFACE_KEY = 10010
    const val USER_PHOTO_FLOPPOSITE = "USER_PHOTO_FLOPPOSITE"
    const val USER_PHOTO_FLOPPOSITE_KEY = 10011

    const val USER_LOGIN_COUNTRY_CODE = "USER_LOGIN_COUNTRY_CODE"
    const val USER_MESSAGE_PRICE = "USER_MESSAGE_PRICE"
    const val USER_MODIFY_NICK = "USER_MODIFY_NICK"
    const val USER_UPDATE_INFO = "USER_UPDATE_INFO"
    const val USER_SILVER_REFRESH = "USER_SILVER_REFRESH"
    const val USER_SILVER_REFRESH_FINISH = "USER_SILVER_REFRESH_FINISH"
    const val USER_BIND_PAYONEER = "USER_BIND_PAYONEER"
    const val USER_EXCHANGE_MONEY = "USER_EXCHANGE_MONEY"
    const val USER_EXCHANGE_SILVER = "USER_EXCHANGE_SILVER"
    const val USER_GOLD_DETAIL = "USER_GOLD_DETAIL"
    const val USER_DIAMOND_DETAIL = "USER_DIAMOND_DETAIL"
    const val USER_DIAMOND_CLOSE = "USER_DIAMOND_CLOSE"
    const val USER_CASH_EXCHANGE = "USER_CASH_EXCHANGE"
    const val USER_MODIFY_SIGN = "USER_MODIFY_SIGN"

    /**
     * These USER_LOGIN_ strings are event keys and share only their prefix with the int
     * login-method codes further down.
     */
    const val USER_LOGIN_PAGE = "USER_LOGIN_PAGE"//登录页面
    const val USER_LOGIN_SET_PHONE = "USER_LOGIN_SET_PHONE"//登录完成 弹出设置国家编码
    const val USER_LOGIN_CHINA_NUMBER = "USER_LOGIN_CHINA_NUMBER"//设置国家编码
    const val USER_LOGIN_SHOW_PROCESS = "USER_LOGIN_SHOW_PROCESS"//展示loading
    const val USER_LOGIN_DISMISS_PROCESS = "USER_LOGIN_DISMISS_PROCESS"//关闭loading
    const val USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS"//登录成功
    const val USER_LOGIN_TYPE = "USER_LOGIN_TYPE"//登录方式
    const val USER_LOGIN_GENDER = "USER_LOGIN_GENDER"//登录后ｅｄｉｔ消息
    const val USER_LOGIN_AGE = "USER_LOGIN_AGE"//ｅｄｉｔ年龄
    const val USER_LOGIN_EDIT_COUNTRY = "USER_LOGIN_EDIT_COUNTRY"//ｅｄｉｔ国家
    const val USER_LOGIN_EDIT_OTHER_INFO = "USER_LOGIN_EDIT_OTHER_INFO"//ｅｄｉｔ其他

    /**
     * Login-method codes start at 1, so 0 matches no method.
     */
    const val USER_LOGIN_PHONE = 1
    const val USER_LOGIN_GOOGLE = 2
    const val USER_LOGIN_FACEBOOK = 3
    const val USER_LOGIN_LINE = 4
    const val USER_LOGIN_PHONE_PWD = 5
    const val USER_LOGIN_ID_PWD = 6

    const val USER_CHANGE_PROP = "USER_CHANGE_PROP"
    const val USER_UPLOAD_FILE = "USER_UPLOAD_FILE"
}

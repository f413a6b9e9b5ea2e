/*
 * Holds two sets of Int codes: SMS code purposes numbered 1 to 5, then login steps numbered 0 to
 * 6.
 */
package com.module.user.api

object LoginType {
    const val PHONE_REGISTER_SMS_CODE = 1

    const val PHONE_MODIFY_SMS_CODE = 2

    const val PHONE_TRADE_SMS_CODE = 3

    const val PHONE_BIND_PAY_SMS_CODE = 4

    const val PHONE_SETTING_PWD_SMS_CODE = 5

    /**
     * Values 1 to 5 repeat the SMS codes above, so an Int alone does not tell which set it came
     * from.
     */
    const val USER_LOGIN_HOME = 0

    const val USER_LOGIN_PHONE = 1

    const val USER_LOGIN_INFO = 2

    const val USER_LOGIN_INFO_MORE = 3

    const val USER_LOGIN_FORGET_PASSWORD = 4

    const val USER_LOGIN_FORGET_PASSWORD_SET = 5

    const val USER_LOGIN_PASSWORD_SET = 6
}

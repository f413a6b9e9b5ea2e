package com.mobile.service.api.room.sub.http

/**
 * Every field has a default, so an empty instance has ret_code 0 and null elsewhere.
 */
data class SudGameList(
    var ret_code:Int = 0,
    var ret_msg:String ? = null,
    var data:MgInfoList? = null,
    var sdk_error_code:String ? = null
)

/*
 * Immutable value bundle of phone, SMS code and related fields; sukieId and pwd may be omitted.
 */
package com.mobile.user

data class UserOpt(val phone:String,val smsCode:String,val country:String,val type:Int,val specialCode:String,val sukieId:String="",val pwd:String="")

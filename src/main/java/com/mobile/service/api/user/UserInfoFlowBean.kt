/*
 * Serializable holder of an int flag, an int type and text, all defaulted to zero or empty.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserInfoFlowBean(var isChatNo:Int = 0,var type:Int = 0,var text:String = "") : Serializable

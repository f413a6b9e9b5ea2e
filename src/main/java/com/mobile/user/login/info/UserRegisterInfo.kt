/*
 * Describes one registration option: display name, icon resource id, info id and a selection flag.
 */
package com.mobile.user.login.info

import java.io.Serializable

data class UserRegisterInfo(var name: String, var resId: Int, val infoId: Int,var select: Boolean = false) : Serializable

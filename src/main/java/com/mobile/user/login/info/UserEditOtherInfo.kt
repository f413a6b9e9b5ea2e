/*
 * Carries one editable profile field: a type code, a title, the option strings, the chosen item
 * and its position.
 */
package com.mobile.user.login.info

import java.io.Serializable

data class UserEditOtherInfo(var type: Int,
                             val title: String,
                             val data: MutableList<String>,
                             var item: String = "",
                             var pos : Int = 0
) : Serializable

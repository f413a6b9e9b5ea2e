/*
 * Serializable holder of a title, an integer type and an optional user id.
 */
package com.mobile.home.family.party.edit

import java.io.Serializable

data class HomeData(
    var title: String,
    var type: Int,
    var mUserId : String = "",
) : Serializable

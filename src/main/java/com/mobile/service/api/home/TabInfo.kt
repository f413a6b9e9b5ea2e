/*
 * Pairs a tab's numeric id with its name as a serializable value.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class TabInfo(
    val id: Int,
    val name: String
) : Serializable {

}

/*
 * Describes one room background; only roomConf can change after construction.
 */
package com.mobile.service.api.room

data class RoomBackgroundBean(

    val backdropUrl: String = "",
    val id: Int = 0,
    val name: String = "",
    val status: Int = 0,
    var roomConf: Boolean = false
) {

}

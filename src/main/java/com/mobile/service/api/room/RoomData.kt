/*
 * Read-only room summary whose roomRate is typed Number, so any numeric type fits.
 */
package com.mobile.service.api.room

data class RoomData(
    val familyName: String,
    val logo: String,
    val roomName: String,
    val roomRate: Number
)

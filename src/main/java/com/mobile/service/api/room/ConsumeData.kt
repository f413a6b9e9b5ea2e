/*
 * Groups room data and anchor data with a list of week entries and one separate week entry.
 */
package com.mobile.service.api.room

data class ConsumeData(
    val roomData: RoomData,
    val anchorData: AnchorData,
    val dataList: List<WeekData>,
    val weekData: WeekData,
)

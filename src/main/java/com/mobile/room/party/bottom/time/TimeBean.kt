/*
 * Holds a selectable title for the party room's time options.
 */
package com.mobile.room.party.bottom.time

data class TimeBean(var isSelect: Boolean = true, val title: String)

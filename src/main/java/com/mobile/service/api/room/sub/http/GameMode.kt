/*
 * One game mode: its number, rule text and three integer count lists.
 */
package com.mobile.service.api.room.sub.http

data class GameMode(
    val count: List<Int>,
    val mode: Int,
    val rule: String,
    val team_count: List<Int>,
    val team_member_count: List<Int>
)

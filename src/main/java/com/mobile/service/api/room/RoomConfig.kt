/*
 * Serializable room settings covering type, lock and password, mic and chat bans, scenario,
 * backdrop and PK switch.
 */
package com.mobile.service.api.room

import java.io.Serializable

/**
 * By default scenario is 3 and roomPk is 1, and every other number is 0.
 */
data class RoomConfig(
    val prestigeWeek: Int = 0,
    val voicePrestigeMin: Int = 0,
    val roomType: Int = 0,
    val goldCount: Int = 0,
    val lock: Int = 0,
    var lockPwd: Int = 0,
    val freedom: Int = 0,
    var interest: Int = 0,
    var soundQuality: Int = 0,
    var scenario: Int = 3,
    var backdropUrl: String = "",
    var allForbidMic: Int = 0,
    var allForbidSaid: Int = 0,
    var roomPk: Int = 1
) : Serializable

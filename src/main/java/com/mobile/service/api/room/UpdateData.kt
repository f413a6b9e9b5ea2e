/*
 * Data class pairing a list of PlayerInfo with a room id and an Int total score.
 */
package com.mobile.service.api.room

data class UpdateData(val list: List<PlayerInfo>,
                      val roomId: Long,
                      val totalScore: Int)

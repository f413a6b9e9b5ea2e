package com.mobile.service.api.room

/**
 * 提交pk结果的远端服务器数据
 * @property avatar String
 * @property pkResult Int
 * @property pkRoomScoreData List<PKRoomScoreData>
 * @property roomFamilyName String
 * @property roomId Long
 * @property totalScore Int
 * @property uid Long
 */
data class ResultData(
    /**
     * avatar String
     */
    val avatar: String,
    /**
     * pkResult Int
     */
    val pkResult: Int,
    /**
     * pkRoomScoreData List<PKRoomScoreData>
     */
    val pkRoomScoreData: List<PKRoomScoreData>,
    /**
     * roomFamilyName String
     */
    val roomFamilyName: String,
    /**
     * roomId Long
     */
    val roomId: Long,
    /**
     * totalScore Int
     */
    val totalScore: Int,
    /**
     * uid Long
     */
    val uid: Long
)

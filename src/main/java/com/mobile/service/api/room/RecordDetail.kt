package com.mobile.service.api.room

/**
 * 提交结算的单个战绩
 * @property avatar String
 * @property chatNo Int
 * @property nickname String
 * @property sumConsumeGold Int
 * @property sumRechargeGold Int
 * @property uid Int
 */
data class RecordDetail (
    /**
     * avatar String
     */
    val avatar: String,
    /**
     * chatNo Int
     */
    val chatNo: Int,
    /**
     * nickname String
     */
    val nickname: String,
    /**
     * sumConsumeGold Int
     */
    val sumConsumeGold: Int,
    /**
     * sumRechargeGold Int
     */
    val sumRechargeGold: Int,
    /**
     * uid Int
     */
    val uid: Int
)

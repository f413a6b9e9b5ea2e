/*
 * Carries today's and the total gold as strings, neither parsed nor validated.
 */
package com.mobile.service.api.room

data class TotalGiftGold(
    val todayGold: String,
    val totalGold: String
)

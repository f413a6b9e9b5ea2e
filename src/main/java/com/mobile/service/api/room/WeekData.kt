/*
 * Data class of seventeen String fields, whose equals, hashCode and copy cover all seventeen.
 */
package com.mobile.service.api.room

data class WeekData(val countDay: String,
                    val activeDay: String,
                    val activeSeconds: String,
                    val consumeNum: String,
                    val endDate: String,
                    val enterUserNum: String,
                    val goldNum: String,
                    val initUserNum: String,
                    val openSeconds: String,
                    val startDate: String,
                    val chargeGoldNum: String,
                    val chargeUserNum: String,
                    val chatUserNum: String,
                    val consumeGoldNum: String,
                    val consumeUserNum: String,
                    val diamondNum: String,
                    val inviteUserNum: String)

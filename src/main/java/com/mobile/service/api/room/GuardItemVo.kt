/*
 * Plain value holding a Long countdown with a guard name and an icon string.
 */
package com.mobile.service.api.room

data class GuardItemVo(
    val countdown: Long,
    val guardName: String,
    val icon: String
)

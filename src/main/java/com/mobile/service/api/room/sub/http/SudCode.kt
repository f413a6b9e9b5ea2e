/*
 * Pairs a string code with its expire_date, stored as a Long.
 */
package com.mobile.service.api.room.sub.http

data class SudCode(
    val code: String,
    val expire_date: Long
)

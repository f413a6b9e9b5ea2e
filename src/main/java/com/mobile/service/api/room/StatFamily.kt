/*
 * Holds diamond and gold figures as strings, unparsed, with value equality.
 */
package com.mobile.service.api.room

data class StatFamily(
    val diamondNum: String,
    val familyDiamond: String,
    val goldNum: String,
    val roomFamilyDiamond: String
)

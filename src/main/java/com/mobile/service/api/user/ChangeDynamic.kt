/*
 * Mutable pair of an Int positon and a Long dynamicId.
 */
package com.mobile.service.api.user

data class ChangeDynamic(
    var positon: Int,
    var dynamicId: Long
)

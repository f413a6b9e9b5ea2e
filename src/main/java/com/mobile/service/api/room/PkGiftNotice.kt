package com.mobile.service.api.room

/**
 * PK
 * */

data class PkGiftNotice(
    val type: Int,
    val updateData: List<UpdateData>
)

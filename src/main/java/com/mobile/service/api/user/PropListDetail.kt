/*
 * Serializable details of one prop, held by PropList in its nullable propDO field.
 */
package com.mobile.service.api.user

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class PropListDetail(
    val canGive:Boolean = false,
    val dayNum: Int = 0,
    val goldPrice:  Int=0,
    val id: Int =0,
    val picUrl: String = "",
    val propName: String = "",
    val propType: Int = 0,
    val status:  Int =0,
    val tagUrl: String = "",
    val vggUrl: String = "",
    val mountVggUrl: String = "",
) : Serializable

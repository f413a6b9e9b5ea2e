/*
 * Describes one styled notice segment: colour, language, rounding flag, type and text value.
 */
package com.mobile.service.api.room

data class Body(
    val color: String,
    val lang: Lang,
    val rounded: Boolean,
    val type: String,
    val value: String
)

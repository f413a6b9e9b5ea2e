/*
 * Immutable track fields plus two mutable flags, isDown and downing, which both start false unless
 * passed in.
 */
package com.mobile.service.api.user

data class MusicBean(
    val cover: String,
    val hashVal: String,
    val name: String,
    val singer: String,
    val size: Int,
    val type: Int,
    val url: String,
    var isDown: Boolean = false,
    var downing: Boolean = false,
)

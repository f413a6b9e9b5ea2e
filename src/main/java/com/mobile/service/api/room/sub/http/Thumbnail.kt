/*
 * Holds a default string plus zh-HK and zh-CN variants, backquoted because of their hyphens.
 */
package com.mobile.service.api.room.sub.http

data class Thumbnail(
    val default: String,
    val `zh-HK`: String,
    val `zh-CN`: String
)

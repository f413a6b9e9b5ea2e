/*
 * Serializable emoji record with URL prefix, png and svga strings, all defaulting empty.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class EmojiSvgaBean(
        var urlPrefix: String = "",
        var png: String = "",
        var svga: String = "",
        var isIm: Boolean = false

): Serializable

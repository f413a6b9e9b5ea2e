/*
 * Holds one svga string defaulting to empty, so constructible without arguments.
 */
package com.mobile.service.api.chat

data class ChatEmojiSvgaBean(
    var svga:String = ""
)

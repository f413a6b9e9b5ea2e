/*
 * Serializable emoji entry: string key, integer value, mutable isIm flag.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class EmojiBean(
        val key: String,
        val Value: Int,
        var isIm: Boolean = false
): Serializable {
}

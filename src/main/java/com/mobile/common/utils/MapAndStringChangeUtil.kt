/*
 * Converts between a map and key=value pairs joined by '&', with no escaping of keys or values, so
 * an '&' or '=' inside them changes how the string splits.
 */
package com.mobile.common.utils

/**
 * Map 与 "key=value&key=value" 字符串互转，值 true/false 还原为 Boolean
 */
object MapAndStringChangeUtil {

    fun getMapToString(map: Map<String, Any?>): String {
        // A null value becomes the text null.
        return map.entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    fun getStringToMap(str: String): Map<String, Any> {
        val map = HashMap<String, Any>()
        if (str.isEmpty()) return map
        for (entry in str.split("&")) {
            val index = entry.indexOf('=')
            // Entries without '=' or with an empty key are skipped. Only the first '=' splits the
            // entry, so a=b=c maps a to b=c.
            if (index <= 0) continue
            val value = entry.substring(index + 1)
            map[entry.substring(0, index)] = when (value) {
                "true" -> true
                "false" -> false
                else -> value
            }
        }
        return map
    }
}

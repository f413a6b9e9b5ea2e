package com.mobile.common.utils

/**
 * 文本计数: 非 ASCII 字符按 2 个计，ASCII 按 1 个计
 */
object TextCountUtil {

    fun getCount(c: Char): Int = if (c.code > 127) 2 else 1

    /**
     * 截取不超过 limit 计数的前缀，未超出时原样返回
     */
    fun getLimitSubstring(text: String?, limit: Int): String? {
        if (text == null) return null
        var count = 0
        for (i in text.indices) {
            count += getCount(text[i])
            if (count > limit) {
                return text.substring(0, i)
            }
        }
        return text
    }
}

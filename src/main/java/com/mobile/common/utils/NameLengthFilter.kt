/*
 * Input filter that caps text by the sum of TextCountUtil's per-character weights rather than by
 * plain character count.
 */
package com.mobile.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入长度限制: 按 TextCountUtil 的计数规则，最多 maxLength 个
 */
class NameLengthFilter(private val maxLength: Int) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        var kept = 0
        for (i in dest.indices) {
            // Weighs only the characters that remain, which is everything outside the range
            // dstart..dend being replaced.
            if (i < dstart || i >= dend) kept += TextCountUtil.getCount(dest[i])
        }
        var keep = start
        while (keep < end) {
            val c = TextCountUtil.getCount(source[keep])
            if (kept + c > maxLength) break
            kept += c
            keep++
        }
        // Returning null accepts the input whole; otherwise only the longest prefix that fits is
        // kept. With a maximum of 10 and 8 already used, one weight-2 character fits and the next
        // one is dropped.
        if (keep == end) return null
        return source.subSequence(start, keep)
    }
}

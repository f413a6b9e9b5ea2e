/*
 * Turns text that holds codes like "[:emoji_12]" into a SpannableStringBuilder in which each known
 * code is drawn as an 18dp image. A single object keeps a TreeMap from code to drawable id; the
 * map is filled with 63 entries on first use and ordered by the number inside the code rather than
 * by string order. getText scans the text with a regex, looks each match up in that map and lays
 * an ImageSpan over the match's exact character range, leaving the characters unchanged.
 * getStatieMap exposes the same ordered map.
 */
package com.mobile.common.view.emoji

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

import androidx.appcompat.content.res.AppCompatResources

import com.base.core.BaseApp
import com.mobile.common.R
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.ScreenUtil

import java.util.TreeMap

object SpannableEmojiUtil {
    /**
     * Numeric order matters here: as plain strings, "[:emoji_10]" would sort before "[:emoji_2]",
     * but this comparator puts 2 before 10. Two keys with the same number compare equal and share
     * one entry.
     */
    private val statieMap = TreeMap<String, Int> { key1, key2 ->
        // Orders keys like "[:emoji_12]" by their numeric index

        fun getIndex(key: String): Int {
            // For "[:emoji_12]" the underscore is at index 7, so start is 8; the bracket is at
            // index 10, and substring(8, 10) gives "12". A key that lacks "]", or whose part
            // between the first "_" and the first "]" is not an Int, throws here, on both insert
            // and lookup.
            val start = key.indexOf("_") + 1
            val end = key.indexOf("]")
            return key.substring(start, end).toInt()
        }

        getIndex(key1) - getIndex(key2)
    }

    init {
        // Runs when the object is first touched, so the map is full before any getText or
        // getStatieMap call. The log then lists the entries in numeric order.
        initStatieMap()
        L.info("\u8868\u60c5\u6392\u5e8f", statieMap.toString())
    }

    /**
     * Fills codes 1 through 63, so any higher number finds no entry and stays as text.
     */
    private fun initStatieMap() {
        statieMap["[:emoji_1]"] = R.drawable.emoji_1
        statieMap["[:emoji_2]"] = R.drawable.emoji_2
        statieMap["[:emoji_3]"] = R.drawable.emoji_3
        statieMap["[:emoji_4]"] = R.drawable.emoji_4
        statieMap["[:emoji_5]"] = R.drawable.emoji_5
        statieMap["[:emoji_6]"] = R.drawable.emoji_6
        statieMap["[:emoji_7]"] = R.drawable.emoji_7
        statieMap["[:emoji_8]"] = R.drawable.emoji_8
        statieMap["[:emoji_9]"] = R.drawable.emoji_9
        statieMap["[:emoji_10]"] = R.drawable.emoji_10
        statieMap["[:emoji_11]"] = R.drawable.emoji_11
        statieMap["[:emoji_12]"] = R.drawable.emoji_12
        statieMap["[:emoji_13]"] = R.drawable.emoji_13
        statieMap["[:emoji_14]"] = R.drawable.emoji_14
        statieMap["[:emoji_15]"] = R.drawable.emoji_15
        statieMap["[:emoji_16]"] = R.drawable.emoji_16
        statieMap["[:emoji_17]"] = R.drawable.emoji_17
        statieMap["[:emoji_18]"] = R.drawable.emoji_18
        statieMap["[:emoji_19]"] = R.drawable.emoji_19
        statieMap["[:emoji_20]"] = R.drawable.emoji_20
        statieMap["[:emoji_21]"] = R.drawable.emoji_21
        statieMap["[:emoji_22]"] = R.drawable.emoji_22
        statieMap["[:emoji_23]"] = R.drawable.emoji_23
        statieMap["[:emoji_24]"] = R.drawable.emoji_24
        statieMap["[:emoji_25]"] = R.drawable.emoji_25
        statieMap["[:emoji_26]"] = R.drawable.emoji_26
        statieMap["[:emoji_27]"] = R.drawable.emoji_27
        statieMap["[:emoji_28]"] = R.drawable.emoji_28
        statieMap["[:emoji_29]"] = R.drawable.emoji_29
        statieMap["[:emoji_30]"] = R.drawable.emoji_30
        statieMap["[:emoji_31]"] = R.drawable.emoji_31
        statieMap["[:emoji_32]"] = R.drawable.emoji_32
        statieMap["[:emoji_33]"] = R.drawable.emoji_33
        statieMap["[:emoji_34]"] = R.drawable.emoji_34
        statieMap["[:emoji_35]"] = R.drawable.emoji_35
        statieMap["[:emoji_36]"] = R.drawable.emoji_36
        statieMap["[:emoji_37]"] = R.drawable.emoji_37
        statieMap["[:emoji_38]"] = R.drawable.emoji_38
        statieMap["[:emoji_39]"] = R.drawable.emoji_39
        statieMap["[:emoji_40]"] = R.drawable.emoji_40
        statieMap["[:emoji_41]"] = R.drawable.emoji_41
        statieMap["[:emoji_42]"] = R.drawable.emoji_42
        statieMap["[:emoji_43]"] = R.drawable.emoji_43
        statieMap["[:emoji_44]"] = R.drawable.emoji_44
        statieMap["[:emoji_45]"] = R.drawable.emoji_45
        statieMap["[:emoji_46]"] = R.drawable.emoji_46
        statieMap["[:emoji_47]"] = R.drawable.emoji_47
        statieMap["[:emoji_48]"] = R.drawable.emoji_48
        statieMap["[:emoji_49]"] = R.drawable.emoji_49
        statieMap["[:emoji_50]"] = R.drawable.emoji_50
        statieMap["[:emoji_51]"] = R.drawable.emoji_51
        statieMap["[:emoji_52]"] = R.drawable.emoji_52
        statieMap["[:emoji_53]"] = R.drawable.emoji_53
        statieMap["[:emoji_54]"] = R.drawable.emoji_54
        statieMap["[:emoji_55]"] = R.drawable.emoji_55
        statieMap["[:emoji_56]"] = R.drawable.emoji_56
        statieMap["[:emoji_57]"] = R.drawable.emoji_57
        statieMap["[:emoji_58]"] = R.drawable.emoji_58
        statieMap["[:emoji_59]"] = R.drawable.emoji_59
        statieMap["[:emoji_60]"] = R.drawable.emoji_60
        statieMap["[:emoji_61]"] = R.drawable.emoji_61
        statieMap["[:emoji_62]"] = R.drawable.emoji_62
        statieMap["[:emoji_63]"] = R.drawable.emoji_63

    }

    /**
     * Returns the live map itself, so a change made by a caller shows up in later getText results.
     */
    fun getStatieMap() = statieMap

    fun getText(text: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        try {
            // The pattern needs at least one digit after "emoji_", so "[:emoji_]" never matches
            // and stays as plain text.
            val p = Regex("""\[:emoji_\d+]""")
            val matches = p.findAll(text)
            for (result in matches) {
                val start = result.range.first
                // IntRange.last is inclusive while setSpan takes an exclusive end. So "[:emoji_5]"
                // at position 0 has last 9 and gets the span 0 until 10.
                val end = result.range.last + 1
                val value = result.value
                // An unmapped code is skipped here, and the loop goes on to the later codes.
                val resId = runCatching { statieMap[value] }.getOrNull() ?: continue
                // A drawable that cannot be loaded also leaves its code as plain text.
                val drawable = AppCompatResources.getDrawable(BaseApp.gContext, resId) ?: continue
                // Both sides are 18dp converted to pixels, so every emoji is drawn square whatever
                // the source image size.
                drawable.setBounds(0, 0, ScreenUtil.dip2px(18f), ScreenUtil.dip2px(18f))
                val span = ImageSpan(drawable)
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (ignored: Exception) {

        }
        // If anything above throws, the builder is still returned, with the spans that were set
        // before the failure.
        return spannable
    }
}

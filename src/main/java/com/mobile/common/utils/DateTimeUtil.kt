/*
 * Formats durations given in seconds as clock text, counts days, and turns dates or millisecond
 * timestamps into English-locale text. Chat and contact times use a shorter pattern the closer the
 * date is to now. Relative post times read their minute and hour templates from string resources.
 * The methods that take strings return the input unchanged when it does not parse as a Long.
 */
package com.mobile.common.utils

import com.base.core.utils.ResUtils
import com.mobile.common.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化工具: seconds to clock text, server millis (often passed as strings) to dates.
 */
object DateTimeUtil {

    /**
     * One day in milliseconds (86,400,000), compared against elapsed times and used to count whole
     * days.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * 秒转 mm:ss，超过一小时为 HH:mm:ss
     */
    fun formatSecondsTo00(seconds: Int): String {
        // Negative input shows as 00:00. For example, 3725 seconds is 1 h 2 min 5 s and gives
        // 01:02:05, while 125 seconds gives 02:05.
        val s = if (seconds < 0) 0 else seconds
        val hour = s / 3600
        val minute = s % 3600 / 60
        val second = s % 60
        return if (hour > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minute, second)
        }
    }

    /**
     * 秒转 HH:mm:ss
     */
    fun formatSeconds(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        // Hours do not wrap at 24, so 90,000 seconds gives 25:00:00.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /**
     * 剩余秒数换算成天数，不足一天按一天算
     */
    fun secondConvertDay(seconds: Long): Long {
        if (seconds <= 0) return 0
        // Ceiling division: 86,401 seconds gives 2 days, while exactly 86,400 gives 1.
        return (seconds + 24 * 3600 - 1) / (24 * 3600)
    }

    /**
     * 毫秒时长换算成整天数
     */
    fun getDayNum(millis: Long): Long {
        // Truncates, so a day and a half of milliseconds gives 1.
        return millis / DAY_MILLIS
    }

    /**
     * 聊天时间: 今天 HH:mm，今年 MM-dd HH:mm，其他 yyyy-MM-dd HH:mm
     */
    fun getTimeFormatTextMessage(date: Date): String {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance().apply { this.time = date }
        val pattern = when {
            // The year check comes first, so the same day of year in another year still shows the
            // full date. Within the current year, a different day shows month and day.
            now.get(Calendar.YEAR) != time.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    }

    /**
     * 联系人最后在线时间，在线时显示在线
     */
    fun getTimeFormatOldContact(date: Date, online: Boolean): String {
        if (online) {
            return ResUtils.getString(R.string.common_time_online)
        }
        return getTimeFormatTextMessage(date)
    }

    /**
     * 动态发布时间: 一小时内为分钟，一天内为小时，其他为日期
     */
    fun formatConvertDayHour(time: Long): String {
        val diff = System.currentTimeMillis() - time
        return when {
            // A future timestamp makes the difference negative; it falls into this branch and
            // shows as 0 minutes. A time 150,000 ms ago shows as 2.
            diff < 60 * 60 * 1000L -> String.format(
                ResUtils.getString(R.string.common_time_minutes_ago), (if (diff < 0) 0 else diff) / 60000
            )
            // Whole hours, truncated, so 5,400,000 ms ago shows as 1.
            diff < DAY_MILLIS -> String.format(ResUtils.getString(R.string.common_time_hours_ago), diff / 3600000)
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(time))
        }
    }

    /**
     * 毫秒字符串转 yyyy-MM-dd HH:mm:ss
     */
    fun getTimeString(millis: String): String {
        return format(millis, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 毫秒字符串转 HH:mm:ss
     */
    fun getTimeSecondsString(millis: String): String {
        return format(millis, "HH:mm:ss")
    }

    /**
     * 毫秒字符串转 MM/dd
     */
    fun getTimeDayMonthString(millis: String): String {
        return format(millis, "MM/dd")
    }

    /**
     * 毫秒字符串转 yyyy-MM-dd
     */
    fun getTimeYearDayMonthString(millis: String): String {
        return format(millis, "yyyy-MM-dd")
    }

    /**
     * 日期 yyyyMMdd 或毫秒字符串转 yyyy-MM-dd，其他原样返回
     */
    fun getTimeDayString(day: String): String {
        // Eight-digit input is treated as yyyyMMdd and split by position into yyyy-MM-dd rather
        // than read as milliseconds. Any other string goes to format.
        if (day.length == 8 && day.all { it.isDigit() }) {
            return day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8)
        }
        return format(day, "yyyy-MM-dd")
    }

    private fun format(millis: String, pattern: String): String {
        // Numbers are read as epoch milliseconds and formatted in the default time zone.
        val time = millis.toLongOrNull() ?: return millis
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(time))
    }
}

/*
 * Derives profile facts from a millisecond timestamp: getAge gives whole years between that date
 * and now, and getConstellation turns the date into a localized star-sign name. getConstellation
 * converts Calendar's zero-based month to 1..12 before calling getAstro, which maps month and day
 * to a string resource. Both use the default Calendar instance, so the device's time zone decides
 * which calendar day a timestamp falls on.
 */
package com.mobile.common.utils

import com.base.core.utils.ResUtils
import com.mobile.common.R
import java.util.Calendar
import java.util.Date

object InfoUtil {

    /**
     * Expects a 1-based month; each month splits at one cutoff day, with earlier days getting one
     * sign and the rest the next. For example, month 3 day 20 is below 21 and yields the pisces
     * text, while day 21 yields aries. A month outside 1..12 matches no branch and returns res
     * unchanged.
     */
    private fun getAstro(month: Int, day: Int): String {
        var res = ""

        when (month) {
            1 -> if (day < 21) {
                res  =ResUtils.getText(R.string.common_capricorn_text)
            } else {
                res  =ResUtils.getText(R.string.common_aquarius_text)
            }
            2 -> if (day < 20) {
                res  =ResUtils.getText(R.string.common_aquarius_text)
            } else {
                res =ResUtils.getText(R.string.common_pisces_text)
            }
            3 -> if (day < 21) {
                res =ResUtils.getText(R.string.common_pisces_text)
            } else {
                res =      ResUtils.getText(R.string.common_aries_text)
            }
            4 -> if (day < 21) {
                res  =ResUtils.getText(R.string.common_aries_text)
            } else {
                res  =      ResUtils.getText(R.string.common_taurus_text)
            }
            5 -> if (day < 22) {
                res  =ResUtils.getText(R.string.common_taurus_text)
            } else {
                res  =      ResUtils.getText(R.string.common_gemini_text)
            }
            6 -> if (day < 22) {
                res  =ResUtils.getText(R.string.common_gemini_text)
            } else {
                res  =      ResUtils.getText(R.string.common_cancer_text)
            }
            7 -> if (day < 23) {
                res  =ResUtils.getText(R.string.common_cancer_text)
            } else {
                res  =      ResUtils.getText(R.string.common_leo_text)
            }
            8 -> if (day < 24) {
                res  =ResUtils.getText(R.string.common_leo_text)
            } else {
                res  =      ResUtils.getText(R.string.common_virgo_text)
            }
            9 -> if (day < 24) {
                res  =ResUtils.getText(R.string.common_virgo_text)
            } else {
                res  =      ResUtils.getText(R.string.common_libra_text)
            }
            10 -> if (day < 24) {
                res  =ResUtils.getText(R.string.common_libra_text)
            } else {
                res  =      ResUtils.getText(R.string.common_scorpio_text)
            }
            11 -> if (day < 23) {
                res  =ResUtils.getText(R.string.common_scorpio_text)
            } else {
                res  =      ResUtils.getText(R.string.common_sagittarius_text)
            }
            12 -> if (day < 22) {
                res  =ResUtils.getText(R.string.common_sagittarius_text)
            } else {
                res  =      ResUtils.getText(R.string.common_capricorn_text)
            }
        }

        return res
    }

    /**
     * Any exception, including the one thrown for a birth time later than now, is caught and
     * yields 0, so callers cannot tell a failed call from an age of zero.
     */
    fun getAge(time: Long): Int {
        try {
            val birthDay = Date(time) //将毫秒级别的时间戳转换为 Date
            val cal = Calendar.getInstance()
            if (cal.time.before(birthDay)) { //出生日期晚于当前时间，无法计算
                throw IllegalArgumentException("The birthDay is before Now.It's nbelievable!")
            }
            val yearNow = cal[Calendar.YEAR] //当前年份
            val monthNow = cal[Calendar.MONTH] //当前月份
            val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH] //当前日期
            // The current year, month and day must be read before this line, because cal is reused
            // and from here on holds the birth date.
            cal.time = birthDay
            val yearBirth = cal[Calendar.YEAR]
            val monthBirth = cal[Calendar.MONTH]
            val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]
            var age = (yearNow - yearBirth).toInt() //计算整岁数

            //当前日期在今年生日之前，年龄减一
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth ) {
                    if(dayOfMonthNow < dayOfMonthBirth) {
                        age--
                    }
                } else {
                    age--
                }

            }
            return age
        } catch (e: Exception) { //兼容性更强,异常后返回数据
            e.printStackTrace()
        }
        return 0
    }

    //根据时间戳获取星座
    fun getConstellation(time:Long): String? {
        val cal = Calendar.getInstance()
        cal.time = Date(time)

        return  getAstro(cal[Calendar.MONTH] + 1, cal[Calendar.DAY_OF_MONTH])
    }
}

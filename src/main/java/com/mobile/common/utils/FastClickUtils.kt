/*
 * Throttles clicks by comparing the current time with the last click time, which is kept in
 * companion state shared across the whole app. Each overload has its own timestamp: one uses a
 * fixed 300 ms gap, the other a gap set by each call. A result of true means enough time has
 * passed and the click is allowed.
 */
package com.mobile.common.utils

/**
 *防重复点击
 *<p>防重复点击，取时间差（默认300毫秒点击有效）</p>
 *<p> 1、默认搞定整个app的，时间差默认300毫秒有效；</p>
 *<p> 2、自定义针对一个按钮的自定义时间差开关：毫秒</p>
 */
class FastClickUtils {
    companion object {
        // 两次点击按钮之间的点击间隔不能少于300毫秒
        private var MIN_CLICK_DELAY_TIME = 300
        private var lastClickTime: Long = 0

        fun isFastClick(): Boolean {
            val currentTime = System.currentTimeMillis()
            // Example: with the last click at 1000 and now at 1250, the gap is 250, which is below
            // 300, so the result is false. At 1300 the result is true.
            val flag: Boolean = (currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME
            // The time is recorded even when the click is rejected, so taps that keep coming less
            // than 300 ms apart all return false.
            lastClickTime = currentTime
            return flag
        }

        // 自定义时间差，默认300毫秒，调用时被覆盖
        private var MIN_CLICK_DELAY_TIME_CUSTOM = 300
        private var lastClickTime_CUSTOM: Long = 0

        /**
         * 防重复点击
         * @param time ms
         *
         */
        fun isFastClick(time: Int): Boolean {
            // Each call overwrites the shared custom delay, and every caller of this overload
            // shares one timestamp.
            MIN_CLICK_DELAY_TIME_CUSTOM = time
            val currentTime = System.currentTimeMillis()
            val flag: Boolean =
                (currentTime - lastClickTime_CUSTOM) >= MIN_CLICK_DELAY_TIME_CUSTOM
            lastClickTime_CUSTOM = currentTime
            return flag
        }
    }
}

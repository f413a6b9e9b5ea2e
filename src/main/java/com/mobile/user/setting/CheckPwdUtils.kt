/*
 * Rates a password from 0 to 4 by how many character classes it contains (digits, lowercase,
 * uppercase, listed special characters) and maps that rating to a strength icon, hiding an
 * optional tip view along the way.
 */
package com.mobile.user.setting

import android.view.View
import com.mobile.user.R
import java.util.regex.Pattern

/**
 * Describe:密码强度,按包含的字符类别计数:数字、小写字母、大写字母、特殊字符,每类计 1
 */
class CheckPwdUtils {
    companion object {
        /**
         * 强度类型
         */
        fun getStrength(password: String): Int {
            // Only the builder's length is returned, so the appended characters do not matter;
            // each class found adds one, e.g. "Abc123" has digits, lowercase and uppercase and
            // rates 3.
            val p = StringBuilder()
            if (Pattern.matches(".*[0-9]+.*", password)) {
                p.append('3')
            }
            if (Pattern.matches(".*[a-z]+.*", password)) {
                p.append('2')
            }
            if (Pattern.matches(".*[A-Z]+.*", password)) {
                p.append('1')
            }
            val regSpecialStr =
                "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
            // find() succeeds on any single occurrence, so one space, underscore or full-width
            // punctuation mark is enough to count the special class.
            val pSpecial = Pattern.compile(regSpecialStr)
            val mSpecial = pSpecial.matcher(password)
            if (mSpecial.find()) {
                p.append('1')
            }
            return p.length
        }

        /**
         * 强度图标
         */
        fun getStrengthDrawanle(
            password: String,
            tipView: View?
        ): Int {
            // A rating of 4 gives the strong icon, 3 medium, and 0 to 2 weak; e.g. "abc" rates 1
            // and gets the weak icon.
            val level = getStrength(password)
            return if (level == 4) {//强
                tipView?.visibility = View.GONE
                R.drawable.icon_strength_strong
            } else if (level == 3) {//中
                tipView?.visibility = View.GONE
                R.drawable.icon_strength_medium
            } else if (level <= 2) {//弱
                tipView?.visibility = View.GONE
                R.drawable.icon_strength_weak
            } else {
                if (tipView != null) {
                    if (password.length >= 8) {
                        tipView.visibility = View.VISIBLE
                    } else {
                        tipView.visibility = View.GONE
                    }
                }
                R.drawable.icon_strength_weak
            }
        }
    }
}

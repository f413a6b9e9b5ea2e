/*
 * Paints a TextView's text with a horizontal two-color gradient by setting a LinearGradient shader
 * on its paint. The work is posted to the view so it runs after layout, when measuredWidth is
 * known.
 */
package com.mobile.common.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

class TextGradientUtil {
    companion object {
        /**
         * The gradient spans x from 0 to measuredWidth, and CLAMP holds the end colors beyond it.
         * Color.parseColor runs inside the posted block, so an unparsable color string throws
         * there, not at the call site.
         */
        fun show(text: TextView, startColor: String, endColor: String) {
            text.post {
                val textShader = LinearGradient(

                    0f, 0f, text.measuredWidth.toFloat(), 0f,

                    Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP

                )

                text.paint.shader = textShader
                text.invalidate()
            }
        }

        /**
         * The non-VIP branch uses the same color at both ends, giving solid text. It still
         * installs a shader, replacing any earlier VIP gradient rather than removing it.
         */
        fun showVipNick(text: TextView, isVip: Boolean) {
            if (isVip) {
                text.post {
                    val textShader = LinearGradient(

                        0f, 0f, text.measuredWidth.toFloat(), 0f,

                        Color.parseColor("#F1C88F"), Color.parseColor("#E69756"), Shader.TileMode.CLAMP

                    )

                    text.paint.shader = textShader
                    text.invalidate()
                }
            } else {
                text.post {
                    val textShader = LinearGradient(

                        0f, 0f, text.measuredWidth.toFloat(), 0f,

                        Color.parseColor("#FF222222"), Color.parseColor("#FF222222"), Shader.TileMode.CLAMP

                    )

                    text.paint.shader = textShader
                    text.invalidate()
                }
            }
        }
    }
}

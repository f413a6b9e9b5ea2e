/*
 * Turns an exception's stack trace into a string and, on every call, also writes a fixed marker
 * text under the AppCrashHandler_uncaughtException key through SpUtils.
 */
package com.mobile.common.utils

import com.base.core.BaseApp
import com.pelridor.xchat_framework.util.util.SpUtils
import java.io.PrintWriter
import java.io.StringWriter

object GetExceptionUtils {

    fun getMsg(e: Exception): String {
        //显示报错信息
        val stringBuffer = StringWriter()
        // Autoflush is on, so the printed trace reaches the StringWriter before toString reads it.
        val stringWriter = PrintWriter(stringBuffer, true)
        e.printStackTrace(stringWriter)

        val exceptionMsg = stringBuffer.toString() //获取出错信息

        stringBuffer.close()

        //上传（保存）到本地
        SpUtils.put(
            BaseApp.gContext, "AppCrashHandler_uncaughtException", "自动上传:手动拦截报错!"
        )

        return exceptionMsg
    }
}

/*
 * Turns an exception's stack trace into a string and, as a side effect, writes a fixed
 * crash-handler flag into shared preferences.
 */
package com.mobile.service.impl.chat

import com.base.core.BaseApp
import com.pelridor.xchat_framework.util.util.SpUtils
import java.io.PrintWriter
import java.io.StringWriter

object GetExceptionUtils {

    fun getMsg(e: Exception): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw, true)
        e.printStackTrace(pw)
        val str = sw.toString()
        sw.close()
        // Runs on every call and overwrites the same preference key each time.
        SpUtils.put(BaseApp.gContext, "AppCrashHandler_uncaughtException", "自动上传:手动拦截报错!")
        return str
    }
}

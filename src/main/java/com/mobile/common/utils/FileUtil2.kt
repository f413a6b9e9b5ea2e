package com.mobile.common.utils

import android.net.Uri
import com.base.core.BaseApp

object FileUtil2 {

    /**
     * Uri 转文件路径
     */
    fun getPathFromUri(uri: Uri?): String? {
        uri ?: return null
        return FileUtil.getFileAbsolutePath(BaseApp.gContext, uri)
    }
}

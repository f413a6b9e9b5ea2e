/*
 * Declares app-level services: uploading a file, with its result reported through LiveData, and
 * committing crash logs.
 */
package com.mobile.service.api.app

import androidx.lifecycle.MutableLiveData
import java.io.File

interface IAppSvr {
    /**
     * 上传文件获取url
     */
    fun uploadFile(file: File, state: MutableLiveData<ResponseState<String>>)

    /**
     * 上传crashLog
     */
    fun commitLog()
}

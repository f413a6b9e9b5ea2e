/*
 * uploadFile chains two asynchronous steps: a token request through the shared Retrofit client,
 * then the COS upload configured from that token. Every outcome is posted into the caller's state.
 * A ResponseState with empty data and a failure code marks an error. That code is -1 for network
 * or upload errors, and the server or HTTP code otherwise. commitLog only forwards to the crash
 * handler's upload.
 */
package com.mobile.service.impl.app

import androidx.lifecycle.MutableLiveData
import com.base.core.service.AbsXService
import com.base.core.service.SC
import com.base.core.upload.ImageUploader
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.dalvenix.core.log.L
import com.mobile.common.crash.AppCrashHandler
import com.mobile.service.api.app.AppCosToken
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * App-level jobs: uploading a picture to Tencent COS with the temporary credentials from
 * getCosToken (the way CommonVM uploads videos), and uploading the crash log (AppCrashHandler).
 */
class AppSvr : AbsXService(), IAppSvr {

    companion object {
        private const val TAG = "AppSvr"
    }

    override fun uploadFile(file: File, state: MutableLiveData<ResponseState<String>>) {
        AC.get(UserApiService::class.java).getCosToken(AppHttpParam.getParam())
            .enqueue(object : Callback<BaseResponse<AppCosToken>> {
                override fun onFailure(call: Call<BaseResponse<AppCosToken>>, t: Throwable) {
                    L.info(TAG, "getCosToken onFailure: ${t.message}")
                    // Network failure before any token arrives gives code -1, with the throwable's
                    // message or an empty string when it has none.
                    state.postValue(ResponseState("", -1, t.message ?: ""))
                }

                override fun onResponse(
                    call: Call<BaseResponse<AppCosToken>>,
                    response: Response<BaseResponse<AppCosToken>>
                ) {
                    val body = response.body()
                    val data = body?.data
                    // A 200 reply with an error code stops here, and so does a success code
                    // without data. When the body is null (for example an HTTP 500 with no
                    // parsable body), response.code() is reported, so the code is 500.
                    if (body?.code != HttpConstant.HTTP_SUCCESS || data == null) {
                        state.postValue(ResponseState("", body?.code ?: response.code(), body?.message ?: ""))
                        return
                    }
                    // The uploader is reconfigured with fresh temporary credentials on every call,
                    // so each upload costs one token request. The object path prefix is fixed to
                    // /image/android/.
                    ImageUploader.init(
                        data.tmpSecretId,
                        data.tmpSecretKey,
                        data.sessionToken,
                        data.expiredTime,
                        data.startTime,
                        data.region,
                        data.bucket,
                        "/image/android/"
                    )
                    // The current user's uid is read from the session at this point, after the
                    // token has arrived, and is passed with the file's path and name.
                    ImageUploader.start(
                        file.path,
                        file.name,
                        SC.get(IUserSvr::class.java).userSession.profile.uid.toString(),
                        object : ImageUploader.Callback {
                            override fun onSuccess(url: String) {
                                // postValue works from any thread, so it does not matter which
                                // thread the uploader calls back on.
                                state.postValue(ResponseState(url))
                            }

                            override fun onFail() {
                                state.postValue(ResponseState("", -1, "upload failed"))
                            }
                        })
                }
            })
    }

    override fun commitLog() {
        AppCrashHandler.AutoUpload()
    }
}

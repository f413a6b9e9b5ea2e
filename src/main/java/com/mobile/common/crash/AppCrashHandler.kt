/*
 * Installs a process-wide handler for uncaught exceptions and can upload a log file to cloud
 * storage. A crash logs the stack trace, stores a marker under KEY, finishes every activity and
 * exits. AutoUpload fetches temporary storage credentials, uploadTencent uploads the chosen log
 * with them, and feedback posts the resulting URL along with the stored marker, clearing the
 * marker once that post succeeds. start must run first, because uploadTencent reads the context it
 * stores. All work runs in GlobalScope coroutines or Retrofit callbacks, so nothing cancels it.
 */
package com.mobile.common.crash

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.upload.ImageUploader
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.common.R
import com.mobile.service.api.app.AppCosToken
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.dalvenix.core.log.L
import com.dalvenix.core.log.LogProxy
import com.pelridor.xchat_framework.util.util.SpUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppCrashHandler : DefaultRepository(), Thread.UncaughtExceptionHandler {

    private val TAG = "闪退啦啦啦啦啦"
    /**
     * The same preference key is written by uncaughtException, read by feedback, and reset to an
     * empty string only after feedback succeeds.
     */
    val KEY = "AppCrashHandler_uncaughtException"
    /**
     * Stays null until start runs; uploadTencent dereferences it with !!.
     */
    private var context: Context? = null

    /**
     * @param logName 日志名称
     */
    fun AutoUpload(logName: String = "") {
        // With the default empty logName, uploadTencent falls back to LogProxy.getFullLogName().
        GlobalScope.launch {
            //获取上传信息
            val param = AppHttpParam.getParam()
            AC.get(UserApiService::class.java)
                .getCosToken(param)
                .enqueue(object : Callback<BaseResponse<AppCosToken>> {
                    override fun onFailure(
                        call: Call<BaseResponse<AppCosToken>>?,
                        t: Throwable?
                    ) {
                        L.info(TAG, "获取上传参数失败:${t?.message}")
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<AppCosToken>>?,
                        response: Response<BaseResponse<AppCosToken>>
                    ) {
                        // Any other response code is dropped here without a log line, so no upload
                        // happens.
                        if (response.body()?.code == HttpConstant.HTTP_SUCCESS) {
                            L.info(TAG, "获取上传参数")
                            uploadTencent(response.body()!!.data, logName)
                        }
                    }
                })
        }

    }

    /**
     * 记录腾讯云地址
     */
    private fun feedback(log: String) {
        GlobalScope.launch {
            val param = AppHttpParam.getParam()
            // Sends whatever marker the last crash stored, or an empty string if none was
            // recorded.
            param["feedback"] = SpUtils.get(BaseApp.getContext(), KEY, "") as String
            param["log"] = log
            request({
                AC.get(UserApiService::class.java)
                    .feedback(param)
            }, object : DefaultCallBack<Boolean> {
                override fun onFailed(code: Int, errorMsg: String) {
                    L.info(TAG, "报错自动上传onFailed:$code:$errorMsg")
                }

                override fun onSuccess(data: Boolean) {
                    // The marker is cleared only here, so a failed post leaves it in place for a
                    // later attempt.
                    SpUtils.put(BaseApp.getContext(), KEY, "")
                    L.info(TAG, "报错自动上传:$data")
                }
            })
        }

    }

    private fun toastFullScreen(msg: String?) {
        val toastRoot = LayoutInflater.from(context).inflate(R.layout.view_crash_toast, null)
        val textView = toastRoot.findViewById<View>(R.id.text) as TextView
        textView.text = msg
        textView.setTextColor(Color.WHITE)
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toastRoot.setBackgroundColor(Color.DKGRAY)
        toast.view = toastRoot
        toast.show()
    }


    /**
     * 上传到腾讯云
     */
    private fun uploadTencent(data: AppCosToken, logName: String) {
        GlobalScope.launch {
            val file: File
            try {
                // For example, with an empty logName the file path becomes the external files
                // directory, then /yamoo/logs/, then the current log name from LogProxy.
                val fullLogName: String = if (logName.isEmpty()) LogProxy.getFullLogName() else logName
                //获取最新日志
                file = File(
                    "${context!!.getExternalFilesDir(null)?.absolutePath}/yamoo/logs",
                    fullLogName
                )
                L.info(TAG, "${file.path}")
                // A missing file ends the coroutine before the uploader is configured, so no
                // feedback is sent.
                if (!file.exists()) {
                    L.info(TAG, "没有日志:$fullLogName")
                    return@launch
                }
            } catch (e: Exception) {
                // Any exception in the try block ends up here, including the null-pointer
                // exception from context!! when start was never called, and the upload is then
                // abandoned.
                L.info(TAG, e.message)
                return@launch
            }
            // Configures the uploader with the temporary credentials from the token response and
            // the remote prefix /logs/android/.
            ImageUploader.init(
                data.tmpSecretId,
                data.tmpSecretKey,
                data.sessionToken,
                data.expiredTime,
                data.startTime,
                data.region,
                data.bucket,
                "/logs/android/"
            )
            // The local file name is passed as the second argument and the current user's uid as
            // the third.
            ImageUploader.start(
                file.path,
                file.name,
                "${
                SC.get(IUserSvr::class.java).userSession.profile.uid
                }",
                object : ImageUploader.Callback {
                    override fun onFail() {
                        L.info(TAG, "上传腾讯错误")
                    }

                    override fun onSuccess(url: String) {
                        L.info(TAG, "上传腾讯:${url}")
                        // Chains to feedback, which records the uploaded URL on the server.
                        feedback(url)
                    }
                })

        }

    }


    fun start(context: Context) {
        this.context = context
        //将当前实例设为系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Turns the stack trace into a string, logs it twice, writes the marker, finishes activities,
     * and then ends the process. Anything that must persist has to happen before exitProcess.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val sb = StringBuilder()
        val sw: Writer = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        sb.append(sw.toString()) // 添加上述信息
        sw.close()
        L.info(TAG, sb.toString())
        L.info("全局异常捕捉", sb.toString())
        L.info("全局异常捕捉", "记录奔溃详细")
        SpUtils.put(BaseApp.getContext(), KEY,"自动上传:报错")
        // 结束Activity
        BaseApp.gStack.finishAllActivity()
        // This handler never forwards the exception to the previously installed default handler.
        exitProcess(0)
    }
}

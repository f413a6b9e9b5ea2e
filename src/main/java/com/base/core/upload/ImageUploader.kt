/*
 * Uploads a local file to a COS bucket with session credentials and reports the resulting URL or a
 * failure through a callback. init stores the credentials, region, bucket and key prefix in object
 * fields. start builds an object key from the file name and uid, then hands the file to a
 * TransferManager. The COS service, its config and the credential provider are lazy singletons, so
 * init must run before the first start. The region is read only once, when the config is first
 * built, while the provider reads the credential fields each time it fetches.
 */
package com.base.core.upload

import android.util.Log
import com.base.core.BaseApp
import com.google.gson.Gson
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

object ImageUploader {
    interface Callback {
        fun onSuccess(url: String)
        fun onFail()
    }


    /**
     * Set by init and read by MySessionCredentialProvider whenever the SDK asks it for new
     * credentials.
     */
    private var SecretId = ""
    private var SecretKey = ""
    private var sessionToken = ""
    private var expiredTime: Long = 0
    private var startTime: Long = 0
    /**
     * Captured by serviceConfig on its first access, so a later init call does not change the
     * region in use.
     */
    private var region = ""
    private var bucket = ""
    /**
     * Prepended to every object key with no separator, so a folder-style prefix must carry its own
     * trailing slash.
     */
    private var dir = ""

    private val serviceConfig: CosXmlServiceConfig by lazy {
        CosXmlServiceConfig.Builder().setRegion(region) //设置地域，COS 地区简称，例如：广州地区为 ap-guangzhou
            .isHttps(true)
            .builder()
    }

    private val myCredentialProvider: MySessionCredentialProvider by lazy { MySessionCredentialProvider() }

    private val cosXmlService: CosXmlService by lazy {
        CosXmlService(BaseApp.getContext(), serviceConfig, myCredentialProvider)
    }


    class MySessionCredentialProvider :
        BasicLifecycleCredentialProvider() {

        /**
         * Builds session credentials from whatever the object fields hold at fetch time, so values
         * set by a later init are used on the next fetch.
         */
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            return SessionQCloudCredentials(
                SecretId,
                SecretKey,
                sessionToken,
                startTime,
                expiredTime
            )
        }
    }

    /**
     * Only assigns fields and creates no service, so calling it again just replaces the stored
     * values.
     */
    fun init(
        SecretId: String,
        SecretKey: String,
        sessionToken: String,
        expiredTime: Long,
        startTime: Long,
        region: String,
        bucket: String,
        dir: String
    ) {
        this.SecretId = SecretId
        this.SecretKey = SecretKey
        this.sessionToken = sessionToken
        this.expiredTime = expiredTime
        this.startTime = startTime
        this.region = region
        this.bucket = bucket
        this.dir = dir
    }

    /**
     * Uploads srcPath under dir plus a generated name, and the result arrives asynchronously
     * through callback.
     */
    fun start(srcPath: String, fileName: String?, uid: String, callback: Callback) {


        // 初始化 TransferConfig
        val transferConfig = TransferConfig.Builder().build()

        // A new TransferManager is made on each call, and every one shares the single lazily built
        // cosXmlService.
        val transferManager = TransferManager(cosXmlService, transferConfig)


        // For uid "42": null gives "123.jpg" with 123 as the current millis, "a.xlog" gives
        // "42_a.xlog", and "p.png" gives "42_123_p.png". The ".xlog" test matches the substring
        // anywhere in the name. Because xlog keys carry no timestamp, repeated uploads of one name
        // share a key.
        val re = when {
            fileName == null -> {
                "${System.currentTimeMillis()}.jpg"
            }

            fileName.contains(".xlog") -> {
                uid + "_" + fileName
            }

            else -> {
                uid + "_${System.currentTimeMillis()}_$fileName"
            }
        }


        val cosxmlUploadTask =
            transferManager.upload(bucket, "$dir$re", srcPath, null)

        cosxmlUploadTask.setCosXmlProgressListener { complete, target ->
            // progress is not tracked
        }
        cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // The accessUrl from this upload result is the value the caller receives in
                // onSuccess.
                val cOSXMLUploadTaskResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                Log.e(
                    "==========================upload_success",
                    Gson().toJson(cOSXMLUploadTaskResult)
                )
                callback?.onSuccess(cOSXMLUploadTaskResult.accessUrl)
            }

            override fun onFail(
                request: CosXmlRequest, clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                Log.e("==========================upload_onFail", Gson().toJson(request))
                Log.e("==========================upload_onFail", Gson().toJson(clientException))
                Log.e(
                    "==========================upload_onFail",
                    Gson().toJson(serviceException)
                )
                // The caller is told of the failure before either exception's stack trace is
                // printed.
                callback?.onFail()
                if (clientException != null) {
                    clientException.printStackTrace()
                } else {
                    serviceException!!.printStackTrace()
                }
            }
        })
        cosxmlUploadTask.setTransferStateListener { state ->
            // transfer state is not tracked
        }
    }
}

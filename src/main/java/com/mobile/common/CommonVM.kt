/*
 * Backs screens that list, like and comment on dynamic posts, follow users, fetch emoji SVGA
 * packs, refresh tokens and upload files. Most request methods build a map from
 * AppHttpParam.getParam(), add their fields as strings, and pass a UserApiService call with a
 * LiveData field to mRepository.launch, so callers observe those fields rather than return values.
 * Publishing a video is a chain: startUpload fetches a COS token, uploadTencent uploads the file
 * with ImageUploader on GlobalScope, and on success addPhoto posts the resulting URL with the
 * cover image, reporting through mVideoState.
 */
package com.mobile.common

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.core.upload.ImageUploader
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppCosToken
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.chat.EmojiSvgaBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.user.DynamicBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.dalvenix.core.log.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommonVM : DefaultViewModel<BaseRepository>() {

    //token状态
    val mTokenLiveData = MutableLiveData<CallState>()

    //文件上传状态
    var mPhotoStateLiveData = MutableLiveData<ResponseState<String>>()

    //关注状态
    var mLikeState = MutableLiveData<Boolean>()

    /**
     * Both dynamicList and dynamicListByUser write into this one field, so an observer cannot tell
     * from the value alone which query produced it.
     */
    val mDynamicList = MutableLiveData<List<DynamicBean>>()


    /**
     * Receives the Int result of dynamicHandle.
     */
    var mZanState = MutableLiveData<Int>()

    //评论状态
    var mReviewState = MutableLiveData<Boolean>()

    /**
     * Receives the emoji list fetched by getEmojiSvga for one pack name.
     */
    val mGetEmojiSvgaState = MutableLiveData<List<EmojiSvgaBean>>()


    /**
     * The IM socket is connected before logging in with the session profile's uid and signature;
     * the user's own info is queried as a login does.
     */
    fun init() {
        // The same session profile supplies the uid queried here and the uid and userSig passed to
        // loginIm below.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl()
            .queryUserInfo(SC.get(IUserSvr::class.java).getUserSession().getProfile().uid)
        //注册IM
        SC.get(IConnectSvr::class.java).run {
            this.connectImSocket()
        }

        SC.get(IChatSvr::class.java).getCharMgr()
            .loginIm(
                SC.get(IUserSvr::class.java).getUserSession().getProfile().uid,
                SC.get(IUserSvr::class.java).getUserSession().getProfile().userSig
            )
    }

    /**
     *刷新token
     * @param refreshToken String
     */
    fun refreshToken(refreshToken: String) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl().refreshToken(
            refreshToken, mTokenLiveData
        )
    }

    /**
     * pageSize is fixed at 50, so pageNum 2 asks for the second group of 50 posts; type and
     * pageNum are sent as decimal strings.
     */
    fun dynamicList(type:Int,pageNum: Int) {
        val params = AppHttpParam.getParam()
        params["pageNum"] = pageNum.toString()
        params["type"] = type.toString()
        params["pageSize"] = "50"

        mRepository.launch({ AC.get(UserApiService::class.java).dynamicList(params) }, mDynamicList)
    }
    /**
     * Same paging as dynamicList, but the filter is publishUid instead of type.
     */
    fun dynamicListByUser(publishUid: Long,pageNum: Int) {
        val params = AppHttpParam.getParam()
        params["pageNum"] = pageNum.toString()
        params["publishUid"] = publishUid.toString()
        params["pageSize"] = "50"

        mRepository.launch({ AC.get(UserApiService::class.java).dynamicListByUser(params) }, mDynamicList)
    }

    fun dynamicHandle(dynamicId: Long) {
        val params = AppHttpParam.getParam()
        params["dynamicId"] = dynamicId.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).dynamicHandle(params) }, mZanState)
    }

    /**
     * 点赞关注用户
     * @param uid Long
     */
    fun likeUser(uid: Long, type: Int) {
        // type is sent unchanged next to likedUid, and the Boolean result lands in mLikeState.
        val params = AppHttpParam.getParam()
        params["likedUid"] = uid.toString()
        params["type"] = type.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).follow(params) }, mLikeState)
    }

    /**
     * 上传图片 文件
     * @param file File
     */
    fun uploadFile(file: File) {
        SC.get(IAppSvr::class.java).uploadFile(file, mPhotoStateLiveData)
    }

    /**
     * Reads getUserInfo().uid, whereas init and uploadTencent read getProfile().uid from the same
     * session.
     */
    fun getUid():Long = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid

    fun getEmojiSvga(packName: String) {
        val params = AppHttpParam.getParam()
        params["bag"] = packName
        mRepository.launch({ AC.get(UserApiService::class.java).getEmojiSvga(params) }, mGetEmojiSvgaState)
    }

    val mVideoState = MutableLiveData<String>()

    /**
     *开始上传
     */
    suspend fun startUpload(videoPath: String, mFirstPhoto: String): String {
        // Suspends the caller until the continuation is resumed; the network-failure and
        // non-success-code paths resume with the string "error" instead of throwing, so callers
        // must compare against that value.
        return suspendCoroutine {
            val params = AppHttpParam.getParam()
            AC.get(UserApiService::class.java).getCosToken(params).enqueue(object :
                Callback<BaseResponse<AppCosToken>> {
                override fun onFailure(call: Call<BaseResponse<AppCosToken>>?, t: Throwable?) {
                    it.resumeWith(Result.success("error"))
                    L.info("CommonVM", "获取上传参数失败:${t?.message}")
                }

                override fun onResponse(
                    call: Call<BaseResponse<AppCosToken>>?,
                    response: Response<BaseResponse<AppCosToken>>
                ) {
                    if (response.body()?.code == HttpConstant.HTTP_SUCCESS) {
                        L.info("CommonVM", "获取上传参数")
                        // The non-null assertion holds because a null body gives a null code,
                        // which fails the success check above.
                        val data: AppCosToken = response.body()!!.data
                        //直接上传腾讯云
                        uploadTencent(data, videoPath, it, mFirstPhoto)
                    } else {
                        it.resumeWith(Result.success("error"))
                    }
                }
            })
        }
    }

    /**
     * 上传腾讯
     * @param videoPath String
     * @param callback Continuation<String>
     */
    private fun uploadTencent(
        data: AppCosToken,
        videoPath: String,
        callback: Continuation<String>,
        mFirstPhoto: String
    ) {
        // Runs on GlobalScope, so the file check and the upload are not tied to this ViewModel's
        // lifetime; the continuation is carried along for the failure paths.
        GlobalScope.launch {
            val file: File
            try {
                file = File(videoPath)
                L.info("CommonVM", file.path)
                // A missing file resumes with "error" before any uploader setup happens.
                if (!file.exists()) {
                    L.info("CommonVM", "没有压缩的视频")
                    callback.resumeWith(Result.success("error"))
                    return@launch
                }
            } catch (e: java.lang.Exception) {
                callback.resumeWith(Result.success("error"))
                L.info("CommonVM", e.message)
                return@launch
            }

            // ImageUploader is referenced as an object, so init reconfigures its shared
            // credentials, region, bucket and the "/video/android/" prefix on every upload before
            // start.
            val uploader = ImageUploader
            uploader.init(
                data.tmpSecretId,
                data.tmpSecretKey,
                data.sessionToken,
                data.expiredTime,
                data.startTime,
                data.region,
                data.bucket,
                "/video/android/"
            )
            // The upload is described by the file's path and name plus the profile uid as a
            // string.
            uploader.start(
                file.path,
                file.name,
                SC.get(IUserSvr::class.java).getUserSession().getProfile().uid.toString(),
                object : ImageUploader.Callback {
                    override fun onSuccess(url: String) {
                        L.info("CommonVM", "上传腾讯:$url")
                        // The uploaded URL is handed to addPhoto, whose result is published
                        // through mVideoState.
                        addPhoto(url, mFirstPhoto)
                    }

                    override fun onFail() {
                        callback.resumeWith(Result.success("error"))
                        L.info("CommonVM", "上传腾讯错误")
                    }
                })
        }
    }

    /**
     * 上传动态
     * @param photoStr String
     * @param mFirstPhoto String
     */
    private fun addPhoto(
        photoStr: String,
        mFirstPhoto: String
    ) {
        val params = AppHttpParam.getParam()
        params["photoStr"] = photoStr
        params["coverImg"] = mFirstPhoto
        // type is always "1" here; photoStr carries the uploaded URL and coverImg the caller's
        // first photo.
        params["type"] = "1"
        mRepository.launch({ AC.get(UserApiService::class.java).uploadPhoto(params) }, mVideoState)
    }

    /**
     * 评论动态
     * @param dynamicId Long
     * @param commentId Long
     * @param commentContent String
     */
    fun reviewDynamic(
        dynamicId: Long,
        commentId: Long,
        commentContent: String
    ) {
        // commentId is sent alongside dynamicId and the comment text, and the Boolean outcome is
        // delivered in mReviewState.
        val params = AppHttpParam.getParam()
        params["dynamicId"] = dynamicId.toString()
        params["commentId"] = commentId.toString()
        params["commentContent"] = commentContent
        mRepository.launch({ AC.get(UserApiService::class.java).reviewDynamic(params) }, mReviewState)
    }

}

/*
 * Keeps one process-wide IM WebSocket connection, logs the current user into it and sends JSON
 * requests over it. initIM tears down any socket and connects through connect(); when the socket
 * opens it runs imLogin, whose reply either announces readiness on the SOCKET_CONNECT_SUCCESS bus
 * or schedules another login or a fresh connection. The connect and common listeners kept in
 * fields are shared by those paths, so reconnects reuse the same listener objects. Outgoing
 * requests go through send, which attaches app parameters and reports error -1 when no open socket
 * exists. Server pushes go to an IMNoticeMsgListener, created as a SocketImPush when none is
 * registered.
 */
package com.mobile.service.impl.connect

import com.base.core.UriProvider
import com.base.core.base.LiveDataBus
import com.base.core.connect.DefaultSocketProfile
import com.base.core.connect.ISocketProfile
import com.base.core.connect.SocketManager
import com.base.core.connect.SocketManager.IMNoticeMsgListener
import com.base.core.im.ICommonListener
import com.base.core.im.IConnectListener
import com.base.core.im.IMCallBack
import com.base.core.im.IMErrorBean
import com.base.core.im.IMModelFactory
import com.base.core.im.IMProCallBack
import com.base.core.im.IMReportBean
import com.base.core.service.SC
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import java.net.URISyntaxException
import org.java_websocket.handshake.ServerHandshake

class ConnectManager {

    /**
     * Delay in milliseconds used both for reconnecting after a socket error or an unexpected
     * disconnect and for retrying imLogin; for example, a failed login with errno 5 retries after
     * 5000 ms.
     */
    private val mReConnectTIme: Int = 5000
    /**
     * Used only for connectTime(), which sets the delay of a fresh connection when login fails and
     * the socket is already down.
     */
    private val mSocketProfile: ISocketProfile = DefaultSocketProfile()
    /**
     * Built by initIM and kept so that reconnects from imLogin and from the disconnect callback
     * pass the same object to connect().
     */
    private var connectListener: IConnectListener? = null
    /**
     * Remembered so that a SocketManager created later by connect() gets it attached; it stays
     * null until the first initIM has run setiCommonListener.
     */
    private var iCommonListener: ICommonListener? = null
    /**
     * Receives login results, disconnects and pushes; when it is null, the login-error and notice
     * paths install a SocketImPush before forwarding.
     */
    private var imNoticeMsgListener: IMNoticeMsgListener? = null
    /**
     * Replaced by each connect() and set to null by destroy(); isConnected, isConnecting and send
     * treat null as not connected.
     */
    private var mSocketManager: SocketManager? = null


    companion object {
        var TAG = "ConnectManager"

        private var connectManager: ConnectManager? = null
        private const val mHeartBeatTime: Long = 5000
        /**
         * Creates the instance lazily, checking again inside the class lock so that only the first
         * caller to enter creates it.
         */
        fun get(): ConnectManager {
            if (connectManager == null) {
                synchronized(
                    ConnectManager::class.java
                ) {
                    if (connectManager == null) {
                        connectManager =
                            ConnectManager()
                    }
                }
            }
            return (connectManager)!!
        }
    }

    /**
     * 连接 IM 服务器
     *
     * @param uid             账号
     * @param iConnectListener 连接监听器
     * @param delay           延迟连接时间，单位：毫秒
     */
    private fun connect(
        uid: Long,
        iConnectListener: IConnectListener?,
        delay: Int
    ) {
        L.info(
            TAG,
            "connect uid: " + uid + ", delay: " + delay + ", url: " + UriProvider.ROOM_IM_URL
        )
        // A new SocketManager is made on every call without destroying the old one, so callers run
        // destroy() first, as initIM and the reconnect paths do.
        mSocketManager = SocketManager()
        try {
            mSocketManager!!.setupSocketUri(UriProvider.ROOM_IM_URL)
            mSocketManager!!.setHeartTime(mHeartBeatTime)
            if (null != iCommonListener) {
                // Attaches the listener from an earlier setiCommonListener; on the first initIM it
                // is still null here and gets attached afterwards by setiCommonListener.
                mSocketManager!!.setiCommonListener(iCommonListener!!)
            }
            // With a null listener no connection is attempted; the delay goes to SocketManager,
            // for example 0 on the first initIM and 5000 on reconnects.
            iConnectListener?.let { mSocketManager!!.connect(it, delay) }
        } catch (e: URISyntaxException) {
            // An unparsable ROOM_IM_URL is reported to the listener's onError, which in initIM's
            // listener destroys the socket and schedules another connect.
            iConnectListener?.onError(e)
        }
    }

    /**
     * 创建退出房间数据
     *
     * @param roomId
     * @return
     */
    private fun createExitRoom(roomId: Long): Json {
        val dataJson = Json()
        // The room id is wrapped as exitRoom request data, and exitRoom sends the result through
        // send.
        dataJson["roomId"] = roomId
        return IMModelFactory.get()
            .createRequestData("exitRoom", dataJson)
    }

    /**
     * 获取用户厅票据
     *
     * @return
     */
    private val ticket: String
        get() {
            // Read from the user session on every access, so imLogin always uses the profile's
            // current access token.
            val profile = SC.get(IUserSvr::class.java).userSession.profile
            return profile.accessToken
        }

    /**
     * 获取用户id
     *
     * @return
     */
    private val uid: Long
        get() {
            val profile =
                SC.get(IUserSvr::class.java).userSession.profile
            // initIM treats 0 as having no signed-in user and stops before connecting.
            return profile.uid
        }

    /**
     * Im 登陆验证
     */
    private fun imLogin() {
        L.info(TAG, "imLogin ---> uid = " + uid)
        val imProCallBack: IMProCallBack = object :
            IMProCallBack() {
            override fun onError(errorCode: Int, errorMsg: String) {
                L.info(
                    TAG,
                    "imLogin ---> errorCode = %d, errorMsg = %s",
                    errorCode,
                    errorMsg
                )
            }

            override fun onSuccessPro(imReportBean: IMReportBean) {
                val errno = imReportBean.getReportData().errno

                L.info(
                    TAG,
                    "imLogin ---> errno: %d, msg: %s",
                    errno,
                    imReportBean.getReportData().errmsg
                )
                // Both 0 and -1 count as a successful login.
                if (errno == 0 || errno == -1) {
                    if (imNoticeMsgListener != null) {
                        imNoticeMsgListener!!.onDisConnectIMLoginSuc()
                    }

                    onImLoginRenewEnterRoom()
                } else {
                    // When the socket has dropped, a login retry would fail in send, so the socket
                    // is rebuilt instead and the new connection's onSuccess logs in again; this
                    // return also skips onLoginError.
                    if (!this@ConnectManager.isConnected) {
                        this@ConnectManager.destroy()
                        this@ConnectManager.connect(this@ConnectManager.uid, connectListener, mSocketProfile.connectTime())
                        return
                    }

                    //错误码为 100100、100101 以外时延迟后重新登录
                    if (errno != 100100 && errno != 100101) {
                        // The retry runs imLogin on the main thread, and the listener below still
                        // receives onLoginError for this failed attempt.
                        CoreUtils.runInMainThreadDelay(
                            { imLogin() },
                            mReConnectTIme.toLong()
                        )
                    }
                    if (null != imNoticeMsgListener) {
                        imNoticeMsgListener!!.onLoginError(
                            errno,
                            imReportBean.getReportData().errmsg
                        )
                    } else {
                        //没有监听器时创建默认的推送处理
                        imNoticeMsgListener = SocketImPush()
                        imNoticeMsgListener!!.onLoginError(
                            errno,
                            imReportBean.getReportData().errmsg
                        )
                    }
                }
            }
        }
        // The login request carries the session access token and the uid as a string; send then
        // adds the common app parameters.
        val jsonData = IMModelFactory.get().createLoginModel(
            ticket,
            uid.toString()
        )
        send(jsonData, imProCallBack)
    }

    /**
     * Im 登陆成功后：已连接则通知连接成功，否则重新初始化连接
     */
    private fun onImLoginRenewEnterRoom() {
        L.info(TAG, "onImLogin ---> enterRoom isConnected = " + this@ConnectManager.isConnected)
        // When already connected, bus subscribers are told the IM link is ready; otherwise initIM
        // starts over, unless a connection attempt is still in progress and would be torn down.
        if (this@ConnectManager.isConnected) {
            LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
        } else {
            if (!isConnecting){
                initIM()
            }
        }
    }


    /**
     * 销毁连接
     */
    fun destroy() {
        L.info(TAG, "destroy: ")
        // Repeated calls do nothing once the manager is null; the stored listeners are kept for
        // the next connect.
        if (mSocketManager != null) {
            mSocketManager!!.destroy()
            mSocketManager = null
        }
    }

    /**
     * 退出公共房间
     *
     * @param roomId
     * @param imProCallBack
     */
    fun exitPublicRoom(
        roomId: Long,
        imProCallBack: IMProCallBack,
    ) {
        L.debug(
            TAG,
            "exitPublicRoom ---> roomId = $roomId"
        )
        val jsonData = IMModelFactory.get().createExitPublicRoom(roomId)
        send(jsonData, imProCallBack)
    }

    /**
     * 退出房间
     *
     * @param roomId
     * @param callBack
     */
    fun exitRoom(
        roomId: Long,
        callBack: IMCallBack,
    ) {
        L.info(TAG, "exitRoom ---> roomId = $roomId")
        val jsonObject = createExitRoom(roomId)
        send(jsonObject, callBack)
    }

    /**
     * 初始化 IM 服务器连接
     * 连接成功返回 Json 数据后，会自动请求 imLogin() 发送登录 IM 的请求。
     */
    fun initIM() {
        // Drops any existing socket first, so calling initIM also forces a reconnect.
        destroy()
        L.info(TAG, "initIM ---> connect --->  uid = " + uid)
        // Without a uid the log upload is committed and no socket is opened.
        if (uid == 0L) {
            SC.get(IAppSvr::class.java).commitLog()
            return
        }
        connectListener = object : IConnectListener {
            override fun onError(e: Exception) {
                L.info(TAG, "initIM ---> onError ---> Exception = " + e.message)
                // This message ends the handler without destroying or reconnecting, so the current
                // attempt is left in place.
                if ("Dubble connect!".equals(e.message, ignoreCase = true)) {
                    return
                }
                destroy()
                // Every other error rebuilds the socket after mReConnectTIme milliseconds and
                // passes this same listener again through connectListener.
                connect(uid, connectListener, mReConnectTIme)
            }

            override fun onSuccess(serverHandshake: ServerHandshake) {
                L.info(
                    TAG,
                    "initIM ---> onOpen ---> HttpStatus = " + serverHandshake.httpStatus + " HttpStatusMessage = " + serverHandshake.httpStatusMessage
                )
                // Login is sent only after the handshake, because send rejects requests while the
                // socket is not connected.
                imLogin()
            }

        }

        // Connects before setiCommonListener runs, so the new disconnect and notice listener is
        // attached to the just-created SocketManager by setiCommonListener rather than inside
        // connect().
        connect(uid, connectListener, 0)
        setiCommonListener(object : ICommonListener {
            override fun onDisconnectCallBack(err: IMErrorBean) {
                // A close reason of 410 is treated as a self-initiated close: listeners are told,
                // but no reconnect is scheduled. Any other value destroys the socket and
                // reconnects after 5000 ms.
                val isCloseSelf = err.closeReason == 410
                L.info(
                    TAG,
                    "initIM ---> onDisconnectCallBack ---> isCloseSelf = " + isCloseSelf + " err_code = " + err.code + " reason = " + err.reason
                )
                if (null != imNoticeMsgListener) {
                    imNoticeMsgListener!!.onDisConnection(isCloseSelf)
                }
                if (!isCloseSelf) {
                    destroy()
                    connect(uid, connectListener, mReConnectTIme)
                }
            }

            override fun onNoticeMessage(message: String) {
                if (imNoticeMsgListener != null) {
                    // Each push string is parsed to Json and forwarded; a missing listener is
                    // replaced once by a default SocketImPush, which is then reused.
                    imNoticeMsgListener!!.onNotice(Json.parse(message))
                } else {
                    imNoticeMsgListener = SocketImPush()
                    imNoticeMsgListener!!.onNotice(Json.parse(message))
                }
            }
        })
    }

    /**
     * 判断 IM Socket 连接状态
     *
     * @return
     */
    val isConnected: Boolean
        get() {
            if (mSocketManager != null) {
                return mSocketManager!!.isConnected
            }
            return false
        }



    /**
     * 判断 IM Socket 是否正在连接
     *
     * @return
     */
    val isConnecting: Boolean
        get() {
            if (mSocketManager != null) {
                return mSocketManager!!.isConnecting
            }
            return false
        }

    /**
     * 队列计时
     *
     * @param roomId
     * @param micPosition
     * @param imSendCallBack
     */
    fun pollQueue(roomId: String, micPosition: Int, imSendCallBack: IMCallBack) {
        L.info(
            TAG,
            "updateQueue ---> roomId = $roomId --- micPosition = $micPosition"
        )
        // Built by IMModelFactory and sent through send, so it fails with -1 while disconnected.
        val jsonData = IMModelFactory.get().createPollQueue(roomId, micPosition)
        send(jsonData, imSendCallBack)
    }

    /**
     * 发送数据
     *
     * @param content
     * @param imCallBack
     */
    fun send(content: Json, imCallBack: IMCallBack) {
        val hashMap = AppHttpParam.getParam()
        val param = Json()
        param["appVersion"] = hashMap["appVersion"]
        param["os"] = hashMap["os"]
        param["ticket"] = hashMap["ticket"]
        param["build"] = hashMap["build"]
        // Changes the caller's Json by adding a param object with appVersion, os, ticket and build
        // taken from AppHttpParam, replacing any existing param key.
        content["param"] = param
        L.debug(
            TAG,
            "request_info_im_send: $content, isConnected: $isConnected"
        )
        // When a manager exists but is not connected, the request fails with -1 and nothing
        // reconnects; only the no-manager branch below triggers initIM.
        if (null != mSocketManager) {
            if (isConnected) {
                mSocketManager!!.send(content.toString(), imCallBack)
            } else {
                imCallBack.onError(-1, "")
            }
        } else {
            // isConnected and isConnecting are both false whenever the manager is null, so this
            // branch posts initIM to the main thread.
            imCallBack.onError(-1, "")
            if (!isConnected && !isConnecting) {
                //未连接尝试进行连接
                CoreUtils.runInMainThread { initIM() }
            }
        }
    }

    /**
     * 发送自定义消息
     *
     * @param dataJson
     * @param imSendCallBack
     */
    fun sendCustomMessage(dataJson: Json, imSendCallBack: IMCallBack) {
        // Wraps the caller's data as a sendMessage request before sending.
        val jsonObject: Json = IMModelFactory.get()
            .createRequestData("sendMessage", dataJson)
        send(jsonObject, imSendCallBack)
    }

    /**
     * 发送自定义 Im 请求数据
     *
     * @param route
     * @param dataJson
     * @param imSendCallBack
     */
    fun sendRouteMessage(route: String, dataJson: Json, imSendCallBack: IMCallBack) {
        // The route name is used directly as the request type, so any server route can be called
        // with this method.
        val jsonObject: Json = IMModelFactory.get()
            .createRequestData(route, dataJson)
        send(jsonObject, imSendCallBack)
    }

    /**
     * 发送公屏消息
     *
     * @param roomId
     * @param content
     * @param imSendCallBack
     */
    fun sendTxtMessage(roomId: String, content: String, imSendCallBack: IMCallBack) {
        val dataJson = Json()
        dataJson["roomId"] = roomId
        dataJson["data"] = content
        // The room id and text are wrapped as a sendText request.
        val jsonObject = IMModelFactory.get()
            .createRequestData("sendText", dataJson)
        send(jsonObject, imSendCallBack)
    }

    /**
     * 注册 IM 推送监听器
     *
     * @param imNoticeMsgListener
     */
    fun setImNoticeMsgListener(imNoticeMsgListener: IMNoticeMsgListener?) {
        // Replaces any listener, including a lazily created default; passing null makes the next
        // login error or push create a new SocketImPush.
        this.imNoticeMsgListener = imNoticeMsgListener
    }

    /**
     * 设置 IM 回调接口
     *
     * @param iCommonListener
     */
    fun setiCommonListener(iCommonListener: ICommonListener?) {
        // Stored even when no socket exists yet, so that connect() can attach it to the next
        // SocketManager.
        this.iCommonListener = iCommonListener
        if (this.iCommonListener != null && this.mSocketManager != null) {
            mSocketManager!!.setiCommonListener(this.iCommonListener!!)
        }
    }

    /**
     * 更新用户排队信息
     *
     * @param dataJson
     * @param imCallBack
     */
    fun updateQueue(dataJson: Json, imCallBack: IMCallBack) {
        // Sent as given with no request wrapper; the only change is the param object that send
        // adds.
        val jsonObject = dataJson
        send(jsonObject, imCallBack)
    }

    //发送公屏消息总接口
    fun sendRouteMessage(route: String, type: Int, content: String, imSendCallBack: IMCallBack) {
        val dataJson = Json()
        // Unlike the other overload, the data carries roomType instead of a room id.
        dataJson["roomType"] = type
        dataJson["data"] = content
        val jsonObject = IMModelFactory.get()
            .createRequestData(route, dataJson)
        send(jsonObject, imSendCallBack)
    }



}

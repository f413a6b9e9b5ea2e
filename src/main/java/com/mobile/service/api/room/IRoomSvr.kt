package com.mobile.service.api.room

interface IRoomSvr {
    // 房间业务入口
    fun getMgr(): IRoomMgr
    /**
     * Session state holder paired with the manager above.
     */
    fun getSession(): IRoomSession
}

package com.mobile.service.api.room.base

/**
 * 房间设置处理
 */
interface ISettingCtrl : IBaseCtrl {
    /**
     * 切换房间模式
     *
     * @param type 房间模式
     */
    fun updateRoomType(type: Int)
}

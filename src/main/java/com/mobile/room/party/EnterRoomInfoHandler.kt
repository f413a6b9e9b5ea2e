package com.mobile.room.party

import com.mobile.room.party.constans.PartyRoomConstans
import com.mobile.service.api.room.EnterRoomAnimBean
import com.mobile.service.api.room.RoomEnterInfo
import com.dalvenix.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理进入房间信息的模块
 * 该函数异步加载并显示进入房间的动画和车辆动画
 *
 * @param data 进入房间的信息，包括用户属性和昵称等详细数据
 */
internal suspend fun PartyRoomActivity.handleEnterRoom(data: RoomEnterInfo) {
    // 记录上次进入的派对房间是否存在且与当前房间不同
    L.info("ChatMgr", "quitGroup onSuccess# ${PartyRoomConstans.lastComeInPartyRoomId != 0L && PartyRoomConstans.lastComeInPartyRoomId != data.roomId}")

    // 在主线程上执行UI相关的操作
    withContext(Dispatchers.Main) {
        // 检查用户属性和进入显示信息是否存在
        if (data.userProp != null && data.userProp!!.entryShow != null) {
            // 显示进入房间的动画
            mViewBinding.mEnterRoomBannerViewParty.addEnterRoomData(
                EnterRoomAnimBean(
                    data.userVO.nickname,
                    data.userVO.avatar,
                    data.userProp!!.entryShow!!.vggUrl,
                    data.userProp!!.entryShow!!.mountVggUrl
                )
            )

            // 显示车辆动画
            mViewBinding.mEnterRoomCarViewParty.addEnterRoomData(
                EnterRoomAnimBean(
                    data.userVO.nickname,
                    data.userVO.avatar,
                    data.userProp!!.entryShow!!.vggUrl,
                    data.userProp!!.entryShow!!.mountVggUrl
                )
            )
        }
    }
}

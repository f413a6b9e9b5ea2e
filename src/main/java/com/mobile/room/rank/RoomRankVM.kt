/*
 * Builds request parameters from the current room session and passes each API call to the
 * repository's launch, along with the LiveData that receives the result. Anchor data goes to
 * mGetAnchorDataData. Both gift-list queries write into the same mGiftData, so observers get
 * either list through one stream and cannot tell which query produced it.
 */
package com.mobile.room.rank

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomInfo
import com.mobile.service.api.room.RoomRankAnchorDataBean
import com.mobile.service.api.user.IUserSvr

class RoomRankVM : DefaultViewModel<BaseRepository>() {
    /**
     * Shared target for the results of both queryGiftReceive and queryGiftSend.
     */
    val mGiftData: MutableLiveData<List<HomeRankData>> = MutableLiveData()
    val mGetAnchorDataData: MutableLiveData<RoomRankAnchorDataBean> = MutableLiveData()

    /**
     * Unlike the gift queries, this always sends type, including the default -4.
     */
    fun getAnchorData(type: Int = -4) {
        val param = AppHttpParam.getParam()
        // The roomId is read from the room session on every call rather than stored in the view
        // model.
        param.put("roomId", SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString() + "")
        param.put("type", type.toString() + "")
        getMRepository().launch({
            AC.get<RoomApiService>(RoomApiService::class.java).getAnchorData(
                param
            )
        }, mGetAnchorDataData)
    }

    val roomInfo: RoomInfo
        /**
         * 获取房间数据.
         *
         * @return 房间信息
         */
        get() = SC.get(IRoomSvr::class.java).session.roomInfo

    val uid: Long
        /**
         * 获取用户ID.
         *
         * @return uid
         */
        get() = SC.get(IUserSvr::class.java).userSession.userInfo.uid

    /**
     * 获取打赏榜数据.
     *
     * @param type 打赏榜类型
     */
    fun queryGiftReceive(type: Int = -4) {
        val param = AppHttpParam.getParam()
        param.put("roomId", SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString() + "")
        // -4 means no type filter: queryGiftReceive() leaves type out, and so does any value of -4
        // or below, while queryGiftReceive(0) sends type=0.
        if (type > -4) {
            param.put("type", type.toString() + "")
        }
        getMRepository().launch({
            AC.get<RoomApiService>(
                RoomApiService::class.java
            ).queryGiftReceive(param)
        }, mGiftData)
    }

    /**
     * 获取送礼榜数据.
     *
     * @param type 送礼榜类型
     */
    fun queryGiftSend(type: Int = -4) {
        val param = AppHttpParam.getParam()
        param.put("roomId", SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString() + "")
        if (type > -4) {
            param.put("type", type.toString() + "")
        }
        // Posts into mGiftData, the same LiveData that queryGiftReceive uses.
        getMRepository().launch({
            AC.get<RoomApiService>(
                RoomApiService::class.java
            ).queryGiftSend(param)
        }, mGiftData)
    }
}

/*
 * A grid-cell adapter for the item_home_video_list layout: each HomeVideoData fills in the cover,
 * name, age, place label and online indicator, and its call button leads to startCall. startCall
 * uses the same guard order as HomeVideoAdapter. A live room blocks first, then an ongoing call,
 * each with its own toast. Only when neither applies does it open the call view and call
 * AgoraCallManager.
 */
package com.mobile.home.friend.video

import android.widget.ImageView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.call.view.CallButtonView
import com.mobile.home.R
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.home.HomeVideoData
import com.module.room.api.IRoomModuleSvr

class HomeVideoListAdapter : BaseQuickAdapter<HomeVideoData, BaseViewHolder>(R.layout.item_home_video_list) {

    private fun startCall(otherId: String) {
        val agoraCallManager = AgoraCallManager
        if (agoraCallManager.mIsLiveing) {
            BaseToast.show(ResUtils.getText(R.string.room_is_in_live_room))
            return
        }
        if (agoraCallManager.mIsCalling) {
            BaseToast.show(ResUtils.getText(R.string.call_video_iscalling_tips))
            return
        }
        val roomSvr = SC.get(IRoomModuleSvr::class.java)
        roomSvr.startCallView(mContext, otherId, true)
        AgoraCallManager.call(otherId, 2)
    }

    override fun convert(helper: BaseViewHolder, item: HomeVideoData) {
        ImageLoader.loadImage(mContext, item.coverImg, helper.getView<ImageView>(R.id.cover))
        helper.setText(R.id.name, item.nickname)
        helper.setText(R.id.age, InfoUtil.getAge(item.birth).toString())
        // City wins when it is non-empty; a null or empty city shows region instead.
        helper.setText(R.id.country, item.city?.takeIf { it.isNotEmpty() } ?: item.region)
        helper.setGone(R.id.online, item.online)

        val callButtonView = helper.getView<CallButtonView>(R.id.call)
        callButtonView.setOtherId(item.uid.toString())
        // Replaced on each bind, so a recycled cell calls the uid of the item it currently shows.
        callButtonView.setOnCallback = object : CallButtonView.OnCallback {
            override fun callback(callType: Int) {
                startCall(item.uid.toString())
            }
        }
    }

}

/*
 * Binds one HomeVideoData per row of the home_item_video layout, filling in the cover, region
 * flag, avatar, name, gender state, age and place label, and wires up the row's controls. Taps on
 * the info area, the report icon and the back icon are passed to the optional callback. The call
 * button goes through startCall, which refuses while AgoraCallManager reports a live room or an
 * ongoing call.
 */
package com.mobile.home.friend.video

import android.widget.ImageView
import android.widget.RelativeLayout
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

/**
 * 视频数据Adapter
 */
class HomeVideoAdapter : BaseQuickAdapter<HomeVideoData, BaseViewHolder>(R.layout.home_item_video) {

    /**
     * Set by the host; while it is null, info, report and back taps do nothing.
     */
    var callback: Callback? = null

    /**
     * The checks run in order, so a live room takes priority over an ongoing call and shows its
     * own toast. Only when both flags are false does it open the call view for otherId and then
     * invoke AgoraCallManager.call.
     */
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
        ImageLoader.loadImage(mContext, item.coverImg, helper.getView(R.id.coverImg))
        ImageLoader.loadImage(mContext, item.countryImage, helper.getView(R.id.mRegionImg))
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView(R.id.mAvatar))
        helper.setText(R.id.mName, item.nickname)
        // Selected only when gender equals 1; any other value clears the state, which also resets
        // a recycled row.
        helper.getView<ImageView>(R.id.mSex).isSelected = item.gender == 1
        helper.setText(R.id.mAge, InfoUtil.getAge(item.birth).toString())
        // Falls back to region when city is null or empty; for example, a city of "" with region
        // "X" shows X.
        helper.setText(
            R.id.mRegionText,
            item.city?.takeIf { it.isNotEmpty() } ?: item.region
        )
        val infoRelativeLayout = helper.getView<RelativeLayout>(R.id.mInfoRel)
        val reportImageView = helper.getView<ImageView>(R.id.mReport)
        val backImageView = helper.getView<ImageView>(R.id.mBack)
        val callButtonView = helper.getView<CallButtonView>(R.id.call)
        infoRelativeLayout.setOnClickListener {
            callback?.info(item)
        }
        reportImageView.setOnClickListener {
            callback?.report(item)
        }
        backImageView.setOnClickListener {
            callback?.back()
        }
        callButtonView.setOtherId(item.uid.toString())
        // The listeners are replaced on every bind, so a recycled holder always acts on the item
        // it now shows. The callType argument is ignored.
        callButtonView.setOnCallback = object : CallButtonView.OnCallback {
            override fun callback(callType: Int) {
                startCall(item.uid.toString())
            }
        }
    }

    interface Callback {
        /**
         * 返回
         */
        fun back()

        /**
         * 举报
         */
        fun report(item: HomeVideoData)

        /**
         * 信息
         */
        fun info(item: HomeVideoData)
    }
}

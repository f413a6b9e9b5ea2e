/*
 * Shows the PK ending dialog on the main thread, first waiting 2400 ms when showBoom is set, and
 * offers a rematch that re-invites rooms from the result.
 */
package com.mobile.room.party

import com.base.ui.BaseToast
import com.mobile.room.R
import com.mobile.room.party.bottom.pk.PKEndingDialogFragment
import com.mobile.service.api.room.PKResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 显示PK结果的对话框
 *
 * @param pkResultData 包含PK结果数据的对象
 *
 * 此函数负责根据PK结果创建并显示一个对话框，如果需要，还会在显示前延迟一段时间
 */
internal suspend fun PartyRoomActivity.showPkResult(pkResultData: PKResultData, showBoom: Boolean = false) {
    // 如果showBoom为true，则延迟一段时间以等待爆炸效果
    if (showBoom) delay(2400)

    // 切换到主线程显示对话框
    withContext(Dispatchers.Main) {
        // The dialog is built on the main thread because fragments are shown there.
        PKEndingDialogFragment().apply {
            // 初始化对话框数据
            initData(pkResultData.resultData, object : PKEndingDialogFragment.OnAgainListent {
                override fun OnAgain() {
                    pkResultData.resultData.forEach {
                        // 对每个不是当前房间的房间发送邀请并显示提示
                        if (it.roomId != mViewModel.roomInfo.roomId) {
                            mViewModel.invitePk(pkResultData.pkTime.toString(), it.roomId, 1)
                            BaseToast.show(R.string.pk_tip3)
                        }
                    }
                }
            })


        }.show(supportFragmentManager, "PKEndingDialogFragment")
    }
}

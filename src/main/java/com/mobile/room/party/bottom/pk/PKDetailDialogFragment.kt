/*
 * Shows a PK detail dialog comparing two sides: the first entry given to setData is the red side
 * and the second is the blue side. setData must run before the view is built, because setView
 * reads the stored list once. Each side gets a sent-score list and a received-score list, each
 * padded to three rows and drawn by RankingAdapter. show removes this instance before adding it
 * again and swallows any exception.
 */
package com.mobile.room.party.bottom.pk

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogPkDetailBinding
import com.mobile.service.api.room.PKDetailsVo
import com.mobile.service.api.room.RoomPkScore

import java.text.DecimalFormat

/**
 * PK详情弹窗
 */
class PKDetailDialogFragment : MVVMBaseDialogFragment<RoomVM>() {
    private lateinit var mViewBinding: PartyDialogPkDetailBinding
    /**
     * Starts empty, so a dialog shown without setData displays no avatars, names or rankings.
     */
    private var mPkDetails = listOf<PKDetailsVo>()
    override fun getContentView(): View {
        mViewBinding = PartyDialogPkDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    fun setData(pkDetailsVos: List<PKDetailsVo>) {
        mPkDetails = pkDetailsVos
    }

    override fun setView() {
        super.setView()

        // Indexes 0 and 1 are read, so at least two entries are required; index 0 is red, index 1
        // is blue.
        if (mPkDetails.size > 1) {
            ImageLoader.loadAvatar(context!!, mPkDetails[0].avatar, mViewBinding.rvRAvatar)
            ImageLoader.loadAvatar(context!!, mPkDetails[1].avatar, mViewBinding.rvBAvatar)
            mViewBinding.tvRedNickname.text = mPkDetails[0].nickName
            mViewBinding.tvBlueNickname.text = mPkDetails[1].nickName
            //加载数据
            initAdapter()
        }
        initListent()
    }

    /**
     * isArrL true selects the first drawable set, used for sent-score lists. False selects the
     * second set, used for received-score lists.
     */
    inner class RankingAdapter(var isArrL: Boolean = true) :
        BaseQuickAdapter<RoomPkScore, BaseViewHolder>(R.layout.item_pk_rank) {

        override fun convert(helper: BaseViewHolder, item: RoomPkScore) {
            // Rows with a null or empty avatar hide the crown, frame and score views, which leaves
            // a blank slot.
            if (item.avatar.isNullOrEmpty()) {
                helper.setGone(R.id.ivCrown, false)
                    .setGone(R.id.ivBg, false)
                    .setGone(R.id.tvNum, false)
            } else {
                helper.setImageResource(
                    R.id.ivCrown,
                    if (isArrL) R.drawable.icon_pk_win_glod else R.drawable.icon_pk_win_red
                ).setImageResource(
                    R.id.ivBg,
                    if (isArrL) R.drawable.common_shape_ffffa844_1dp else R.drawable.common_shape_ffff49ff_1dp
                ).setBackgroundRes(
                    R.id.tvNum,
                    if (isArrL) R.drawable.common_shape_ffff8800_5dp else R.drawable.common_shape_ffbd49ff_5dp
                )
                    .setGone(R.id.ivCrown, helper.adapterPosition == 0)
                    .setText(R.id.tvNum, initNum(item.score))
                //加载头像
                ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.ivAvatar))
            }
        }
    }

    /**
     * Below 9999 the score is truncated to an integer, so 1234.7 gives "1234". From 9999 up, it is
     * divided by 10000, rounded half-even by DecimalFormat and given a "w" suffix. For example,
     * 15000 gives "2w", 25000 gives "2w" and 9999 gives "1w".
     */
    private fun initNum(item: Double): String {
        return if (item < 9999.00) {
            "${item.toInt()}"
        } else {
            val format = DecimalFormat("#").format(item / 10000)
            "${format}w"
        }
    }

    /**
     * Returns a copy padded with default RoomPkScore entries up to three rows, so one score yields
     * three rows. Lists of three or more keep their length.
     */
    private fun getListData(scores: List<RoomPkScore>): List<RoomPkScore> {
        val roomPkSendScoreList = scores.toMutableList()
        //补位
        if (roomPkSendScoreList.size < 3) {
            // The range end is computed once before the loop starts, so adding entries inside the
            // loop does not shrink the count.
            for (i in 0 until 3 - roomPkSendScoreList.size) {
                roomPkSendScoreList.add(RoomPkScore())
            }
        }

        return roomPkSendScoreList
    }

    /**
     * Runs only when at least two entries exist. Index 0 fills the red lists and index 1 fills the
     * blue lists, with true for send lists and false for receive lists.
     */
    private fun initAdapter() {
        val rHaoRankingAdapter = RankingAdapter()
        rHaoRankingAdapter.setNewData(getListData(mPkDetails[0].roomPkSendScoreList))
        mViewBinding.rvRHao.adapter = rHaoRankingAdapter

        val rMeiRankingAdapter = RankingAdapter(false)
        rMeiRankingAdapter.setNewData(getListData(mPkDetails[0].roomPkReceiveScoreList))
        mViewBinding.rvRMei.adapter = rMeiRankingAdapter

        val bHaoRankingAdapter = RankingAdapter(true)
        bHaoRankingAdapter.setNewData(getListData(mPkDetails[1].roomPkSendScoreList))
        mViewBinding.rvBHao.adapter = bHaoRankingAdapter

        val bMeiRankingAdapter = RankingAdapter(false)
        bMeiRankingAdapter.setNewData(getListData(mPkDetails[1].roomPkReceiveScoreList))
        mViewBinding.rvBMei.adapter = bMeiRankingAdapter

    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    private fun initListent() {
        mViewBinding.ivClosed.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Removing this instance first keeps a repeated show of an already added dialog from failing
     * on a duplicate add. Any exception from either step is swallowed, so a failed show leaves no
     * dialog and no crash.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (ignore: Exception) {
        }
    }

}

/*
 * Binds each party rank row: family logo and name, host nickname and avatar, prestige score, and a
 * rank number taken from the row's adapter position. Rows in positions 0 to 2 get white text on
 * their own badge backgrounds; the rest use grey text with no background. The online SVGA
 * animation starts when a row attaches to the window and stops when the row is recycled, so only
 * rows in use play it.
 */
package com.mobile.home.friend.rank.date

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.makeramen.roundedimageview.RoundedImageView
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.home.R
import com.mobile.service.api.home.HomeRankPartyData
import com.opensource.svgaplayer.SVGAImageView

class HomeRankPartyDataAdapter(data: List<HomeRankPartyData>) :
    BaseQuickAdapter<HomeRankPartyData, BaseViewHolder>(R.layout.home_item_rank_party_data, data) {
    var mType = 0

    override fun convert(helper: BaseViewHolder, item: HomeRankPartyData) {
        val mHomeTvRankNo = helper.getView<TextView>(R.id.home_tv_rank_no)
        val mCover = helper.getView<RCImageView>(R.id.cover)
        val mTitle = helper.getView<TextView>(R.id.title)
        val mOnline = helper.getView<SVGAImageView>(R.id.online)
        val mAvator = helper.getView<RoundedImageView>(R.id.avatar)
        val mName = helper.getView<TextView>(R.id.name)
        val score = helper.getView<TextView>(R.id.home_tv_rank_value)
        ImageLoader.loadImage(mContext, item.familyLogo, mCover)
        mTitle.text = item.familyName
        mName.text = item.nickname
        // The online indicator shows only when at least one user is online.
        mOnline.visibility = if (item.onlineNum >= 1) View.VISIBLE else View.GONE
        ImageLoader.loadAvatar(mContext, item.avatar, mAvator)
        // Rank follows row position, not a field of the item. Position 0 shows "1" on
        // common_bg_rank_1, and position 3 shows "4" in grey.
        val position = helper.adapterPosition
        when (position) {
            0 -> {
                mHomeTvRankNo.setTextColor(mHomeTvRankNo.context.resources.getColor(R.color.white))
                mHomeTvRankNo.setBackgroundResource(R.drawable.common_bg_rank_1)
            }
            1 -> {
                mHomeTvRankNo.setTextColor(mHomeTvRankNo.context.resources.getColor(R.color.white))
                mHomeTvRankNo.setBackgroundResource(R.drawable.common_bg_rank_2)

            }
            2 -> {
                mHomeTvRankNo.setTextColor(mHomeTvRankNo.context.resources.getColor(R.color.white))
                mHomeTvRankNo.setBackgroundResource(R.drawable.common_bg_rank_3)

            }
            else -> {
                mHomeTvRankNo.setTextColor(mHomeTvRankNo.context.resources.getColor(R.color.color_C4C4CC))
                // Clearing the background stops a recycled row from keeping a top-three badge.
                mHomeTvRankNo.setBackgroundResource(0)

            }
        }
        mHomeTvRankNo.text = "${helper.adapterPosition + 1}"
        score.text = "${item.prestige}"
    }

    /**
     * The animation restarts on each attach, so rows scrolled back into view play it again. The
     * stop in onViewRecycled is its pair.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutPosition = holder.getView<SVGAImageView>(R.id.online)
        SvgaUtil.startSvgaNoVisibility(layoutPosition, "onlive.svga")

    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val layoutPosition = holder.getView<SVGAImageView>(R.id.online)
        SvgaUtil.stopSvga(layoutPosition)

    }
}

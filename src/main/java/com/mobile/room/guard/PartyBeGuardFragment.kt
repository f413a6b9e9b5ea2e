/*
 * Shows one guard tier's purchase page. The tier index and the plan lists arrive as fragment
 * arguments, and that index picks the button background, the four gift pictures, the text colours
 * and which plan list fills a three-column grid. Tapping a grid cell stores its position and
 * redraws the grid so the highlight follows it. The activate button sends the highlighted plan's
 * id and seat 0's uid to buyGuard, and a true value on mBuyGuard shows a toast and posts on the
 * event bus. Both adapters are inner classes that read mType and selectPosition from this fragment
 * on every bind.
 */
package com.mobile.room.guard

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyFragmentBeGuardBinding
import com.mobile.service.api.room.GuardConfBean
import com.mobile.service.api.room.GuardConfDataBean
import com.mobile.service.api.room.RuardGiftBean

class PartyBeGuardFragment : MVVMBaseFragment<RoomVM>() {
    // 0: gold, 1: silver, 2: bronze
    private var mType: Int = 0

    /**
     * Index into mPartyConfadapter.data of the chosen plan; starting at 0 means the first plan is
     * highlighted and used if the user taps nothing.
     */
    private var selectPosition = 0
    /**
     * Uid of seat 0, read once in setListener and used as the buyGuard target.
     */
    private var toUid = 0L

    /**
     * Holds the gold, silver and copper plan lists; assigned from the "data" argument in setView.
     */
    private lateinit var guardConfDataBean: GuardConfDataBean

    private val mPartyConfadapter = PartyConfdapter()

    private lateinit var mViewBinding: PartyFragmentBeGuardBinding

    override fun getContentView(): View {
        mViewBinding = PartyFragmentBeGuardBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // Both arguments are read through !!, so a fragment without an arguments bundle throws
        // here; a bundle lacking "type" yields 0, the gold tier.
        mType = arguments!!.getInt("type")
        guardConfDataBean = arguments!!.getSerializable("data") as GuardConfDataBean

        // All three init steps branch on mType, so it must be set above first.
        initBottom()
        initGiftList()
        initConfList()
    }

    private fun initBottom() {
        if (mType == 0) {
            mViewBinding.tvActivate.setBackgroundResource(R.drawable.icon_guard_tab_bottom_gold)
        } else if (mType == 1) {
            mViewBinding.tvActivate.setBackgroundResource(R.drawable.icon_guard_tab_bottom_silver)
        } else if (mType == 2) {
            mViewBinding.tvActivate.setBackgroundResource(R.drawable.icon_guard_tab_bottom_bronze)
        }
    }

    /**
     * Type 2 reads copperList, so the bronze tier shows the copper plans.
     */
    private fun initConfList() {
        if (mType == 0) {
            mPartyConfadapter.setNewData(guardConfDataBean.goldList)
        } else if (mType == 1) {
            mPartyConfadapter.setNewData(guardConfDataBean.silverList)
        } else if (mType == 2) {
            mPartyConfadapter.setNewData(guardConfDataBean.copperList)
        }
        mPartyConfadapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            // Every cell is rebound because both the old and the new highlighted cells change;
            // convert compares selectPosition with each holder's layoutPosition.
            mPartyConfadapter.notifyDataSetChanged()
        }
        mViewBinding.rlConf.run {
            layoutManager = GridLayoutManager(this@PartyBeGuardFragment.context, 3)
            adapter = mPartyConfadapter
        }
    }

    override fun findView() {
    }

    /**
     * Builds the gift cells by pairing giftName[i] with the tier's picture at the same index; for
     * gold, index 2 pairs guard_gift3 with icon_guard_gold_gift_3.
     */
    private fun initGiftList() {
        val list: ArrayList<Int> = arrayListOf()
        if (mType == 0) {
            mViewBinding.rlGift.setBackgroundResource(R.drawable.shape_1fff837d_12)
            list.addAll(giftGoldPic)
        } else if (mType == 1) {
            mViewBinding.rlGift.setBackgroundResource(R.drawable.shape_1f967dff_12)
            list.addAll(giftSilverPic)
        } else if (mType == 2) {
            mViewBinding.rlGift.setBackgroundResource(R.drawable.shape_1fff7dd0_12)
            list.addAll(giftBronzePic)
        }
        val giftList: ArrayList<RuardGiftBean> = arrayListOf()
        // The loop bound comes from giftName, so each picture array needs at least as many
        // entries; all hold four here.
        for (i in giftName.indices) {
            val bean = giftName[i]
            val pic = list[i]
            giftList.add(RuardGiftBean(bean, pic))
        }
        val giftAdapter = PartyRoomFGiftAdapter()
        giftAdapter.setNewData(giftList)
        mViewBinding.rlGift.run {
            layoutManager = GridLayoutManager(this@PartyBeGuardFragment.context, 4)
            adapter = giftAdapter
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment's
        // lifecycle is destroyed.
        mViewModel.mBuyGuard.observe(this, { value ->
            if (value) {
                BaseToast.show(R.string.buy_success)
                // Posts 1 under "ROOM_GUARD_TAB_DISMISS" for any observer of that key; a false
                // value does nothing here.
                LiveDataBus.with("ROOM_GUARD_TAB_DISMISS").postValue(1)
            }
        })
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // Seat 0 must be non-null when listeners are set, or the !! throws.
        toUid = mViewModel.chairPlayers[0]!!.uid
        mViewBinding.tvActivate.setOnClickListener {
            // This check re-reads seat 0 at click time, while the request below still uses the
            // toUid captured when listeners were set.
            if (mViewModel.chairPlayers[0]!!.uid > 0) {
                // The plan id comes from whichever cell is highlighted at the moment of the click.
                mViewModel.buyGuard(toUid, mPartyConfadapter.data[selectPosition].id)
            } else {
                BaseToast.show(R.string.common_gold_text)
            }
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so these arrays exist before
     * setView reads them.
     */
    private val giftName = arrayOf(
        ResUtils.getString(R.string.guard_gift1),
        ResUtils.getString(R.string.guard_gift2),
        ResUtils.getString(R.string.guard_gift3),
        ResUtils.getString(R.string.guard_gift4)
    )

    private val giftGoldPic = arrayOf(
        R.drawable.icon_guard_gold_gift_1,
        R.drawable.icon_guard_gold_gift_2,
        R.drawable.icon_guard_gold_gift_3,
        R.drawable.icon_guard_gold_gift_4
    )

    private val giftSilverPic = arrayOf(
        R.drawable.icon_guard_silver_gift_1,
        R.drawable.icon_guard_silver_gift_2,
        R.drawable.icon_guard_silver_gift_3,
        R.drawable.icon_guard_silver_gift_4
    )

    private val giftBronzePic = arrayOf(
        R.drawable.icon_guard_bronze_gift_1,
        R.drawable.icon_guard_bronze_gift_2,
        R.drawable.icon_guard_bronze_gift_3,
        R.drawable.icon_guard_bronze_gift_4
    )

    /**
     * Binds a gift's picture and name, choosing the name colour from mType on each bind.
     */
    inner class PartyRoomFGiftAdapter : BaseQuickAdapter<RuardGiftBean, BaseViewHolder>(
        R.layout.item_party_room_guard_gift
    ) {

        override fun convert(helper: BaseViewHolder, item: RuardGiftBean) {
            val img = helper.getView<ImageView>(R.id.img)
            val text = helper.getView<TextView>(R.id.text)
            img.setImageResource(item.pic)
            text.text = item.giftName
            if (mType == 0) {
                text.setTextColor(Color.parseColor("#FFFF2645"))
            } else if (mType == 1) {
                text.setTextColor(Color.parseColor("#FF8651FF"))
            } else if (mType == 2) {
                text.setTextColor(Color.parseColor("#FFFF529F"))
            }
        }
    }

    inner class PartyConfdapter : BaseQuickAdapter<GuardConfBean, BaseViewHolder>(
        R.layout.item_party_room_guard_conf
    ) {

        /**
         * Fills price and guardDay, colours both price labels by tier, and gives img the selected
         * background only when layoutPosition equals selectPosition.
         */
        override fun convert(helper: BaseViewHolder, item: GuardConfBean) {
            helper.setText(R.id.tvGoldPrice, item.price.toString())
            helper.setText(R.id.guardDay, item.guardDay.toString())
            if (mType == 0) {
                helper.setTextColor(R.id.tvGoldPrice, Color.parseColor("#FFFF2645"))
                helper.setTextColor(R.id.tvGold, Color.parseColor("#FFFF2645"))
                if (selectPosition == helper.layoutPosition) {
                    helper.setBackgroundRes(R.id.img, R.drawable.icon_gurd_select_gold)
                } else {
                    helper.setBackgroundRes(R.id.img, R.drawable.icon_gurd_unselect_gold)
                }
            } else if (mType == 1) {
                helper.setTextColor(R.id.tvGoldPrice, Color.parseColor("#FF8651FF"))
                helper.setTextColor(R.id.tvGold, Color.parseColor("#FF8651FF"))
                if (selectPosition == helper.layoutPosition) {
                    helper.setBackgroundRes(R.id.img, R.drawable.icon_gurd_select_silver)
                } else {
                    helper.setBackgroundRes(R.id.img, R.drawable.icon_gurd_unselect_gold)
                }
            } else if (mType == 2) {
                helper.setTextColor(R.id.tvGoldPrice, Color.parseColor("#FFFF529F"))
                helper.setTextColor(R.id.tvGold, Color.parseColor("#FFFF529F"))
                if (selectPosition == helper.layoutPosition) {
                    helper.setBackgroundRes(R.id.img, R.drawable.icon_gurd_select_bronze)
                } else {
                    helper.setBackgroundRes(R.id.img, R.drawable.icon_gurd_unselect_gold)
                }
            }
        }
    }
}

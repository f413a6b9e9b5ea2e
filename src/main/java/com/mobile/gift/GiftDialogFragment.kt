/*
 * Shows a bottom-anchored dialog for picking a gift and a count and sending it to an IM contact,
 * one room user, or any set of selected mic players. `onViewCreated` wires bus and view-model
 * observers and reads the arguments into `mGiftMsg`, then chooses a target mode from `mIsIm` and
 * `mUserId`. Tabs are built one per `GiftItem` plus a final backpack tab, and `isKnapsack` treats
 * the last tab index as the backpack. Selection lives in `GiftInfo.isSelected`,
 * `mPropAdapter.selPos`, `PlayerInfo.isSelected` and `mIsAllMic`. Guard-type gifts narrow who may
 * receive them, using `guardListBean` for a single user or each player's `guardRelationJson` for
 * mic players.
 */
package com.mobile.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.gcssloop.widget.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.GridSpacingItemDecoration
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.utils.ImageLoader
import com.mobile.common.web.CommonWebDialog
import com.mobile.gift.databinding.GiftDialogFragmentBinding
import com.mobile.gift.view.SpringInterpolator
import com.mobile.service.api.gift.GiftInfo
import com.mobile.service.api.gift.GiftItem
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.gift.GiftSelectEventBean
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil

/**
 * `mViewModel` is a `GiftVM` supplied by the base class, and its `giftList`, `walletInfo` and
 * LiveData streams feed every part of this dialog. The listeners registered in `onViewCreated` all
 * read and write the mutable fields below, so the order in which the user taps tabs, gifts and
 * players decides which gift and receivers a send uses.
 */
class GiftDialogFragment : MVVMBaseDialogFragment<GiftVM>() {

    /**
     * Built once and overwritten field by field on each send. A field that a given send path does
     * not set keeps whatever an earlier assignment gave it.
     */
    private val mGiftMsg = GiftMessage()
    /**
     * Selected gift on a regular tab, set to the first item whenever a list is shown, and reset to
     * null by `setAdapterAndIndicator` for an empty list. `isGuardType`, `notGuard` and
     * `checkGuardGifts` dereference it with `!!`.
     */
    private var mGiftInfo: GiftInfo? = null
    /**
     * The `giftDO` of the selected backpack entry. The send button reads it instead of `mGiftInfo`
     * while the backpack tab is active.
     */
    private var mPropGiftInfo: GiftInfo? = null
    /**
     * Selected backpack entry. Its `id` becomes the `propId` of a pack send, and its `propNum`
     * fills the count when the "all" option is picked.
     */
    private var mPropList: PropList? = null
    private var mSelectGiftId = 0
    /**
     * A value above zero means a single receiver passed in the arguments. Zero or less switches
     * the dialog to choosing among mic players, and `checkGuardGifts` only acts in that case.
     */
    private var mUserId: Long = 0
    /**
     * IM mode hides all player UI and sends with `roomId` 0 through `sendIMGiftClick`.
     */
    private var mIsIm = false
    /**
     * When true, `sendRoomGiftClick` addresses the argument nick, uid and avatar instead of the
     * selected player list.
     */
    private var isSingle = false
    private var mNick = ""
    private var mAvatar = ""
    internal var mGiftAdapter: GiftAdapter? = null
    internal var mPropAdapter: GiftPropAdapter? = null
    private var mGiftPlayerAdapter: GiftPlayerAdapter? = null
    /**
     * Makes the first `onPageSelect` from `pagerGridLayoutManager` leave the indicator alone. Once
     * false it stays false, across tab switches as well.
     */
    private var mIsFirstCome = true
    /**
     * Set to the tapped gift position and reset to 0 in `onViewCreated`.
     */
    private var mDefaultGiftSelectedPos = 0
    /**
     * Seeded from the argument bean, then updated by every `onPageSelect` of the gift grid.
     */
    private var mCurrentPage = 0
    /**
     * True when every player in `mGiftPlayerAdapter` is selected. `setAllMicView` draws the
     * all-mic toggle from it.
     */
    private var mIsAllMic = false
    /**
     * Holds the `bannerUrl` of the last banner that was shown. `showBanner` does not clear it when
     * it hides the banner.
     */
    private var giftBannerList: String = ""


    /**
     * Index of the selected tab, starting at 0 to match the tab that `initTab` selects first. The
     * last index is the backpack tab.
     */
    private var mTabIndex = 0
    /**
     * Whether the count picker overlay `llBg` is open. `showSelectList` toggles it and
     * `hideNumView` clears it.
     */
    private var mShowGiftNum = false


    /**
     * Picker order, top to bottom: the custom-entry label first, then fixed counts. On the
     * backpack tab `showSelectList` inserts the "all" label at index 0, which pushes the custom
     * label to index 1.
     */
    var giftNum: Array<String> = arrayOf(
        ResUtils.getString(R.string.gift_num_custom),
        "1314", "666", "520", "188", "99", "66", "10", "5", "1")

    /**
     * Tab descriptors in tab order, with the backpack tab last and id 0. `isKnapsack` depends on
     * its size, and code here only appends to it.
     */
    val infoList = java.util.ArrayList<TabInfo>()
    internal lateinit var mViewBinding: GiftDialogFragmentBinding

    companion object {
        /**
         * `COLUMNS` × `ROWS` gives 8 gifts per page, so a page count is ceil(n / 8). For example,
         * 17 gifts make 3 pages.
         */
        private const val COLUMNS = 4
        private const val ROWS = 2
    }

    /**
     * Must run before anything touches the lateinit `mViewBinding`.
     */
    override fun getContentView(): View {
        mViewBinding = GiftDialogFragmentBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    /**
     * Gift lists and tabs can be built before the arguments are read further down. At that point
     * `mUserId` is still 0 and `mGiftPlayerAdapter` is null, so the guard check inside
     * `setGiftAdapter` returns without changing anything.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recharge or silver-exchange event refreshes the balance. Both observers are bound to
        // this fragment's lifecycle.
        LiveEventBus.get<Int>("CALL_Recharge_success", Int::class.java).observe(this) {
            mViewModel.queryWalletInfo()
        }
        LiveEventBus.get<Boolean>(CommonEvent.exchangeSilver, Boolean::class.java).observe(this) {
            mViewModel.queryWalletInfo()
        }
        // Results of `getGiftPropList(3)`, requested when the backpack tab is selected, fill the
        // backpack grid.
        mViewModel.mGetPropListState.observe(this){
            setGiftPackAdapter(it)
        }

        // Opens the web dialog only when some banner has already stored a URL, and needs a host
        // activity.
        mViewBinding.bannerItem.setOnClickListener {
            if (giftBannerList.isNotEmpty()) {
                val webDialog = CommonWebDialog(giftBannerList)
                webDialog.show(
                    activity!!.supportFragmentManager,
                    "CommonWebDialog"
                )
            }
        }

        // Keeps only the first element of the guard list. The list is requested only when
        // `mUserId` > 0, and `notGuard` reads it on send.
        mViewModel.mWuGuardList.observe(this) {
            guardListBean = it[0]
        }

        // With no cached list, a query is started and the grid and tabs are built when the
        // "GIFT_INFO_LIST" bus event fires. That handler indexes `giftList[0]`, so it expects the
        // list to be filled by then.
        if (ListUtils.isListEmpty(mViewModel.giftList)) {
            mViewModel.queryGiftInfo()
            LiveDataBus.with("GIFT_INFO_LIST").observe(this) {
                setGiftAdapter(mViewModel.giftList[0].gift)
                initTabLayout(mViewModel.giftList)
            }
        } else {
            setGiftAdapter(mViewModel.giftList[0].gift)
            initTabLayout(mViewModel.giftList)
        }


        // 绑定点击事件
        initGiftNum()

        // `giftTvGold`, `giftIvGold` and `moneyIcon` behave the same way. `priceType` 1 on the
        // selected regular gift opens the silver dialog, and anything else, including no
        // selection, opens the wallet dialog.
        mViewBinding.giftTvGold.setOnClickListener {
            if (activity == null) {
                return@setOnClickListener
            }
            if (mGiftInfo != null && mGiftInfo!!.priceType == 1) {
                SC.get(IUserModuleSvr::class.java).showSilverDialog(activity!!.supportFragmentManager)
            } else {
                SC.get(IUserModuleSvr::class.java).startWalletDialog(activity!!.supportFragmentManager,null)
            }
        }
        mViewBinding.giftIvGold.setOnClickListener {
            if (activity==null)return@setOnClickListener
            if (mGiftInfo != null && mGiftInfo!!.priceType == 1) {
                SC.get(IUserModuleSvr::class.java).showSilverDialog(activity!!.supportFragmentManager)
            } else {
                SC.get(IUserModuleSvr::class.java).startWalletDialog(activity!!.supportFragmentManager,null)
            }
        }

        mViewBinding.moneyIcon.setOnClickListener {
            if (activity==null)return@setOnClickListener
            if (mGiftInfo?.priceType == 1) {
                SC.get(IUserModuleSvr::class.java).showSilverDialog(activity!!.supportFragmentManager)
            } else {
                SC.get(IUserModuleSvr::class.java).startWalletDialog(activity!!.supportFragmentManager,null)

            }
        }




        // Shows the cached balance until the query below answers. If no gift is selected yet, this
        // falls to the gold branch.
        val walletInfo = mViewModel.walletInfo
        if (mGiftInfo != null && mGiftInfo?.priceType == 1) {
            mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_silver)
            mViewBinding.giftTvGold.text = walletInfo.silverNum.toString()
        } else {
            mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_gold)
            mViewBinding.giftTvGold.text = walletInfo.goldNum.toString()
        }

        // Each wallet result rewrites the icon and balance, choosing silver or gold from whichever
        // gift is selected when the result arrives.
        mViewModel.queryWalletInfo()
        mViewModel.mWalletInfoState.observe(this, Observer {
            if (mGiftInfo != null && mGiftInfo?.priceType == 1) {
                mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_silver)
                mViewBinding.giftTvGold.text = it.data.silverNum.toString()
            } else {
                mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_gold)
                mViewBinding.giftTvGold.text = it.data.goldNum.toString()
            }
        })


        // Any "CHAT_SEND_GIFT_DOUBLE_MESSAGE" event closes the dialog.
        LiveDataBus.with("CHAT_SEND_GIFT_DOUBLE_MESSAGE").observe(this) {
            dismissAllowingStateLoss()
        }


        // The caller must pass a `GiftSelectEventBean` under "selectEventBean". If it is missing
        // or of another type, the `!!` on the next line throws.
        val bean = arguments?.getSerializable("selectEventBean") as? GiftSelectEventBean
        mDefaultGiftSelectedPos = 0

        mCurrentPage = bean?.mCurrentPage!!
        // `getInt` already falls back to 0, so this `!!` throws only when the fragment has no
        // arguments at all.
        mSelectGiftId = arguments?.getInt("selectGiftId", 0)!!
        mUserId = arguments?.getLong("uid") ?: 0L
        mIsIm = arguments?.getBoolean("isIm") ?: false
        isSingle = arguments?.getBoolean("isSingle") ?: false//送单体

        // Pre-fills the receiver fields. Both send methods assign them again before sending.
        mGiftMsg.receiveUid = mUserId.toString()
        mGiftMsg.isImGift = mIsIm
        mNick = arguments?.getString("nick") ?: ""
        mAvatar = arguments?.getString("avatar") ?: ""
        mGiftMsg.receiveNick = mNick
        mGiftMsg.receiveAvatar = mAvatar


        // Fetches the receiver's guard relations so that the send button can run `notGuard`
        // against them.
        if (mUserId > 0) {
            mViewModel.getWuGuardList(mUserId)
        }

        ImageLoader.loadAvatar(context, mAvatar, mViewBinding.giftIvPlayerAvatar)
        // Three layouts are possible. IM hides every player view. A positive `mUserId` shows one
        // player header with the nick. Otherwise the mic player list and the all-mic toggle are
        // shown.
        if (mIsIm) {
            mViewBinding.giftLlPlayer.visibility = View.GONE
            mViewBinding.giftRvPlayer.visibility = View.GONE
            mViewBinding.giftFlAllMic.visibility = View.GONE
        } else if (mUserId > 0) {
            mViewBinding.giftLlPlayer.visibility = View.VISIBLE
            mViewBinding.giftRvPlayer.visibility = View.GONE
            mViewBinding.giftFlAllMic.visibility = View.GONE
            mViewBinding.giftTvPlayerNick.text = mNick
            // Setting a listener makes the view clickable, so taps on it are consumed here instead
            // of reaching views beneath it.
            mViewBinding.giftFlPlayer.setOnClickListener { }
        } else {
            setGiftPlayerAdapter(mViewModel.getPlayerList(false))
            mViewBinding.giftLlPlayer.visibility = View.GONE
            mViewBinding.giftRvPlayer.visibility = View.VISIBLE
            mViewBinding.giftFlAllMic.visibility = View.VISIBLE
            // The toggle selects or clears every player. When the result is "all selected" and the
            // gift is guard-typed, `checkGuardGifts` then drops ineligible players and turns
            // `mIsAllMic` back off.
            mViewBinding.giftFlAllMic.setOnClickListener {
                onAllMicClicked()
                if (mIsAllMic) {
                    if (isGuardType()) {
                        checkGuardGifts()
                    }
                }
            }
        }

        // Opens the user's info dialog with this fragment's child manager, then closes this
        // dialog.
        mViewBinding.giftTvPlayerInfo.setOnClickListener {
            SC.get(IUserModuleSvr::class.java).showInfoDialog(
                childFragmentManager,
                mUserId
            )
            dismissAllowingStateLoss()
        }
        // Each path either stops early with a toast or calls a send method and falls through to
        // the dismiss at the end. The backpack path sends `mPropGiftInfo`, and the regular path
        // first applies the single-user guard check and then sends `mGiftInfo`.
        mViewBinding.giftBtnSend.setOnClickListener {
            if (isKnapsack()) {//背包礼物
                // With no backpack entry selected, the tap does nothing.
                mPropGiftInfo?:return@setOnClickListener
                if (mIsIm) {//IM 礼物
                    sendIMGiftClick(mPropGiftInfo!!)
                } else {
                    // A single fixed receiver counts as valid from the start. In player mode at
                    // least one player must be selected; for example, three players with none
                    // selected leave `success` false.
                    var success = true
                    if (mUserId <= 0) {
                        success = false
                        for (info in mGiftPlayerAdapter!!.data) {
                            if (mUserId > 0 && mUserId == info.uid) {
                                info.isSelected = true
                            }

                            // selectOwner mirrors whether the owner is selected. Every player is
                            // visited, so the owner's state is always read.
                            if (SC.get(IRoomSvr::class.java).session.roomOwner.uid == info.uid) {
                                SC.get(IRoomSvr::class.java).session.selectOwner = info.isSelected
                            }
                            if (info.isSelected) {
                                success = true
                            }
                        }
                    }
                    // The dialog stays open so the user can pick a receiver.
                    if (!success) {
                        BaseToast.show(getString(R.string.please_choose_user))
                        return@setOnClickListener
                    }
                    sendRoomGiftClick(mPropGiftInfo!!)
                }
            }else{
                // With an empty regular tab there is no gift to send, and the tap is ignored.
                if (mGiftInfo == null) return@setOnClickListener

                // For a single receiver, a guard-type gift needs the matching tier in
                // `guardListBean`. For example, `guardType` "2" with a null `silverVo` shows a
                // toast and does not send.
                if (isGuardType() && mUserId > 0 && notGuard(guardListBean)) {
                    BaseToast.show(R.string.guards_no)
                    return@setOnClickListener
                }

                if (mIsIm) {
                    sendIMGiftClick(mGiftInfo!!)
                } else {
                    var success = true
                    if (mUserId <= 0) {
                        success = false
                        for (info in mGiftPlayerAdapter!!.data) {
                            if (mUserId > 0 && mUserId == info.uid) {
                                info.isSelected = true
                            }

                            if (SC.get(IRoomSvr::class.java).session.roomOwner.uid == info.uid) {
                                SC.get(IRoomSvr::class.java).session.selectOwner = info.isSelected
                            }
                            if (info.isSelected) {
                                success = true
                            }
                        }
                    }
                    if (!success) {
                        BaseToast.show(getString(R.string.please_choose_user))
                        return@setOnClickListener
                    }
                    sendRoomGiftClick(mGiftInfo!!)
                }
            }
            // Reached only after a send call, because every rejection returns from the listener
            // first.
            dismissAllowingStateLoss()
        }
        // Brings the all-mic toggle in line with the initial `mIsAllMic` value of false.
        setAllMicView()
    }

    /**
     * Reveals the backpack empty view. `setGiftPackAdapter` hides it again when data arrives.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        mViewBinding.propEmpty.visibility = View.VISIBLE

    }
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    /**
     * The backpack is the last tab. Before the tabs exist, `infoList` is empty, so this compares 0
     * with -1 and returns false.
     */
    private fun isKnapsack(): Boolean {
        return mTabIndex == infoList.size -1
    }

    /**
     * Lazily builds the gift grid on the first non-empty list and reuses it afterwards. Each call
     * then selects the list's first gift, refreshes the grid and indicator, and shows that gift's
     * banner.
     */
    private fun setGiftAdapter(data: List<GiftInfo>) {

        // With an empty list, an existing grid is cleared and the empty view and hidden banner are
        // shown. If no grid was ever built, the method returns without touching anything.
        if (ListUtils.isListEmpty(data)) {
            if (mGiftAdapter != null) {
                mGiftAdapter!!.setNewData(java.util.ArrayList<GiftInfo>())
                mGiftAdapter!!.notifyDataSetChanged()
                setAdapterAndIndicator(data)
                showEmptyView()
                showBanner(null)
            }
            return
        }
        // Only briefly visible: for a non-empty list, `setAdapterAndIndicator` switches to the
        // data view a few lines later.
        showEmptyView()
        // Clears stale flags on the incoming list. `setAdapterAndIndicator` separately clears the
        // list that was on screen before.
        resetGiftInfoState(data)
        val gridSnapHelper = PagerGridSnapHelper()
        mGiftInfo = data[0]
        mGiftInfo!!.isSelected = true
        // The decoration, click listener and snap helper are attached only once. Repeated tab
        // switches therefore do not stack spacing or listeners.
        if (mGiftAdapter == null) {
            mGiftAdapter = GiftAdapter()
            mViewBinding.giftRvGifts.addItemDecoration(
                GridSpacingItemDecoration(
                    DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 5f), false
                )
            )
            mViewBinding.giftRvGifts.adapter = mGiftAdapter
            // A tap clears every flag, marks the tapped gift, redraws the grid, updates the banner
            // and the balance for its price type, reruns the guard check, and then animates the
            // name view.
            mGiftAdapter!!.setOnItemClickListener { adapter, view, position ->
                // 设置状态
                resetGiftSelectedState()
                //赋值
                mGiftInfo = adapter.data[position] as GiftInfo
                (adapter.data[position] as GiftInfo).isSelected = true
                mGiftAdapter!!.notifyDataSetChanged()
                mDefaultGiftSelectedPos = position

                showBanner(adapter.data[position] as GiftInfo)
                //设置金币或者银币
                if ((adapter.data[position] as GiftInfo).priceType == 1) {
                    mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_silver)
                    mViewBinding.giftTvGold.text = mViewModel.walletInfo.silverNum.toString()
                } else {
                    mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_gold)
                    mViewBinding.giftTvGold.text = mViewModel.walletInfo.goldNum.toString()

                }

                if (isGuardType()) {//只有守护列表里面的玩家可以送
                    checkGuardGifts()
                }
                val viewByPosition =
                    mGiftAdapter!!.getViewByPosition(
                        mViewBinding.giftRvGifts,
                        position,
                        R.id.gift_tv_name
                    )
                (viewByPosition as TextView).text?.let { L.info("做动画 :$it") }


                // `withContext(Dispatchers.Main)` runs the animation in a later main-thread pass,
                // after this handler has returned. The view is looked up again at that point and
                // skipped if it is not bound.
                GlobalScope.launch {
                    // 在主线程给选中的礼物项做动画
                    withContext(Dispatchers.Main) {
                        mGiftAdapter?.getViewByPosition(mViewBinding.giftRvGifts, position, R.id.gift_tv_name)
                            ?.let { doAnimator(it) }
                    }
                }


            }
            gridSnapHelper.attachToRecyclerView(mViewBinding.giftRvGifts)

        }
        // Replaces the shown data and makes the first gift the selection again, so the banner
        // below refers to index 0 of the new list.
        setAdapterAndIndicator(data)
        showBanner(mGiftAdapter!!.data[0] as GiftInfo)

        L.info("giftNamegiftName :check ${Gson().toJson(mGiftInfo!!.guardType)}")
        if (isGuardType()) {//只有守护列表里面的玩家可以送
            checkGuardGifts()
        }

    }

    /**
     * Hides the empty view first, then lazily builds the backpack grid once and refreshes its
     * data.
     */
    private fun setGiftPackAdapter(data: List<PropList>) {
        L.debug("setGiftPackAdapter",Gson().toJson(data))
        mViewBinding.propEmpty.visibility= View.GONE
        if (mPropAdapter == null) {
            mPropAdapter = GiftPropAdapter()
            mViewBinding.propRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 5f), false
                )
            )
            mViewBinding.propRecyclerView.adapter = mPropAdapter
            // A tap stores the new `selPos` and the chosen entry, then switches the money area
            // from wallet balance to the item's own price.
            mPropAdapter!!.setOnItemClickListener { adapter, view, position ->
                mPropAdapter!!.selPos = position
                mPropAdapter!!.notifyDataSetChanged()
                mPropGiftInfo = (adapter.data[position] as PropList).giftDO
                mPropList=(adapter.data[position] as PropList)
                mViewBinding.packValue.visibility=View.VISIBLE
                //设置金币或者银币
                mViewBinding.giftTvGold.text = (adapter.data[position] as PropList).giftDO!!.goldPrice.toString()
                if ((adapter.data[position] as PropList).giftDO!!.priceType == 1) {
                    mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_silver)

                } else {
                    mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_gold)

                }
                 mViewBinding.giftIvGold.visibility=View.GONE


                GlobalScope.launch {
                    // 在主线程给选中的背包项做动画
                    withContext(Dispatchers.Main) {
                        mPropAdapter?.getViewByPosition(mViewBinding.propRecyclerView, position, R.id.gift_tv_name)
                            ?.let { doAnimator(it) }
                    }
                }


            }
            val gridSnapHelper = PagerGridSnapHelper()
            gridSnapHelper.attachToRecyclerView(mViewBinding.propRecyclerView)
        }

        // An empty list leaves the adapter, indicator and selection exactly as they were.
        setPackAdapterAndIndicator(data)

    }

    /**
     * Visibility depends on `bannerUrl`, but the image shown comes from `banner`. A null gift
     * hides the banner without touching `giftBannerList`.
     */
    private fun showBanner(giftInfo: GiftInfo?) {
        giftInfo?.let {
            val bannerUrl = giftInfo.bannerUrl
            if (bannerUrl.isNullOrEmpty()) {
                mViewBinding.bannerItem.visibility = View.GONE
            } else {
                mViewBinding.bannerItem.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    context, giftInfo.banner,
                    mViewBinding.bannerItem, R.color.black, R.color.black
                )
                giftBannerList = giftInfo.bannerUrl
            }
        } ?: run {
            mViewBinding.bannerItem.visibility = View.GONE
        }
    }

    /**
     * Clears flags on the list the adapter currently holds. `resetGiftInfoState` below does the
     * same for a list passed in.
     */
    private fun resetGiftSelectedState() {
        mGiftAdapter?.let { adapter ->
            for (giftInfo in adapter.data) {
                giftInfo.isSelected = false
            }
        }
    }

    private fun resetGiftInfoState(data: List<GiftInfo>) {
        for (giftInfo in data) {
            giftInfo.isSelected = false
        }
    }

    /**
     * One lazily created manager per grid, reused on every refresh. Each `setPageListener` call
     * therefore replaces the previous listener.
     */
    val pagerGridLayoutManager: PagerGridLayoutManager by lazy {
        PagerGridLayoutManager(COLUMNS, ROWS, PagerGridLayoutManager.HORIZONTAL)
    }
    val packPagerGridLayoutManager: PagerGridLayoutManager by lazy {
        PagerGridLayoutManager(COLUMNS, ROWS, PagerGridLayoutManager.HORIZONTAL)
    }


    private fun showEmptyView() {
        mViewBinding.giftRlContainer.visibility = View.GONE
        mViewBinding.giftLlEmpty.visibility = View.VISIBLE
    }

    private fun showDataView() {
        mViewBinding.giftRlContainer.visibility = View.VISIBLE
        mViewBinding.giftLlEmpty.visibility = View.GONE
    }

    /**
     * Clears selection on the old data, selects the first new gift, installs the page listener and
     * layout manager, and sizes the indicator. For example, 9 gifts give ceil(9 / 8) = 2 pages. An
     * empty or null list only nulls `mGiftInfo` and shows the empty view.
     */
    private fun setAdapterAndIndicator(giftInfos: List<GiftInfo>?) {
        mGiftInfo = null
        resetGiftSelectedState()
        if (giftInfos != null && giftInfos.isNotEmpty()) {
            mGiftInfo = giftInfos[0]
            if (mGiftInfo != null) {
                mGiftInfo!!.isSelected = true
                showDataView()
                pagerGridLayoutManager.setPageListener(
                    object : PagerGridLayoutManager.PageListener {

                        override fun onPageSizeChanged(pageSize: Int) {

                        }

                        // Besides moving the indicator, the page index is stored in
                        // `mCurrentPage`.
                        override fun onPageSelect(pageIndex: Int) {

                            if (mIsFirstCome) {
                                mIsFirstCome = false
                            } else {
                                mViewBinding.giftViewIndicator.setSelectedPage(pageIndex)
                            }
                            mCurrentPage = pageIndex

                        }
                    }
                )
                mViewBinding.giftRvGifts.layoutManager = pagerGridLayoutManager
                mViewBinding.giftViewIndicator.initIndicator(
                    ceil((giftInfos.size.toFloat() / (COLUMNS * ROWS)).toDouble()).toInt()
                )
                mGiftAdapter!!.setNewData(giftInfos)
            } else {
                showEmptyView()
            }
        } else {
            showEmptyView()
        }
    }
    /**
     * The first call builds the horizontal player strip and its tap handling. Later calls only
     * replace the data.
     */
    private fun setGiftPlayerAdapter(data: List<PlayerInfo>) {
        if (mGiftPlayerAdapter == null) {
            mGiftPlayerAdapter = GiftPlayerAdapter(data)
            mViewBinding.giftRvPlayer.layoutManager =
                WrapContentLLManager(context, RecyclerView.HORIZONTAL, false)
            mViewBinding.giftRvPlayer.addItemDecoration(
                SpacesItemDecoration(
                    DensityUtil.dip2px(BaseApp.gContext, 4f),
                    RecyclerView.HORIZONTAL
                )
            )
            mViewBinding.giftRvPlayer.adapter = mGiftPlayerAdapter
            mGiftPlayerAdapter!!.setOnItemClickListener { adapter, view, position ->

                if (!isKnapsack() && mGiftInfo!!.guardType!=null&& Integer.parseInt(mGiftInfo!!.guardType)>0) {//只有守护列表里面的玩家可以送
                    if (adapter.data.size > position) {
                        val playerInfo = adapter.data[position] as PlayerInfo
                        if(playerInfo.guardRelationJson==null){
                            BaseToast.show(R.string.guards_no)
                            return@setOnItemClickListener
                        }else{
                            L.info("检查守护 ${mGiftInfo?.guardType!=null}  礼物需要:${mGiftInfo?.guardType} 目标:${Gson().toJson(playerInfo.guardRelationJson!!)} ")


                            if (mGiftInfo!!.guardType == "1" && !(playerInfo.guardRelationJson!!.goldGuard)) {
                                BaseToast.show(R.string.guards_no)
                                return@setOnItemClickListener
                            }
                            if (mGiftInfo!!.guardType == "2" && !(playerInfo.guardRelationJson!!.silverGuard)) {
                                BaseToast.show(R.string.guards_no)
                                return@setOnItemClickListener
                            }
                            if (mGiftInfo!!.guardType == "3" &&  !(playerInfo.guardRelationJson!!.copperGuard)) {
                                BaseToast.show(R.string.guards_no)
                                return@setOnItemClickListener
                            }
                        }
                    }
                }

                // Toggles only the tapped player and redraws that single row with payload "1". It
                // then recomputes whether everyone is now selected.
                if (adapter.data.size > position) {
                    val playerInfo = adapter.data[position] as PlayerInfo?
                    playerInfo!!.isSelected = !playerInfo.isSelected
                    adapter.notifyItemChanged(position, "1")
                    allMicState()
                }
            }
        } else {
            if (mGiftPlayerAdapter != null) {
                mGiftPlayerAdapter!!.setNewData(data)
            }
        }
    }


    /**
     * Scales the view from half to full size on both axes over 1000 ms, passing 0.3f to
     * `SpringInterpolator`.
     */
    internal fun doAnimator(imageview:View){
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(imageview, "scaleX", 0.5f, 1f),
            ObjectAnimator.ofFloat(imageview, "scaleY", 0.5f, 1f)
        )
        animatorSet.duration = 1000
        animatorSet.interpolator = SpringInterpolator(0.3f)
        animatorSet.start()
        L.info("做动画")

    }
    /**
     * For a non-empty list, installs the backpack pager and indicator, sets the data and restores
     * the selection at `selPos`. That includes the price display, the banner, `mPropGiftInfo` and
     * `mPropList`.
     */
    private fun setPackAdapterAndIndicator(giftInfos: List<PropList>?) {
        if (giftInfos != null && giftInfos.isNotEmpty()) {
            packPagerGridLayoutManager.setPageListener(
                object : PagerGridLayoutManager.PageListener {

                    override fun onPageSizeChanged(pageSize: Int) {

                    }

                    override fun onPageSelect(pageIndex: Int) {
                        mViewBinding.propIndicator.setSelectedPage(pageIndex)
                    }
                }
            )
            mViewBinding.propRecyclerView.layoutManager = packPagerGridLayoutManager
            mViewBinding.propIndicator.initIndicator(
                ceil((giftInfos.size.toFloat() / (COLUMNS * ROWS)).toDouble()).toInt()
            )
            mPropAdapter!!.setNewData(giftInfos)

            mPropAdapter?.let {
                if (it.data.size > 0) {
                    mViewBinding.packValue.visibility=View.VISIBLE
                    // selPos is kept across refreshes. If the new list is shorter than selPos,
                    // the selection falls back to the first item.
                    if (it.selPos >= it.data.size) it.selPos = 0
                    // Like a tap, shows the item's `goldPrice` with an icon chosen by `priceType`,
                    // and hides `giftIvGold`.
                    mViewBinding.giftTvGold.text = it.data[it.selPos].giftDO!!.goldPrice.toString()
                    if (it.data[it.selPos].giftDO!!.priceType == 1) {
                        mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_silver)

                    } else {
                        mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_gold)

                    }
                    mViewBinding.giftIvGold.visibility=View.GONE
                    mPropGiftInfo = it.data[it.selPos].giftDO
                    mPropList=it.data[it.selPos]
                    showBanner(mPropGiftInfo!!)

                }
            }

        }
    }


    /**
     * Starts as an empty instance and is replaced by the first element of `mWuGuardList` once that
     * arrives.
     */
    var guardListBean: GuardListBean = GuardListBean()


    /**
     * True only for a non-empty `guardType` that parses above zero. For example, null or "0" give
     * false and "3" gives true.
     */
    private fun isGuardType(): Boolean {
        return if (!(mGiftInfo!!.guardType.isNullOrEmpty())) {
            mGiftInfo?.guardType!!.toInt() > 0
        } else {
            false
        }
    }

    /**
     * Uses the same tier mapping as the player checks: "1" needs `goldVo`, "2" needs `silverVo`,
     * "3" needs `copperVo`. Any other `guardType` value returns false.
     */
    private fun notGuard(guardListBeanBeans: GuardListBean): Boolean {
        if (mGiftInfo!!.guardType == "1" && guardListBeanBeans.goldVo == null) {
            return true
        }
        if (mGiftInfo!!.guardType == "2" && guardListBeanBeans.silverVo == null) {
            return true
        }
        if (mGiftInfo!!.guardType == "3" && guardListBeanBeans.copperVo == null) {
            return true
        }
        return false
    }

    /**
     * Measures the visible window frame on every layout pass. A gap of 100 px or less to the
     * screen height counts as "keyboard closed": for example, 2340 − 2300 = 40 hides the
     * custom-count field and shows the count button again.
     */
    private fun getGlobalLayoutListener(decorView: View, contentView: View): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()

            //获取当前界面可视部分
            decorView.getWindowVisibleDisplayFrame(r)

            //获取屏幕的高度
            val screenHeight = decorView.context.resources.displayMetrics.heightPixels

            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度很小 键盘弹出的时候为一个较大的正数
            val keyboardHeight = screenHeight - r.height()
            if (keyboardHeight <= 100) {
                //键盘关闭
                mViewBinding.etGiftBtnNum.visibility = View.GONE
                mViewBinding.giftBtnNum.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The keyboard listener is installed here, and again each time the base class calls this
     * method.
     */
    override fun setView() {
        super.setView()
        initKeyboardListener()
    }


    /**
     * Kept so that the same listener instance can be removed later.
     */
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Removing any earlier instance first keeps a repeated `setView` from registering the same
     * kind of listener twice. This requires a host activity.
     */
    private fun initKeyboardListener() {
        val decorView = activity!!.window.decorView
        val contentView = mViewBinding.rlBg
        mGlobalLayoutListener?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        mGlobalLayoutListener = getGlobalLayoutListener(decorView, contentView)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * Unregisters from the decor view, which can outlive this fragment's views, before the base
     * teardown runs.
     */
    override fun onDestroyView() {
        mGlobalLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        mGlobalLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Gift tabs get ids i + 1 and the backpack tab gets id 0, always appended last. For example, 3
     * `GiftItem`s produce tabs 0–2 for gifts and 3 for the backpack.
     */
    private fun initTabLayout(giftList: List<GiftItem>) {
        for (i in giftList.indices) {
            infoList.add(TabInfo(i + 1, giftList[i].title))
        }
        val string = ResUtils.getString(R.string.common_pack_text)
        infoList.add(TabInfo(0,string))
        initTab(infoList)
    }

    /**
     * Each tab is given the `view_tab_text_line` custom view, whose `LinearLayout` root
     * `setTextSize` casts back later.
     */
    private fun initTab(b: ArrayList<TabInfo>) {
        for (infoBean in b) {
            val tab = mViewBinding.mTableLayout.newTab()
            // 给Tab 设置布局
            val customView: View? =
                LayoutInflater.from(context).inflate(R.layout.view_tab_text_line, null)
            (customView!!.findViewById(R.id.tab) as TextView).text = infoBean.name
            tab?.customView = customView
            mViewBinding.mTableLayout.addTab(tab!!)
        }

        //默认给 选中颜色和字体
        for (i in 0 until b.size) {
            val tabAt1 = mViewBinding.mTableLayout.getTabAt(i)
            setTextSize(tabAt1!!, false)
        }

        // After every tab has been styled as unselected, tab 0 is restyled as selected to match
        // the selection made just below.
        val tabAt1 = mViewBinding.mTableLayout.getTabAt(0)
        setTextSize(tabAt1!!, true)

        // 给初始默认选中的 Tab
        mViewBinding.mTableLayout.getTabAt(0)!!.select()


        // Registered after tab 0 is selected, so the initial selection does not trigger a reload
        // here.
        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Returns without reloading when the stored index already matches the selected
                // tab.
                if (mTabIndex == tab!!.position) {
                    BaseToast.show("选了同一个")
                    return
                }
                // Hides the banner and the count picker before switching. On the backpack tab the
                // banner comes back through `setPackAdapterAndIndicator`.
                showBanner(null)
                mTabIndex = tab.position
                setTextSize(tab, true)
                hideNumView()
                // `b` is the same list `isKnapsack` measures, so this also detects the last,
                // backpack tab.
                if (tab.position == b.size-1){
                    mViewBinding.propLayout.visibility = View.VISIBLE

                    mViewBinding.giftLayout.visibility = View.GONE
                    mViewModel.getGiftPropList(3)
                }else{
                    mViewBinding.propLayout.visibility = View.GONE
                    mViewBinding.giftLayout.visibility = View.VISIBLE
                    mViewBinding.packValue.visibility=View.GONE

                    if (mGiftInfo != null && mGiftInfo?.priceType == 1) {
                        mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_silver)
                        mViewBinding.giftTvGold.text = mViewModel.walletInfo.silverNum.toString()
                    } else {
                        mViewBinding.moneyIcon.setImageResource(R.drawable.common_icon_gold)
                        mViewBinding.giftTvGold.text = mViewModel.walletInfo.goldNum.toString()
                    }
                    mViewBinding.giftIvGold.visibility=View.VISIBLE
                    // Tab index maps directly onto `giftList`, because the tabs were added in list
                    // order. The 8 here equals `COLUMNS` × `ROWS`.
                    mViewBinding.giftViewIndicator.initIndicator(kotlin.math.ceil((mViewModel.giftList[mTabIndex].gift.size.toFloat() / 8).toDouble()).toInt()) //默认是2行4列，一页八项
                    setGiftAdapter(mViewModel.giftList[mTabIndex].gift)
                }




            }

            // Restores the dimmed style on the tab being left.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Both states use 16 sp. Only the colour differs, with the unselected text partly transparent.
     */
    private fun setTextSize(tab: TabLayout.Tab, select: Boolean) {
        val linearLayout = tab.customView as LinearLayout?
        for (i in 0 until linearLayout!!.childCount) {
            val child: View = linearLayout.getChildAt(i)
            if (child is TextView) {
                if (select) {
                    (child as TextView).setTextColor(Color.parseColor("#ffffff"))
                    (child as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    (child as TextView).setTextColor(Color.parseColor("#99ffffff"))
                    (child as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
    }

    /**
     * Builds the count picker from `giftNum` and wires the custom-count field. The picker's choice
     * ends up in `giftBtnNum`, whose text both send methods parse.
     */
    private fun initGiftNum() {
        val linearLayoutManager = LinearLayoutManager(context)
        //设置布局管理器
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mViewBinding.rvNum.layoutManager = linearLayoutManager
        val strings = java.util.ArrayList<String>()
        for (s in giftNum) {
            strings.add(s)
        }
        val adapter = GiftNumAdapter(strings)
        mViewBinding.rvNum.adapter = adapter
        mViewBinding.llBg.setOnClickListener { hideNumView() }
        mViewBinding.rlGiftNum.setOnClickListener { showSelectList(adapter) }
        mViewBinding.giftBtnNumImage.setOnClickListener { showSelectList(adapter) }
        // Losing focus hides the field. Its last text stays in `giftBtnNum`.
        mViewBinding.etGiftBtnNum.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    mViewBinding.etGiftBtnNum.visibility = View.GONE
                }
            }



        //监听输入框
        mViewBinding.etGiftBtnNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirrors the field into `giftBtnNum`, substituting "1" for empty input. `setText`
            // calls from the picker also pass through here.
            override fun afterTextChanged(s: Editable?) {
                mViewBinding.giftBtnNum.text = if (s!!.isNotEmpty()) {
                    s.toString()
                } else {
                    "1"
                }

            }
        })
        // A custom pick opens the field and the keyboard. An "all" pick copies the backpack item's
        // `propNum`, and a plain number is copied as is. Every pick closes the picker.
        adapter.setOnItemClickListener { _, _, position ->

                val isEditNum = adapter.data[position] == ResUtils.getString(R.string.gift_num_custom)
                if (isEditNum) {
                    //自定义
                    mViewBinding.etGiftBtnNum.visibility = View.VISIBLE
                    mViewBinding.etGiftBtnNum.requestFocus()

                    //自动弹出键盘
                    val imm =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(
                        mViewBinding.etGiftBtnNum,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                    mViewBinding.etGiftBtnNum.setSelection(mViewBinding.etGiftBtnNum.text.length)
                    // Hidden rather than removed, so the count button keeps its layout space while
                    // the edit field is shown.
                    mViewBinding.giftBtnNum.visibility = View.INVISIBLE
                }else if (adapter.data[position] == ResUtils.getString(R.string.guft_num_all)){//全部
                    mViewBinding.etGiftBtnNum.visibility = View.GONE


                    mViewBinding.etGiftBtnNum.setText(mPropList?.propNum.toString())
                    mViewBinding.giftBtnNum.visibility = View.VISIBLE
                } else {

                    //普通数字
                    mViewBinding.etGiftBtnNum.visibility = View.GONE
                    // Setting the field's text is what updates `giftBtnNum`, through the text
                    // watcher above.
                    mViewBinding.etGiftBtnNum.setText(adapter.data[position])
                    mViewBinding.giftBtnNum.visibility = View.VISIBLE
                }
                hideNumView()
            }
        // Tapping the `rlBg` background closes the whole dialog.
        mViewBinding.rlBg.setOnClickListener { dismiss() }
    }

    /**
     * Opening the picker adds the "all" entry at index 0 on the backpack tab and removes it on
     * other tabs. Closing only flips the state, the arrow and the overlay.
     */
    private fun showSelectList(adapter: GiftNumAdapter) {
        mShowGiftNum = !mShowGiftNum
        if (mShowGiftNum) {
            if (!isKnapsack()){
                if (adapter.data[0]==ResUtils.getText(R.string.guft_num_all)){
                    adapter.remove(0)
                    adapter.notifyDataSetChanged()
                }
            }else{
                if (adapter.data[0]!=ResUtils.getText(R.string.guft_num_all)){
                    adapter.addData(0,ResUtils.getText(R.string.guft_num_all))
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The arrow points down while the picker is open.
        mViewBinding.giftBtnNumImage.setImageResource(if (mShowGiftNum) R.drawable.icon_down else R.drawable.icon_top)

        mViewBinding.llBg.visibility = if (mShowGiftNum) View.VISIBLE else View.GONE


    }

    /**
     * Closes the picker and resets its state and arrow.
     */
    private fun hideNumView() {
        mViewBinding.llBg.visibility = View.GONE
        mShowGiftNum = false
        mViewBinding.giftBtnNumImage.setImageResource(R.drawable.icon_top)
    }

    /**
     * Copies the gift's fields, the parsed count and the sender from the user session into the
     * message, with `roomId` 0. On the backpack tab it attaches `mPropList.id` and sends through
     * `sendPackGift`.
     */
    private fun sendIMGiftClick(mGiftInfo: GiftInfo) {//单聊送
        mGiftMsg.receiveNick = mNick
        mGiftMsg.receiveUid = mUserId.toString()
        mGiftMsg.receiveAvatar = mAvatar
        mGiftMsg.giftId = mGiftInfo.giftId
        mGiftMsg.giftName = mGiftInfo.giftName
        mGiftMsg.picUrl = mGiftInfo.picUrl
        mGiftMsg.vggUrl = mGiftInfo.vggUrl
        mGiftMsg.giftType = mGiftInfo.giftType
        mGiftMsg.vggEffect = mGiftInfo.vggEffect
        mGiftMsg.goldPrice = mGiftInfo.goldPrice
        // `giftBtnNum` must hold a decimal integer. The text watcher and the picker are its only
        // sources here.
        mGiftMsg.giftNum =Integer.parseInt(mViewBinding.giftBtnNum.text.toString())
        mGiftMsg.clickEffect = mGiftInfo.clickEffect
        mGiftMsg.luckEffect = mGiftInfo.luckEffect
        val userInfo = SC.get(IUserSvr::class.java).userSession.userInfo
        mGiftMsg.sendUid = userInfo.uid
        mGiftMsg.sendNick = userInfo.nickname
        mGiftMsg.sendAvatar = userInfo.avatar
        mGiftMsg.sendNobleLevel = userInfo.nobleLevel


        mGiftMsg.roomId = 0


        if (!isKnapsack()){
            mGiftMsg.propId=0
            mViewModel.sendGift(mGiftMsg)
        }else{
            mGiftMsg.propId=mPropList?.id!!
            mViewModel.sendPackGift(mGiftMsg,mPropList!!.id)
        }

    }

    /**
     * Single mode reuses the argument receiver. Otherwise `receiveUid` becomes the comma-joined
     * selection and `playerInfos` the selected players. It also sets the room id and a room type
     * of 1 when `partyId` > 0, else 0.
     */
    private fun sendRoomGiftClick(mGiftInfo: GiftInfo) {//房间送
        if (isSingle) {
            mGiftMsg.receiveNick = mNick
            mGiftMsg.receiveUid = mUserId.toString()
            mGiftMsg.receiveAvatar = mAvatar
        } else {
            mGiftMsg.receiveUid = getSelectUid()
            mGiftMsg.playerInfos = getSelectList()

            // The avatar is filled only when exactly one player is selected. Each `getSelectList`
            // call builds a fresh list.
            if(getSelectList().size==1) {
                mGiftMsg.receiveAvatar = (getSelectList()[0].avatar)
            }
        }
        mGiftMsg.giftId = mGiftInfo.giftId
        mGiftMsg.giftName = mGiftInfo.giftName
        mGiftMsg.picUrl = mGiftInfo.picUrl
        mGiftMsg.vggUrl = mGiftInfo.vggUrl
        mGiftMsg.giftType = mGiftInfo.giftType
        mGiftMsg.vggEffect = mGiftInfo.vggEffect
        mGiftMsg.goldPrice = mGiftInfo.goldPrice
        mGiftMsg.giftNum =Integer.parseInt(mViewBinding.giftBtnNum.text.toString())
        mGiftMsg.clickEffect = mGiftInfo.clickEffect
        mGiftMsg.luckEffect = mGiftInfo.luckEffect
        val userInfo = SC.get(IUserSvr::class.java).userSession.userInfo
        mGiftMsg.sendUid = userInfo.uid
        mGiftMsg.sendNick = userInfo.nickname
        mGiftMsg.sendAvatar = userInfo.avatar
        mGiftMsg.sendNobleLevel = userInfo.nobleLevel
        mGiftMsg.roomId = SC.get(IRoomSvr::class.java).session.roomInfo.roomId
        mGiftMsg.roomType = if (SC.get(IRoomSvr::class.java).session.roomInfo.partyId > 0) 1 else 0
        if (!isKnapsack()){
            mGiftMsg.propId=0
            mViewModel.sendGift(mGiftMsg)
        }else{
            mGiftMsg.propId=mPropList?.id!!
            mViewModel.sendPackGift(mGiftMsg,mPropList!!.id)
        }

    }

    /**
     * Joins the selected uids in adapter order. For example, selected 11 and 25 give "11,25", and
     * no selection gives "".
     */
    private fun getSelectUid(): String {
        val uids = StringBuilder()
        if (mGiftPlayerAdapter != null) {
            for (playerInfo in mGiftPlayerAdapter!!.data) {
                if (playerInfo.isSelected) {
                    if (uids.isEmpty()) {
                        uids.append(playerInfo.uid)
                    } else {
                        uids.append(",").append(playerInfo.uid)
                    }
                }
            }
        }
        return uids.toString()
    }

    /**
     * True only when `position` is the one and only selected row. For example, rows 0 and 2
     * selected with position 2 give false.
     */
    private fun isSelectedOnce(position: Int): Boolean {
        val size = mGiftPlayerAdapter!!.data.size
        var containIndex = false
        var selectedCount = 0
        for (i in 0 until size) {
            if (mGiftPlayerAdapter!!.data[i].isSelected) {
                if (i == position) {
                    containIndex = true
                }
                selectedCount++
            }
        }
        return if (containIndex && selectedCount == 1) {
            true
        } else {
            false
        }
    }

    /**
     * Runs only in mic-player mode. It deselects every selected player lacking the required guard
     * tier, then redraws the list and turns `mIsAllMic` off if anything changed.
     */
    private fun checkGuardGifts() {
        if (mUserId>0 || mGiftPlayerAdapter == null) return
        var selected = false
        for ((index, playerInfo) in mGiftPlayerAdapter!!.data.withIndex()) {
            if (!playerInfo.isSelected) {//没有选中

            } else {
                if (playerInfo.guardRelationJson == null) {//不是开通了守护的
                    selected = true
                    playerInfo.isSelected = false
                    mGiftPlayerAdapter!!.data[index] = playerInfo
                    L.info("校验守护 1 ${Gson().toJson(mGiftPlayerAdapter!!.data[index])}")
                }else{
                    if (mGiftInfo!!.guardType == "1" && !(playerInfo.guardRelationJson!!.goldGuard)) {
                        selected = true
                        playerInfo.isSelected = false
                        mGiftPlayerAdapter!!.data[index] = playerInfo

                        L.info("校验守护 2 ${Gson().toJson(mGiftPlayerAdapter!!.data[index])}")
                    } else if (mGiftInfo!!.guardType == "2" && !(playerInfo.guardRelationJson!!.silverGuard)) {
                        selected = true
                        playerInfo.isSelected = false
                        mGiftPlayerAdapter!!.data[index] = playerInfo

                        L.info("校验守护 2 ${Gson().toJson(mGiftPlayerAdapter!!.data[index])}")
                    } else if (mGiftInfo!!.guardType == "3" && !(playerInfo.guardRelationJson!!.copperGuard)) {
                        selected = true
                        playerInfo.isSelected = false
                        mGiftPlayerAdapter!!.data[index] = playerInfo

                        L.info("校验守护 2 ${Gson().toJson(mGiftPlayerAdapter!!.data[index])}")
                    }
                }

            }
        }
        if (selected) {
            mGiftPlayerAdapter!!.notifyDataSetChanged()
            mIsAllMic = false
            setAllMicView()
        }
    }


    /**
     * Returns a new list of the selected players, in adapter order.
     */
    private fun getSelectList(): java.util.ArrayList<PlayerInfo> {
        val uids = java.util.ArrayList<PlayerInfo>()
        if (mGiftPlayerAdapter != null) {
            for (playerInfo in mGiftPlayerAdapter!!.data) {
                if (playerInfo.isSelected) {
                    uids.add(playerInfo)
                }
            }
        }
        return uids
    }

    private fun getSelectSize(): Int {
        var count = 0
        if (mGiftPlayerAdapter != null) {
            for (playerInfo in mGiftPlayerAdapter!!.data) {
                if (playerInfo.isSelected) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Equal counts set `mIsAllMic`. An empty player list gives 0 == 0, which counts as all
     * selected.
     */
    private fun allMicState() {
        if (mGiftPlayerAdapter != null) {
            val size = getSelectSize()
            mIsAllMic = size == mGiftPlayerAdapter!!.data.size
        }
        setAllMicView()
    }

    /**
     * Flipping the flag first lets `setAllMicState` apply the new value to every player.
     */
    private fun onAllMicClicked() {
        mIsAllMic = !mIsAllMic
        setAllMicView()
        setAllMicState(mIsAllMic)
    }

    /**
     * Resource 0 clears the background when not every player is selected.
     */
    private fun setAllMicView() {
        mViewBinding.giftIvAllMic.isSelected = mIsAllMic
        mViewBinding.giftTvAllMic.isSelected = mIsAllMic
        if (mIsAllMic) {
            mViewBinding.giftFlAllMic.setBackgroundResource(R.drawable.gift_icon_player_selected)
        } else {
            mViewBinding.giftFlAllMic.setBackgroundResource(0)
        }
    }

    /**
     * Writes the same flag into every player and redraws the whole list.
     */
    private fun setAllMicState(state: Boolean) {
        mIsAllMic = state
        if (mGiftPlayerAdapter != null) {
            val size = mGiftPlayerAdapter!!.data.size
            for (i in 0 until size) {
                mGiftPlayerAdapter!!.data[i].isSelected = state
            }
            mGiftPlayerAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns an animator that shrinks both axes from 1 to 0.4. The caller must start it.
     */
    private fun setScaleXAnimator(view: View, duration: Long): ValueAnimator {
        val scaleX = ValueAnimator.ofFloat(1f, 0.4f)
        scaleX.duration = duration
        scaleX.addUpdateListener { animation ->
            val floatScaleX = animation.animatedValue as Float
            view.scaleX = floatScaleX
            view.scaleY = floatScaleX
        }
        return scaleX
    }

    /**
     * Returns an unstarted fade from opaque to fully transparent.
     */
    private fun hideAnimator(imageView: View, duration: Long): ValueAnimator {
        val alpha = ValueAnimator.ofFloat(1f, 0f)
        alpha.duration = duration
        alpha.addUpdateListener { animation ->
            val floatAlpha = animation.animatedValue as Float
            imageView.alpha = floatAlpha
        }
        return alpha
    }


    /**
     * Together with the overrides below, this tells the base class to dim behind the dialog and
     * pin it to the bottom at wrap-content height.
     */
    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun isDimEnabled(): Boolean {
        return true
    }


    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


}

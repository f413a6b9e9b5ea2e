/*
 * Shows a grid of chat action buttons, where each button is a drawable resource id that also
 * serves as its action key. setView builds the list from system config, web config and the user's
 * gender, caps the grid at five columns and starts with a collapsed view of at most five items.
 * setListener maps a tapped id back to one Callback method. showAll and showHideAll switch between
 * the first five items and the full list, reporting the new state through ShowAllCallback.
 * setListener dereferences the adapter that setView creates, so setView has to run first.
 */
package com.mobile.chat.message.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.common.databinding.ViewRecyclerviewBinding
import com.mobile.common.web.InitSystemConfig
import com.mobile.common.web.WebConfig
import com.mobile.service.api.EmutorUtils
import com.mobile.service.api.user.IUserSvr

class ChatBottomBtnView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<ChatVM>(context, attributeSet) {
    /**
     * Receives the button actions; every click branch checks it for null, so taps do nothing until
     * one is set.
     */
    private var callback: Callback? = null
    private var showAllCallback: ShowAllCallback? = null
    private lateinit var mViewBinding: ViewRecyclerviewBinding
    private var adapter: ChatBottomBtnAdapter? = null
    /**
     * Drawable ids in display order, rebuilt from scratch on each addData call; null until setView
     * runs.
     */
    private var mList: ArrayList<Any>? = null
    /**
     * Holds the next state rather than the current one: showHideAll reads it, then stores its
     * opposite, so repeated plain calls flip between collapsed and expanded.
     */
    private var isShowAll = false

    /**
     * Quick reply, gift and video are always added, so the list holds at least three ids; every
     * other entry depends on a config flag or a non-empty config string.
     */
    private fun addData() {
        mList = ArrayList()
        if (InitSystemConfig.getRedpacketStatus()) {
            mList!!.add(R.drawable.chat_btn_red_envelope)
        }
        mList!!.add(R.drawable.chat_btn_quickreply)
        // Gender 1 gets the gold reward button and any other gender gets the diamond one, each
        // only if its award string is non-empty, so at most one of the two is added.
        if (SC.get(IUserSvr::class.java).userSession.userInfo.gender == 1) {
            if (WebConfig.goldAward.length > 0) {
                mList!!.add(R.drawable.chat_icon_btn_gold)
            }
        } else {
            if (WebConfig.diamondAward.length > 0) {
                mList!!.add(R.drawable.chat_icon_btn_diamond)
            }
        }
        mList!!.add(R.drawable.icon_message_gift)
        mList!!.add(R.drawable.icon_message_video)
        if (WebConfig.image.length > 0) {
            mList!!.add(R.drawable.chat_btn_photo)
        }
        if (WebConfig.animalPark.length > 0) {
            mList!!.add(R.drawable.chat_btn_animal_park)
        }
        //矿机
        if (WebConfig.playMiner.length > 0) {
            mList!!.add(R.drawable.chat_btn_play_miner)
        }
        //金币赠送
        if (WebConfig.adminProxy.length > 0) {
            mList!!.add(R.drawable.chat_btn_gold_give)
        }
    }

    /**
     * Inflates the shared recycler layout into this view, so mViewBinding is ready before setView
     * uses it.
     */
    override fun initContentView() {
        mViewBinding = ViewRecyclerviewBinding.inflate(
            LayoutInflater.from(
                getContext()
            ), this, true
        )
    }

    override fun setView() {
        super.setView()
        addData()
        adapter = ChatBottomBtnAdapter()
        // The span count is the list size capped at five, so a short list fills one row evenly.
        // For example, the three fixed items plus gold give four columns, while eight items give
        // five columns and wrap onto two rows when expanded.
        val gridLayoutManager =
            GridLayoutManager(
                getContext(),
                if (mList!!.size < 5) mList!!.size else 5
            )
        mViewBinding.mRecyclerView.setLayoutManager(gridLayoutManager)
        mViewBinding.mRecyclerView.setAdapter(adapter)
        // isShowAll starts false, so this first call shows the collapsed view and leaves the flag
        // true for the next toggle.
        showHideAll()
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun getShowAllCallback(): ShowAllCallback? {
        return showAllCallback
    }

    fun setShowAllCallback(showAllCallback: ShowAllCallback?) {
        this.showAllCallback = showAllCallback
    }

    public override fun setListener() {
        super.setListener()
        // The tapped item's drawable id picks the action, matching the Int ids that addData
        // stored. An id with no branch does nothing.
        adapter!!.setOnItemClickListener { _, _, position ->
            val id: Int? = adapter!!.data.get(position) as Int?
            if (id == R.drawable.chat_btn_red_envelope) {//红包
                if (callback != null) {
                    callback!!.showRedEnvelope()
                }
            } else if (id == R.drawable.chat_btn_quickreply) {//快捷回复
                if (callback != null) {
                    callback!!.quickreply()
                }
            } else if (id == R.drawable.chat_icon_btn_gold) {//金币奖励
                if (callback != null) {
                    callback!!.goldReward()
                }
            } else if (id == R.drawable.chat_icon_btn_diamond) {//钻石奖励
                if (callback != null) {
                    callback!!.diamondReward()
                }
            } else if (id == R.drawable.icon_message_gift) {//礼物
                if (callback != null) {
                    callback!!.gift()
                }
            } else if (id == R.drawable.chat_btn_animal_park) {//动物园
                if (callback != null) {
                    callback!!.animalPark()
                }
            } else if (id == R.drawable.icon_message_video) {//视频
                // On an emulator the video action is not forwarded; a toast is shown instead.
                if (!EmutorUtils.isEmulator(this@ChatBottomBtnView.context)) {
                    if (callback != null) {
                        callback!!.video()
                    }
                } else {
                    BaseToast.show("该版本在暂不支持")
                }
            } else if (id == R.drawable.chat_btn_photo) {//相机图片
                if (callback != null) {
                    callback!!.photo()
                }
            } else if (id == R.drawable.chat_icon_btn_invite_family) {//邀请加入家族
                if (callback != null) {
                    callback!!.inviteFamily()
                }
            } else if (id == R.drawable.chat_btn_play_miner) {//矿机
                if (callback != null) {
                    callback!!.playMiner()
                }
            } else if (id == R.drawable.chat_btn_gold_give) {//金币赠送
                if (callback != null) {
                    callback!!.goldGive()
                }
            }
        }
    }

    /**
     * Applies the requested state at once: true shows the full list and false shows the first
     * five. The flag is then inverted for the next showHideAll.
     */
    fun showAll(showAll: Boolean) {
        this.isShowAll = showAll
        showHideAll()
    }

    fun showHideAll() {
        if (isShowAll) {
            isShowAll = false
            adapter!!.setNewData(mList)
            if (showAllCallback != null) {
                showAllCallback!!.showAll(true)
            }
        } else {
            isShowAll = true
            // A list of five or fewer ids is shown whole. A longer one is cut to a subList view of
            // indices 0 to 4, so eight ids show only the first five.
            adapter!!.setNewData(if (mList!!.size >= 5) mList!!.subList(0, 5) else mList)
            if (showAllCallback != null) {
                showAllCallback!!.showAll(false)
            }
        }
    }

    /**
     * Action hooks for the grid buttons, one for each drawable id that setListener handles.
     */
    interface Callback {
        fun diamondReward()

        fun goldReward()

        fun animalPark()

        fun video()

        fun photo()

        fun gift()

        fun inviteFamily()

        fun playMiner()

        fun goldGive()

        fun showRedEnvelope()

        fun quickreply()
    }

    /**
     * Receives true after the full list is shown and false after the collapsed view.
     */
    interface ShowAllCallback {
        fun showAll(isShow: Boolean)
    }
}

/*
 * Header view for a chat screen that shows the other user's photos, a row of profile tags and one
 * tip line about the messaging terms with that user. initData stores the user id and asks ChatVM
 * to check friend status and load user info. The user-info observer renders the photos, stores the
 * user and only then requests detail info, so the detail observer can read the stored user.
 * updateMsgConfigView may be called from outside at any time; the config is kept so the tip can be
 * redone once the gender is known, and an admin tip overrides every other tip.
 */
package com.mobile.chat.message.head

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatViewMessageHeadBinding
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.InfoUtil
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserInfoFlowBean
import com.mobile.service.api.user.UserMsgConfig
import com.mobile.service.api.user.UserPhoto
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils

import java.util.ArrayList

class ChatMessageHeadView : MVVMBaseFrameLayout<ChatVM> {

    /**
     * Inflated in initContentView and attached to this layout, so it holds every child view used
     * below.
     */
    private lateinit var mViewBinding: ChatViewMessageHeadBinding

    /**
     * Set only by the owner constructor; when null, initDataObserver falls back to the hosting
     * activity.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Both observers are assigned only when an owner is found, so calling removeObserve before
     * initDataObserver, or with no owner, throws for an uninitialized lateinit property.
     */
    private lateinit var userInfoObserver: Observer<ResponseState<UserInfo>>
    private lateinit var userDetailInfoObserver: Observer<ResponseState<UserDetailInfo>>

    /**
     * Starts at 1, so any tip chosen before user info arrives uses the gender-1 strings.
     */
    private var mGender = 1
    /**
     * Zero means no user yet: the item click does nothing and the info observer ignores every
     * response.
     */
    private var mUserId = 0L
    /**
     * Remembered so updateInfoView can redo the tip after the real gender is known.
     */
    private var mConfig: UserMsgConfig? = null

    /**
     * Set in updateInfoView; the detail observer skips until it exists, and later code reads it
     * with !!.
     */
    private var mUserInfo: UserInfo? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context?, owner: LifecycleOwner) : super(context) {
        this.owner = owner
    }

    override fun initContentView() {
        super.initContentView()
        mViewBinding = ChatViewMessageHeadBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
    }

    /**
     * The id is stored before the queries start so the observer's uid filter already matches their
     * responses.
     */
    fun initData(uid: Long) {
        mUserId = uid
        getMViewModel().isFriend(uid)
        getMViewModel().queryUserInfo(uid)
    }

    fun removeObserve() {
        mViewModel.mUserInfoLiveData.removeObserver(userInfoObserver)
        mViewModel.mUserDetailInfoLiveData.removeObserver(userDetailInfoObserver)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Without this view's owner or an activity, nothing is observed and the observers stay
        // unassigned.
        val owner = this.owner ?: getActivity()
        owner?.let {
            userInfoObserver = Observer {
                // The LiveData belongs to the view model, so responses for other users are dropped
                // by comparing uids; detail info is requested only here, which makes it follow the
                // stored user.
                if (it.isSuccess && it.data.uid == mUserId) {
                    updateInfoView(it.data)
                    getMViewModel().queryUserDetailInfo(mUserId)
                }
            }
            userDetailInfoObserver = Observer {
                // The stored user's chatNoLevel is passed into every tag built from the detail
                // data.
                if (it.isSuccess && mUserInfo != null) {
                    updateDetailView(it.data, mUserInfo!!.chatNoLevel)
                }
            }
            mViewModel.mUserInfoLiveData.observe(it, userInfoObserver)
            mViewModel.mUserDetailInfoLiveData.observe(it, userDetailInfoObserver)
        }

        mViewBinding.item.setOnClickListener {
            if (mUserId > 0) {
                SC.get(IUserModuleSvr::class.java)
                    .startInfo(context, mUserId)
            }
        }
    }

    /**
     * Photos with empty URLs are left out, and the tapped position shifts down by one for each
     * empty entry before it. Example: [a, "", b] tapped at 2 gives [a, b] and index 1. If the
     * tapped entry itself is empty, the index is unchanged and points at the next kept photo.
     */
    private fun showBigPhoto(position: Int, data: List<UserPhoto>) {
        val list = ArrayList<PhotoData>()
        var index = position
        for ((i, photo) in data.withIndex()){
            if(!TextUtils.isEmpty(photo.photoUrl)){
                list.add(PhotoData(photo.photoUrl))
            } else if (i < position) {
                index--
            }
        }
        showBigPhoto(index, list)
    }

    /**
     * mUserInfo is always set here, because the adapter that triggers this is only built in
     * updateInfoView after the user is stored.
     */
    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>) {
        val intent = Intent(context, CommonShowPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("photoList", data)
        intent.putExtra("nick", mUserInfo!!.nickname)
        context.startActivity(intent)
    }

    // Second argument of UserInfoFlowBean is the item type shown in the flow layout
    private fun updateDetailView(data: UserDetailInfo, chatNoLevel: Int) {
        val list = ArrayList<UserInfoFlowBean>()

        // Gender 1 gives the age tag type 0 and any other gender type 1; the text is the age
        // computed from birth.
        if (mUserInfo!!.gender == 1) {
            list.add(
                UserInfoFlowBean(
                    chatNoLevel,
                    0,
                    InfoUtil.getAge(mUserInfo!!.birth).toString()
                )
            )
        } else {
            list.add(
                UserInfoFlowBean(
                    chatNoLevel,
                    1,
                    InfoUtil.getAge(mUserInfo!!.birth).toString()
                )
            )
        }

        // Height and weight show only when positive, with a unit suffix, e.g. 175 becomes "175cm".
        if (data.height > 0) {
            list.add(
                UserInfoFlowBean(
                    chatNoLevel,
                    4,
                    data.height.toString().plus("cm")
                )
            )
        }

        if (data.weight > 0) {
            list.add(
                UserInfoFlowBean(
                    chatNoLevel,
                    5,
                    data.weight.toString().plus("kg")
                )
            )
        }

        // The constellation is always added; the !! throws if InfoUtil returns null for this birth
        // value.
        list.add(
            UserInfoFlowBean(
                chatNoLevel,
                8,
                InfoUtil.getConstellation(mUserInfo!!.birth)!!
            )
        )

        // Statuses 1 to 5 each pick a string; any other value adds no marital tag.
        when (data.maritalStatus) {
            1 -> {
                list.add(
                    UserInfoFlowBean(
                        chatNoLevel,
                        9,
                        ResUtils.getText(R.string.common_single_text)
                    )
                )
            }
            2 -> {
                list.add(
                    UserInfoFlowBean(
                        chatNoLevel,
                        9,
                        ResUtils.getText(R.string.common_in_love)
                    )
                )
            }
            3 -> {
                list.add(
                    UserInfoFlowBean(
                        chatNoLevel,
                        9,
                        ResUtils.getText(R.string.common_married_text1)
                    )
                )
            }
            4 -> {
                list.add(
                    UserInfoFlowBean(
                        chatNoLevel,
                        9,
                        ResUtils.getText(R.string.common_married_text2)
                    )
                )
            }
            5 -> {
                list.add(
                    UserInfoFlowBean(
                        chatNoLevel,
                        9,
                        ResUtils.getText(R.string.common_married_text3)
                    )
                )
            }
        }

        // Education and profession are added only when non-empty.
        if (!TextUtils.isEmpty(data.education)) {
            list.add(
                UserInfoFlowBean(
                    chatNoLevel,
                    10,
                    data.education
                )
            )
        }

        if (!TextUtils.isEmpty(data.profession)) {
            list.add(
                UserInfoFlowBean(chatNoLevel, 6, data.profession)
            )
        }

        // A lower bound of zero or less adds no income tag. A lower bound of 100 or more uses the
        // 100 string. Otherwise the upper bound decides: 5 or less, or exactly 10, 20, 30 or 50,
        // each pick a string, and any other value, e.g. 7 or 100, falls to the 50-100 string.
        // Example: 20 to 30 gives the 20-30 text.
        if (data.incomeLeft > 0) {
            if (data.incomeLeft >= 100) {
                list.add(
                    UserInfoFlowBean(
                        chatNoLevel,
                        7,
                        ResUtils.getText(R.string.common_money_100)
                    )
                )
            } else {
                if (data.incomeRight <= 5) {
                    list.add(
                        UserInfoFlowBean(
                            chatNoLevel,
                            7,
                            ResUtils.getText(R.string.common_money_10)
                        )
                    )
                } else if (data.incomeRight == 10) {
                    list.add(
                        UserInfoFlowBean(
                            chatNoLevel,
                            7,
                            ResUtils.getText(R.string.common_money_5_10)
                        )
                    )
                } else if (data.incomeRight == 20) {
                    list.add(
                        UserInfoFlowBean(
                            chatNoLevel,
                            7,
                            ResUtils.getText(R.string.common_money_10_20)
                        )
                    )
                } else if (data.incomeRight == 30) {
                    list.add(
                        UserInfoFlowBean(
                            chatNoLevel,
                            7,
                            ResUtils.getText(R.string.common_money_20_30)
                        )
                    )
                } else if (data.incomeRight == 50) {
                    list.add(
                        UserInfoFlowBean(
                            chatNoLevel,
                            7,
                            ResUtils.getText(R.string.common_money_30_50)
                        )
                    )
                } else {
                    list.add(
                        UserInfoFlowBean(
                            chatNoLevel,
                            7,
                            ResUtils.getText(R.string.common_money_50_100)
                        )
                    )
                }
            }

        }

        // Tags appear in the order added: age, height, weight, constellation, marital status,
        // education, profession, income.
        mViewBinding.mUserInfoFlowLayout.setNewData(list, "ChatMessageActivity")
    }

    /**
     * Gender 1 selects the "he" variant and every other value the "she" variant, the same rule as
     * in the two tip methods below.
     */
    private fun updateFreeMsgTip() {
        if (mGender == 1) {
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.common_msg_free_he)
        } else {
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.common_msg_free_she)
        }
    }

    private fun updateFriendMsgTip() {
        if (mGender == 1) {
            //互相关注提示
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.common_friend_msg_he)
        } else {
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.common_friend_msg_she)
        }
    }

    /**
     * Stores the user first, because the photo click and the detail view both read mUserInfo.
     */
    private fun updateInfoView(data: UserInfo) {
        mUserInfo = data

        if (ListUtils.isListEmpty(data.userPhoto)) {
            mViewBinding.chatRvMsgPhoto.visibility = View.GONE
        } else {
            mViewBinding.chatRvMsgPhoto.visibility = View.VISIBLE
            // Each call builds a new adapter, sets a new horizontal layout manager and adds a 5dp
            // spacing decoration.
            val chatHeadPhotoAdapter = ChatHeadPhotoAdapter(data.userPhoto)
            mViewBinding.chatRvMsgPhoto.layoutManager =
                WrapContentLLManager(context, LinearLayoutManager.HORIZONTAL, false)
            mViewBinding.chatRvMsgPhoto.addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(BaseApp.gContext, 5f), 0))
            mViewBinding.chatRvMsgPhoto.adapter = chatHeadPhotoAdapter
            // The click position is passed along with the full photo list, including empty URLs,
            // so showBigPhoto can correct the index.
            chatHeadPhotoAdapter.setOnItemClickListener { obj, view, position ->
                showBigPhoto(position, data.userPhoto)
            }
        }

        // The gender is updated before the stored config is reapplied, so the tip uses the loaded
        // gender.
        mGender = data.gender
        mConfig?.apply {
            updateMsgConfigView(this)
        }
        // The admin tip is applied last, so it replaces whatever the config produced.
        if (mUserInfo!!.defUser == 2) {
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.chat_head_admin_tips)
        }
    }

    private fun updateMsgTip() {
        if (mGender == 1) {
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.common_msg_award_he)
        } else {
            mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.common_msg_award_she)
        }
    }

    /**
     * Precedence: mutual friends win, then the initiator case, then the award tip; the initiator
     * case shows the price through common_msg_set_gold for either gender when it is above zero,
     * else the free tip. If the user is already loaded, an admin user again overrides the result.
     */
    fun updateMsgConfigView(config: UserMsgConfig) {
        mConfig = config
        if (config.haveFriend) {
            updateFriendMsgTip()
        } else if (config.haveInitiator) {

            if (config.messagePrice > 0) {
                if (mGender == 1) {
                    mViewBinding.chatTvMsgTip.text = String.format(
                        ResUtils.getText(R.string.common_msg_set_gold),
                        config.messagePrice
                    )

                } else {
                    mViewBinding.chatTvMsgTip.text = String.format(
                        ResUtils.getText(R.string.common_msg_set_gold),
                        config.messagePrice
                    )
                }
            } else {
                updateFreeMsgTip()
            }

        } else {
            updateMsgTip()
        }

        mUserInfo?.apply {
            if (this.defUser == 2) {
                mViewBinding.chatTvMsgTip.text = ResUtils.getText(R.string.chat_head_admin_tips)
            }
        }
    }
}

/*
 * Shows one of two level pages for the current user, chosen by a type argument, and opens
 * privilege detail dialogs from it. newInstant stores the type in the arguments and findView reads
 * it back. initDataObserver requests level info and passes each emitted UserLevelInfo to showData,
 * which caches it in userLevelInfo and fills the header, the progress view and three privilege
 * rows. The three row click listeners read that cache, so they do nothing until the first value
 * has arrived. The VIP row text is set in setView and set again whenever openVipEvent fires, both
 * times from the view model's user info.
 */
package com.mobile.user.level

import android.os.Bundle
import android.view.View
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.user.UserLevelInfo
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentLevelBinding
import com.module.user.api.IUserModuleSvr

class UserLevelFragment : MVVMBaseFragment<UserVM>() {

    companion object {
        /**
         * Any Int is stored as given, but only 0 selects the gold branches below; every other
         * value takes the diamond branches.
         */
        fun newInstant(type: Int):UserLevelFragment {
            val fragment = UserLevelFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = 0//0为财富等级或者1为魅力等级

    /**
     * Assigned in getContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: UserFragmentLevelBinding
    /**
     * Null until showData first runs, then replaced by each new emission; the click listeners skip
     * their work while it is null.
     */
    private var userLevelInfo: UserLevelInfo?=null

    override fun getContentView(): View {
        mViewBinding = UserFragmentLevelBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
        // Falls back to 0, the gold page, when arguments are null or the key is absent. It must be
        // read before showData runs, because every branch there tests type.
        type = arguments?.getInt("type")?:0
    }

    override fun initDataObserver() {
        // The request is made first, then the state is observed. Each value posted to
        // mUserLevelInfoState is rendered by showData, including a value already held when
        // observation starts.
        mViewModel.getLevelInfo()
        mViewModel.mUserLevelInfoState.observe(this) {
            showData(it)
        }
    }

    /**
     * The parent handling is kept, and the message is also shown as a toast.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // Each dialog gets the current level of the branch picked by type, plus the type itself.
        // All three rows follow this pattern, and each dialog kind uses its own fixed tag.
        mViewBinding.iconRel.setOnClickListener {
            userLevelInfo?.let {
                if (type == 0) {
                    UserLevelIconDialog(it.goldLv.currentLv,type).show(childFragmentManager,"UserLevelIconDialog")
                } else {
                    UserLevelIconDialog(it.diamondLv.currentLv,type).show(childFragmentManager,"UserLevelIconDialog")
                }
            }
        }
        mViewBinding.comeInRel.setOnClickListener {
            userLevelInfo?.let {
                if (type == 0) {
                    UserLevelComeInDialog(it.goldLv.currentLv,type).show(childFragmentManager,"UserLevelComeInDialog")
                } else {
                    UserLevelComeInDialog(it.diamondLv.currentLv,type).show(childFragmentManager,"UserLevelComeInDialog")
                }
            }
        }
        mViewBinding.levelUpRel.setOnClickListener {
            userLevelInfo?.let {
                if (type == 0) {
                    UserLevelUpgradeDialog(it.goldLv.currentLv,type).show(childFragmentManager,"UserLevelUpgradeDialog")
                } else {
                    UserLevelUpgradeDialog(it.diamondLv.currentLv,type).show(childFragmentManager,"UserLevelUpgradeDialog")
                }
            }
        }
        mViewBinding.vipItem.setOnClickListener {
            // The VIP page opens only while the fragment is attached to an activity. It is started
            // through the user module service looked up from SC.
            activity?.let {
                SC.get(IUserModuleSvr::class.java).startVip(it)
            }
        }
        // The Boolean payload is ignored, and the text is recomputed from the view model's vip
        // flag. This uses the same expression as setView, so the two must change together.
        LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).observe(this) {
            mViewBinding.vipItem.text = getString(if (mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1) R.string.level_open_vip_addition else R.string.level_open_vip_tips)
        }
    }

    override fun setView() {
        // A vip value of 1 gives the bonus text. A value of 0, any other value, or a null userProp
        // or vipInfo gives the prompt text.
        mViewBinding.vipItem.text = getString(if (mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1) R.string.level_open_vip_addition else R.string.level_open_vip_tips)
    }

    private fun showData(userLevelInfo: UserLevelInfo) {
        // Cached first so the click listeners can open dialogs with this data.
        this.userLevelInfo = userLevelInfo
        mViewBinding.avatar.setFrameImage(userLevelInfo.userInfo.avatar,userLevelInfo.userInfo.userProp)
        mViewBinding.name.text = userLevelInfo.userInfo.nickname
        if (type == 0) {
            // The first argument follows type: 0 here and 1 in the charm branch.
            mViewBinding.bigLevelView.showBigLevel(0,userLevelInfo.goldLv.currentLv,userLevelInfo.goldLv.currentNum,userLevelInfo.goldLv.nextNeedPercent,userLevelInfo.goldLv.less)
            mViewBinding.typeTitle.text = getString(R.string.level_money_level)
            mViewBinding.iconText.text = getString(R.string.level_money_level)
            // The icon row unlocks at level 1. At level 0 the lock drawable is shown and the level
            // icon is drawn with level 0.
            if (userLevelInfo.goldLv.currentLv >= 1) {
                mViewBinding.iconTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.iconTips.text = getString(R.string.unlock)
                mViewBinding.iconLevel.setType(4,userLevelInfo.goldLv.currentLv)
            } else {
                mViewBinding.iconTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.level_lock,0,0,0)
                // A lock label is the required level prefixed to the localized lock string.
                mViewBinding.iconTips.text = "Lv.1" + getString(R.string.lock)
                mViewBinding.iconLevel.setType(4,0)
            }
            // The entrance row unlocks at level 20 and picks an image per band of ten, capped at
            // 50. For example, level 35 falls in 30..39 and gets img_30, while level 72 passes
            // every range test and gets img_50.
            if (userLevelInfo.goldLv.currentLv >= 20) {
                mViewBinding.comeInTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.comeInTips.text = getString(R.string.unlock)
                if (userLevelInfo.goldLv.currentLv in 20..29) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_money_img_20)
                } else if (userLevelInfo.goldLv.currentLv in 30..39) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_money_img_30)
                } else if (userLevelInfo.goldLv.currentLv in 40..49) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_money_img_40)
                } else if (userLevelInfo.goldLv.currentLv >= 50) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_money_img_50)
                }
            } else {
                mViewBinding.comeInTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.level_lock,0,0,0)
                mViewBinding.comeInTips.text = "Lv.20" + getString(R.string.lock)
            }
            // The upgrade row unlocks at level 30, and the banner icon is set only in the unlocked
            // case.
            if (userLevelInfo.goldLv.currentLv >= 30) {
                mViewBinding.levelUpTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.levelUpTips.text = getString(R.string.unlock)
                mViewBinding.levelUpIcon.setImageResource(R.drawable.user_dialog_level_upgrade_banner_icon)
            } else {
                mViewBinding.levelUpTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.level_lock,0,0,0)
                mViewBinding.levelUpTips.text = "Lv.30" + getString(R.string.lock)
            }
            // These upgrade texts are chosen only by type, not by level.
            mViewBinding.upgradeLevel1.text = getString(R.string.upgrade_level_money1)
            mViewBinding.upgradeLevel2.text = getString(R.string.upgrade_level_money2)
        } else {
            // The charm branch mirrors the gold one, with the same 1, 20 and 30 thresholds and the
            // same bands. It uses diamondLv values, charm strings and drawables, and 5 instead of
            // 4 for the level icon, so a threshold change has to be made in both branches.
            mViewBinding.bigLevelView.showBigLevel(1,userLevelInfo.diamondLv.currentLv,userLevelInfo.diamondLv.currentNum,userLevelInfo.diamondLv.nextNeedPercent,userLevelInfo.diamondLv.less)
            mViewBinding.typeTitle.text = getString(R.string.level_charm_privilege)
            mViewBinding.iconText.text = getString(R.string.level_charm_icon)
            if (userLevelInfo.diamondLv.currentLv >= 1) {
                mViewBinding.iconTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.iconTips.text = getString(R.string.unlock)
                mViewBinding.iconLevel.setType(5,userLevelInfo.diamondLv.currentLv)
            } else {
                mViewBinding.iconTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.level_lock,0,0,0)
                mViewBinding.iconTips.text = "Lv.1" + getString(R.string.lock)
                mViewBinding.iconLevel.setType(5,0)
            }
            if (userLevelInfo.diamondLv.currentLv >= 20) {
                mViewBinding.comeInTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.comeInTips.text = getString(R.string.unlock)
                if (userLevelInfo.diamondLv.currentLv in 20..29) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_charm_img_20)
                } else if (userLevelInfo.diamondLv.currentLv in 30..39) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_charm_img_30)
                } else if (userLevelInfo.diamondLv.currentLv in 40..49) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_charm_img_40)
                } else if (userLevelInfo.diamondLv.currentLv >= 50) {
                    mViewBinding.comeInIcon.setImageResource(R.drawable.user_dialog_level_comein_charm_img_50)
                }
            } else {
                mViewBinding.comeInTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.level_lock,0,0,0)
                mViewBinding.comeInTips.text = "Lv.20" + getString(R.string.lock)
            }
            if (userLevelInfo.diamondLv.currentLv >= 30) {
                mViewBinding.levelUpTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.levelUpTips.text = getString(R.string.unlock)
                mViewBinding.levelUpIcon.setImageResource(R.drawable.user_dialog_level_upgrade_banner_icon)
            } else {
                mViewBinding.levelUpTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.level_lock,0,0,0)
                mViewBinding.levelUpTips.text = "Lv.30" + getString(R.string.lock)
            }
            // Charm counterparts of the gold upgrade texts, again independent of level.
            mViewBinding.upgradeLevel1.text = getString(R.string.upgrade_level_charm1)
            mViewBinding.upgradeLevel2.text = getString(R.string.upgrade_level_charm2)
        }
    }


}

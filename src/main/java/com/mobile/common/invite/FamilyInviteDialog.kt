/*
 * Bottom dialog that hosts the invite pages as child fragments in mFrameLayouts and switches
 * between them. showFrame hides whatever is visible, creates a page on first use, then shows it,
 * all in one transaction. Tab 1 is the contact page; tabs 2 to 4 share one friend page that is
 * retargeted with setTab. The children drive the dialog by posting to CLOSE_KEY and CHANGE_KEY on
 * LiveDataBus, which setListener observes with this dialog as the lifecycle owner.
 */
package com.mobile.common.invite

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.DialogFamilyInviteBinding

class FamilyInviteDialog() : MVVMBaseDialogFragment<CommonVM>() {
    constructor(roomFamilyId: Long) : this() {
        arguments = bundleOf("roomFamilyId" to roomFamilyId)
    }
    val roomFamilyId: Long get() = requireArguments().getLong("roomFamilyId")

    private lateinit var mViewBinding: DialogFamilyInviteBinding
    /**
     * Each page stays null until first shown, then is reused, so switching back keeps its loaded
     * list.
     */
    private var contactFrame : FamilyInviteContactFrame? = null
    private var friendFrame : FamilyInviteFriendFrame? = null



    override fun getGravity() = Gravity.BOTTOM
    override fun shouldApplyWindowOnStart(): Boolean = true

    override fun getContentView(): View {
        mViewBinding = DialogFamilyInviteBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        LiveDataBus.with(CLOSE_KEY, Int::class.java).observe(this) {
            // Allowing state loss avoids an exception when a close event arrives after state has
            // been saved.
            this.dismissAllowingStateLoss()
        }
        LiveDataBus.with(CHANGE_KEY, Int::class.java).observe(this){
            showFrame(it)
        }
    }


    override fun setView() {
        super.setView()
        // The dialog always opens on the contact page.
        showFrame(1)
    }

    /**
     * Hides only pages that are currently visible, within the caller's transaction.
     */
    private fun hideFrame(fragmentTransaction: FragmentTransaction) {
        contactFrame?.let {
            if (it.isVisible) fragmentTransaction.hide(it)
        }
        friendFrame?.let {
            if (it.isVisible) fragmentTransaction.hide(it)
        }
    }

    /**
     * For example, the first call with 3 hides the contact page, adds a friend page built with tab
     * 3 under the tag friendFrame, calls setTab(3) and shows it. A later call with 4 reuses that
     * page with setTab(4). Any other value hides everything and shows nothing.
     */
    private fun showFrame(tab: Int) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        hideFrame(fragmentTransaction)
        when (tab) {
            1 -> {
                if (contactFrame == null) {
                    contactFrame = FamilyInviteContactFrame(roomFamilyId)
                    fragmentTransaction.add(R.id.mFrameLayouts, contactFrame as FamilyInviteContactFrame, "contactFrame")
                }
                contactFrame?.let { fragmentTransaction.show(it) }
            }
            2, 3, 4 -> {
                if (friendFrame == null) {
                    friendFrame = FamilyInviteFriendFrame(tab,roomFamilyId)
                    fragmentTransaction.add(R.id.mFrameLayouts, friendFrame as FamilyInviteFriendFrame, "friendFrame")
                }
                friendFrame?.setTab(tab)
                friendFrame?.let { fragmentTransaction.show(it) }
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object {

        /**
         * Children post to these exact strings, so renaming one breaks the dialog's link to its
         * pages.
         */
        val CLOSE_KEY = "FamilyInviteDialog_CLOSE_KEY"
        val CHANGE_KEY = "FamilyInviteDialog_CHANGE_KEY"
    }
}

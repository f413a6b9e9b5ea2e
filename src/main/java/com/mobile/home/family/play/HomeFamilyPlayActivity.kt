/*
 * Family play screen whose tip text and buttons depend on whether the current user already belongs
 * to a family. setView reads the family id from the user session. It then shows either the create
 * button or the share-link and share-poster buttons. setListener sends each button to a service
 * call, an intent or a clipboard copy. Both methods use mViewBinding, which is lateinit, so
 * getContentView must run before either of them.
 */
package com.mobile.home.family.play

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyPlayBinding
import com.mobile.home.family.play.invite.HomeFamilyInviteActivity
import com.mobile.service.api.user.IUserSvr
import com.module.home.api.IHomeModuleSvr
import com.module.user.api.IUserModuleSvr

class HomeFamilyPlayActivity: MVVMBaseActivity<HomeFamilyPlayVM>() {

    private lateinit var mViewBinding: HomeActivityFamilyPlayBinding
    /**
     * Looked up from the system on the first copy tap and reused on later taps.
     */
    private var mClipboardManager: ClipboardManager? = null

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyPlayBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyPlay.setOnBackBtnListener{
            finish()
        }
        mViewBinding.homeTvFamilyCreate.setOnClickListener {
            SC.get(IHomeModuleSvr::class.java).startFamilyCreate(this)
        }
        mViewBinding.homeTvFamilyShareLink.setOnClickListener {
            val content = ResUtils.getText(R.string.common_copy_success)
            // The success text is used as the clip label, and the copied text is always the fixed
            // link.
            val data = ClipData.newPlainText(content, "https://www.family-share.example")
            if (mClipboardManager == null) {
                mClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            }
            // The toast below shows even if the clipboard manager is still null at this point.
            mClipboardManager?.setPrimaryClip(data)
            BaseToast.show(ResUtils.getText(R.string.common_copy_success))
        }
        mViewBinding.homeFlFamilyInvite.setOnClickListener {
            SC.get(IUserModuleSvr::class.java).startInviteView(this)
        }
        mViewBinding.homeTvFamilySharePoster.setOnClickListener {
            val intent = Intent(this@HomeFamilyPlayActivity,HomeFamilyInviteActivity::class.java)
            startActivity(intent)
        }
    }

    override fun setView() {
        super.setView()
        // A familyId above zero counts as membership. Zero or a negative value shows the create
        // path.
        val familyId = SC.get(IUserSvr::class.java).getUserSession().userInfo.familyId
        if (familyId > 0){
            mViewBinding.homeTvFamilyPlayTip.text = getString(R.string.common_family_master_long_award1)
            // Each branch sets all three buttons, so exactly one path is ever visible.
            mViewBinding.homeTvFamilyCreate.visibility = View.GONE
            mViewBinding.homeTvFamilyShareLink.visibility = View.VISIBLE
            mViewBinding.homeTvFamilySharePoster.visibility = View.VISIBLE
        }else{
            mViewBinding.homeTvFamilyPlayTip.text = getString(R.string.common_family_master_long_award)
            mViewBinding.homeTvFamilyCreate.visibility = View.VISIBLE
            mViewBinding.homeTvFamilyShareLink.visibility = View.GONE
            mViewBinding.homeTvFamilySharePoster.visibility = View.GONE
        }
    }

}

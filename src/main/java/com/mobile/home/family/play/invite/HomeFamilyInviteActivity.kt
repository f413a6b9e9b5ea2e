/*
 * Shows a family invite poster. Setting up observers requests family info for the signed-in user's
 * familyId. Each non-null result fills the ID text, loads the family logo into the avatar and
 * builds a 480x480 QR bitmap, which is stored in the bitmap field. The submit button saves that
 * stored bitmap, so a save only happens after the first family info has arrived. The back button
 * finishes the activity.
 */
package com.mobile.home.family.play.invite

import android.graphics.Bitmap
import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.QRCodeUtil
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyInviteBinding
import com.mobile.home.family.play.HomeFamilyPlayVM
import com.mobile.service.api.user.IUserSvr

/**
 * Description: 家族邀请好友
 */
class HomeFamilyInviteActivity : MVVMBaseActivity<HomeFamilyPlayVM>() {
    private lateinit var mViewBinding: HomeActivityFamilyInviteBinding

    /**
     * Stays null until the first non-null family info emission. It is replaced on each later
     * emission.
     */
    var bitmap: Bitmap? = null

    private fun savePhoto() {
        // Before any family info arrives, a tap does nothing: no toast is shown and no file is
        // written.
        if(bitmap != null){
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
            // The current time in milliseconds is part of the file name, so saves made in
            // different milliseconds get different names.
            FileUtil.saveBitmapToScan(bitmap!!, "Lumio_${System.currentTimeMillis()}.jpg", this)
        }
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyInviteBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        super.setView()
        // Fills the format placeholder of the string resource with a fixed name.
        mViewBinding.homeTvInvitePosterContent.text = String.format(resources.getString(R.string.common_invite_poster_into), "Lumio")
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The request is sent before the observer is attached. LiveData still passes its latest
        // value to a new observer, so an early result is not lost.
        e().queryFamilyInfo(SC.get(IUserSvr::class.java).getUserSession().userInfo.familyId)
        e().mFamilyInfoState.observe(this){ info ->
            if (info == null) return@observe
            mViewBinding.homeTvInvitePosterId.text = "ID: ${info.familyNo}"
            ImageLoader.loadAvatar(this, info.logo, mViewBinding.homeIvInvitePosterAvatar)
            // The QR content is a fixed string rather than anything taken from info. It is only
            // rebuilt because a new emission arrived.
            bitmap = QRCodeUtil.createQRCodeBitmap("https://www.lumio.example", 480, 480)
            mViewBinding.homeIvInvitePosterCode.setImageBitmap(bitmap)
        }
    }

    override fun setListener() {
        mViewBinding.homeBarInvitePoster.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.homeTvInvitePosterSubmit.setOnClickListener { savePhoto() }
    }
}

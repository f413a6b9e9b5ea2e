/*
 * Shows an invite poster filled in by setView. The invite code comes from the "inviteCode" intent
 * extra, the chat number and avatar come from the user service session, and a 480×480 QR code
 * bitmap is kept in the bitmap field. The submit button saves that same bitmap through FileUtil
 * under a timestamped name, shows a toast and closes the screen. If the bitmap is still null, it
 * only shows a failure toast. Saving therefore depends on setView having assigned bitmap before
 * the click.
 */
package com.mobile.user.invite.poster

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.QRCodeUtil
import com.mobile.service.api.user.IUserSvr
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityInvitePosterBinding
import com.pelridor.xchat_framework.util.util.BellToast

class UserInvitePosterActivity : MVVMBaseActivity<UserVM>(){

    private lateinit var mViewBinding: UserActivityInvitePosterBinding
    /**
     * Null until setView assigns the QR code; the submit handler writes a file only when this is
     * non-null.
     */
    var bitmap:Bitmap ?= null

    override fun getContentView(): View {
        mViewBinding = UserActivityInvitePosterBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarInvitePoster.setOnLeftImgBtnClickListener {  //返回上一页
            finish()
        }

        mViewBinding.userTvInvitePosterSubmit.setOnClickListener {
            if(bitmap!=null){
                // Only the QR code bitmap is saved, not the whole poster layout. The current epoch
                // milliseconds in the name give each save its own file.
                FileUtil.saveBitmapToScan(bitmap!!,"Lumora_${System.currentTimeMillis()}.jpg",this)
                BellToast.showToast(ResUtils.getText(R.string.common_save_share))
                finish()
            }else{
                BellToast.showToast("Failed!")
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun setView() {
        super.setView()
        mViewBinding.userTvInvitePosterContent.text = String.format(resources.getString(R.string.common_invite_poster_into1),"Lumora")
        val inviteCode = intent.getStringExtra("inviteCode")
        mViewBinding.userTvInvitePosterCode.text = String.format(getString(R.string.common_invite_poster_code),inviteCode)
        mViewBinding.userTvInvitePosterId.text = "ID: ${SC.get(IUserSvr::class.java).getUserSession().userInfo.chatNo}"
        val avatar = SC.get(IUserSvr::class.java).getUserSession().userInfo.avatar
        ImageLoader.loadAvatar(this,avatar,mViewBinding.userIvInvitePosterAvatar)
        // The same bitmap object is both shown here and later written to storage by the submit
        // button.
        bitmap = QRCodeUtil.createQRCodeBitmap("https://www.lumora.example",480,480)
        mViewBinding.userIvInvitePosterCode.setImageBitmap(bitmap)
    }

}

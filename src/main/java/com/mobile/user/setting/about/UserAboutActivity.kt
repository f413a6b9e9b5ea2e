/*
 * Builds the About screen. The toolbar back button closes it. Two rows open fixed web pages
 * through CommonConstant.start with CommonWebActivity. An update row sends an ACTION_VIEW intent
 * to the Play Store listing for this app's package name. setView writes the version label once,
 * joining VersionUtil's local name with the installed package's versionCode.
 */
package com.mobile.user.setting.about

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.CommonConstant
import com.mobile.common.web.CommonWebActivity
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityAboutBinding
import com.dalvenix.core.util.VersionUtil

class UserAboutActivity : MVVMBaseActivity<UserVM>() {
    private lateinit var mViewBinding: UserActivityAboutBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityAboutBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarAbout.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.userFlAboutPrivacy.setOnClickListener {
            CommonConstant.start(
                this@UserAboutActivity,
                "https://www.app.example/privacy_policy.html",
                CommonWebActivity::class.java
            )
        }

        mViewBinding.userFlAboutService.setOnClickListener {
            CommonConstant.start(
                this@UserAboutActivity, "https://www.app.example/user_agreement.html",
                CommonWebActivity::class.java
            )
        }

        // The listing URL is built from packageName when tapped, so it points at whatever package
        // id the running app has.
        mViewBinding.userFlAboutUpdate.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun setView() {
        // Holds the code read from PackageManager; it is only shown when the lookup succeeds.
        var versionCode = 0
        try {
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
            // For example, a local name of 1.2.0 and a code of 15 give the label 1.2.0(15).
            mViewBinding.userTvAboutVersion.text = VersionUtil.getLocalName(this) + "(" + versionCode + ")"
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the label drops the code and shows "v" plus the name,
            // for example v1.2.0.
            e.printStackTrace()
            mViewBinding.userTvAboutVersion.text = "v" + VersionUtil.getLocalName(this)
        }
    }

}

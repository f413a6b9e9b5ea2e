/*
 * Language picker that lists four fixed display names and puts a check mark next to the current
 * one. Tapping a row selects it, redraws the list and saves at once. save turns the display name
 * into a language code and stores it with LanguageSaveValueHelper, in Config and in BasicConfig,
 * then applies it to the app. After 200 ms it closes every activity, and after 500 ms it starts
 * the main screen through the home module service, so the stack is empty before the main screen
 * opens.
 */
package com.mobile.user.setting.language

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.adapter.BaseAdapterHelper
import com.base.ui.adapter.ListAdapter
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.language.LanguageHelper
import com.mobile.common.language.LanguageSaveValueHelper
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityLanguageBinding
import com.mobile.user.setting.UserSettingVM
import com.module.home.api.IHomeModuleSvr
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.Config
import com.pelridor.xchat_framework.util.config.BasicConfig

/**
 * <p>语言设置页
 */
class UserLanguageActivity : MVVMBaseActivity<UserSettingVM>() {
    /**
     * These entries must match the literals compared in save exactly, because the code for each
     * language is chosen by string equality.
     */
    private val mLanguageList = arrayOf("English","\u7b80\u4f53\u4e2d\u6587","\u7e41\u9ad4\u4e2d\u6587","Ti\u1ebfng Vi\u1ec7t")
    private var mSelectedLanguage = ""
    private lateinit var mViewBinding: UserActivityLanguageBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityLanguageBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarLanguage.setOnLeftImgBtnClickListener { finish() }
    }

    override fun setView() {

         // The current language comes from a localized string resource, so a row shows the check
         // mark only when its text equals that resource text exactly.
         mSelectedLanguage = ResUtils.getText(R.string.common_language_text, this)


        val adapter = object : ListAdapter<String>(R.layout.user_item_language, mLanguageList.toMutableList()) {
            override fun onUpdate(helper: BaseAdapterHelper, item: String, pos: Int) {
                val language = helper.getView<TextView>(R.id.user_tv_language)
                val selected = helper.getView<ImageView>(R.id.user_iv_language_selected)
                language.text = item
                if(mSelectedLanguage == item) selected.visibility = View.VISIBLE
                else selected.visibility = View.GONE

                // Redrawing every row after changing mSelectedLanguage keeps exactly one check
                // mark visible.
                helper.getView().setOnClickListener {
                    mSelectedLanguage = item
                    notifyDataSetChanged()
                    //保存
                    save()
                }
            }
        }
        mViewBinding.userLvLanguage.adapter = adapter
    }

    private fun save(){
        // The stored code is the fallback: if the selection matches none of the four names, the
        // previous value is saved again, or "" when nothing was stored yet.
        var language = Config.getInstance(BaseApp.getContext(), "Sukie").getString("user_default_language","")

        if (!TextUtils.isEmpty(mSelectedLanguage)) {
            if (mSelectedLanguage == "English")
                language = "en"

            else if (mSelectedLanguage == "\u7b80\u4f53\u4e2d\u6587")
                language = "zh"

            else if (mSelectedLanguage == "\u7e41\u9ad4\u4e2d\u6587")
                language = "zhhk"

            else if (mSelectedLanguage == "Ti\u1ebfng Vi\u1ec7t")
                language = "vi"
        }

        val languageSaveValueHelper = LanguageSaveValueHelper()
        languageSaveValueHelper.saveLanguage(language)
        Config.getInstance(BaseApp.getContext(), "Sukie").setString("user_default_language",language)
        val languageHelper = LanguageHelper()
        languageHelper.setAppLanguage(BaseApp.getContext())
        BasicConfig.INSTANCE.setLanguage(language)

        CoreUtils.runInMainThreadDelay(
            { BaseApp.gStack.finishAllActivity() },
            200
        )
        CoreUtils.runInMainThreadDelay(
            { startMain() },
            500
        )

    }
    /**
     * Called after the activity stack has been finished, using this activity as the launch
     * context.
     */
    private fun startMain() {
        val svr = SC.get(IHomeModuleSvr::class.java)
        svr.startMainByLanguage(this)
    }

}

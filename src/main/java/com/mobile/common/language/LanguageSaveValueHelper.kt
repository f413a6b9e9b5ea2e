/*
 * Resolves, stores and caches the app's language choice. The choice is a short code kept under
 * SP_LANGUAGE_KEY through Config. On the first call, or after saveLanguage clears the cache,
 * getSaveLanguage reads that code. If none is stored, it derives one from the system country and
 * saves it. It then passes the code to BasicConfig and maps it to a Locale, caching that in the
 * companion so all instances share it.
 */
package com.mobile.common.language

import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.base.core.BaseApp
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Config
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.util.Locale

class LanguageSaveValueHelper {
    companion object {

        private const val SP_LANGUAGE_KEY = "sp_language_key"
        private const val TAG = "LanguageSaveValueHelper"

        /**
         * Shared cached result; null means the next getSaveLanguage call recomputes it.
         */
        private var mSaveLanguage: Locale? = null
    }

    /**
     * Maps a country code to a short code. For example "HK" gives "zhhk", while "US", null or
     * empty give "en".
     */
    fun getLanguage(country: String?): String {
        if (country == null || country.isEmpty()) {
            return LanguageHelper.DEFAULT_LANGUAGE
        }
        return when (country) {
            "CN" -> LanguageHelper.ZH_LANGUAGE
            "HK", "MO", "TW" -> "zhhk"
            "VN" -> "vi"
            else -> LanguageHelper.DEFAULT_LANGUAGE
        }
    }

    fun getSaveLanguage(): Locale? {
        if (null == mSaveLanguage) {
            //获取系统配置语言
            val localLanguage = getSystemLanguage()
            var mSystemCountry: String? = null
            if (null != localLanguage) {
                mSystemCountry = localLanguage.country
            }

            // Locale.getCountry returns an empty string rather than null when no region is set.
            // Both cases still end in "en" through getLanguage.
            if (null == mSystemCountry) {
                mSystemCountry = "GB"
            }
            //保存的本地语言缩写
            var language =
                Config.getInstance(BaseApp.getContext()).getString(SP_LANGUAGE_KEY, "")
            L.info(TAG, "系统国家:${mSystemCountry}_____保存的语言:$language")
            // Seeded only on the first run; an existing stored code wins over the system country.
            if (TextUtils.isEmpty(language)) {
                // 首次默认保存
                language = getLanguage(mSystemCountry)
                saveLanguage(language)
            }
            //当前显示的语言
            L.info(TAG, "显示的语言:$language")
            // BasicConfig receives the short code each time the cache is rebuilt.
            BasicConfig.INSTANCE.setLanguage(language)
            // "zhhk" maps to zh-TW; any unrecognised stored code falls back to en-GB.
            mSaveLanguage = when (language) {
                LanguageHelper.ZH_LANGUAGE -> {
                    Locale(LanguageHelper.ZH_LANGUAGE, "CN")
                }
                "zhhk" -> {
                    Locale("zh", "TW")
                }
                LanguageHelper.DEFAULT_LANGUAGE -> {
                    Locale("en", "GB")
                }
                "vi" -> {
                    Locale("vi", "VN")
                }
                else -> {
                    Locale("en", "GB")
                }
            }
        }
        return mSaveLanguage
    }

    fun getSystemLanguage(): Locale? {
        var localLanguage: Locale? = null
        // Any exception while reading the system locale is ignored, and the method returns null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localLanguage = LocaleList.getDefault()[0]
            } else {
                localLanguage = Locale.getDefault()
            }
        } catch (e: Exception) {
        }

        return localLanguage
    }

    fun saveLanguage(localeTag: String) {
        L.info(TAG, "saveLanguage localeTag=${localeTag}")
        Config.getInstance(BaseApp.getContext()).setString(SP_LANGUAGE_KEY, localeTag)
        // Clearing the cache makes the next getSaveLanguage reload the new code. Resources change
        // only when LanguageHelper.setAppLanguage runs again.
        mSaveLanguage = null
    }
}

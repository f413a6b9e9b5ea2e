/*
 * Applies the saved app language to a Context's resource configuration. The locale comes from
 * LanguageSaveValueHelper, which caches it. lifecycleCallbacks reapplies the language to the
 * application context and then to each activity as it is created. trySetLanguageWhenConfigChange
 * reapplies it to the application context only. setAppLanguage chooses one of three configuration
 * paths depending on the API level.
 */
package com.mobile.common.language

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import com.base.core.BaseApp
import com.dalvenix.core.log.L
import java.util.Locale

class LanguageHelper {
    // 每个Activity创建时重新设置应用和该Activity的语言
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // The application context is updated first, so resources loaded through it match the
        // activity's language.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            setAppLanguage(BaseApp.getContext())
            setAppLanguage(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }
    }

    /**
     * Reads the first locale of the context's current configuration; on API 24+ it is taken from
     * the locale list.
     */
    private fun getAppLocaleLanguageTag(context: Context): String {
        val languageTag: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            languageTag = context.resources.configuration.locales[0].toLanguageTag()
        } else {
            languageTag = context.resources.configuration.locale.toLanguageTag()
        }
        return languageTag
    }

    /**
     * 设置成app内选择的这个语言，如果app没有设置国家那么就会默认设置成系统选择的国家，
     * 语言tag = {语言简写（2位小写字母）}-{国家简写（2位大写字母）}，例如 zh-CN 代表简体中文 en-GB 代表英语
     */
    fun setAppLanguage(context: Context) {
        // force is false, so the saved locale is always written, even when it already matches.
        setAppLanguage(context, false)
    }

    fun trySetLanguageWhenConfigChange() {
        L.info(TAG, "trySetLanguageWhenConfigChange")
        setAppLanguage(BaseApp.getContext())
    }

    /**
     * With force true the update is skipped when the current tag equals the saved one. With force
     * false it is always applied.
     */
    fun setAppLanguage(context: Context, force: Boolean) {
        // A new helper instance is cheap because the cached locale lives in its companion object.
        val locale = LanguageSaveValueHelper().getSaveLanguage()
        if (locale != null) {
            val appLocaleLanguageTag: String = getAppLocaleLanguageTag(context)
            // Example: current tag "zh-CN" and saved Locale("zh","CN") give equal tags, so nothing
            // is written, but only when force is true.
            if (force && TextUtils.equals(appLocaleLanguageTag, locale.toLanguageTag())) {
                L.debug(TAG, "setAppLanguage it is same language so not set language in app")
            } else {
                L.info(
                    TAG,
                    "setAppLanguage language=${locale.toLanguageTag()} className=${context.javaClass.simpleName} appLanguageLocalLanguageTag=$appLocaleLanguageTag"
                )
                val resources = context.resources
                val dm = resources.displayMetrics
                val configuration = resources.configuration
                // On API 24+ the list is set to the single saved locale, so locales[0] read later
                // returns exactly that locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.setLocale(locale)
                    val localeList = LocaleList(locale)
                    configuration.setLocales(localeList)
                    context.createConfigurationContext(configuration)
                    resources.updateConfiguration(configuration, dm)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLocale(locale)
                    resources.updateConfiguration(configuration, dm)
                } else {
                    configuration.locale = locale
                    resources.updateConfiguration(configuration, dm)
                }
            }
        } else {
            // Nothing is changed when no locale is available.
            L.error(TAG, "locale is null")
        }
    }

    companion object {
        private const val TAG = "LanguageHelper"
        /**
         * These are the short codes stored by LanguageSaveValueHelper and mapped there to full
         * locales.
         */
        const val DEFAULT_LANGUAGE = "en"
        const val ZH_LANGUAGE = "zh"
        const val IN_LANGUAGE = "in"
    }
}

/*
 * Keeps the app's chosen language. A language code is stored in Config under SP_LANGUAGE_KEY, and
 * getSaveLanguage turns it into a Locale that it caches in mSaveLanguage. When nothing is stored
 * yet, the system language is saved on first use. attachBaseContext returns a context configured
 * with that Locale on API 24 and up, while changeAppLanguage updates the given context's resources
 * in place. saveLanguage stores a new code and clears the cache, so the next lookup rebuilds the
 * Locale.
 */
package com.base.ui.language

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Config
import java.util.Locale

object LanguageUtil {

    private val TAG = "LanguageUtil"

    private var mSaveLanguage:Locale? = null
    private const val SP_LANGUAGE_KEY = "sp_language_key"

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context): Context {
        val resources = context.resources;
        val local = getSaveLanguage(context)
        val configuration = resources.configuration;
        configuration.setLocale(local);
        // getSaveLanguage assigns a new Locale to mSaveLanguage before returning it, so the value
        // is non-null here.
        configuration.setLocales(LocaleList(local!!))
        return context.createConfigurationContext(configuration)
    }

    fun attachBaseContext(context: Context): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context)
        } else context
    }

    fun changeAppLanguage(
        context: Context,
        force: Boolean
    ) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(getSaveLanguage(context))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }


    fun getSaveLanguage(context: Context): Locale? {
        if (mSaveLanguage == null) {
            // Only the language comes from storage, and the country always comes from the system
            // locale. For example, a stored "fr" with system en-US gives Locale("fr", "US").
            val country = getSystemLanguage()?.country ?: ""
            var language = Config.getInstance(context).getString(SP_LANGUAGE_KEY, "")
            if (TextUtils.isEmpty(language)) {
                // Nothing stored yet: fall back to the system language and remember it
                language = getSystemLanguage()?.language ?: ""
                // saveLanguage clears mSaveLanguage, but the next line assigns it again, so the
                // cache is filled when this call returns.
                saveLanguage(language, context)
            }
            mSaveLanguage = Locale(language, country)
            L.info(TAG, "getSaveLanguage SystemLanguage=${getSystemLanguage()?.toLanguageTag()} localLanguage=${mSaveLanguage?.toLanguageTag()}")
        }

        return mSaveLanguage
    }

    private fun getAppLocaleLanguageTag(context: Context):String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.resources.configuration.locales[0].toLanguageTag()
        }
        return context.resources.configuration.locale.toLanguageTag()
    }

    fun getSystemLanguage(): Locale? {
        // Yields null if reading the default locale throws, and callers then fall back to empty
        // strings.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault().get(0)
            } else
                Locale.getDefault()
        }catch (e: Exception){
            return null
        }
    }

    fun saveLanguage(localeTag: String, context: Context) {
        L.info(TAG, "saveLanguage localeTag=${localeTag}")
        Config.getInstance(context).setString(SP_LANGUAGE_KEY, localeTag)
        // Cleared so the next getSaveLanguage call reads the stored value again. Contexts already
        // configured with the old Locale keep it.
        mSaveLanguage = null
    }
}

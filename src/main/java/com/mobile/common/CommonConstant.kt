package com.mobile.common

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens a screen by class; web screens get the page url (and optional title / chat partner) as
 * extras, which CommonWebActivity hands to CommonWebFragment.
 */
object CommonConstant {

    const val URL = "url"
    const val TITLE = "title"
    const val TALK_ID = "talkId"

    fun start(context: Context, cls: Class<*>) {
        context.startActivity(intent(context, cls))
    }

    fun start(context: Context, url: String, cls: Class<*>) {
        context.startActivity(intent(context, cls).putExtra(URL, url))
    }

    fun start(context: Context, title: String, url: String, cls: Class<*>) {
        context.startActivity(intent(context, cls).putExtra(URL, url).putExtra(TITLE, title))
    }

    fun startWithTalkID(context: Context, url: String, talkId: String, cls: Class<*>) {
        context.startActivity(intent(context, cls).putExtra(URL, url).putExtra(TALK_ID, talkId))
    }

    private fun intent(context: Context, cls: Class<*>): Intent {
        val intent = Intent(context, cls)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}

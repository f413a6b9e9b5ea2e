package com.mobile.room.call.utils

import android.content.Context
import android.content.Intent
import com.mobile.room.call.CallActivity

/**
 * Brings the running call back from the float window: CallActivity without a uid reattaches the
 * existing call view.
 */
object CallHomeToApp {
    fun startCallActivity(context: Context) {
        val intent = Intent(context, CallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }
}

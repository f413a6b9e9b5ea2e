/*
 * Closes the activity hosting a chat fragment; activity!! throws if the fragment is detached.
 */
package com.mobile.chat.message

internal fun ChatMessageFragment.finishFragmentActivity() {
    activity!!.finish()
}

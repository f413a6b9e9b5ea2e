/*
 * Waits half a second, then finishes the chat message activity on the main thread.
 */
package com.mobile.chat.message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

//延迟关闭界面
private suspend fun finishAfterDelay(
    activity: ChatMessageActivity
) {
    delay(500)
    withContext(Dispatchers.Main) {
        activity.finish()
    }
}

/*
 * Receives the result of compressing an image with Luban. On success it stores the compressed file
 * path and the photo chat type on the fragment, then asks the view model to send a photo message
 * to the uid in mChatOpt.
 */
package com.mobile.chat.message

import com.dalvenix.core.log.L
import com.mobile.service.api.chat.ChatConstant
import java.io.File
import top.zibin.luban.OnCompressListener

internal class LubanCompressListener(private val sourcePath: String, private val fragment: ChatMessageFragment) : OnCompressListener {
    override fun onStart() {
        L.info("ChatMessageActivity", "lubanCompression->onStart:${sourcePath}")
    }

    override fun onSuccess(file: File?) {
        L.info("ChatMessageActivity", "lubanCompression->onSuccess:${file!!.path}")
        // These fields must be set before sendPhotoMessage runs, because that call receives only
        // the uid.
        fragment.mSentContent =
            file.path
        fragment.mChatType =
            ChatConstant.CHAT_MESSAGE_PHOTO
        fragment.mViewModel.sendPhotoMessage(fragment.mChatOpt!!.uid)
    }

    override fun onError(e: Throwable?) {
        L.info("ChatMessageActivity", "lubanCompression->onError:" + e!!.message)
    }
}

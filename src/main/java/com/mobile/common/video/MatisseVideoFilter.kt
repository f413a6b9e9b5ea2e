/*
 * Rejects Matisse picker items that are videos shorter than 5 seconds or longer than 300 seconds,
 * returning an IncapableCause with the message shown to the user. Returning null allows the item.
 */
package com.mobile.common.video

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * 视频过滤
 */
class MatisseVideoFilter : Filter() {

    // 只处理视频类型
    override fun a(): MutableSet<MimeType>? {
        return MimeType.ofVideo()
    }

    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        }
        if (item.isVideo) {
            // Integer division truncates: 4999 becomes 4 and is rejected, while 300999 becomes 300
            // and passes.
            val duration = item.duration / 1000L
            if (duration < 5L) {
                return IncapableCause(1, "请选择5秒以上视频")
            }

            if (duration > 300L) {
                return IncapableCause(1, "请选择5分钟以下视频")
            }
        }
        return null
    }
}

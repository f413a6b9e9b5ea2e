/*
 * Shows comments as an endless list: the item count is Integer.MAX_VALUE and positions fold back
 * onto the data by modulo, so comments repeat while scrolling.
 */
package com.mobile.common.view.dynamic.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.CommentBean

class CommentItemAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.common_item_comment) {
    override fun convert(holder: BaseViewHolder, bean: CommentBean) {
        holder.setText(R.id.tvComment, bean.commentContent)
        ImageLoader.loadAvatar(mContext, bean.avatar, holder.getView(R.id.ivAvatar))
    }

    // Endless list: positions wrap around the data
    override fun getItemViewType(position: Int): Int {
        val count = headerLayoutCount + data.size
        // A count of zero divides by 1 instead. With no header and 3 comments, position 7 maps to
        // 7 % 3 = 1.
        val realPos = position % (if (count <= 0) 1 else count)
        return super.getItemViewType(realPos)
    }

    override fun getItem(position: Int): CommentBean? {
        // Data must not be empty here, since position % 0 throws.
        val realPos = position % data.size
        return data[realPos]
    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }
}

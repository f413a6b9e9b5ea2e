/*
 * Binds each MusicBean row of a draggable list. Each row shows the name and singer, and an action
 * icon whose image and visibility follow the bean's isDown and downing flags.
 */
package com.mobile.music

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.SvgaUtil
import com.mobile.service.api.user.MusicBean
import com.opensource.svgaplayer.SVGAImageView

class MusicListAllAdapter(data: List<MusicBean>) : BaseItemDraggableAdapter<MusicBean, BaseViewHolder>(R.layout.item_music_list_all, data) {

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        val title = helper.getView<TextView>(R.id.title)
        val name = helper.getView<TextView>(R.id.name)
        val downOrPlay = helper.getView<ImageView>(R.id.downOrPlay)
        val loading = helper.getView<SVGAImageView>(R.id.loading)
        title.text = item.name
        name.text = item.singer
        // isDown picks the play icon and otherwise the download icon. The image is set even while
        // downing hides it.
        downOrPlay.setImageResource(if (item.isDown) R.drawable.icon_music_online_play else R.drawable.icon_music_online_down)
        // While downing is true, the loading animation replaces the icon. The else branch stops
        // the animation so that a recycled holder does not keep it running.
        if (item.downing) {
            loading.isVisible = true
            downOrPlay.isVisible = false
            SvgaUtil.startSvga(loading, "loading.svga")
        } else {
            loading.isVisible = false
            downOrPlay.isVisible = true
            SvgaUtil.stopSvga(loading)
        }
    }
}

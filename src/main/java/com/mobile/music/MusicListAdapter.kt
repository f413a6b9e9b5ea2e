/*
 * Binds each MusicInfo row of a draggable list. Each row shows the title and artist, plus touch
 * and delete icons that depend on the shared sel flag. The row whose position equals
 * MusicControler.currentPosition gets a colored title and a running SVGA animation.
 */
package com.mobile.music

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.SvgaUtil
import com.mobile.service.api.music.MusicInfo
import com.opensource.svgaplayer.SVGAImageView

class MusicListAdapter(data: List<MusicInfo>?) : BaseItemDraggableAdapter<MusicInfo, BaseViewHolder>(R.layout.item_music_list, data) {
    /**
     * Every bound row reads this flag to show or hide its touch and delete icons. Rows already on
     * screen change only after they are rebound.
     */
    var sel: Boolean = false
    override fun convert(helper: BaseViewHolder, item: MusicInfo) {
        val title = helper.getView<TextView>(R.id.title)
        val name = helper.getView<TextView>(R.id.name)
        val touch = helper.getView<ImageView>(R.id.touch)
        val delete = helper.getView<ImageView>(R.id.delete)
        val palying = helper.getView<SVGAImageView>(R.id.palying)
        title.text = item.title
        name.text = item.artist
        touch.isVisible = sel
        delete.isVisible = sel
        // The match is by adapter position, not by item. The else branch resets the color,
        // visibility and animation because a recycled holder may still carry the highlighted
        // state.
        if (MusicControler.currentPosition == helper.adapterPosition) {
            palying.isVisible = true
            SvgaUtil.startSvga(palying, "onlive.svga")
            title.setTextColor(Color.parseColor("#FF9B62FF"))
        } else {
            palying.isVisible = false
            title.setTextColor(Color.WHITE)
            SvgaUtil.stopSvga(palying)
        }
        // These taps reach the adapter's item child click listener rather than the row's item
        // click.
        helper.addOnClickListener(R.id.delete)
        helper.addOnClickListener(R.id.touchLin)
    }
}

/*
 * Bottom-anchored, dimmed dialog for choosing a room background. The RoomVM's mRoomBackground list
 * fills BackgroundAdapter, plus one trailing placeholder tile. Item clicks move the roomConf flag
 * among the real entries, and the confirm button reads that flag to get the id and url it passes
 * to setBackhandle. When mBghandle emits, the saved url mgBack goes out on the LiveDataBus and the
 * dialog closes.
 */
package com.mobile.room.party.bottom.roomBg

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogBgSettingBinding
import com.mobile.service.api.room.RoomBackgroundBean

class PartyRoomBackgroundDialog : MVVMBaseDialogFragment<RoomVM>() {

    private lateinit var mViewBinding: PartyDialogBgSettingBinding

    var adapter = BackgroundAdapter()

    /**
     * Backdrop url of the entry chosen on confirm. It is set before setBackhandle so the mBghandle
     * observer can broadcast it, and it keeps its old value when no entry is flagged.
     */
    var mgBack = ""

    override fun getContentView(): View {
        mViewBinding = PartyDialogBgSettingBinding
            .inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView() {
        super.setView()
        mViewModel.getBackList()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mRoomBackground.observe(this) {
            initAdapter(it)
        }
        // Any emission of mBghandle is treated as success here: the emitted value is ignored, the
        // last chosen url is broadcast, and the dialog dismisses.
        mViewModel.mBghandle.observe(this) {
            LiveDataBus.with("ROOM_CHANGE_BACKGROUND", String::class.java)
                .postValue(mgBack)
            dismiss()

        }
    }

    private fun initAdapter(list: List<RoomBackgroundBean>) {
        // An empty list leaves the RecyclerView without a layout manager or adapter, so not even
        // the placeholder tile appears.
        if (list.isNotEmpty()) {
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mViewBinding.bgRv.layoutManager = manager
            mViewBinding.bgRv.adapter = adapter
            adapter.setNewData(list)
            // Trailing placeholder entry shown as "stay tuned"
            val bean = RoomBackgroundBean(id = -1)
            adapter.addData(bean)
            // This scrolls to each flagged entry in turn, so the last flagged index wins; for
            // example, roomConf only on index 2 scrolls to position 2. The placeholder is not part
            // of list and is never checked here.
            for (i in list.indices) {
                val be = list[i]
                if (be.roomConf) {
                    mViewBinding.bgRv.scrollToPosition(i)
                }
            }
        }
    }

    inner class BackgroundAdapter :
        BaseQuickAdapter<RoomBackgroundBean, BaseViewHolder>(R.layout.party_item_bg_setting) {
        override fun convert(helper: BaseViewHolder, item: RoomBackgroundBean) {
            val iv_b = helper.getView<ImageView>(R.id.iv_b)
            val iv_bg = helper.getView<ImageView>(R.id.iv_bg)
            val bgTv = helper.getView<TextView>(R.id.bg_tv)
            val iv_bottom = helper.getView<ImageView>(R.id.iv_bottom)
            val iv_min_text = helper.getView<TextView>(R.id.iv_min_text)
            // Real backgrounds have positive ids. The id -1 placeholder, like any id of 0 or
            // below, falls to the else branch, which clears the image and name and shows only
            // iv_min_text.
            if (item.id > 0) {
                ImageLoader.loadImage(
                    mContext,
                    item.backdropUrl,
                    iv_bg,
                    R.drawable.party_room_bg_default_1
                )
                bgTv.text = item.name
                iv_b.visibility = if (item.roomConf) View.VISIBLE else View.GONE
                iv_bottom.visibility = View.VISIBLE
                iv_min_text.visibility = View.GONE
            } else {
                iv_bg.setImageDrawable(null)
                bgTv.text = ""
                iv_b.visibility = View.GONE
                iv_bottom.visibility = View.GONE
                iv_min_text.visibility = View.VISIBLE
            }

        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mViewBinding.btnSure.setOnClickListener {
            // If no entry carries roomConf, id stays empty and that empty id is still sent to
            // setBackhandle.
            var id = ""
            for (i in adapter.data.indices) {
                val bean: RoomBackgroundBean = adapter.data[i]
                if (bean.roomConf) {
                    id = "${bean.id}"
                    mgBack = bean.backdropUrl
                    break
                }
            }
            mViewModel.setBackhandle(id)

        }
        // The last position is the appended placeholder, so clicking it only shows a toast. Any
        // other click sets roomConf true on the clicked index and false on every other entry, the
        // placeholder included.
        adapter.setOnItemClickListener { _, _, position ->
            if (position != adapter.data.size - 1) {
                for (i in adapter.data.indices) {
                    adapter.data[i].roomConf = position == i
                    adapter.notifyDataSetChanged()
                }
            } else {
                BaseToast.show(R.string.stay_tuned)
            }

        }
    }
}

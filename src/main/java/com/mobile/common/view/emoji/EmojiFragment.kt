/*
 * Shows one emoji panel chosen by the "type" argument. Type 0 is a seven-column grid of static
 * emojis built from SpannableEmojiUtil, and the other types are four-column grids of svga emojis
 * that CommonVM fetches by category name. initDataObserver reads the arguments, requests a
 * category and fills mSvgaAdapter when mGetEmojiSvgaState emits, while setView picks the layout
 * and adapter from type. A tap sets the bean's isIm flag and posts the bean on LiveDataBus, on a
 * dialog channel when fromPartyDialog is set.
 */
package com.mobile.common.view.emoji

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.CommonVM
import com.mobile.common.databinding.FragmentEmojiBinding
import com.mobile.service.api.chat.EmojiBean
import com.mobile.service.api.chat.EmojiSvgaBean

class EmojiFragment : MVVMBaseFragment<CommonVM>() {
    private lateinit var mViewBinding: FragmentEmojiBinding
    private val mStatieAdapter by lazy { EmojiStatieAdapter() }
    private val mSvgaAdapter by lazy { EmojiSvgaAdapter() }
    private val mStatieList by lazy { ArrayList<EmojiBean>() }
    private var mSvgaList = ArrayList<EmojiSvgaBean>()
    /**
     * Stays 0 until initDataObserver reads the arguments, and setView switches on it.
     */
    private var type = 0
    private var fromPartyDialog = false

    override fun getContentView(): View {
        mViewBinding = FragmentEmojiBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()

        // The !! requires the fragment to carry an arguments Bundle, and a missing key falls back
        // to the default.
        type = arguments?.getInt("type", 0)!!
        fromPartyDialog = arguments?.getBoolean("fromPartyDialog", false)!!

        // Types 0, 1 and any unlisted value fall to the else branch and request the bean category.
        when (type) {
            2 -> mViewModel.getEmojiSvga("cookies")
            3 -> mViewModel.getEmojiSvga("panda")
            4 -> mViewModel.getEmojiSvga("cat")
            5 -> mViewModel.getEmojiSvga("pig")
            else -> mViewModel.getEmojiSvga("bean")
        }

        mViewModel.mGetEmojiSvgaState.observe(this) {
            // The emitted list must be an ArrayList or this cast throws, and setNewData swaps it
            // in as the adapter's data.
            this.mSvgaList = it as ArrayList<EmojiSvgaBean>
            mSvgaAdapter.setNewData(mSvgaList)
        }
    }

    override fun setListener() {
        mStatieAdapter.setOnItemClickListener { _, _, position ->
            val bean = mStatieAdapter.data[position]
            // bean.isIm is true unless the host activity's toString contains "RoomActivity", so a
            // renamed room activity would silently count as im.
            val activity = activity
            if (activity == null) {
                bean.isIm = true
            } else {
                bean.isIm = !activity.toString().contains("RoomActivity")
            }

            // Only subscribers of the matching key receive the bean, so dialog and non-dialog
            // receivers stay apart.
            if (fromPartyDialog) {
                LiveDataBus.with("CHAT_DIALOG_EMOJI_STATIE", EmojiBean::class.java).postValue(bean)
            } else {
                LiveDataBus.with("CHAT_EMOJI_STATIE", EmojiBean::class.java).postValue(bean)
            }
        }

        mSvgaAdapter.setOnItemClickListener { _, _, position ->
            val bean = mSvgaAdapter.data[position]
            val activity = activity
            if (activity == null) {
                bean.isIm = true
            } else {
                bean.isIm = !activity.toString().contains("RoomActivity")
            }

            if (fromPartyDialog) {
                LiveDataBus.with("CHAT_DIALOG_EMOJI_SVGA", EmojiSvgaBean::class.java).postValue(bean)
            } else {
                LiveDataBus.with("CHAT_EMOJI_SVGA", EmojiSvgaBean::class.java).postValue(bean)
            }
        }
    }

    override fun findView() {
    }

    override fun setView() {
        when (type) {
            0 -> {
                val layoutManager = GridLayoutManager(context, 7)
                mViewBinding.mRecyclerView.layoutManager = layoutManager
                mViewBinding.mRecyclerView.adapter = mStatieAdapter

                // Each map entry becomes an EmojiBean of its key and its value converted with
                // toInt, which EmojiStatieAdapter later uses as a drawable id.
                for (it in SpannableEmojiUtil.getStatieMap()) {
                    val bean = EmojiBean(it.key, it.value.toInt())
                    mStatieList.add(bean)
                }
                mStatieAdapter.setNewData(mStatieList)
            }
            1 -> {
                val layoutManager = GridLayoutManager(context, 4)
                mViewBinding.mRecyclerView.layoutManager = layoutManager
                mViewBinding.mRecyclerView.adapter = mSvgaAdapter
            }
            // Any type outside 0 to 5 sets no layout manager or adapter, so the list shows
            // nothing.
            2, 3, 4, 5 -> {
                val layoutManager = GridLayoutManager(context, 4)
                mViewBinding.mRecyclerView.layoutManager = layoutManager
                mViewBinding.mRecyclerView.adapter = mSvgaAdapter
            }
        }
    }

}

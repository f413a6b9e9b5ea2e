/*
 * A LinearLayout that lists Tags in a RecyclerView with a flow layout, in one of two modes fixed
 * at inflation by an XML attribute. Chat mode shows pictures only. The other mode shows each
 * picture with a title in the current language, and drops a leading tag whose tagsType is 1. The
 * binding must already be inflated when init calls setViews, because setViews sets the
 * RecyclerView's layout manager and adapter right after super.setView().
 */
package com.mobile.common.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.ViewAttestationInfoBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.flow.FlowLayoutManager
import com.mobile.service.api.user.Tags
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.pelridor.xchat_framework.util.config.BasicConfig

class AttestationInfoView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {
    private lateinit var mViewBinding: ViewAttestationInfoBinding
    private var mAdapter: AttestationAdapter? = null
    private var mChatAdapter:AttestationChatAdapter? = null
    //是否为聊天界面的展示
    private var isChat = false
    override fun initContentView() {
        mViewBinding = ViewAttestationInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * isChat has to be read before setViews, since setViews uses it to pick the adapter; the
     * attribute array is recycled afterwards.
     */
    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.AttestationInfoView)
        isChat = array.getBoolean(R.styleable.AttestationInfoView_AttestationInfoView_ischat, false)
        setViews()
        array.recycle()
    }

    private fun setViews() {
        super.setView()
        if (isChat) {
            mChatAdapter = AttestationChatAdapter()
            mViewBinding.mRecyclerView.layoutManager = FlowLayoutManager()
            mViewBinding.mRecyclerView.adapter = mChatAdapter
        } else{
            mAdapter = AttestationAdapter()
            mViewBinding.mRecyclerView.layoutManager = FlowLayoutManager()
            mViewBinding.mRecyclerView.adapter = mAdapter
        }
    }

    /**
     * A null or empty list hides the RecyclerView. Chat mode gets the full list, while the other
     * mode can drop the first tag. For example, tags [A of type 1, B of type 2] show [A, B] in
     * chat mode and only [B] otherwise.
     */
    fun setAttestationInfo(tags: List<Tags>?) {
        if (tags == null || tags.size <= 0) {
            mViewBinding.mRecyclerView.visibility = GONE
            return
        }
        // Works on a copy, so removeAt does not change the caller's list.
        val tempList = tags.toMutableList()
        mViewBinding.mRecyclerView.visibility = VISIBLE
        if (isChat){
            mChatAdapter?.setNewData(tags)
            return
        }
        if (tags[0].tagsType == 1) {
            tempList.removeAt(0)
        }
        L.info("时间合适就合适 ：${tempList.size}  ${tags.size}")
        mAdapter?.setNewData(tempList)
    }

    inner class AttestationAdapter :
        BaseQuickAdapter<Tags, BaseViewHolder>(R.layout.item_attestion_info) {

        override fun convert(helper: BaseViewHolder, item: Tags) {
            with(helper) {
                val img: ImageView = getView(R.id.img)
                val title: TextView = getView(R.id.title)

                ImageLoader.loadImage(mContext, item.picUrl, img)
                // item.lang is parsed as JSON and the entry for the app language is looked up;
                // when there is none, the plain title is shown.
                val lang = Json.parse(item.lang).json(BasicConfig.INSTANCE.language)
                if (lang == null) {
                    title.text = item.title
                } else {
                    title.text = lang.str("title")

                }
            }
        }
    }

    //只有图片
    inner class AttestationChatAdapter :
        BaseQuickAdapter<Tags, BaseViewHolder>(R.layout.item_attestion_chat) {
        override fun convert(helper: BaseViewHolder, item: Tags) {
            with(helper) {
                val img: ImageView = getView(R.id.img)
                ImageLoader.loadImage(mContext, item.picUrl, img)
            }
        }
    }
}

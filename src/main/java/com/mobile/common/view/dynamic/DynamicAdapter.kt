/*
 * Fills each row's DynamicDetailView from its DynamicBean and registers four child views as click
 * targets for the host list.
 */
package com.mobile.common.view.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.service.api.user.DynamicBean

class DynamicAdapter : BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.common_item_dynamic) {
    override fun convert(helper: BaseViewHolder, item: DynamicBean) {
        helper.getView<DynamicDetailView>(R.id.dyDetail).initData(item, false, helper.adapterPosition)
        // BaseQuickAdapter forwards taps on these ids to its item-child-click listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.ivLove).addOnClickListener(R.id.tvFan)
                .addOnClickListener(R.id.ivCommentV).addOnClickListener(R.id.tvChangDynimic)
    }
}

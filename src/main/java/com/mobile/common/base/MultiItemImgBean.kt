/*
 * Tags a named entry with a view type for a multi-type list adapter. The companion defines types 1
 * and 2, but any Int is accepted.
 */
package com.mobile.common.base

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiItemImgBean(var type: Int, var name: String) :
    MultiItemEntity {

    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val FIRST_TYPE: Int = 1
        const val SECOND_TYPE: Int = 2
    }
}

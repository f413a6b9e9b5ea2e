/*
 * Shows a bottom-anchored dialog that lists BaseItem entries and reports the tapped entry's
 * itemType to mListener. The list lives in the fragment arguments as an ArrayList and is read back
 * on each access to data. mListener is a plain field and is not kept in the arguments.
 * mViewBinding is lateinit, so getContentView must run before setListener and setView touch it.
 */
package com.mobile.common.base

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.adapter.BaseAdapterHelper
import com.base.ui.adapter.ListAdapter
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.R
import com.mobile.common.databinding.CommonDialogFragmentBaseItemBinding

class BaseItemDialog() : BaseDialogFragment() {
    /**
     * Copies the list into a new ArrayList for the arguments bundle, so later changes to the
     * caller's list are not seen by the dialog.
     */
    constructor(data: MutableList<BaseItem>) : this() {
        arguments = bundleOf("data" to ArrayList(data))
    }
    /**
     * If the no-argument constructor was used without setting arguments, requireArguments throws
     * here.
     */
    private val data: MutableList<BaseItem>
        get() = requireArguments().getSerializable("data") as ArrayList<BaseItem>

    private lateinit var mViewBinding: CommonDialogFragmentBaseItemBinding
    var mListener: OnItemClickListener? = null

    /**
     * The dimension is converted to an Int, which drops any fraction of a pixel.
     */
    override fun getWindowWidth() = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_345).toInt()
    override fun getGravity() = Gravity.BOTTOM
    override fun shouldApplyWindowOnStart(): Boolean = true
    override fun getContentView(): View {
        mViewBinding = CommonDialogFragmentBaseItemBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.commonTvItemCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        setAdapter()
    }

    private fun setAdapter() {
        mViewBinding.commonLvItem.adapter = object : ListAdapter<BaseItem>(R.layout.common_item_text, data) {

            override fun onUpdate(holder: BaseAdapterHelper, bean: BaseItem, position: Int) {
                holder.getView<TextView>(R.id.common_tv_item_content).apply {
                    text = bean.itemName
                    // A colour of 0 counts as unset, so 0 falls back to color_1B1C33, and fully
                    // transparent black cannot be chosen.
                    if (bean.itemNameColor != 0) {
                        setTextColor(bean.itemNameColor)
                    } else {
                        setTextColor(context.resources.getColor(R.color.color_1B1C33))
                    }
                }
                // The listener is called before the dialog dismisses, and with no listener set a
                // tap only dismisses.
                holder.view.setOnClickListener {
                    mListener?.onItemClicked(bean.itemType)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(type: Int)
    }
}

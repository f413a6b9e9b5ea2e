/*
 * Wraps a RecyclerView from view_userinfo_flowlayout, inflated into this LinearLayout, with
 * FlowLayoutManager and a UserInfoFlowAdapter, and exposes one call to fill it.
 */
package com.mobile.common.view.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mobile.common.R
import com.mobile.common.databinding.ViewUserinfoFlowlayoutBinding
import com.mobile.service.api.user.UserInfoFlowBean
import java.util.ArrayList

class UserInfoFlowLayout(context: Context, attrs: AttributeSet) :
		LinearLayout(context, attrs) {
	private val mAdapter by lazy { UserInfoFlowAdapter() }

	private var mViewBinding: ViewUserinfoFlowlayoutBinding =
		ViewUserinfoFlowlayoutBinding.bind(View.inflate(context, R.layout.view_userinfo_flowlayout, this))

	/**
	 * Kotlin runs initializers in declaration order, so this block must stay below mViewBinding or
	 * it would read the binding before it is set.
	 */
	init {
		this.initView()
	}

	private fun initView() {
		mViewBinding.mRecyclerView.layoutManager = FlowLayoutManager()
		mViewBinding.mRecyclerView.adapter = mAdapter
	}

	fun setNewData(flowList: ArrayList<UserInfoFlowBean>, type: String) {
		mAdapter.setType(type)
		mAdapter.setNewData(flowList)
	}
}

/*
 * Shows a bottom-anchored dialog listing countries so the user can pick a login area code. setView
 * reads the current code from the "code" argument and asks UserVM for the country list. When
 * getCountryData delivers the list, it builds a UserCountryAdapter marked with that code. Tapping
 * a row posts the chosen CountryBean on the USER_LOGIN_COUNTRY_CODE LiveDataBus channel and closes
 * the dialog, while cancel just closes it.
 */
package com.mobile.user.login.phone

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.service.api.user.CountryBean
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserDialogFragmentCountryBinding
import com.module.user.api.UserCountry
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.Utils
import com.pelridor.xchat_framework.util.util.json.JsonParser
import java.util.ArrayList

class UserCountryDialogFragment : MVVMBaseDialogFragment<UserVM>() {

    private lateinit var mViewBinding: UserDialogFragmentCountryBinding
    private var countryBean: List<CountryBean> = ArrayList()
    private var adapter: UserCountryAdapter? = null
    private var code: String = ""

    private fun getAssetsFileToList(): MutableList<UserCountry>? {
        val result = Utils.readAssets(BaseApp.gContext, "country-code.json")
        var array: MutableList<UserCountry>? = null
        try {
            array = JsonParser.parseJsonList(result, UserCountry::class.java)
        } catch (e: Exception) {
            CoreUtils.crashIfDebug(e, "readAssetsFileToList json parse to list error")
        }
        return array
    }

    private fun initAdapter() {
        // The code is copied into the adapter before the adapter is attached, so the first binding
        // of every row already knows which row to mark.
        adapter = UserCountryAdapter(countryBean).apply {
            mCountryCode = this@UserCountryDialogFragment.code
        }
        mViewBinding.userRvCountryCode.layoutManager =
            WrapContentLLManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.userRvCountryCode.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            if (adapter!!.data != null && adapter!!.data.size > position) {
                LiveDataBus.with("USER_LOGIN_COUNTRY_CODE", CountryBean::class.java)
                    .value = adapter!!.data[position]
                dismissAllowingStateLoss()
            }
        }
        // Every row whose area code matches triggers a scroll, so with duplicates the list ends on
        // the last match.
        countryBean.forEachIndexed { index, countryBean ->
            if (countryBean.areaCode == code) mViewBinding.userRvCountryCode.scrollToPosition(index)
        }
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_522).toInt()
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentCountryBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // A message containing "Faile" is replaced by a fixed failure toast, and any other message
        // is shown as given.
        if (msg.contains("Faile")) {
            BaseToast.show("获取数据失败")
        } else {
            BaseToast.show(msg)
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userTvCountryCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        code = arguments?.getString("code") ?: ""
        // countryBean starts as an empty list, so a first open always goes through the view model;
        // the adapter is built here directly only when the list is already filled.
        if (countryBean.size == 0) {
            mViewModel.getCountry()
        } else {
            initAdapter()
        }
        // Each emission replaces the list and rebuilds the adapter, applying the marker and the
        // scroll for the saved code again.
        mViewModel.getCountryData.observe(this, {
            this.countryBean = it
            initAdapter()
        })
    }
}

/*
 * Shows a bottom sheet listing a fixed set of countries, lets the user choose one, and posts the
 * choice through LiveDataBus. The starting CountryBean lives in the fragment arguments.
 * mCurrentBean reads it from there and writes each click back into it, so the label above the
 * list, the adapter's current item and the Finish button all work from the same stored value.
 * Finish posts that bean on USER_LOGIN_EDIT_COUNTRY and closes, while Cancel closes without
 * posting.
 */
package com.mobile.user.login.info.edit

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentRegionBinding

class UserRegionDialogFragment() : BaseDialogFragment() {
    constructor(mCurrentBean: CountryBean) : this() {
        arguments = bundleOf("mCurrentBean" to mCurrentBean)
    }
    /**
     * Both the getter and the setter go through requireArguments, which throws
     * IllegalStateException if the fragment has no arguments, for example when it is built with
     * the no-argument constructor directly.
     */
    private var mCurrentBean: CountryBean
        get() = requireArguments().getSerializable("mCurrentBean") as CountryBean
        set(value) = requireArguments().putSerializable("mCurrentBean", value)

    private lateinit var mViewBinding: UserDialogFragmentRegionBinding

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_310).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentRegionBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userTvCountryCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.userTvCountryFinish.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_EDIT_COUNTRY").postValue(mCurrentBean)
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        // Fills the current-position template with the country of the starting bean, and the click
        // handler rewrites the same label after each pick.
        mViewBinding.userTvCountryCurrent.text =
            String.format(ResUtils.getText(R.string.common_current_pos), mCurrentBean.country)
        // The list is built fresh on every setView call, and each entry pairs a localized string
        // resource with a fixed English word.
        setAdapter(
            arrayListOf(
                CountryBean(ResUtils.getText(R.string.common_country_vietnam), "Vietnam"),
                CountryBean(ResUtils.getText(R.string.common_country_philippines), "Philippine"),
                CountryBean(ResUtils.getText(R.string.common_country_malaysia), "Malaysia"),
                CountryBean(ResUtils.getText(R.string.common_country_indonesia), "Indonesia"),
                CountryBean(ResUtils.getText(R.string.common_country_china), "China"),
                CountryBean(ResUtils.getText(R.string.common_country_singapore), "Singapore"),
                CountryBean(ResUtils.getText(R.string.common_country_japan), "Japan"),
                CountryBean(ResUtils.getText(R.string.common_country_south_korea), "SouthKorea"),
                CountryBean(ResUtils.getText(R.string.common_country_america), "America"),
                CountryBean(ResUtils.getText(R.string.common_country_thailand), "Thailand"),
                CountryBean(ResUtils.getText(R.string.common_country_cambodia), "Cambodia"),
                CountryBean(ResUtils.getText(R.string.common_country_myanmar), "Myanmar"),
                CountryBean(ResUtils.getText(R.string.common_country_laos), "Laos"),
                CountryBean(ResUtils.getText(R.string.common_country_india), "India"),
                CountryBean(ResUtils.getText(R.string.common_country_brunei), "Brunei"),
                CountryBean(ResUtils.getText(R.string.common_country_easttimor), "EastTimor")
            )
        )
    }

    private fun setAdapter(data: List<CountryBean>) {
        // Needs mViewBinding to have been inflated by getContentView already, because reading the
        // lateinit field earlier throws UninitializedPropertyAccessException.
        mViewBinding.userRvCountryCode.layoutManager =
            WrapContentLLManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        // toMutableList gives the adapter its own copy of the list, and mCurrentItem starts as the
        // country of the starting bean.
        val countryAdapter = UserInfoCountryAdapter(data.toMutableList()).apply {
            mCurrentItem = mCurrentBean.country
        }
        // A click updates three things in order: the adapter's mCurrentItem, the stored
        // mCurrentBean, and then the label. notifyDataSetChanged comes last and rebinds every row
        // against the new mCurrentItem. For example, clicking position 4 makes data[4] the bean
        // that Finish will post.
        countryAdapter.setOnItemClickListener { _, _, position ->
            countryAdapter.apply {
                mCurrentItem = this.data[position].country
            }
            mCurrentBean = countryAdapter.data[position]
            mViewBinding.userTvCountryCurrent.text = String.format(
                ResUtils.getText(R.string.common_current_pos),
                mCurrentBean.country
            )
            countryAdapter.notifyDataSetChanged()
        }
        mViewBinding.userRvCountryCode.adapter = countryAdapter

    }
}

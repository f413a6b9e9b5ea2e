/*
 * Shows a bottom dialog with three linked wheels for picking a country, a region within it and a
 * city within that region, and reports the picked names and ids through Callback when the finish
 * button is tapped. setView asks UserVM for the country data; when it arrives, the observer
 * records the default country's index and its names, then showView fills all three wheels. The
 * wheel listeners keep the three current indexes in step: a new country resets region and city to
 * 0 and refills both lower wheels, and a new region resets the city. The finish handler reads
 * countryList through those same indexes.
 */
package com.mobile.user.login.info.edit

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.mobile.service.api.user.CountryRegionBean
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserDialogFragmentCountBinding

class UserCountryDialogFragment() : MVVMBaseDialogFragment<UserVM>() {
    /**
     * The three defaults go into the arguments bundle so the getters below can still read them
     * after the framework recreates the fragment through the no-argument constructor.
     */
    constructor(
        mDefCountry: String,
        mDefRegion: String,
        mDefCity: String,
        callback: Callback
    ) : this() {
        arguments = bundleOf(
            "mDefCountry" to mDefCountry,
            "mDefRegion" to mDefRegion,
            "mDefCity" to mDefCity
        )
        this.callback = callback
    }
    /**
     * Each getter reads the arguments on every access and yields an empty string when the key is
     * absent; requireArguments throws if no arguments were ever set.
     */
    val mDefCountry: String get() = requireArguments().getString("mDefCountry", "")
    val mDefRegion: String get() = requireArguments().getString("mDefRegion", "")
    val mDefCity: String get() = requireArguments().getString("mDefCity", "")
    /**
     * Not kept in the arguments: a dialog the system recreated has none, and finishing it then
     * only closes it.
     */
    var callback: Callback? = null

    private lateinit var mViewBinding: UserDialogFragmentCountBinding

    /**
     * Strings handed to the wheels. The region and city lists are cleared and refilled on every
     * change, while countryStrList is filled once data arrives in setView.
     */
    private val countryStrList: ArrayList<String> by lazy { ArrayList<String>() }
    private val regionStrList: ArrayList<String> by lazy { ArrayList<String>() }
    private val cityStrList: ArrayList<String> by lazy { ArrayList<String>() }

    /**
     * Null until UserVM delivers data; the three indexes below always point into this list and its
     * nested region and city lists.
     */
    private var countryList: List<CountryRegionBean>? = null
    private var mCurrCountryIndex: Int = 0  // 当前选中国家位置
    private var mCurrRegionIndex: Int = 0   // 当前选中地区位置
    private var mCurrCityIndex: Int = 0  // 当前选中城市位置

    override fun shouldApplyWindowOnStart(): Boolean = true
    override fun getGravity(): Int = Gravity.BOTTOM
    /**
     * The dimension resource is already in pixels as a float and is truncated to an int for the
     * window height.
     */
    override fun getWindowHeight(): Int = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_237).toInt()

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentCountBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.left.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // 刷新地区列表
                mCurrCountryIndex = position
                // A new country starts at its first region and city.
                mCurrRegionIndex = 0
                mCurrCityIndex = 0
                // Before data arrives, or when the chosen country has no region list, only the
                // region wheel is emptied here.
                if (countryList == null) {
                    mViewBinding.right.setData(ArrayList<Any>())
                } else {
                    if (countryList!![position].regionList == null) {
                        mViewBinding.right.setData(ArrayList<Any>())
                    } else {
                        // Passing false skips the default-name match, so the lower wheels open at
                        // their first entries: picking the country at position 2 shows its region
                        // 0 and that region's city 0.
                        setRegionData(false)
                        setCityData(false)
                    }
                }
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }

        })

        mViewBinding.right.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                mCurrRegionIndex = position
                mCurrCityIndex = 0
                // Any missing level (no data, no region list, or a region with no cities) empties
                // and hides the city wheel; otherwise setCityData refills it from city 0.
                if (countryList == null || countryList!![mCurrCountryIndex].regionList == null || countryList!![mCurrCountryIndex].regionList!![position].cityList.isNullOrEmpty()) {
                    mViewBinding.city.setData(ArrayList<Any>())
                    mViewBinding.city.visibility = View.GONE
                } else {
                    setCityData(false)
                }
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }

        })
        mViewBinding.city.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            // Only the index is stored; the finish handler reads it later to pick the city's name
            // and id.
            override fun onWheelSelected(view: WheelView?, position: Int) {
                mCurrCityIndex = position
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }

        })

        mViewBinding.userTvGenderFinish.setOnClickListener {
            // Until data has loaded, tapping finish does nothing and the dialog stays open.
            if (countryList != null) {
                // A null or empty region list takes the country-only branch below. The inner check
                // sends empty city fields when the city index is out of range or the list is null.
                if (!countryList!![mCurrCountryIndex].regionList.isNullOrEmpty() && countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex] != null) {
                    // 判断城市列表不为空
                    if (countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList == null || mCurrCityIndex >= countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList!!.size || countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList!![mCurrCityIndex] == null) {
                        // Example: a region whose city list is empty has size 0, so index 0 >= 0
                        // and this branch sends the region's name and id with empty city fields.
                        callback?.data(
                            countryList!![mCurrCountryIndex].country,
                            countryList!![mCurrCountryIndex].countryImage,
                            countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].name,
                            countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].id.toString(),
                            "",
                            ""
                        )
                    } else {
                        // All three levels are present here, and the numeric ids are sent as
                        // strings.
                        callback?.data(
                            countryList!![mCurrCountryIndex].country,
                            countryList!![mCurrCountryIndex].countryImage,
                            countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].name,
                            countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].id.toString(),
                            countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList!![mCurrCityIndex].name,
                            countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList!![mCurrCityIndex].id.toString()
                        )
                    }
                } else {
                    // Used when the country has no regions; only the country name and image are
                    // sent.
                    callback?.data(
                        countryList!![mCurrCountryIndex].country,
                        countryList!![mCurrCountryIndex].countryImage,
                        "",
                        "",
                        "",
                        ""
                    )
                }
                // The dialog closes only after the callback has run, and dismissAllowingStateLoss
                // avoids an exception if the state was already saved.
                dismissAllowingStateLoss()
            }
        }

        mViewBinding.userTvGenderCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    /**
     * Fills the city wheel for the current country and region. When isFirst is true, the city
     * named by the default is selected.
     */
    private fun setCityData(isFirst: Boolean) {
        cityStrList.clear()
        // Returning here leaves the city wheel's data and visibility as they were, though
        // cityStrList has already been cleared.
        if (countryList!![mCurrCountryIndex].regionList.isNullOrEmpty()) {
            return
        }
        // A region with no cities hides the city wheel. A later region that has cities makes it
        // visible again before filling it.
        if (countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList.isNullOrEmpty()) {
            // 没有城市时隐藏城市列表
            mViewBinding.city.visibility = View.GONE
            return
        }
        mViewBinding.city.visibility = View.VISIBLE
        // The loop never stops early, so if several cities share the default name, the last one's
        // index is selected.
        countryList!![mCurrCountryIndex].regionList!![mCurrRegionIndex].cityList!!.forEachIndexed { cityIndex, city ->
            if (mDefCity.isNotEmpty() && isFirst && mDefCity == city.name) {
                mCurrCityIndex = cityIndex
            }
            cityStrList.add(city.name)
        }
        mViewBinding.city.setData(cityStrList)
        mViewBinding.city.setDefaultPosition(mCurrCityIndex)
    }

    /**
     * Fills the region wheel for the current country. A null region list gives the wheel an empty
     * list.
     */
    private fun setRegionData(isFirst: Boolean) {
        regionStrList.clear()
        // isFirst is true only on the first fill from showView, so the default region name is
        // matched once. A country change resets mCurrRegionIndex to 0 before calling this.
        countryList!![mCurrCountryIndex].regionList?.forEachIndexed { index, region ->
            if (mDefRegion.isNotEmpty() && isFirst && mDefRegion == region.name) {
                mCurrRegionIndex = index
            }
            regionStrList.add(region.name)
        }
        mViewBinding.right.setData(regionStrList)
        mViewBinding.right.setDefaultPosition(mCurrRegionIndex)
    }

    /**
     * Runs after each data delivery. The title shows the default country when one is given, and
     * the country wheel opens at the index found in setView.
     */
    private fun showView() {
        if (mDefCountry.isNotEmpty()) {
            mViewBinding.title.text = mDefCountry
        }
        mViewBinding.left.setData(countryStrList)
        mViewBinding.left.setDefaultPosition(mCurrCountryIndex)

        // Regions must be filled first, because setCityData reads mCurrRegionIndex, which
        // setRegionData may have just set from the default region name.
        setRegionData(true)
        setCityData(true)

        // Returning false leaves every touch to the country wheel, so it can be scrolled by hand
        // once data is shown.
        mViewBinding.left.setOnTouchListener { _, _ ->
            false
        }
    }

    override fun setView() {
        // With a default country the country wheel is hidden, so the user picks only a region and
        // a city for that country.
        mViewBinding.left.visibility = if (mDefCountry.isNotEmpty()) View.GONE else View.VISIBLE
        mViewModel.getgetCountryRegion()
        mViewModel.getCountryRegionData.observe(this) {
            countryList = it
            // If no country matches the default name, mCurrCountryIndex stays 0 and the first
            // country's regions are shown.
            it.forEachIndexed { index, item ->
                if (mDefCountry == item.country) {
                    mCurrCountryIndex = index
                }
                countryStrList.add(item.country)
            }
            showView()
        }
    }

    /**
     * Receives the final choice. Region and city fields arrive as empty strings when that level
     * has no data.
     */
    interface Callback {
        fun data(
            countryName: String,
            countryImage: String,
            regionName: String,
            regionCode: String,
            cityName: String,
            cityId: String
        )
    }

}

/*
 * Binds each CountryBean to a country-code list row, showing its country name and area code, and
 * shows a current-country marker on rows whose area code equals mCountryCode.
 */
package com.mobile.user.login.phone

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.user.CountryBean
import com.mobile.user.R

class UserCountryAdapter(data: List<CountryBean>) :
    BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.user_item_country_code, data) {

    /**
     * The area code to mark; rows compare against it only when they are bound, so a change shows
     * only on rows bound afterwards.
     */
    var mCountryCode : String = ""

    override fun convert(helper: BaseViewHolder, item: CountryBean) {
        val tvCountry: TextView = helper.getView(R.id.user_tv_country_name)
        val tvCode: TextView = helper.getView(R.id.user_tv_country_code)
        val llCurrentCountry: View = helper.getView(R.id.user_ll_current_country)
        tvCountry.text = item.country
        tvCode.text = item.areaCode
        llCurrentCountry.visibility = if(item.areaCode == mCountryCode) View.VISIBLE else View.GONE
    }
}

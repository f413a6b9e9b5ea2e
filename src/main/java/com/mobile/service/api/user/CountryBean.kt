/*
 * Serializable country record; only its region list is mutable, and it may be null.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class CountryBean(
    val areaCode: String,
    val country: String,
    val countryImage: String,
    val countryZh: String,
    var regionList: List<RegionBean>?
):Serializable{

}

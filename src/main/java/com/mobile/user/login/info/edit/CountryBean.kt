package com.mobile.user.login.info.edit

import java.io.Serializable

/**
 * 国家数据
 */
data class CountryBean(var country: String ="",
                       var countryImg: String="",
                       var region: String ="",
                       var regionId: String ="",
                       var city: String="",
                       var cityId: String=""
) : Serializable

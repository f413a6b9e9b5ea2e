/*
 * A mutable, serializable three-level tree in which a country holds regions and each region holds
 * cities; every string defaults to empty and every list to null.
 */
package com.mobile.service.api.user

import java.io.Serializable

class CountryRegionBean : Serializable {
    var regionList: List<RegionListDTO>? = null
    var country: String = ""
    var countryZh: String = ""
    var areaCode: String = ""
    var countryImage: String = ""

    class RegionListDTO : Serializable {
        var cityList: List<CityListDTO>? = null
        var id: Int = 0
        var country: String = ""
        var name: String = ""
        var nameZh: String = ""

        class CityListDTO : Serializable {
            var id: Int = 0
            /**
             * Stored as a string, unlike the integer ids elsewhere in this tree.
             */
            var regionId: String = ""
            var country: String = ""
            var name: String = ""
            var nameZh: String = ""
        }
    }
}

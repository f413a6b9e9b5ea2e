/*
 * Serializable value holding a phone number with area code and country.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserPhoneData(val areaCode: String,val country: String,val countryImage: String,val phone: String) : Serializable

/*
 * Serializable pair of mutable phone and place strings, each of which may be omitted in the
 * constructor.
 */
package com.mobile.service.api.user

import java.io.Serializable

class PhonePlaceBean(
    var phone: String = "",
    var place: String = ""
) : Serializable

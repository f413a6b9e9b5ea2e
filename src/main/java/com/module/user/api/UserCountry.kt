/*
 * Carries one country's names and codes; being Serializable, it can be stored in a Bundle.
 */
package com.module.user.api

import java.io.Serializable

data class UserCountry(
    val en: String,
    val cn: String,
    val code: String,
    val resId:String,
    val country: String
)  : Serializable

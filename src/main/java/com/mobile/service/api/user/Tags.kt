/*
 * All fields default to empty string or zero, so Tags() works.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class Tags(
    val picUrl: String = "",
    val title: String = "",
    val lang: String = "",
    val tagsType: Int = 0
) :
    Serializable

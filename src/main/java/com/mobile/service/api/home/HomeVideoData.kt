/*
 * Holds one user's profile, social counts and video links for a home video entry, as a value
 * object that Java serialization can write and read.
 */
package com.mobile.service.api.home

import java.io.Serializable

/**
 * All fields are fixed once built except videoUrl, which can be reassigned afterwards.
 */
data class HomeVideoData(
    val age: Int,
    val avatar: String,
    val birth: Long,
    val chatNo: Int,
    val city: String,
    val country: String,
    val countryImage: String,
    val coverImg: String,
    val defUser: Int,
    val diamond: Double,
    val emissionLoveNum: Int,
    val fansNum: Int,
    val followNum: Int,
    val gender: Int,
    val haveTalked: Boolean,
    val nickname: String,
    val online: Boolean,
    val realPerson: Int,
    val receiveLoveNum: Int,
    val region: String,
    val signature: String,
    val uid: Int,
    var videoUrl: String
) : Serializable

/*
 * Version record where only downloadUrl has a default, so every other field must be supplied.
 */
package com.mobile.service.api.user

data class VersionBean(
    val appType: Int,
    val downloadUrl: String = "https://www.download.example/",
    val id: Int,
    val status: Int,
    val updateType: Int,
    val version: String,
    val versionDesc: String
)

/*
 * Holds one string per locale tag plus a default; MgInfo uses it for both name and desc.
 */
package com.mobile.service.api.room.sub.http

data class Desc(
    val default: String,
    val `en-GB`: String,
    val `en-US`: String,
    val `ms-BN`: String,
    val `ms-MY`: String,
    val `th-TH`: String,
    val `vi-VN`: String,
    val `zh-CN`: String,
    val `zh-HK`: String,
    val `zh-MO`: String,
    val `zh-SG`: String,
    val `zh-TW`: String
)

/*
 * Serializable photo entry (URL, id, cover) passed between screens in intents.
 */
package com.mobile.common.photo

import java.io.Serializable

data class PhotoData constructor(val url: String, val pid: Int = 0, val cover: String? = "") : Serializable

/*
 * Mutable record of one selected picture: URL, type, presence, file URI.
 */
package com.mobile.common.photo

import android.net.Uri

data class PicSelectData(var url: String = "", var type: Int = 0,
                              var hasPic: Boolean = true, var fileUri: Uri? = null)

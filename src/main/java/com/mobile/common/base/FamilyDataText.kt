/*
 * Serializable holder for a name and a showLive flag, open to subclasses.
 */
package com.mobile.common.base

import java.io.Serializable

open class FamilyDataText : Serializable {
    var name: String = ""//直播间名称
    var showLive: Boolean = true // 是否是直播间
}

/*
 * Holds one menu entry, where itemNameColor 0 means the dialog's default colour.
 */
package com.mobile.common.base

import java.io.Serializable

data class BaseItem(val itemType: Int, val itemName: String, val itemNameColor: Int = 0) : Serializable

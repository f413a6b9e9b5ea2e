package com.mobile.common.base

/**
 * An itemNameColor of 0 means no custom color, and the dialog falls back to its default text
 * color.
 */
data class BaseItem(val itemType: Int, val itemName: String, val itemNameColor: Int = 0)

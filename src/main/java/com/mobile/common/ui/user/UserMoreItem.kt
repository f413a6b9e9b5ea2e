/*
 * Row of UserInfoMorePop: shown label and type reported when tapped.
 */
package com.mobile.common.ui.user

data class UserMoreItem(var itemName:String ="", var itemType:Int =0)

/*
 * Serializable holder for a nick, an avatar and two nullable URL strings that callers must
 * null-check.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class EnterRoomAnimBean(val nick:String,val avatar:String,val  vggUrl:String?,val  mountVggUrl:String?): Serializable

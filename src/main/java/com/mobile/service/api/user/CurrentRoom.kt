/*
 * Serializable room reference whose defaults allow construction with no arguments.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class CurrentRoom(val roomId: Long = 0, val familyType: Int = 0, val logo: String = ""):
    Serializable

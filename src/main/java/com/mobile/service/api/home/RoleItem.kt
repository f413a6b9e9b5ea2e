/*
 * Holds a role's string ids and name plus six boolean flags as a serializable value.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class RoleItem(
    val appoint: Boolean,
    val audit: Boolean,
    val familyId: String,
    val manage: Boolean,
    val report: Boolean,
    val roleId: String,
    val roleName: String,
    val room: Boolean,
    val sign: Boolean
) : Serializable

/*
 * Plain, non-Serializable holder of a role's avatar, name and integer type.
 */
package com.mobile.service.api.home

data class FamilyRole(
    val avatar: String,
    val roleName: String,
    val type: Int
)

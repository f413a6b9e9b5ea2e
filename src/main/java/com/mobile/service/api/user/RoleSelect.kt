/*
 * Role name plus a mutable isSelect flag; flipping it changes equals and hashCode.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class RoleSelect(val roleName: String, var isSelect: Boolean) : Serializable

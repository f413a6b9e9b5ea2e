/*
 * Pairs two audit flags, force and normal, as one immutable value.
 */
package com.mobile.service.api.room

data class AuditStatus(val force: Boolean, val normal: Boolean)

/*
 * Pairs a uid with a muted flag; both fields are mutable.
 */
package com.mobile.service.api.room

data class MicOpen(
    var uid: Long, var muted: Boolean
)

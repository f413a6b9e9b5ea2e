package com.module.room.api

/**
 * Identity-authentication state of the signed-in user, as IRoomModuleSvr.getAuthenticationInfo()
 * reports it.
 */
data class AuthenticationInfo(val authenticated: Boolean)

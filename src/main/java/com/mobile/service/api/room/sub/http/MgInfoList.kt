/*
 * Top-level holder for a list of MgInfo game entries.
 */
package com.mobile.service.api.room.sub.http

data class MgInfoList(
    val mg_info_list: List<MgInfo>
)

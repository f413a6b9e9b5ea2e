/*
 * One game entry: numeric id, per-locale name and description, its game modes, a loading picture
 * and four thumbnails.
 */
package com.mobile.service.api.room.sub.http

data class MgInfo(
    val big_loading_pic: Thumbnail,
    val desc: Desc,
    val game_mode_list: List<GameMode>,
    val mg_id: Long,
    val name: Desc,
    val thumbnail128x128: Thumbnail,
    val thumbnail192x192: Thumbnail,
    val thumbnail332x332: Thumbnail,
    val thumbnail80x80: Thumbnail
)

/*
 * Reorders a room session's online player list in place: players are split into three groups by
 * score and role, each group is sorted, the groups are joined in order, and each player's position
 * is set to its new index.
 */
package com.mobile.service.impl.room.base.util

import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.PlayerInfo

class OnlinePlayerSortUtil {

    companion object {

        /**
         * 在线玩家排序规则
         * 0.分数大于0的玩家 按照角色
         * 1.角色值不大于3的玩家 按照角色
         * 2.其他按照房间索引
         */
        fun sort(mRoomSession: IRoomSession) {
            val hasSortPlayer = arrayListOf<PlayerInfo>()
            val roomOwnerAdmin = arrayListOf<PlayerInfo>()
            val indexPlayer = arrayListOf<PlayerInfo>()
            // The list is walked in reverse and sortBy is stable, so players with equal keys end
            // up in reverse of their original order.
            mRoomSession.onlinePlayers.reversed().forEach {
                // Score is checked first, so a player with score 5 and role 1 goes to the first
                // group.
                if (it.score > 0){
                    it.sort = 0
                    hasSortPlayer.add(it)
                }else if (it.role <= 3){
                    it.sort = it.role
                    roomOwnerAdmin.add(it)
                }else {
                    // Players in this group keep whatever sort value they already had.
                    indexPlayer.add(it)
                }
            }
            if (hasSortPlayer.size > 1) {
                hasSortPlayer.sortBy { it.role }
            }
            if (roomOwnerAdmin.size > 1) {
                roomOwnerAdmin.sortBy { it.role }
            }
            if (indexPlayer.size > 1) {
                indexPlayer.sortBy { it.roomIndex }
            }
            hasSortPlayer.addAll(roomOwnerAdmin)
            hasSortPlayer.addAll(indexPlayer)
            // Positions start at 0, so two scorers and one admin get 0, 1 and 2.
            hasSortPlayer.forEachIndexed { index, playerInfo -> playerInfo.position = index }
            mRoomSession.onlinePlayers.clear()
            mRoomSession.onlinePlayers.addAll(hasSortPlayer)
        }
    }
}

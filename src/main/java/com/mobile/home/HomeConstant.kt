/*
 * Holds shared values for the home module. The string constants are event keys for party and
 * family refresh, load, edit and change notices. The integer groups are room entry kinds, search
 * kinds, member audit states and daily task states, plus a fixed admin count.
 */
package com.mobile.home

object HomeConstant {
    /**
     * Each key's value equals its own name, so the keys stay distinct while the names do.
     */
    const val HOME_PARTY_REFRESH = "HOME_PARTY_REFRESH"
    const val HOME_PARTY_FINISHED = "HOME_PARTY_FINISHED"
    const val HOME_FAMILY_REFRESH = "HOME_FAMILY_REFRESH"
    const val HOME_FAMILY_LOAD_MORE = "HOME_FAMILY_LOAD_MORE"
    const val HOME_FAMILY_FINISHED = "HOME_FAMILY_FINISHED"
    const val HOME_FAMILY_CHANGE = "HOME_FAMILY_CHANGE"
    const val HOME_FAMILY_INFO_UPDATE = "HOME_FAMILY_INFO_UPDATE"
    const val USER_FAMILY_DATA_MORE = "USER_FAMILY_DATA_MORE"
    const val USER_FAMILY_TYPE_TIP="USER_FAMILY_TYPE_TIP"
    const val USER_FAMILY_UPDATA="USER_FAMILY_UPDATA"
    const val USER_FAMILY_UPDATE_ROLE="USER_FAMILY_UPDATE_ROLE"
    const val HOME_FAMILY_NAME_CHANGE = "HOME_FAMILY_NAME_CHANGE"
    const val HOME_FAMILY_DESC_CHANGE = "HOME_FAMILY_DESC_CHANGE"
    const val HOME_FAMILY_PHOTO_CHANGE = "HOME_FAMILY_PHOTO_CHANGE"
    const val HOME_FAMILY_EDIT_NUM_UPDATE = "HOME_FAMILY_EDIT_NUM_UPDATE"
    const val USER_FAMILY_UPDATE_COMMISSION = "USER_FAMILY_UPDATE_COMMISSION"
    const val HOME_FAMILY_SHOP_EXCHANGE_SUCCESS = "HOME_FAMILY_SHOP_EXCHANGE_SUCCESS"
    /**
     * A plain number of 30, not an event key.
     */
    const val maxAdminNum = 30

    /**
     * Numbered by value, enter is 1, talk 2 and audio 3, which differs from the order they are
     * declared in.
     */
    const val HOME_ROOM_TALK = 2
    const val HOME_ROOM_ENTER = 1
    const val HOME_ROOM_AUDIO = 3

    /**
     * Search kinds count from 0: room, family, then user.
     */
    const val HOME_SEARCH_ROOM = 0
    const val HOME_SEARCH_FAMILY = 1
    const val HOME_SEARCH_USER = 2

    const val HOME_FAMILY_MEMBER_AUDITING = 0//族员编辑状态    申请中
    const val HOME_FAMILY_MEMBER_AUDIT_SUCCESS = 1//族员编辑状态  成功
    const val HOME_FAMILY_MEMBER_AUDIT_FAILED = 2//族员编辑状态   失败

    /**
     * Two more string event keys, again equal to their names.
     */
    const val HOME_GET_REGISTER_REWARD = "HOME_GET_REGISTER_REWARD"
    const val HOME_SHOW_HEART = "HOME_SHOW_HEART"

    /**
     * Task state codes do not follow their declared order: claimed is 1, not claimed is 2 and
     * confirmed is 3.
     */
    const val TASK_DAY_NO_GET = 2  // 当日没有领取
    const val TASK_DAY_IS_GOT = 1  // 当日已经领取
    const val TASK_DAY_SURE_GET = 3  // 证实领取
}

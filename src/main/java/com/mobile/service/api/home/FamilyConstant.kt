/*
 * Gathers family-feature constants in one place: string keys, numeric action and edit codes, and
 * member role levels.
 */
package com.mobile.service.api.home

object FamilyConstant {
    const val FAMILY_IS_MEMBER = "familyIsMember"
    const val FAMILY_APPLY_MEMBER_NUM = "familyApplyNum"
    /**
     * The disband, exit and report codes are distinct consecutive values, 11 to 13, so any code
     * checked against them must stay unique.
     */
    const val FAMILY_INFO_DISBAND = 11
    const val FAMILY_INFO_EXIT = 12
    const val FAMILY_INFO_REPORT = 13
    /**
     * The name, description and avatar edit codes are also distinct, 125 to 127, and do not
     * overlap the 11 to 13 codes.
     */
    const val FAMILY_EDIT_NAME_CODE = 125
    const val FAMILY_EDIT_DESC_CODE = 126
    const val FAMILY_EDIT_AVATAR_CODE = 127

    //接口修改家族信息 key
    const val FAMILY_EDIT_ID_KEY = "familyId"
    const val FAMILY_EDIT_NAME_KEY = "familyName"
    const val FAMILY_EDIT_DESC_KEY = "familyDesc"
    const val FAMILY_EDIT_INFO_KEY = "familyInfo"
    const val FAMILY_EDIT_LOGO_KEY = "familyLogo"

    //家主刷新自己家族信息通知更新
    const val FAMILY_INFO_DESC_CHANGE = "FAMILY_INFO_DESC_CHANGE"

    /**
     * 审核方式：0自动；1手动
     */
    const val FAMILY_JOIN_AUDIT = 0

    /**
     * 家族成员
     */
    const val FAMILY_MEMBER_NORMAL = 15


    /**
     * 家族-族长
     */
    const val FAMILY_MEMBER_PATRIARCH = 1

    /**
     * 家族-副族长
     */
    const val FAMILY_MEMBER_DEPUTY_PATRIARCH = 2

    /**
     * 家族-长老
     */
    const val FAMILY_MEMBER_ELDER = 3

    /**
     * 当前族员不属于任何家族
     */
    const val FAMILY_NOT_JOIN = -1

}

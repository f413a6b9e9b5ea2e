/*
 * Sends a tapped banner to its destination, choosing the target from skipType and then reading
 * skipUri. Type 1 compares skipUri with two fixed route strings and opens invite screens through
 * module services looked up with SC. Type 2 treats skipUri as a room id, and type 3 opens it in
 * the web activity. Any other type opens skipUri only if it looks like a web address. The object
 * holds no state apart from the two route constants.
 */
package com.mobile.common.utils

import android.content.Context
import android.text.TextUtils
import com.base.core.service.SC
import com.mobile.common.CommonConstant
import com.mobile.common.web.CommonWebActivity
import com.mobile.service.api.app.BannerInfo
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.util.JavaUtil

object BannerUtil {
    /*调到邀请好友*/
    private val inviteFriendRoute = "inviteFriendRoute"

    /*调到邀请家族*/
    private val inviteFamilyRoute = "inviteFamilyRoute"

    fun skipView(context: Context, bannerInfo: BannerInfo) {
        if (bannerInfo.skipType == 1) {
            // When skipUri matches neither route string, a type 1 banner does nothing.
            if (inviteFriendRoute == bannerInfo.skipUri) {
                SC.get(IUserModuleSvr::class.java).startInviteView(context)
            } else if (inviteFamilyRoute == bannerInfo.skipUri) {
                SC.get(IHomeModuleSvr::class.java).startFamilyPlay(context)
            }
        } else if (bannerInfo.skipType == 2) { //交友房
            val uId = JavaUtil.str2long(bannerInfo.skipUri)
            // Only a positive id joins a party room; zero or negative results are ignored.
            if (uId > 0) {
                SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context, uId)
            }
        } else if (bannerInfo.skipType == 3) {
            // Type 3 passes skipUri to the web page without any check.
            CommonConstant.start(context, bannerInfo.skipUri, CommonWebActivity::class.java)
        } else {
            if (!TextUtils.isEmpty(bannerInfo.skipUri) && bannerInfo.skipUri.contains("http")) {
                CommonConstant.start(context, bannerInfo.skipUri, CommonWebActivity::class.java)
            }
        }
    }
}

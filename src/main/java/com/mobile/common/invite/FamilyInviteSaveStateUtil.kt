/*
 * Remembers, for each logged-in user, when an invite was last sent to each receiver, and blocks a
 * new invite to that receiver for ten minutes. The whole map is kept through SpUtils as one string
 * under the current uid followed by a fixed key. It is written with map.toString() and read back
 * with stringToMap. save and delete read, change and rewrite that string, while canInvite only
 * reads it.
 */
package com.mobile.common.invite

import com.base.core.BaseApp
import com.base.core.service.SC
import com.mobile.service.api.user.IUserSvr
import com.pelridor.xchat_framework.util.util.SpUtils

class FamilyInviteSaveStateUtil {
    companion object {
        private val InviteSaveKey = "FamilyInviteSaveStateUtil_key"

        private val uid: String
            get() = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()

        /**
         * Parses the form that map.toString() produces. For example, "{12=1700, 34=1800}" loses
         * its braces and splits on commas into "12=1700" and " 34=1800". Each part is then trimmed
         * and split on '=' to give 12 → 1700 and 34 → 1800.
         */
        private fun stringToMap(str: String): MutableMap<String, Long> {
            val s = str.substring(1, str.length - 1)
            val ss = s.split(",")
            val map = HashMap<String, Long>()
            for (s1 in ss) {
                // An empty map is stored as "{}", which leaves a single blank entry
                if (s1.isBlank()) continue
                val key = s1.split("=")[0].trim { it <= ' ' }
                val value = s1.split("=")[1].trim { it <= ' ' }
                map[key] = value.toLong()
            }
            return map
        }

        fun canInvite(receiveUid: String): Boolean {
            val spUtilKv: String =
                SpUtils.get(BaseApp.gContext, uid + InviteSaveKey, "") as String
            if (spUtilKv.isNotEmpty()) {
                val map = stringToMap(spUtilKv)
                val currTime = map[receiveUid]
                if (currTime != null) {
                    // Ten minutes is 600000 ms, so a send saved at 1000 blocks until the clock
                    // passes 601000. A receiver that was never saved can always be invited.
                    if (System.currentTimeMillis() - currTime < 1000 * 60 * 10) {
                        return false
                    }
                }
            }
            return true
        }

        fun delete(receiveUid: String) {
            val spUtilKv: String =
                SpUtils.get(BaseApp.gContext, uid + InviteSaveKey, "") as String
            // With nothing stored there is nothing to remove, so nothing is written.
            if (spUtilKv.isNotEmpty()) {
                val map = stringToMap(spUtilKv)
                map.remove(receiveUid)
                SpUtils.put(BaseApp.gContext, uid + InviteSaveKey, map.toString())
            }
        }

        fun save(receiveUid: String, currTime: Long) {
            val spUtilKv: String =
                SpUtils.get(BaseApp.gContext, uid + InviteSaveKey, "") as String
            val map: MutableMap<String, Long>
            if (spUtilKv.isEmpty()) {
                map = HashMap<String, Long>()
            } else {
                map = stringToMap(spUtilKv)
            }
            // A repeated save for the same receiver replaces its old time instead of adding an
            // entry.
            map[receiveUid] = currTime
            SpUtils.put(BaseApp.gContext, uid + InviteSaveKey, map.toString())
        }
    }
}
